/*
 * Polls for new Weibo RSS items every five minutes on a background thread started once the bean is
 * built. Each non-empty batch of new items goes to a DingTalkSend run on its own thread.
 */
package com.demo.lixy.vision.task;

import com.demo.lixy.vision.dingtalk.DingTalkSend;
import com.demo.lixy.vision.rss.WeiBoRssClient;
import com.demo.lixy.vision.service.RssWeiboService;

import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DingTalkTask {

    @Autowired
    private RssWeiboService rssWeiboService;

    @PostConstruct
    public void init(){
        Runnable runnable = () -> {

            // Exceptions from send are printed and the loop goes on. The finally block pauses
            // after failures too, and an interrupt during sleep is only printed, so the loop never
            // ends.
            for (; ; ) {
                try {
                    send();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        Thread.sleep(300000);//5分钟
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

        };
        new Thread(runnable).start();
    }

    public void send() throws Exception {
        System.out.println("开始执行！！！");
        List<WeiBoRssClient.WeiBoRssItem> items = rssWeiboService.getItemCheck();
        // getItemCheck has already stored these items, so they are not returned again even if
        // sending fails.
        if(CollectionUtils.isEmpty(items)) return;
        DingTalkSend send = new DingTalkSend(items);
        new Thread(send).start();
    }

}
