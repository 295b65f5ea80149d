/*
 * Checks that App.main with no arguments prints exactly "Hello World!" and the platform line
 * separator to standard output, as captured by Spring Boot's OutputCaptureExtension.
 */
package com.demo.lixy;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

@ExtendWith(OutputCaptureExtension.class)
class AppTest {

    @Test
    void printsHelloWorld(CapturedOutput output) {
        App.main(new String[0]);
        assertThat(output.getOut()).isEqualTo("Hello World!" + System.lineSeparator());
    }

}
