/*
 * Drives FileService through upload, download, metadata lookup, modify, public URL and delete,
 * against a PaasStubServer with the FileStub handlers. The FILE configuration string is registered
 * once through TechServiceProxy, before any test runs. Storage sizes are held by the server across
 * tests, so each test uses its own storage name ("docs", "parallel", a non-ASCII one) to keep its
 * curSize checks independent.
 */
package com.selvalio.paas.proxy.file;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.TechServiceProxy;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.paas.FileStub;
import stubs.paas.PaasStubServer;

class FileServiceTest {

    private static PaasStubServer paas;

    private final FileService files = new FileService();

    @BeforeAll
    static void startStandIn() throws Exception {
        paas = new PaasStubServer(0);
        FileStub.install(paas);
        paas.start();
        // FILE is registered as a plain string, while the cache test pushes CACHE as a JSON
        // object.
        TechServiceProxy.putConfig("FILE", paas.serviceConfig().getString("FILE"));
    }

    @AfterAll
    static void stopStandIn() {
        paas.stop();
    }

    /**
     * Builds upload metadata with fixed keywords and operator. fileSize comes from the same byte
     * array that stream() wraps, so the declared size matches what is sent.
     */
    private static UploadFileInfo info(String name, String desc, byte[] content) {
        UploadFileInfo info = new UploadFileInfo();
        info.setFileName(name);
        info.setKeywords("report, 2024");
        info.setDesc(desc);
        info.setOperator("alice");
        info.setFileSize(content.length);
        return info;
    }

    /**
     * upload and modify take content as a DataInputStream, so the bytes are wrapped in memory.
     */
    private static DataInputStream stream(byte[] content) {
        return new DataInputStream(new ByteArrayInputStream(content));
    }

    @Test
    void fileIsUploadedReadModifiedAndDeleted() throws Exception {
        byte[] content = "quarterly figures\nline two".getBytes(StandardCharsets.UTF_8);
        // The returned uuid is the only handle used by every later call. The file name contains a
        // space and the description a comma and non-ASCII characters, so the metadata round trip
        // is checked with both.
        String uuid = files.upload("docs", info("q1 report.txt", "first quarter, résumé", content), stream(content));

        DownloadFileInfo download = files.download(uuid);
        // try-with-resources closes the download stream even if the comparison fails.
        try (InputStream in = download.getInput()) {
            assertArrayEquals(content, in.readAllBytes());
        }
        assertEquals("q1 report.txt", download.getFileName());
        assertEquals("report, 2024", download.getKeywords());
        assertEquals("first quarter, résumé", download.getDesc());
        assertEquals(content.length, download.getFileSize());
        // Expects a creation time within 60 s of now, meaning it was stamped at upload rather than
        // given by the caller.
        assertTrue(System.currentTimeMillis() - download.getCreateTime().getTime() < 60000);

        FileInfo info = files.getFileInfo(uuid);
        assertEquals("q1 report.txt", info.getFileName());
        assertEquals("docs", info.getStorageName());
        assertEquals(content.length, info.getFileSize());

        byte[] changed = "revised".getBytes(StandardCharsets.UTF_8);
        files.modify(uuid, info("q1 final.txt", "revised", changed), stream(changed));
        assertEquals("q1 final.txt", files.getFileInfo(uuid).getFileName());
        // After modify the storage holds only the new 7 bytes of "revised", not those plus the
        // original 26.
        assertEquals(changed.length, files.getStorageState("docs").getCurSize());

        // The public URL is fetched with plain java.net.URL, outside FileService, and must return
        // the modified bytes.
        try (InputStream in = new URL(files.generatePubUrl(uuid)).openStream()) {
            assertArrayEquals(changed, in.readAllBytes());
        }

        files.delete(uuid, "alice");
        // Deleting the only file brings the storage back to 0 bytes, and a later download of that
        // uuid throws.
        assertEquals(0, files.getStorageState("docs").getCurSize());
        assertThrows(PaasException.class, () -> files.download(uuid));
    }

    @Test
    void storageNameWithSpacesAndNonAsciiIsOnePathSegment() throws Exception {
        byte[] content = "agenda".getBytes(StandardCharsets.UTF_8);
        // Creates a storage whose name has a space and non-ASCII characters. getStorageState must
        // then find that same storage, and not a truncated or split name.
        files.upload("会议 notes", info("agenda.txt", "agenda", content), stream(content));
        assertEquals(content.length, files.getStorageState("会议 notes").getCurSize());
    }

    @Test
    void parallelDownloadsEachReadTheCreationTime() throws Exception {
        byte[] content = "shared".getBytes(StandardCharsets.UTF_8);
        String uuid = files.upload("parallel", info("shared.txt", "shared", content), stream(content));
        // Reference time read once, single-threaded.
        Date created = files.download(uuid).getCreateTime();
        ExecutorService pool = Executors.newFixedThreadPool(8);
        try {
            List<Future<Date>> times = new ArrayList<>();
            // 3000 downloads over 8 threads, each compared with the reference, so any interference
            // between concurrent downloads in reading the time shows up as a mismatch.
            for (int i = 0; i < 3000; i++) {
                times.add(pool.submit(() -> {
                    DownloadFileInfo download = files.download(uuid);
                    // Each stream is closed without being read; only the metadata is checked.
                    download.getInput().close();
                    return download.getCreateTime();
                }));
            }
            for (Future<Date> time : times) {
                assertEquals(created, time.get());
            }
        } finally {
            // Done in finally so the workers stop even when an assertion fails partway.
            pool.shutdownNow();
        }
    }

    @Test
    void malformedUuidIsRefusedBeforeAnyCall() {
        // null, empty, a non-uuid string and an uppercase uuid all get the same message, so only
        // lowercase uuids pass validation.
        for (String uuid : new String[] {null, "", "not-a-uuid", "0F8FAD5B-D9CB-469F-A165-70867728950E"}) {
            assertEquals("FileUUID is not valid,fileUUID must be uuid",
                    assertThrows(PaasException.class, () -> files.download(uuid)).getMessage());
        }
    }
}
