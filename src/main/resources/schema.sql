CREATE TABLE IF NOT EXISTS user_list (
    rss_url VARCHAR(1024) NOT NULL
);

CREATE TABLE IF NOT EXISTS spider_weibo (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    title TEXT,
    context MEDIUMTEXT,
    create_at DATETIME
);
