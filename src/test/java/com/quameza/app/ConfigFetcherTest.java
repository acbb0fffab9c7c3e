/*
 * Robolectric tests of ConfigFetcher against a local test server. One checks the compressed
 * request body, query and header, and how each answer value is stored in the app_log preferences.
 * One checks that an encrypted answer is read. One checks that bad answers, a missing server and
 * an empty app id store nothing. One checks that Analytics.init fetches only with an app id and
 * does not fetch again right after a stored fetch.
 */
package com.quameza.app;

import static com.quameza.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.sync.CodecUtils;
import app.sync.ConfigFetcher;
import app.sync.SessionContext;

import core.Analytics;

import com.bytedance.applog.AppLog;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigFetcherTest {
    /**
     * A well-formed answer: magic_tag matches the request's, and config holds the values the first
     * test expects in preferences.
     */
    private static final String ANSWER = "{\"magic_tag\":\"ss_app_log\",\"config\":{\"session_interval\":30,"
            + "\"batch_event_interval\":60,\"send_launch_timely\":5,\"abtest_fetch_interval\":3600,"
            + "\"bav_log_collect\":true,\"bav_ab_config\":true,\"real_time_events\":[\"launch\"],"
            + "\"bav_monitor_rate\":50,\"http_monitor_port\":8080,\"fetch_interval\":60,"
            + "\"forbid_report_phone_detail_info\":1}}";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The preferences file the fetcher writes; the tests read it directly.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("app_log", Context.MODE_PRIVATE);

    /**
     * Request bodies arrive compressed, so CodecUtils.decompress undoes that before JSON parsing.
     */
    private static JSONObject unzip(byte[] body) throws Exception {
        return new JSONObject(new String(CodecUtils.decompress(body), "UTF-8"));
    }

    @Test
    public void fetchPostsTheHeaderAndStoresTheAnswer() throws Exception {
        try (TestSupport.LocalServer server = new TestSupport.LocalServer((e, body) -> ANSWER.getBytes())) {
            SessionContext session = new SessionContext(app, "1234");
            // Turned on so that the request carries event_filter 1.
            session.config.options.eventFilterEnabled = true;
            assertTrue(new ConfigFetcher(session).fetchConfig());

            JSONObject sent = unzip(server.bodies.get(0));
            assertEquals("ss_app_log", sent.getString("magic_tag"));
            assertEquals("1234", sent.getJSONObject("header").getString("aid"));
            assertTrue(sent.has("_gen_time"));
            assertEquals(1, sent.getInt("event_filter"));
            // The query begins with the app id and the package name.
            assertTrue(server.uris.get(0).startsWith("/log_settings?aid=1234&package=" + app.getPackageName()));

            // Intervals sent in seconds are stored in milliseconds, so 30 becomes 30000 and 3600
            // becomes 3600000. Counts such as send_launch_timely are stored as sent.
            assertEquals(30_000, prefs.getLong("session_interval", 0));
            assertEquals(60_000, prefs.getLong("batch_event_interval", 0));
            assertEquals(5, prefs.getInt("send_launch_timely", 0));
            assertEquals(3_600_000, prefs.getLong("abtest_fetch_interval", 0));
            assertTrue(prefs.getBoolean("bav_log_collect", false) && prefs.getBoolean("bav_ab_config", false));
            // The array is stored as its JSON text.
            assertEquals("[\"launch\"]", prefs.getString("real_time_events", ""));
            assertEquals(50, prefs.getInt("bav_monitor_rate", 0));
            assertEquals(8080, prefs.getInt("http_monitor_port", 0));
            // A fetch_interval of 60 seconds lies outside the 30-minute to 48-hour range, so the
            // stored value is 6 hours, which is 21600000 ms.
            assertEquals("60 s is outside 30 min to 48 h", 6 * 3_600_000, prefs.getLong("fetch_interval", 0));
            // The value 1 is stored as true, and the header is checked to lack sim_serial_number.
            assertTrue(prefs.getBoolean("forbid_report_phone_detail_info", false));
            assertFalse(session.headerInfo.getHeader().has("sim_serial_number"));
            // Only a successful fetch stores this time. The last test waits on this key, and the
            // third test checks that it stays absent.
            assertTrue(prefs.getLong("app_log_last_config_time", 0) > 0);
            // Message 13 is expected to be pending on the session handler after a good fetch.
            assertTrue(session.handler.hasMessages(13));
        }
    }

    @Test
    public void encryptedAnswerIsDecryptedWithTheSentKey() throws Exception {
        // Turns on encryption for requests. It is reset in finally so the other tests run
        // unencrypted.
        AppLog.setEncryptAndCompress(true);
        try (TestSupport.LocalServer server = new TestSupport.LocalServer((e, body) -> {
            JSONObject sent = unzip(body);
            String key = sent.getString("key");
            String iv = sent.getString("iv");
            // The request carries a 32-character hex key and a 16-character hex iv. Their ASCII
            // bytes give a 32-byte AES key and a 16-byte IV.
            assertTrue(key.matches("[0-9a-f]{32}") && iv.matches("[0-9a-f]{16}"));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(iv.getBytes()));
            // The answer is compressed and then AES/CBC encrypted, with fetch_interval set to
            // 7200. That is 2 hours and inside the range, so a stored 7200000 shows the fetcher
            // both decrypted and decompressed it.
            return cipher.doFinal(CodecUtils.compress(ANSWER.replace("\"fetch_interval\":60", "\"fetch_interval\":7200")));
        })) {
            assertTrue(new ConfigFetcher(new SessionContext(app, "1234")).fetchConfig());
            assertEquals(7_200_000, prefs.getLong("fetch_interval", 0));
        } finally {
            AppLog.setEncryptAndCompress(false);
        }
    }

    @Test
    public void badAnswersNoServerAndAnUnreadyHeaderStoreNothing() throws Exception {
        // A wrong magic_tag and a body that is not JSON each make fetchConfig return false.
        for (String answer : new String[]{ANSWER.replace("ss_app_log", "other"), "not json"}) {
            try (TestSupport.LocalServer server = new TestSupport.LocalServer((e, body) -> answer.getBytes())) {
                assertFalse(answer, new ConfigFetcher(new SessionContext(app, "1234")).fetchConfig());
            }
        }
        // With no server listening, the connection fails and fetchConfig returns false.
        assertFalse("no server", new ConfigFetcher(new SessionContext(app, "1234")).fetchConfig());
        try (TestSupport.LocalServer server = new TestSupport.LocalServer((e, body) -> ANSWER.getBytes())) {
            // An empty app id stops the fetch before any request, so the server records no URI.
            assertFalse(new ConfigFetcher(new SessionContext(app, "")).fetchConfig());
            assertTrue(server.uris.isEmpty());
        }
        // None of the cases above stored a fetch time.
        assertFalse(prefs.contains("app_log_last_config_time"));
    }

    @Test
    public void analyticsFetchesOnlyWithAnAppIdAndOnlyWhenDue() throws Exception {
        try (TestSupport.LocalServer server = new TestSupport.LocalServer((e, body) -> ANSWER.getBytes())) {
            // An empty app id starts no request.
            Analytics.init("");
            Analytics.init("1234");
            // Waits until the background fetch from the second init has stored its time.
            await(() -> prefs.contains("app_log_last_config_time"));
            Analytics.init("1234");
            // Gives any fetch started by the third init time to reach the server before the
            // request count is checked; exactly one request is expected.
            Thread.sleep(500);
            assertEquals(1, server.uris.size());
        }
    }
}
