/*
 * Sends each collected feed item to a DingTalk robot webhook as a text message, one POST per item,
 * and prints each response body.
 */
package com.demo.lixy.vision.dingtalk;

import com.demo.lixy.vision.rss.WeiBoRssClient;

import java.util.List;
import java.util.Map;

import org.springframework.web.client.RestTemplate;

public class DingTalkSend implements Runnable {

    private final List<WeiBoRssClient.WeiBoRssItem> items;

    public DingTalkSend(List<WeiBoRssClient.WeiBoRssItem> items) {
        this.items = items;
    }

    @Override
    public void run() {
        String webhook = System.getProperty("dingtalk.webhook");
        RestTemplate restTemplate = new RestTemplate();
        for (WeiBoRssClient.WeiBoRssItem item : items) {
            // The message text is the feed name, entry title and description on separate lines,
            // for example "alice\npost one\n" followed by the description.
            String content = item.getName() + "\n" + item.getTitle() + "\n" + item.getDesc();
            // The request body becomes {"msgtype":"text","text":{"content":...}}.
            Map<String, Object> message = Map.of("msgtype", "text", "text", Map.of("content", content));
            System.out.println(restTemplate.postForObject(webhook, message, String.class));
        }
    }

}
