/*
 * Exercises FileManager against a local HTTP server that answers every path with "body of <path>",
 * or 404 for paths containing "missing", and records each request's Authorization header. Tests
 * cover pooled and inline downloads, failure cleanup and the dev domain's header.
 */
package jp.pelleria.file;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import jp.pelleria.support.UrlManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {
    private HttpServer server;
    private String base;
    private final List<String> authorizations = new CopyOnWriteArrayList<>();
    private final FileManager fileManager = new FileManager(RuntimeEnvironment.getApplication());

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // String.valueOf turns an absent header into the text "null", which the assertions
            // compare against.
            authorizations.add(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
            byte[] body = ("body of " + exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            boolean missing = exchange.getRequestURI().getPath().contains("missing");
            // For 404, -1 tells the server there is no body; for 200, the exact length is sent.
            exchange.sendResponseHeaders(missing ? 404 : 200, missing ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (!missing) out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
        // The base URL is static and shared across tests, so it is put back to the configured
        // default.
        UrlManager.setBaseUrl(jp.pelleria.support.constant.URL_ENV.getDomain());
    }

    private File target(String name) {
        return new File(fileManager.getCacheFile("files"), name);
    }

    @Test
    public void downloadsPooledAndInlineIntoTheirTargets() throws Exception {
        // Makes sure the target folder exists before either download writes to it.
        target("x").getParentFile().mkdirs();
        CountDownLatch done = new CountDownLatch(2);
        List<Boolean> completed = new CopyOnWriteArrayList<>();
        fileManager.downloadStream(base + "/img/a.png", target("a.png"), result -> done.countDown(),
                e -> { throw new AssertionError(e); }, completed::add);
        fileManager.download(base + "/js/app.js?v=3", target("app.js"), result -> done.countDown(),
                e -> { throw new AssertionError(e); });
        // The inline ".js?" download has finished before download returns.
        assertEquals("body of /js/app.js", Files.readString(target("app.js").toPath()));
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("body of /img/a.png", Files.readString(target("a.png").toPath()));
        // Polls up to 100 times at 50 ms, five seconds, since the completion listener may report
        // after the latch opens.
        for (int i = 0; i < 100 && completed.isEmpty(); i++) Thread.sleep(50);
        // Exactly one true: only downloadStream was given a completion listener.
        assertEquals(List.of(true), completed);
        // With the default base URL neither request carried an Authorization header.
        assertEquals(List.of("null", "null"), authorizations);
    }

    @Test
    public void missingFileDeletesTheTargetAndReportsTheFailure() throws Exception {
        File target = target("old.png");
        target.getParentFile().mkdirs();
        Files.writeString(target.toPath(), "earlier");
        List<Exception> failures = new CopyOnWriteArrayList<>();
        // The success callback must not run; the 404 goes to the failure callback.
        fileManager.download(base + "/missing.js?v=1", target, result -> { throw new AssertionError(); }, failures::add);
        assertEquals(1, failures.size());
        // The earlier file is removed rather than left with old contents.
        assertFalse(target.exists());
    }

    @Test
    public void devServerGetsTheBasicHeader() throws Exception {
        target("x").getParentFile().mkdirs();
        // Switching to the dev domain makes Environment.mustBasicAuth true for the next download.
        UrlManager.setBaseUrl(jp.pelleria.support.constant.URL_BASE_DEV);
        // Null callbacks are passed; the download still runs and the server sees one request.
        fileManager.download(base + "/dev.js?v=1", target("dev.js"), null, null);
        assertEquals(List.of("Basic Og=="), authorizations);
    }
}
