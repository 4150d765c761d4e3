/*
 * Tests the FTP client pool and the file helpers against an Apache FtpServer started once for the
 * class over a temporary home directory. Before each test, the ftpResource bean's port is set to
 * that server, whose credentials come from the same bean. Clients are borrowed through
 * ServiceLocator or FTPManager pool "1" and returned, because later tests share the pool. One test
 * closes the pool through the listener, then reinitializes it. Captured log output is used to
 * count initializer messages.
 */
package com.selvalio.paas.appfw.ftp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selvalio.paas.agent.AgentStandIns;
import com.selvalio.paas.appfw.naming.ServiceLocator;
import com.selvalio.paas.appfw.pool.ftp.FTPManager;
import com.selvalio.paas.appfw.pool.ftp.FtpClientFactory;
import com.selvalio.paas.appfw.pool.ftp.FtpResourceConfigBean;
import com.selvalio.paas.appfw.startup.UCloudApplicationListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.ftplet.DefaultFtplet;
import org.apache.ftpserver.ftplet.FtpRequest;
import org.apache.ftpserver.ftplet.FtpSession;
import org.apache.ftpserver.ftplet.FtpletResult;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.context.ApplicationContext;
import org.springframework.context.event.ContextClosedEvent;
import org.springframework.context.event.ContextRefreshedEvent;

import stubs.FtpStub;

/**
 * The program's start runs the initializers; FtpPoolInitializer builds pool "1" from ftpResource,
 * here pointed at an FTP server on a free port.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ExtendWith(OutputCaptureExtension.class)
class FtpPoolTest extends AgentStandIns {

    /**
     * Static, so the one server and its files last across tests; each test writes what it needs
     * under it.
     */
    @TempDir
    static File home;

    private static FtpServer server;

    @Autowired
    private ApplicationContext context;

    @BeforeEach
    void pointFtpResourceAtServer() throws Exception {
        FtpResourceConfigBean resource = (FtpResourceConfigBean) context.getBean("ftpResource");
        // Started on the first test only, once the Spring context exists, because the credentials
        // come from the ftpResource bean.
        if (server == null) {
            server = FtpStub.start(0, resource.getUsername(), resource.getPassword(), home);
        }
        // The server was asked for port 0, so the port it actually bound is read back and put into
        // the bean.
        resource.setPort(FtpStub.port(server));
    }

    @AfterAll
    static void stopServer() {
        server.stop();
    }

    private static int count(CapturedOutput output, String line) {
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts
        // occurrences: "x a x" split on "x" gives 3 pieces, count 2. The line is used as a regex.
        return output.getOut().split(line, -1).length - 1;
    }

    @Test
    void initializersRunOnceAndDestroyOnClose(CapturedOutput output) throws Exception {
        UCloudApplicationListener listener = context.getBean(UCloudApplicationListener.class);
        int inits = count(output, "on init DbInitializer");
        int destroys = count(output, "on destroy DbInitializer");
        // A second refresh event must not run the initializers again, so the init count stays the
        // same.
        listener.onApplicationEvent(new ContextRefreshedEvent(context));
        assertEquals(inits, count(output, "on init DbInitializer"));
        FTPClient idle = ServiceLocator.getFtpClient();
        // Borrowed and returned, so the pool holds this client idle when it is closed.
        ServiceLocator.closeFtpClient(idle);
        listener.onApplicationEvent(new ContextClosedEvent(context));
        assertTrue(count(output, "on destroy DbInitializer") > destroys);
        // FtpPoolInitializer.destroy closed the pool and its idle client
        assertFalse(idle.isConnected());
        // No client is lent once the pool is closed.
        assertNull(ServiceLocator.getFtpClient());
        // Rebuilds the pool so later tests can borrow again.
        FTPManager.getInstance().init();
    }

    @Test
    void poolLendsAndTakesBackClients() throws Exception {
        FTPClient client = ServiceLocator.getFtpClient();
        assertTrue(client.isConnected());
        assertEquals("/", client.printWorkingDirectory());
        ServiceLocator.closeFtpClient(client);
        FTPClient again = FTPManager.getInstance().getFTPConnection("1");
        // Getting the same instance back shows the returned client is reused rather than a new one
        // made.
        assertSame(client, again);
        FTPManager.getInstance().returnFTPConnection("1", again);
    }

    @Test
    void wrongCredentialsMakeNoClient() {
        FtpResourceConfigBean resource = (FtpResourceConfigBean) context.getBean("ftpResource");
        FtpResourceConfigBean wrong = new FtpResourceConfigBean();
        wrong.setServer(resource.getServer());
        wrong.setPort(resource.getPort());
        wrong.setUsername(resource.getUsername());
        wrong.setPassword("wrong");
        wrong.setUserHome(resource.getUserHome());
        // The factory raises IOException when the login is refused, so no client is created.
        assertThrows(IOException.class, () -> new FtpClientFactory(wrong).makeObject());
    }

    @Test
    void aConnectionDroppedOnChangingDirectoryGoesBackToThePool() throws Exception {
        ((DefaultFtpServer) server).getFtplets().put("drop", new DefaultFtplet() {
            @Override
            public FtpletResult beforeCommand(FtpSession session, FtpRequest request) {
                return "CWD /dropped".equals(request.getRequestLine()) ? FtpletResult.DISCONNECT : FtpletResult.DEFAULT;
            }
        });
        FtpResourceConfigBean resource = (FtpResourceConfigBean) context.getBean("ftpResource");
        // Fails maxActive times in a row; getFtpConnection gives null each time.
        for (int i = 0; i < resource.getMaxActive(); i++) {
            assertNull(FtpConnectionUtil.getFtpConnection("/dropped"));
        }
        // A client can still be borrowed after maxActive failures, which shows the dropped clients
        // went back to the pool.
        ServiceLocator.closeFtpClient(ServiceLocator.getFtpClient());
    }

    @Test
    void filesAreListedReadAndDeleted() throws Exception {
        Path in = Files.createDirectories(home.toPath().resolve("in"));
        Files.writeString(in.resolve("a.txt"), "alpha");
        Files.writeString(in.resolve("b.txt"), "be");
        // Maps file name to size in bytes: "alpha" is 5 and "be" is 2.
        Map<String, Long> listed = BaseFtpFileUtil.getFileObjectListFromFtp("/in").stream()
                .collect(Collectors.toMap(FileObject::getFileName, FileObject::getFileSize));
        assertEquals(Map.of("a.txt", 5L, "b.txt", 2L), listed);
        byte[] read = BaseFtpFileUtil.getFileContents(BaseFtpFileUtil.getInputStreamFromFtp("a.txt", "/in"));
        assertEquals("alpha", new String(read, StandardCharsets.UTF_8));
        BaseFtpFileUtil.deleteFileFromFtp("a.txt", "/in");
        assertFalse(Files.exists(in.resolve("a.txt")));
        // A missing file gives null from getFileObjectFromFtp rather than an exception.
        assertNull(BaseFtpFileUtil.getFileObjectFromFtp("a.txt", "/in"));
        assertEquals(2L, BaseFtpFileUtil.getFileObjectFromFtp("b.txt", "/in").getFileSize());
    }

    @Test
    void aMissingDirectoryIsNotTheRoot() throws Exception {
        // Same name as the file the missing-directory calls ask for; if they fell back to the
        // root, the read would succeed and the delete would remove it.
        Path atRoot = Files.writeString(home.toPath().resolve("root.txt"), "root");
        assertNull(FtpConnectionUtil.getFtpConnection("/nosuch"));
        // Listing a directory that does not exist gives an empty list.
        assertEquals(List.of(), BaseFtpFileUtil.getFileObjectListFromFtp("/nosuch"));
        assertThrows(Exception.class, () -> BaseFtpFileUtil.getInputStreamFromFtp("root.txt", "/nosuch"));
        assertThrows(Exception.class, () -> BaseFtpFileUtil.deleteFileFromFtp("root.txt", "/nosuch"));
        assertTrue(Files.exists(atRoot));
    }

    @Test
    void aMissingFileOrDirectoryIsAnIOError() {
        // Here the exact type must be IOException, while the test above accepts any exception.
        assertThrows(IOException.class, () -> BaseFtpFileUtil.getInputStreamFromFtp("nosuch.txt", "/"));
        assertThrows(IOException.class, () -> BaseFtpFileUtil.getInputStreamFromFtp("a.txt", "/nosuch"));
        assertThrows(IOException.class, () -> BaseFtpFileUtil.deleteFileFromFtp("a.txt", "/nosuch"));
    }
}
