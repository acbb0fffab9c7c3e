/*
 * Requests the remote logging configuration and stores it. fetchConfig builds a JSON body from the
 * session header, adds a fresh AES key and IV when AppLog asks for encryption so the reply can
 * come back encrypted, sends the body compressed to the config URI, and parses the reply. A reply
 * that echoes the magic tag is compared with the current config, kept in memory, and copied field
 * by field into SharedPreferences with range checks. The saved fetch time and fetch interval are
 * read back by the constructor and getFetchInterval.
 */
package app.sync;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;

import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigFetcher extends BaseConfigTask {
    public ConfigFetcher(SessionContext sessionContext) {
        super(sessionContext);

        // Restores the time of the last successful fetch, which fetchConfig writes under the same
        // key.
        this.lastRunTime = sessionContext.config.prefs.getLong("app_log_last_config_time", 0);
    }

    @Override
    public String getName() {
        return "configer";
    }

    @Override
    public long[] getWorkerIds() {
        return WorkerConfig.workerIds;
    }

    @Override
    public boolean fetchConfig() throws JSONException {
        final HeaderInfo headerInfo = sessionContext.headerInfo;
        JSONObject header = headerInfo.getHeader();
        // With no header, or a header state of 0, nothing is sent and the fetch counts as failed.
        if (headerInfo.getState() == 0 || header == null) {
            return false;
        }

        JSONObject postData = new JSONObject();
        postData.put("magic_tag", "ss_app_log");
        postData.put("header", header);
        postData.put("_gen_time", System.currentTimeMillis());
        if (sessionContext.config.options.isEventFilterEnabled()) {
            postData.put("event_filter", 1);
        }

        if (AppLog.getEncryptAndCompress()) {
            String[] keyAndIv = null;
            try {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                SecureRandom random = new SecureRandom();
                // A 128-bit key is 16 bytes, so its hex form is 32 characters; the 8 random IV
                // bytes give 16 hex characters.
                generator.init(128, random);
                byte[] bkey = generator.generateKey().getEncoded();
                keyAndIv = new String[2];
                keyAndIv[0] = CodecUtils.toHex(bkey);
                byte[] iv = new byte[8];
                random.nextBytes(iv);
                keyAndIv[1] = CodecUtils.toHex(iv);
                // Any other length, or a failed generator, drops the pair, so the body goes out
                // without key and iv and the plain path is used.
                if (TextUtils.isEmpty(keyAndIv[0]) || keyAndIv[0].length() != 32
                        || TextUtils.isEmpty(keyAndIv[1]) || keyAndIv[1].length() != 16) {
                    keyAndIv = null;
                }
            } catch (Throwable e) {
                keyAndIv = null;
            }

            if (keyAndIv != null) {
                postData.put("key", keyAndIv[0]);
                postData.put("iv", keyAndIv[1]);
            }
        }
        Application app = sessionContext.application;
        JSONObject headerJson = headerInfo.getHeader();
        String baseUrl = sessionContext.getUriConfig().getConfigUri();
        StringBuilder urlBuilder = new StringBuilder(baseUrl);
        String configUrl = RequestUtils.appendParams(UrlBuilder.build(app, headerJson, urlBuilder, true), RequestUtils.commonParams);
        HashMap<String, String> headers = RequestUtils.getHeaders();

        byte[] data = null;
        String result = null;
        JSONObject resultJson = null;
        try {
            data = CodecUtils.compress(postData.toString());
            // Whether to encrypt depends on the key and iv actually being in the body, not on the
            // AppLog flag alone.
            String rKey = postData.optString("key");
            String rIv = postData.optString("iv");
            boolean encrypt = false;
            if (!TextUtils.isEmpty(rKey) && !TextUtils.isEmpty(rIv)) {
                encrypt = true;
            }
            if (encrypt) {
                byte[] rData = AppLog.getNetClient().b(configUrl, data, headers);
                //解压解密
                if (rData != null) {
                    byte[] decrypted = null;
                    try {
                        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING");
                        // The characters of the hex strings themselves become the key and IV
                        // bytes: 32 characters give a 32-byte key and 16 characters a 16-byte IV,
                        // the same strings the body carried.
                        byte[] rawKey = new byte[rKey.length()];
                        for (int i = 0; i < rawKey.length; i++) {
                            rawKey[i] = (byte) rKey.charAt(i);
                        }
                        SecretKeySpec secretKeySpec = new SecretKeySpec(rawKey, "AES");
                        byte[] rawIv = new byte[rIv.length()];
                        for (int i = 0; i < rawIv.length; i++) {
                            rawIv[i] = (byte) rIv.charAt(i);
                        }
                        IvParameterSpec ivSpec = new IvParameterSpec(rawIv);
                        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec);
                        decrypted = cipher.doFinal(rData);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    if (decrypted != null) {
                        byte[] dData = CodecUtils.decompress(decrypted);
                        result = new String(dData);
                    } else {
                        // If decryption or its setup throws, the raw response bytes are read as
                        // text instead.
                        result = new String(rData);
                    }
                } else {
                    // no encrypted response, fall back to the plain request
                    encrypt = false;
                }
            }
            if (!encrypt) {
                result = AppLog.getNetClient().a(configUrl, data, headers);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (result != null) {
            try {
                resultJson = new JSONObject(result);
                RequestUtils.checkResponse(resultJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject newConfig = null;
        // Only a reply whose magic_tag echoes ss_app_log is accepted; otherwise newConfig stays
        // null.
        boolean validResult = resultJson != null &&
                "ss_app_log".equals(resultJson.optString("magic_tag", ""));
        if (validResult) {
            newConfig = resultJson.optJSONObject("config");
        }
        AppConfig appConfig = sessionContext.config;
        // The changed flag is computed before currentConfig is replaced below, so this call must
        // stay ahead of that assignment; it also runs when newConfig is null.
        ConfigManager.getInstance().onConfigUpdate(!ConfigUtils.jsonEquals(newConfig, appConfig.currentConfig), newConfig);
        if (newConfig != null) {
            // -1 marks the key as absent and leaves the current setting untouched; 0 allows and
            // any positive value forbids.
            int forbidReportPhoneDetailInfo = newConfig.optInt("forbid_report_phone_detail_info", -1);
            if (forbidReportPhoneDetailInfo >= 0) {
                AppLog.setForbidReportPhoneDetailInfo(forbidReportPhoneDetailInfo > 0);
            }
            if (AppLogger.debugEnabled) {
                AppLogger.debug("setConfig, " + newConfig.toString(), null);
            }
            appConfig.currentConfig = newConfig;
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences.Editor editor = appConfig.prefs.edit();
            long sessionInterval = newConfig.optInt("session_interval", 0);
            // Accepted values are seconds from 1 to 604800 (seven days), stored as milliseconds,
            // so 30 becomes 30000; anything else removes the key.
            if (sessionInterval > 0 && sessionInterval <= 604800) {
                editor.putLong("session_interval", sessionInterval * 1000);
            } else {
                editor.remove("session_interval");
            }
            long batchInterval = newConfig.optInt("batch_event_interval", 0);
            if (batchInterval > 0 && batchInterval <= 604800) {
                editor.putLong("batch_event_interval", batchInterval * 1000);
            } else {
                editor.remove("batch_event_interval");
            }
            int sendLaunchTimely = newConfig.optInt("send_launch_timely", 0);
            if (sendLaunchTimely > 0 && sendLaunchTimely <= 604800) {
                // Unlike the intervals, this value is stored as given, without conversion to
                // milliseconds.
                editor.putInt("send_launch_timely", sendLaunchTimely);
            } else {
                editor.remove("send_launch_timely");
            }
            long abtestFetchInterval = newConfig.optInt("abtest_fetch_interval", 0);
            // The lower bound is exclusive here, so 20 seconds or less removes the key.
            if (abtestFetchInterval > 20 && abtestFetchInterval <= 604800) {
                editor.putLong("abtest_fetch_interval", abtestFetchInterval * 1000);
            } else {
                editor.remove("abtest_fetch_interval");
            }
            // A missing key falls back to the local log-collect option; logCollectState mirrors
            // the result as 1 or 0.
            boolean bavLogCollect = newConfig.optBoolean("bav_log_collect", appConfig.options.isLogCollectEnabled());
            if (bavLogCollect) {
                editor.putBoolean("bav_log_collect", true);
            } else {
                editor.remove("bav_log_collect");
            }
            appConfig.logCollectState = bavLogCollect ? 1 : 0;
            boolean bavAbConfig = newConfig.optBoolean("bav_ab_config", false);
            if (bavAbConfig) {
                editor.putBoolean("bav_ab_config", true);
            } else {
                editor.remove("bav_ab_config");
            }
            JSONArray rtJson = newConfig.optJSONArray("real_time_events");
            // An empty array is treated like a missing one and removes the stored list.
            if (rtJson != null && rtJson.length() > 0) {
                editor.putString("real_time_events", rtJson.toString());
            } else {
                editor.remove("real_time_events");
            }
            appConfig.realTimeEvents = null;

            int bavMonitorRate = newConfig.optInt("bav_monitor_rate", 0);
            // Kept only in the range 1 to 100.
            if (bavMonitorRate > 0 && bavMonitorRate <= 100) {
                editor.putInt("bav_monitor_rate", bavMonitorRate);
            } else {
                editor.remove("bav_monitor_rate");
            }
            int httpMonitorPort = newConfig.optInt("http_monitor_port", 0);
            // Written only when positive; a zero or missing port leaves any earlier stored value
            // in place.
            if (httpMonitorPort > 0) {
                editor.putInt("http_monitor_port", httpMonitorPort);
            }
            editor.putLong("app_log_last_config_time", currentTimeMillis);

            int forbidPhoneDetailInfo = newConfig.optInt("forbid_report_phone_detail_info", -1);
            if (forbidPhoneDetailInfo >= 0) {
                editor.putBoolean("forbid_report_phone_detail_info", forbidPhoneDetailInfo > 0);
            }
            // Seconds, default 21600, converted to milliseconds; results under 30 minutes or over
            // 48 hours fall back to 6 hours, so 600 s gives 600000 ms, below 1800000, and 21600000
            // is stored.
            long fetchInterval = newConfig.optLong("fetch_interval", 21600) * 1000;
            if (fetchInterval < 30 * 60 * 1000 || fetchInterval > 48 * 60 * 60 * 1000) {
                fetchInterval = 6 * 60 * 60 * 1000;
            }
            editor.putLong("fetch_interval", fetchInterval);
            editor.apply();
            // apply updates the in-memory preferences at once, so this read sees the value written
            // above; with nothing stored it is false.
            headerInfo.forbidReportPhoneDetailInfo = appConfig.prefs.getBoolean("forbid_report_phone_detail_info", false);
            if (!headerInfo.isPhoneDetailAllowed()) {
                // When phone detail is not allowed, the sim_serial_number header field is cleared.
                headerInfo.setHeaderField("sim_serial_number", null);
            }
            // Removing pending message 13 before sending keeps this update from adding a second
            // queued copy.
            sessionContext.handler.removeMessages(13);
            sessionContext.handler.sendEmptyMessage(13);

            if (sessionContext.config.options.isEventFilterEnabled()) {
                // The session helper is rebuilt from the new config only when event filtering is
                // on, the same condition that put event_filter in the body.
                sessionContext.sessionHelper = SessionHelper.create(sessionContext.application, newConfig);
            }

            return true;
        }
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public long getFetchInterval() {
        // Falls back to 6 hours (21600000 ms) until a fetch stores a clamped value.
        return sessionContext.config.prefs.getLong("fetch_interval", 21600 * 1000);
    }
}
