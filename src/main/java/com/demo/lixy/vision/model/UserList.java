/*
 * Holds one UserList record; Lombok generates its accessors.
 */
package com.demo.lixy.vision.model;

import lombok.Data;

@Data
public class UserList {
    /**
     * Sole field; stays null until set.
     */
    private String rssUrl;
}
