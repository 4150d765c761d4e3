/*
 * Calls /extservice over HTTP and checks that each action reaches the matching method of a service
 * registered at run time. The test adds six ExtServiceConfigBean entries for service echo, each
 * naming EchoService and the Order request class. It then sends service, action and requestJson
 * either as query parameters or as headers. EchoService answers with its method name and the
 * order's name, so each response shows both the dispatch and that requestJson was bound into an
 * Order. An interceptor adds the caller headers the permission filter checks to every request.
 */
package com.selvalio.paas.appfw.extservice;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selvalio.paas.agent.AgentStandIns;
import com.selvalio.paas.appfw.config.bean.ListConfigBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ApplicationContext;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ExtServiceServletTest extends AgentStandIns {

    /** The application's own service: answers with the method that took the request. */
    public static class EchoService implements ExtService {
        public Object service(Object intf) { return answer("service", intf); }
        public Object add(Object intf) { return answer("add", intf); }
        public Object update(Object intf) { return answer("update", intf); }
        public Object deleteByKey(Object intf) { return answer("deleteByKey", intf); }
        public Object queryByKey(Object intf) { return answer("queryByKey", intf); }
        /**
         * Answers a list, so this action's response is a JSON array rather than an object.
         */
        public Object queryByRequest(Object intf) { return new ArrayList<>(List.of(answer("queryByRequest", intf))); }

        private static Map<String, String> answer(String method, Object intf) {
            // The cast works only if the servlet turned requestJson into an Order.
            return Map.of("method", method, "name", ((Order) intf).getName());
        }
    }

    public static class Order {
        private String name;

        public String getName() { return name; }

        public void setName(String name) { this.name = name; }
    }

    /**
     * Maps each action to its expected method for the GET checks; QUERYBYREQUEST is left out
     * because it is checked with headers and a list answer.
     */
    private static final Map<String, String> METHODS = Map.of("ADD", "add", "UPDATE", "update",
            "DELETEBYKEY", "deleteByKey", "QUERYBYKEY", "queryByKey", "SERVICE", "service");

    @Autowired
    private ApplicationContext context;

    @Autowired
    private TestRestTemplate rest;

    /** PaasPermissionFilter guards /extservice: a calling app sends its ids and the CM's token. */
    @BeforeEach
    void callAsAnotherAppOfTheGroup() {
        rest.getRestTemplate().setInterceptors(List.of((request, body, execution) -> {
            request.getHeaders().set("APPGROUPID", "PAAS");
            request.getHeaders().set("APPID", "other-app");
            request.getHeaders().set("APPINSTANCEID", "1");
            // Each request carries the token the agent currently holds.
            request.getHeaders().set("TOKEN", sysInfo.getToken());
            return execution.execute(request, body);
        }));
    }

    @Test
    void actionsReachTheConfiguredService() {
        // Adding to the bean's list makes the servlet see the echo actions without restarting the
        // context.
        List<Object> services = ((ListConfigBean) context.getBean("extServiceConfigListBean")).getBeanList();
        for (String action : List.of("ADD", "UPDATE", "DELETEBYKEY", "QUERYBYKEY", "QUERYBYREQUEST", "SERVICE")) {
            ExtServiceConfigBean config = new ExtServiceConfigBean();
            config.setServiceName("echo");
            config.setActionName(action);
            config.setServiceClassName(EchoService.class.getName());
            config.setRequestBeanName(Order.class.getName());
            services.add(config);
        }
        String url = "/extservice?service={s}&action={a}&requestJson={j}";
        METHODS.forEach((action, method) -> {
            // requestJson goes in as a URI variable so the template encodes it; net.sf.json's
            // JSONObject is a Map, so it compares equal to Map.of.
            JSONObject answer = JSONObject.fromObject(rest.getForObject(url, String.class, "echo", action, "{\"name\":\"Ann\"}"));
            assertEquals(Map.of("method", method, "name", "Ann"), answer);
        });

        HttpHeaders headers = new HttpHeaders();
        headers.set("service", "echo");
        headers.set("action", "QUERYBYREQUEST");
        headers.set("requestJson", "{\"name\":\"Bob\"}");
        // A POST with the three values as headers instead of query parameters.
        String list = rest.exchange("/extservice", HttpMethod.POST, new HttpEntity<>(headers), String.class).getBody();
        assertEquals(List.of(Map.of("method", "queryByRequest", "name", "Bob")), JSONArray.fromObject(list));

        // An unknown service name gives status 500.
        assertEquals(500, rest.getForEntity(url, String.class, "nosuch", "ADD", "{}").getStatusCodeValue());
    }
}
