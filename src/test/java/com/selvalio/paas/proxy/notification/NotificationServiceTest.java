package com.selvalio.paas.proxy.notification;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.TechServiceProxy;
import com.selvalio.paas.proxy.notification.email.EmailService;
import com.selvalio.paas.proxy.notification.email.PaasEmailEntity;
import com.selvalio.paas.proxy.notification.email.PaasEmailResult;
import com.selvalio.paas.proxy.notification.email.PaasEmailTemplateEntity;
import com.selvalio.paas.proxy.notification.email.QueryParamEmailTemplete;
import com.selvalio.paas.proxy.notification.email.SaveParamEmail;
import com.selvalio.paas.proxy.notification.sms.PaasSmsEntity;
import com.selvalio.paas.proxy.notification.sms.PaasSmsResult;
import com.selvalio.paas.proxy.notification.sms.PaasSmsTemplateResult;
import com.selvalio.paas.proxy.notification.sms.QueryParamSms;
import com.selvalio.paas.proxy.notification.sms.SaveParamSmsTemplate;
import com.selvalio.paas.proxy.notification.sms.SmsService;
import com.selvalio.paas.proxy.notification.util.PaasNotificationException;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.paas.NotificationStub;
import stubs.paas.PaasStubServer;

class NotificationServiceTest {

    /**
     * Static and started once, so whatever one test sends or saves is still held when the next
     * test runs.
     */
    private static PaasStubServer paas;

    private final EmailService email = new EmailService();

    private final SmsService sms = new SmsService();

    @BeforeAll
    static void startStandIn() throws Exception {
        // Port 0 lets the server take any free port, so the service addresses are read back from
        // it below rather than fixed in the test.
        paas = new PaasStubServer(0);
        NotificationStub.install(paas);
        paas.start();
        TechServiceProxy.putConfig("EMAIL", paas.serviceConfig().getString("EMAIL"));
        TechServiceProxy.putConfig("SMS", paas.serviceConfig().getString("SMS"));
    }

    @AfterAll
    static void stopStandIn() {
        paas.stop();
    }

    private static Date at(String time) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
    }

    @Test
    void emailIsSentQueriedAndTemplated() throws Exception {
        SaveParamEmail mail = new SaveParamEmail();
        mail.setAppId("mail-app");
        mail.setModuleId("billing");
        mail.setSourceAddress("from@example.org");
        mail.setReceiveAddress("to@example.org");
        mail.setSendName("Invoice");
        mail.setSendContent("Your invoice is ready");
        // The bean-based send returns the notice id, and the query below must echo it back for
        // this first mail.
        String noticeId = email.sendEmailService(mail);
        // Two more mails go out: one under module billing to a second receiver, and one under
        // module support that the billing query must leave out, which is why the count below is 2,
        // not 3.
        email.sendEmailService(null, "mail-app", "billing", null, "from@example.org", "other@example.org", "Reminder",
                "Please pay", new Date());
        email.sendEmailService(null, "mail-app", "support", null, "from@example.org", "to@example.org", "Hello", "Hi",
                null);

        // Filters on app and module billing with a time a minute back. The trailing "1", "1" ask
        // for a one-row page, so recordCount reports both matching mails while the element list
        // holds only the first.
        PaasEmailResult page = email.queryEmailService(null, "mail-app", "billing", null, null, null, null, null, null,
                new Date(System.currentTimeMillis() - 60000), null, null, null, "1", "1");
        assertEquals(2, page.getRecordCount());
        assertEquals(1, page.getElement().size());
        PaasEmailEntity first = page.getElement().get(0);
        assertEquals(noticeId, first.getNoticeId());
        assertEquals("to@example.org", first.getReceiveAddress());
        assertEquals("Your invoice is ready", first.getSendContent());
        assertEquals("billing", first.getModuleId());
        // The same filter with the last argument "2" yields the second row, the Reminder mail, so
        // that argument picks the page.
        assertEquals("Reminder", email.queryEmailService(null, "mail-app", "billing", null, null, null, null, null,
                null, null, null, null, null, "1", "2").getElement().get(0).getSendName());

        // The save returns the record id that the template query must hand back.
        String recordId = email.saveEmailTemplateService(null, "mail-app", null, "welcome", "greets new users",
                "Welcome, ${name}", at("2024-05-01 09:00:00"), "1", "admin", at("2024-05-01 09:00:00"));
        email.saveEmailTemplateService(null, "mail-app", null, "farewell", "says goodbye", "Bye", null, "1", "admin",
                at("2024-06-01 09:00:00"));
        // The window set on this bean takes in the first template's time. Its first element must
        // be that template, with content and creation time exactly as stored.
        QueryParamEmailTemplete query = new QueryParamEmailTemplete();
        query.setAppId("mail-app");
        query.setCreateTimeStart(at("2024-04-01 00:00:00"));
        query.setCreateTimeEnd(at("2024-05-31 00:00:00"));
        PaasEmailTemplateEntity template = email.queryEmailTemplateService(query).getElement().get(0);
        assertEquals(recordId, template.getRecordId());
        assertEquals("Welcome, ${name}", template.getTemplateContent());
        assertEquals(at("2024-05-01 09:00:00"), template.getCreateTime());
    }

    @Test
    void smsIsSentQueriedAndTemplated() throws Exception {
        // The last argument is the module id. The first message is under login and the second
        // under signup, so the login query counts only the first.
        sms.sendSmsService(null, "sms-app", "n-1", null, "11", "u-1", "13800000001", "Code", "0", "Your code is 1234",
                new Date(), "login");
        sms.sendSmsService(null, "sms-app", "n-2", null, "11", "u-2", "13800000002", "Code", "0", "Your code is 5678",
                new Date(), "signup");
        QueryParamSms query = new QueryParamSms();
        query.setAppId("sms-app");
        query.setModuleId("login");
        PaasSmsResult result = sms.querySmsService(query);
        assertEquals(1, result.getRecordCount());
        PaasSmsEntity sent = result.getElement().get(0);
        assertEquals("n-1", sent.getNoticeId());
        assertEquals("13800000001", sent.getReceiveNumber());
        assertEquals("Your code is 1234", sent.getSendContent());

        SaveParamSmsTemplate save = new SaveParamSmsTemplate();
        save.setAppId("sms-app");
        save.setTemplateName("code");
        save.setTemplateDesc("one-time code");
        save.setTemplateContent("Your code is ${code}");
        String recordId = sms.saveSmsTemplateService(save);
        // Passing the returned id as the third argument updates that record rather than adding
        // one. The query on the id therefore finds one record, holding "Code: ${code}".
        sms.saveSmsTemplateService(null, "sms-app", recordId, "code", "one-time code", "Code: ${code}", null, "1",
                null, null);
        PaasSmsTemplateResult templates = sms.querySmsTemplateService(null, "sms-app", recordId, null, null, null,
                null, null, null, null, null, null, "10", "1");
        assertEquals(1, templates.getRecordCount());
        assertEquals("Code: ${code}", templates.getElement().get(0).getTemplateContent());
    }

    @Test
    void templatesAreCheckedBeforeSavingAndErrorAnswersAreRaised() {
        // A name of one space counts as empty, so blank names fail the same way as missing ones.
        assertEquals("templateName is Null or Empty!", assertThrows(PaasException.class,
                () -> email.saveEmailTemplateService(null, "a", null, " ", "d", "c", null, null, null, null))
                .getMessage());
        // Each case goes one over its limit: 20 for the name, 100 for the description, 500 for the
        // content. Email and SMS templates give the same messages.
        assertEquals("templateName length is too long,max is 20!", assertThrows(PaasException.class,
                () -> email.saveEmailTemplateService(null, "a", null, "n".repeat(21), "d", "c", null, null, null,
                        null)).getMessage());
        assertEquals("templateDesc length is too long,max is 100!", assertThrows(PaasException.class,
                () -> sms.saveSmsTemplateService(null, "a", null, "n", "d".repeat(101), "c", null, null, null, null))
                .getMessage());
        assertEquals("templateContent length is too long,max is 500!", assertThrows(PaasException.class,
                () -> sms.saveSmsTemplateService(null, "a", null, "n", "d", "c".repeat(501), null, null, null, null))
                .getMessage());
        // A missing receiver fails differently: it comes as PaasNotificationException, not the
        // PaasException thrown by the template checks.
        assertEquals("receiveAddress is required", assertThrows(PaasNotificationException.class,
                () -> email.sendEmailService(null, "a", null, null, "from@example.org", null, "s", "c", null))
                .getMessage());
        assertEquals("receiveNumber is required", assertThrows(PaasNotificationException.class,
                () -> sms.sendSmsService(null, "a", null, null, null, null, null, "s", null, "c", null, null))
                .getMessage());
    }
}
