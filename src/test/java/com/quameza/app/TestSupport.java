/*
 * Helpers for Robolectric tests: await alternates idling the main looper with polling a condition,
 * and logs reads the captured log messages for one tag. LocalServer's constructor uses both to
 * wait for a given AdReporter line. It then binds a JDK HttpServer to a free loopback port and
 * points the server.host property at it. Each request is recorded while a Handler answers it, and
 * close stops the server and restores the earlier property value.
 */
package com.quameza.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLog;

/** Waiting on the main looper, reading the stand-ins' logs, and a config server on this machine. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void await(BooleanSupplier condition) {
        // The deadline is checked only after the condition, so a last pass past 10 s still counts;
        // at 20 ms per round that is about 500 polls.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    public interface Handler {
        byte[] answer(HttpExchange exchange, byte[] body) throws Exception;
    }

    /** An HTTP server on 127.0.0.1 that server.host points at while it runs. */
    public static final class LocalServer implements AutoCloseable {
        /**
         * Thread-safe lists, since the server's dispatch thread appends while the test thread
         * reads.
         */
        public final List<String> uris = new CopyOnWriteArrayList<>();
        public final List<byte[]> bodies = new CopyOnWriteArrayList<>();
        private final HttpServer server;
        private final String previousHost = System.getProperty("server.host");

        public LocalServer(Handler handler) throws Exception {
            // The app's own start-up config request ends first, so it never reaches this server.
            await(() -> logs("AdReporter").contains("report splash_ad application"));
            // Port 0 lets the system pick a free port, and backlog 0 takes the default.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                try {
                    byte[] body = exchange.getRequestBody().readAllBytes();
                    // Recorded before the handler runs, so a request that ends in a 500 is still
                    // listed.
                    uris.add(exchange.getRequestURI().toString());
                    bodies.add(body);
                    byte[] answer = handler.answer(exchange, body);
                    exchange.sendResponseHeaders(200, answer.length);
                    exchange.getResponseBody().write(answer);
                } catch (Exception e) {
                    // -1 tells HttpServer that no body follows.
                    exchange.sendResponseHeaders(500, -1);
                } finally {
                    exchange.close();
                }
            });
            server.start();
            System.setProperty("server.host", "127.0.0.1:" + server.getAddress().getPort());
        }

        @Override
        public void close() {
            server.stop(0);
            System.setProperty("server.host", previousHost);
        }
    }
}
