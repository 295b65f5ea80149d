/*
 * Row model for a stored post, with Lombok-generated accessors and equality.
 */
package com.demo.lixy.vision.model;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class SpiderWeibo {
    private String name;
    private String title;
    private String context;
    private LocalDateTime createAt;
}
