package com;

import com.selvalio.paas.appfw.extservice.ExtServiceServlet;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.servlet.ServletRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ImportResource;

/**
 * Component scanning starts at this class's package, com.
 */
@SpringBootApplication
@ImportResource("classpath:applicationContext.xml")
public class AuthAAAAApplication {
    public static void main(String[] args) {
        // Boots the Spring context with the command-line arguments.
        SpringApplication.run(AuthAAAAApplication.class, args);
    }

    /**
     * The app framework's ext-service dispatcher.
     */
    @Bean
    public ServletRegistrationBean<ExtServiceServlet> extServiceServlet() {
        return new ServletRegistrationBean<>(new ExtServiceServlet(), "/extservice");
    }
}
