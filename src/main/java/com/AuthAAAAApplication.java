package com;

import com.selvalio.paas.agent.PaasAgentLoadListener;
import com.selvalio.paas.agent.PaasPermissionFilter;
import com.selvalio.paas.agent.servlet.SsoLoginServlet;
import com.selvalio.paas.appfw.extservice.ExtServiceServlet;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.boot.web.servlet.ServletListenerRegistrationBean;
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

    /**
     * The PaaS agent: registers with the CM while the web server starts, and holds the start
     * until the CM has answered.
     */
    @Bean
    public ServletListenerRegistrationBean<PaasAgentLoadListener> paasAgentLoadListener() {
        return new ServletListenerRegistrationBean<>(new PaasAgentLoadListener());
    }

    /**
     * Other apps' calls to this app's services must carry their app headers and the CM's token.
     */
    @Bean
    public FilterRegistrationBean<PaasPermissionFilter> paasPermissionFilter() {
        FilterRegistrationBean<PaasPermissionFilter> filter = new FilterRegistrationBean<>(new PaasPermissionFilter());
        filter.addUrlPatterns("/extservice/*");
        return filter;
    }

    /**
     * The portal's single sign-on into a TS app.
     */
    @Bean
    public ServletRegistrationBean<SsoLoginServlet> ssoLoginServlet() {
        return new ServletRegistrationBean<>(new SsoLoginServlet(), "/ssoLogin");
    }
}
