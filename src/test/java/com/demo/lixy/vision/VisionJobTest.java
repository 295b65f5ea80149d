/*
 * End-to-end test that starts the Spring Boot context against a local MySQL database and a stub
 * robot endpoint served by the JDK HttpServer. setUp points the webhook property at the stub and
 * seeds the tables. The test then waits for two pushed messages. After that it sends again and
 * checks that two rows are stored and no further messages arrive.
 */
package com.demo.lixy.vision;

import com.demo.lixy.vision.mapper.SpiderWeiboMapper;
import com.demo.lixy.vision.task.DingTalkTask;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.init.ScriptUtils;

@SpringBootTest(properties = "spring.datasource.url=" + VisionJobTest.URL)
class VisionJobTest {

    /**
     * createDatabaseIfNotExist lets the first connection create vision_test. setUp and the context
     * both use this URL.
     */
    static final String URL = "jdbc:mysql://localhost:3306/vision_test?createDatabaseIfNotExist=true";

    /**
     * The stub's server thread adds to this list while the test thread reads it.
     */
    static final List<String> messages = new CopyOnWriteArrayList<>();

    @Autowired
    private DingTalkTask dingTalkTask;

    @Autowired
    private SpiderWeiboMapper spiderWeiboMapper;

    // 上下文启动前就绪：任务线程启动时跑第一轮
    @BeforeAll
    static void setUp() throws Exception {
        HttpServer robot = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        robot.createContext("/robot/send", exchange -> {
            messages.add(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            // A length of -1 sends an empty response body.
            exchange.sendResponseHeaders(200, -1);
        });
        robot.start();
        System.setProperty("dingtalk.webhook", "http://127.0.0.1:" + robot.getAddress().getPort() + "/robot/send?access_token=t");
        try (Connection connection = DriverManager.getConnection(URL, "root", "")) {
            ScriptUtils.executeSqlScript(connection, new ClassPathResource("schema.sql"));
            // Clearing rows left over from earlier runs makes the counts start at zero.
            connection.createStatement().execute("DELETE FROM spider_weibo");
            connection.createStatement().execute("DELETE FROM user_list");
            // Seeds the single user_list row with the URL of the classpath feed.xml.
            connection.createStatement().execute("INSERT INTO user_list VALUES ('" + VisionJobTest.class.getResource("/feed.xml") + "')");
        }
    }

    @Test
    void storesAndPushesEachNewPostOnce() throws Exception {
        // Polls for up to 300 × 100 ms = 30 s until two messages arrive.
        for (int i = 0; i < 300 && messages.size() < 2; i++) {
            Thread.sleep(100);
        }
        // The body is JSON, so the newline between name and title appears escaped.
        assertThat(messages).anyMatch(m -> m.contains("\"msgtype\":\"text\"") && m.contains("alice\\npost one"));
        assertThat(messages).anyMatch(m -> m.contains("post two"));

        // This second send reads the same feed, so the already stored posts must not be pushed
        // again.
        dingTalkTask.send();
        Thread.sleep(1000);
        assertThat(spiderWeiboMapper.selectList(null)).hasSize(2);
        assertThat(messages).hasSize(2);
    }

}
