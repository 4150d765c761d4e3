/*
 * Checks that UCloudAppContext loads the Spring XML under app.home/WEB-INF/config and runs the
 * initializer classes that appBean lists. Each test points app.name and app.home at a fresh
 * temporary directory and resets the context's static fields, so getInstance and init start over.
 * The initializers record into the shared calls list, which shows init running in listed order and
 * destroy in reverse.
 */
package com.selvalio.paas.appfw.context;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selvalio.paas.appfw.exception.ConfigurationException;
import com.selvalio.paas.appfw.startup.ApplicationInitializer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.ApplicationContext;

class UCloudAppContextTest {

    /**
     * Static and shared, because the context creates the initializers itself from their class
     * names and the test never holds the instances.
     */
    static final List<String> calls = new ArrayList<>();

    /**
     * Records each call with the concrete class name, so First and Second differ only by the name
     * they log.
     */
    public abstract static class Recorder implements ApplicationInitializer {
        public void init(ApplicationContext context) { calls.add("init " + getClass().getSimpleName()); }

        public void destroy(ApplicationContext context) { calls.add("destroy " + getClass().getSimpleName()); }
    }

    public static class First extends Recorder {
    }

    public static class Second extends Recorder {
    }

    @TempDir
    Path home;

    @BeforeEach
    void serverModeOnThisHome() {
        System.setProperty("app.name", "test-app");
        System.setProperty("app.home", home.toString()); // no trailing separator
        // Without this reset, a context initialized by an earlier test would be reused and init
        // would not load this test's files.
        UCloudAppContext.applicationContext = null;
        UCloudAppContext.m_isInitialized = false;
        calls.clear();
    }

    @AfterEach
    void clearProperties() {
        System.clearProperty("app.name");
        System.clearProperty("app.home");
    }

    private void writeConfig(String file, String beans) throws Exception {
        // Writes a Spring beans document with the given body into WEB-INF/config under the home,
        // creating the directories first.
        Path dir = Files.createDirectories(home.resolve("WEB-INF").resolve("config"));
        Files.writeString(dir.resolve(file), "<beans xmlns=\"http://www.springframework.org/schema/beans\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\""
                + "http://www.springframework.org/schema/beans https://www.springframework.org/schema/beans/spring-beans.xsd\">"
                + beans + "</beans>");
    }

    private void writeAppBean(String extendConfigXml) throws Exception {
        // appBean names one extra configuration file and the two initializer classes, First before
        // Second.
        writeConfig("applicationContext.xml", "<bean id=\"appBean\" class=\"com.selvalio.paas.appfw.config.bean.ApplicationConfigurationBean\">"
                + "<property name=\"extendConfigXml\" value=\"" + extendConfigXml + "\"/>"
                + "<property name=\"applicationInitializerClass\"><list><value>" + First.class.getName() + "</value>"
                + "<value>" + Second.class.getName() + "</value></list></property></bean>");
    }

    @Test
    void initLoadsTheConfigurationAndRunsTheInitializers() throws Exception {
        writeAppBean("extra.xml");
        writeConfig("extra.xml", "<bean id=\"greeting\" class=\"java.lang.String\"><constructor-arg value=\"hello\"/></bean>");
        UCloudAppContext context = UCloudAppContext.getInstance();
        context.init();
        assertTrue(context.isInitialized());
        // A bean from extra.xml is reachable, so the extra file named by appBean was loaded
        // together with applicationContext.xml.
        assertEquals("hello", context.getBean("greeting"));
        assertEquals(List.of("init First", "init Second"), calls);
        context.destroy();
        // destroy runs the initializers in reverse order, Second before First.
        assertEquals(List.of("init First", "init Second", "destroy Second", "destroy First"), calls);
    }

    @Test
    void aMissingConfigurationFileIsAConfigurationException() throws Exception {
        // The first call has no applicationContext.xml at all; the second has one naming a file
        // that does not exist. Both must raise ConfigurationException.
        assertThrows(ConfigurationException.class, () -> new UCloudAppContext().loadConfigXml());
        writeAppBean("missing.xml");
        assertThrows(ConfigurationException.class, () -> new UCloudAppContext().loadConfigXml());
    }
}
