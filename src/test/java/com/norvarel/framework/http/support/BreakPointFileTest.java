/*
 * Exercises BreakPointFile's resumable download against MockWebServer answers. Each test builds a
 * callback whose error and progress hooks append to shared lists, fetches with a Range header from
 * a given offset, and hands the unread Response to parseNetworkResponse. A partial file under a
 * fixed name in the target folder holds the bytes already downloaded. The checks cover the
 * finished file, the part kept on a 416, truncation of a longer stale part, and progress that
 * arrives only once the main looper runs.
 */
package com.norvarel.framework.http.support;

import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BreakPointFileTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit makes a new instance for each test method, so both lists start empty in every test.
     */
    private final List<Float> progress = new ArrayList<>();
    private final List<Exception> errors = new ArrayList<>();

    /**
     * Anonymous subclass with a fixed URL and final name file.bin; start is the byte offset
     * already held on disk.
     */
    private BreakPointFile callback(String dir, long start) {
        return new BreakPointFile("http://host/file.bin", dir, "file.bin", start) {
            @Override
            public void onError(Call call, Exception e, int id) {
                errors.add(e);
            }

            @Override
            public void inProgress(float p, long total, int id) {
                progress.add(p);
            }
        };
    }

    /**
     * Enqueues one answer and runs a real OkHttp call sending Range bytes=start-, so the server's
     * record can be checked; the body is left unread for parseNetworkResponse to consume.
     */
    private Response fetch(MockWebServer server, MockResponse answer, long start) throws Exception {
        server.enqueue(answer);
        return new OkHttpClient().newCall(new Request.Builder().url(server.url("/file.bin"))
                .header("Range", "bytes=" + start + "-").build()).execute();
    }

    /**
     * Writes length bytes of value 5 under the part file name, as left by an earlier partial
     * download.
     */
    private static byte[] writePart(String dir, int length) throws Exception {
        byte[] part = new byte[length];
        Arrays.fill(part, (byte) 5);
        Files.write(new File(dir, "26b8a87d721f1a8e0252320419a01c47").toPath(), part);
        return part;
    }

    @Test
    public void resumesPartialFileAndPostsProgress() throws Exception {
        byte[] whole = new byte[3000];
        // Multiplying by 7 makes bytes vary by position, e.g. i = 37 gives 259, stored as 3, so a
        // misplaced or repeated chunk fails the array comparison.
        for (int i = 0; i < whole.length; i++) whole[i] = (byte) (i * 7);
        String dir = folder.getRoot().getPath();
        BreakPointFile callback = callback(dir, 1000);
        // The first 1000 bytes are on disk, matching start 1000; the server then sends bytes 1000
        // to 2999 with status 206.
        try (FileOutputStream part = new FileOutputStream(new File(dir, "26b8a87d721f1a8e0252320419a01c47"))) {
            part.write(whole, 0, 1000);
        }
        try (MockWebServer server = new MockWebServer()) {
            Response response = fetch(server, new MockResponse().setResponseCode(206)
                    .setBody(new Buffer().write(Arrays.copyOfRange(whole, 1000, 3000))), 1000);
            File file = callback.parseNetworkResponse(response, 0);
            assertEquals("bytes=1000-", server.takeRequest().getHeader("Range"));
            assertEquals(new File(dir, "file.bin"), file);
            // The 1000 old bytes plus the 2000 new ones must give exactly the 3000-byte original
            // under file.bin.
            assertArrayEquals(whole, Files.readAllBytes(file.toPath()));
        }
        // Progress is posted to the main looper, so nothing arrives before it is idled, and the
        // last value must be 1.
        assertTrue(progress.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, progress.get(progress.size() - 1), 0f);
        assertTrue(errors.isEmpty());
    }

    @Test
    public void rangeNotSatisfiableReportsErrorAndKeepsPart() throws Exception {
        String dir = folder.getRoot().getPath();
        byte[] part = writePart(dir, 1000);
        try (MockWebServer server = new MockWebServer()) {
            // With 416 the part file is returned unchanged and one range error is reported.
            File file = callback(dir, 1000).parseNetworkResponse(fetch(server, new MockResponse().setResponseCode(416), 1000), 0);
            assertEquals("26b8a87d721f1a8e0252320419a01c47", file.getName());
            assertArrayEquals(part, Files.readAllBytes(file.toPath()));
        }
        assertEquals("server not support range", errors.get(0).getMessage());
    }

    @Test
    public void staleLongerPartIsCutBeforeWriting() throws Exception {
        String dir = folder.getRoot().getPath();
        // A 3000-byte part with start 0 is stale; the 5-byte body must replace it entirely rather
        // than overwrite only its head.
        writePart(dir, 3000);
        try (MockWebServer server = new MockWebServer()) {
            File file = callback(dir, 0).parseNetworkResponse(fetch(server, new MockResponse().setBody("fresh"), 0), 0);
            assertEquals("fresh", new String(Files.readAllBytes(file.toPath())));
        }
    }

    @Test
    public void failedDownloadReportsOneErrorAndNoFile() throws Exception {
        String dir = folder.getRoot().getPath();
        try (MockWebServer server = new MockWebServer()) {
            // Content-Length 500 but only 100 bytes before the connection drops: the result must
            // be null with exactly one interruption error.
            MockResponse answer = new MockResponse().setBody(new Buffer().write(new byte[100]))
                    .setHeader("Content-Length", 500).setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY);
            assertNull(callback(dir, 0).parseNetworkResponse(fetch(server, answer, 0), 0));
            assertEquals("[java.lang.Exception: 下载中断]", errors.toString());
            errors.clear();
            // A regular file passed as the folder makes writing impossible; the result is null and
            // exactly one error is reported.
            String notAFolder = folder.newFile("taken").getPath();
            assertNull(callback(notAFolder, 0).parseNetworkResponse(fetch(server, new MockResponse().setBody("data"), 0), 0));
            assertEquals(1, errors.size());
        }
    }
}
