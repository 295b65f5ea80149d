/*
 * Registers a REST controller bean that defines no request mappings.
 */
package com.demo.lixy.vision.controller;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class DingTalkController {

}
