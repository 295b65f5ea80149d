/*
 * Reads each feed URL in turn with ROME and flattens every entry into one list of items. Each item
 * takes its feed's title as the name, plus the entry's title, description text and publish date.
 */
package com.demo.lixy.vision.rss;

import com.rometools.rome.feed.synd.SyndEntry;
import com.rometools.rome.feed.synd.SyndFeed;
import com.rometools.rome.io.SyndFeedInput;
import com.rometools.rome.io.XmlReader;

import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

public class WeiBoRssClient {

    public static List<WeiBoRssItem> getItem(List<String> urls) throws Exception {
        List<WeiBoRssItem> items = new ArrayList<>();
        for (String url : urls) {
            // Any fetch or parse failure throws out of the method, so items from feeds that were
            // already read are not returned.
            SyndFeed feed = new SyndFeedInput().build(new XmlReader(new URL(url)));
            for (SyndEntry entry : feed.getEntries()) {
                WeiBoRssItem item = new WeiBoRssItem();
                item.setName(feed.getTitle());
                item.setTitle(entry.getTitle());
                item.setDesc(entry.getDescription().getValue());
                item.setPubDate(entry.getPublishedDate());
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Mutable bean; Lombok generates getters, setters, equals and toString.
     */
    @Data
    public static class WeiBoRssItem {
        private String name;
        private String title;
        private String desc;
        private Date pubDate;
    }

}
