/*
 * DsChange.initConf stores a DAAS configuration, and DynamicDataSource beans registered by name
 * take their pool from it. ChangeValues then swaps the pool under an existing bean, which the
 * tests detect through SELECT version(). For app data sources, a PaasStubServer with DaasStub
 * installed is started once for the class and answers from the orders object. Tests fill orders
 * per app id before asking DsManager.
 */
package com.selvalio.paas.appfw.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selvalio.paas.agent.AgentStandIns;
import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.TechServiceProxy;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.support.GenericApplicationContext;

import stubs.paas.DaasStub;
import stubs.paas.PaasStubServer;

/**
 * Data sources on the MariaDB and PostgreSQL servers of this machine (127.0.0.1, database test).
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class DataSourceTest extends AgentStandIns {

    private static final String MARIADB = "jdbc:mariadb://127.0.0.1:3306/test";
    private static final String POSTGRES = "jdbc:postgresql://127.0.0.1:5432/test";

    /**
     * DAAS answers keyed by app id, each a JSON array of entries; tests add an app before asking
     * for its data source.
     */
    private static final JSONObject orders = new JSONObject();

    private static PaasStubServer paas;

    @Autowired
    private GenericApplicationContext context;

    @BeforeAll
    static void startDaas() throws Exception {
        paas = new PaasStubServer(0);
        DaasStub.install(paas, orders);
        paas.start();
        // Copies the server's DAAS entry into the proxy configuration, so code reading DAAS from
        // TechServiceProxy reaches this server.
        TechServiceProxy.putConfig("DAAS", paas.serviceConfig().get("DAAS"));
    }

    @AfterAll
    static void stopDaas() {
        paas.stop();
    }

    /** One entry of the DAAS configuration, as the CM pushes it. */
    private static String entry(String virDBName, String url) {
        // The URL prefix picks the driver: jdbc:mariadb: gets the MariaDB driver, and any other
        // URL the PostgreSQL one.
        String driver = url.startsWith("jdbc:mariadb:") ? "org.mariadb.jdbc.Driver" : "org.postgresql.Driver";
        // Small pool settings: 1 initial, 4 max, 2 idle connections, maxWait 5000.
        return "{\"virDBName\":\"" + virDBName + "\",\"clusterConnStr\":\"" + url + "\",\"driver\":\"" + driver
                + "\",\"username\":\"root\",\"password\":\"\",\"initConn\":1,\"maxConn\":4,\"maxIdle\":2,"
                + "\"maxWait\":5000,\"poolPreparedStatements\":false,\"defaultAutoCommit\":true}";
    }

    /**
     * Returns the first column of the first row, so the query must return at least one row.
     */
    private static String first(Connection con, String sql) throws SQLException {
        try (Statement statement = con.createStatement(); ResultSet rs = statement.executeQuery(sql)) {
            rs.next();
            return rs.getString(1);
        }
    }

    /**
     * Borrows and closes its own connection, so each call shows which server the pool points to at
     * that moment.
     */
    private static String version(DataSource ds) throws SQLException {
        try (Connection con = ds.getConnection()) {
            return first(con, "SELECT version()");
        }
    }

    @Test
    void cmPushBuildsTheBeansAndAChangeSwapsEachPool() throws Exception {
        DsChange change = new DsChange();
        change.initConf("[" + entry("salesdb", MARIADB) + "]");
        // built after the push, as applicationContext.xml's data-source beans are at the start
        context.registerBean("salesdb", DynamicDataSource.class, "salesdb");
        DataSource sales = (DataSource) context.getBean("salesdb");
        assertTrue(version(sales).contains("MariaDB"));

        // The change carries an entry with no bean and one moving salesdb to PostgreSQL; the entry
        // without a bean must not stop the swap.
        change.ChangeValues("[" + entry("nobean", MARIADB) + "," + entry("salesdb", POSTGRES) + "]");
        assertTrue(version(sales).contains("PostgreSQL"));
    }

    @Test
    void aChangeWithoutJsonAppliesTheStoredDaasConfig() throws Exception {
        new DsChange().initConf("[" + entry("stocksdb", MARIADB) + "]");
        context.registerBean("stocksdb", DynamicDataSource.class, "stocksdb");
        DataSource stocks = (DataSource) context.getBean("stocksdb");
        assertTrue(version(stocks).contains("MariaDB"));

        TechServiceProxy.putConfig("DAASCONFIG", new JSONArray("[" + entry("stocksdb", POSTGRES) + "]"));
        // With null, ChangeValues applies the stored DAASCONFIG array, which here points stocksdb
        // at PostgreSQL.
        new DsChange().ChangeValues(null);
        assertTrue(version(stocks).contains("PostgreSQL"));
    }

    @Test
    void sdkDataSourceComesFromDaasAndDebugConnectionsAreWatched() throws Exception {
        orders.put("app-7", new JSONArray("[" + entry("orderdb", MARIADB) + "]"));
        DataSource ds = DsManager.getSDKDatasource("app-7", "orderdb");
        // A second lookup returns the same instance, so DsManager caches the data source per app
        // and name.
        assertSame(ds, DsManager.getSDKDatasource("app-7", "orderdb"));

        ((DynamicDataSource) ds).setDebugMode(true);
        // With debug mode on, a borrowed connection stays in the watchdog's map until
        // closeConnection removes it and closes it.
        Connection con = DsManager.getInstance().getConnection("orderdb");
        assertTrue(ConnectionWatchDog.getInstance().usedConMap.containsKey(con));
        assertEquals("1", first(con, "SELECT 1"));
        DsManager.getInstance().closeConnection(con, "orderdb");
        assertFalse(ConnectionWatchDog.getInstance().usedConMap.containsKey(con));
        assertTrue(con.isClosed());
    }

    @Test
    void anAppOrNameTheDaasDoesNotKnowGetsNoDataSource() throws Exception {
        // Both an unknown app and a known app without the requested name must throw PaasException.
        assertThrows(PaasException.class, () -> DsManager.getSDKDatasource("app-unknown", "nodb"));
        orders.put("app-8", new JSONArray("[" + entry("otherdb", MARIADB) + "]"));
        assertThrows(PaasException.class, () -> DsManager.getSDKDatasource("app-8", "nodb"));
    }
}
