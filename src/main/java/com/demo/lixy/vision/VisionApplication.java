/*
 * Starts the Spring Boot application and registers MyBatis mapper interfaces found under the
 * vision package.
 */
package com.demo.lixy.vision;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
@MapperScan("com.demo.lixy.vision")
public class VisionApplication {

	public static void main(String[] args) {
		SpringApplication.run(VisionApplication.class, args);
	}

}
