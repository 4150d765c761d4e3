/*
 * Checks how ReportRedirectService builds a report's display address from the RPT config and the
 * app id, and the codes it answers instead of an address.
 */
package com.selvalio.paas.proxy.report;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selvalio.paas.agent.PaasSysInfo;
import com.selvalio.paas.proxy.TechServiceProxy;

import org.junit.jupiter.api.Test;

class ReportRedirectServiceTest {

    private final ReportService reports = ReportRedirectService.getInstance();

    @Test
    void displayUrlIsBuiltFromTheRptAddressTemplateAndAppId() {
        PaasSysInfo.getInstance().setAppId("rpt-app");
        TechServiceProxy.putConfig("RPT", "http://rpt.test/report-service/service");
        // The text after the last slash, "service" here, gives way to "report/display". An address
        // ending in a slash keeps its whole path.
        assertEquals("http://rpt.test/report-service/report/display?raq=sales.raq&appId=rpt-app",
                reports.fetchReport("sales.raq"));
        TechServiceProxy.putConfig("RPT", "http://rpt.test/rpt/");
        assertEquals("http://rpt.test/rpt/report/display?raq=sales.raq&appId=rpt-app",
                reports.fetchReport("sales.raq"));
    }

    @Test
    void emptyTemplateGivesZeroAndMissingAddressGivesOne() {
        // A blank template name answers "0". With neither an IP address nor an RPT address, the
        // answer is "1".
        assertEquals("0", reports.fetchReport(" "));
        PaasSysInfo.getInstance().setIpAddress(null);
        TechServiceProxy.putConfig("RPT", null);
        assertEquals("1", reports.fetchReport("sales.raq"));
    }
}
