// Stand-in for the ByteDance AppLog SDK (analytics service, not rebuilt): its net client makes real
// HTTP POSTs; the flags are held here.
package com.bytedance.applog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class AppLog {
    private static boolean encryptAndCompress;
    private static boolean forbidReportPhoneDetailInfo;
    private static final NetClient NET_CLIENT = new NetClient();

    public static boolean getEncryptAndCompress() {
        return encryptAndCompress;
    }

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static void setForbidReportPhoneDetailInfo(boolean forbid) {
        forbidReportPhoneDetailInfo = forbid;
    }

    public static NetClient getNetClient() {
        return NET_CLIENT;
    }

    public static class NetClient {
        public String a(String url, byte[] data, HashMap<String, String> headers) throws Exception {
            return new String(b(url, data, headers), StandardCharsets.UTF_8);
        }

        public byte[] b(String url, byte[] data, HashMap<String, String> headers) throws Exception {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data);
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    in.transferTo(body);
                }
                return body.toByteArray();
            } finally {
                connection.disconnect();
            }
        }
    }
}
