/*
 * Fetches items from every RSS URL held by UserListService, saves each item whose title is not yet
 * stored as a SpiderWeibo row, and returns only those newly saved items. Titles and descriptions
 * are stored Base64-encoded, so the duplicate check compares encoded titles.
 */
package com.demo.lixy.vision.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.demo.lixy.vision.mapper.SpiderWeiboMapper;
import com.demo.lixy.vision.model.SpiderWeibo;
import com.demo.lixy.vision.rss.WeiBoRssClient;

import java.io.UnsupportedEncodingException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RssWeiboService {

    @Resource
    private SpiderWeiboMapper spiderWeiboMapper;

    @Autowired
    private UserListService userListService;

    /**
     * Each item is inserted right after its check, so a title repeated later in the same batch is
     * also skipped.
     */
    public List<WeiBoRssClient.WeiBoRssItem> getItemCheck() throws Exception {
        List<WeiBoRssClient.WeiBoRssItem> result = new ArrayList<>();
        List<String> urls = userListService.getRssUrl();
        List<WeiBoRssClient.WeiBoRssItem> itemList = WeiBoRssClient.getItem(urls);
        for(WeiBoRssClient.WeiBoRssItem item:itemList){
            SpiderWeibo weibo = new SpiderWeibo();
            weibo.setContext(encode(item.getDesc()));
            weibo.setName(item.getName());
            weibo.setTitle(encode(item.getTitle()));

            // The JVM default time zone is used, so the stored local time depends on the server's
            // zone setting.
            Instant instant = item.getPubDate().toInstant();
            ZoneId zoneId = ZoneId.systemDefault();
            LocalDateTime localDateTime = instant.atZone(zoneId).toLocalDateTime();

            weibo.setCreateAt(localDateTime);
            if(!exists(weibo)){
                result.add(item);
                spiderWeiboMapper.insert(weibo);
            }
        }
        return result;
    }

    public  boolean exists(SpiderWeibo weibo) {
        QueryWrapper<SpiderWeibo> query = new QueryWrapper<>();
        // The match uses the Base64 form: title "ab" is stored and queried as "YWI=". Only the
        // title is compared, not the name or date.
        query.eq("title",weibo.getTitle());
        return CollectionUtils.isNotEmpty(spiderWeiboMapper.selectList(query));
    }

    public String encode(String str){
        try {
            // Returns null only if UTF-8 is unsupported. A null input throws NullPointerException
            // from getBytes.
            return new String(Base64.getEncoder().encode(str.getBytes("UTF-8")),"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

}
