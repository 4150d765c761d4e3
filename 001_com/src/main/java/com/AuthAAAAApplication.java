package com;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Component scanning starts at this class's package, com.
 */
@SpringBootApplication
public class AuthAAAAApplication {
    public static void main(String[] args) {
        // Boots the Spring context with the command-line arguments.
        SpringApplication.run(AuthAAAAApplication.class, args);
    }
}
