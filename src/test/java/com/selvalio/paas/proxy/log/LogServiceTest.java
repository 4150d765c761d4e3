/*
 * Writes log records through LogService and reads them back with queryLog and with the sorted,
 * paged queries of LogService and LogExtService, against a PaasStubServer with the LogStub
 * handlers. Writes take the app id from the PaasSysInfo singleton. The first test expects a query
 * with no ids to see only the current app's records, so the tests change the app id between steps
 * to move that scope. The app group id is set once for the class.
 */
package com.selvalio.paas.proxy.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.agent.PaasSysInfo;
import com.selvalio.paas.proxy.TechServiceProxy;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.paas.LogStub;
import stubs.paas.PaasStubServer;

class LogServiceTest {

    private static PaasStubServer paas;

    private final LogService log = new LogService();

    @BeforeAll
    static void startStandIn() throws Exception {
        paas = new PaasStubServer(0);
        LogStub.install(paas);
        paas.start();
        // LOG is registered as a plain config string before any test runs.
        TechServiceProxy.putConfig("LOG", paas.serviceConfig().getString("LOG"));
        PaasSysInfo.getInstance().setAppGroupId("log-group");
    }

    @AfterAll
    static void stopStandIn() {
        paas.stop();
    }

    /**
     * Parses in the JVM's default time zone. The same parsing is used to build the expected
     * opDateTime, so the zone cancels out in the comparisons.
     */
    private static Date at(String time) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
    }

    @Test
    void writtenLogsComeBackFromEachQuery() throws Exception {
        // Set before writing, because the records written below are expected to carry this app id.
        PaasSysInfo.getInstance().setAppId("log-app");
        // writeLog returns the new record's id, compared later with getId().
        String first = log.writeLog("org-1", "biz-1", "user-1", at("2024-03-01 10:00:00"), "INFO", "LOGIN", null,
                "obj-1", null, null, "user logged in");
        QueryParameterObject second = new QueryParameterObject();
        second.setOrgId("org-1");
        second.setOpDateTime(at("2024-03-02 11:30:00"));
        second.setLogLevel("WARN");
        second.setOperType("DELETE");
        second.setLogContent("record removed");
        String secondId = log.writeLogService(second);

        // Filters on org "org-1" and level WARN, which only the second record matches, so the
        // count is 1.
        PaasLogResult own = log.queryLog(null, "org-1", null, null, "WARN", null, null, null, null, null, null, null,
                null, null, null);
        assertEquals(1, own.getRecordCount());
        LogObject found = own.getElement().get(0);
        assertEquals(secondId, found.getId());
        assertEquals("log-app", found.getAppId());
        assertEquals("DELETE", found.getOperType());
        assertEquals("record removed", found.getLogContent());
        assertEquals(at("2024-03-02 11:30:00"), found.getOpDateTime());

        PaasSysInfo.getInstance().setAppId("other-app");
        // Under "other-app" an unfiltered query finds nothing, even though two records exist under
        // "log-app".
        assertEquals(0, log.queryLog(null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null).getRecordCount());
        // Passing the group and app ids explicitly reaches log-app's records from other-app. The
        // time window covering only 2024-03-01 and the content filter "logged" leave the first
        // record.
        PaasLogResult other = log.queryLog(null, "log-group", "log-app", null, null, null, null, null,
                at("2024-03-01 00:00:00"), at("2024-03-01 23:59:59"), null, null, null, null, "logged", "10", "1");
        assertEquals(first, other.getElement().get(0).getId());
        assertEquals("user-1", other.getElement().get(0).getUserId());

        // The total count is 2 but only one element is returned, and sorting opDateTime DESC puts
        // the later (second) record first.
        PaasLogResult newest = new LogExtService().queryLogSupportSort("log-app", "log-group", null, "org-1", null,
                null, null, null, null, null, null, null, null, null, null, "opDateTime", "DESC", "1", "1");
        assertEquals(2, newest.getRecordCount());
        assertEquals(1, newest.getElement().size());
        assertEquals(secondId, newest.getElement().get(0).getId());
        // The same sorted query on LogService, with page arguments as ints rather than strings, is
        // expected to return the first record at element 0.
        PaasLogResult page2 = log.queryLogSupportSort("log-app", null, null, null, null, null, "2024-03-01 00:00:00",
                null, null, null, null, null, null, null, null, "opDateTime", "DESC", 2, 1);
        assertEquals(first, page2.getElement().get(0).getId());
    }

    @Test
    void writeLogRefusesMissingOrTooLongFieldsWithoutWriting() throws Exception {
        PaasSysInfo.getInstance().setAppId("checked-app");
        Date now = new Date();
        // Validation failures come back as the returned string rather than as exceptions, and
        // their wording, including the run of spaces, is checked verbatim. Each oversized value is
        // one character past its limit: 41 for orgId (limit 40), 21 for logLevel (20), 2001 for
        // logContent (2000).
        assertEquals("Exception: the orgId's length   is greater than 40",
                log.writeLog("o".repeat(41), null, null, now, "INFO", null, null, null, null, null, "text"));
        assertEquals("Exception: the OpDateTime is null",
                log.writeLog(null, null, null, null, "INFO", null, null, null, null, null, "text"));
        // A blank level counts as null, so it is trimmed before the check.
        assertEquals("Exception: the logLevel is null",
                log.writeLog(null, null, null, now, " ", null, null, null, null, null, "text"));
        assertEquals("Exception: the logLevel's length   is greater than 20",
                log.writeLog(null, null, null, now, "L".repeat(21), null, null, null, null, null, "text"));
        assertEquals("Exception: the logContent is null",
                log.writeLog(null, null, null, now, "INFO", null, null, null, null, null, null));
        assertEquals("Exception: the logContent's length   is greater than 2000",
                log.writeLog(null, null, null, now, "INFO", null, null, null, null, null, "c".repeat(2001)));
        // Nothing was written under "checked-app", so the query count proves none of the refused
        // calls stored a record.
        assertEquals(0, log.queryLog(null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null).getRecordCount());
        // A 41-character value here makes queryLog throw, unlike writeLog, which returns its
        // errors.
        assertThrows(PaasException.class, () -> log.queryLog(null, null, null, null, null, null, null, null, null,
                null, null, null, "k".repeat(41), null, null));
    }
}
