/*
 * Request helpers: adding query parameters to a URL, the JSON-with-gzip headers, and debug logging
 * of responses.
 */
package app.sync;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RequestUtils {
    public static final Map<String, String> commonParams = new HashMap<>();

    public static String appendParams(String url, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // appendQueryParameter encodes each key and value and keeps any query already in url.
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }

    public static HashMap<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        // The gzip encoding header means the body sent with these headers must be compressed, for
        // example by CodecUtils.compress.
        headers.put("Content-Encoding", "gzip");
        return headers;
    }

    public static void checkResponse(JSONObject response) {
        // The response is turned into a string only when debugEnabled is set.
        if (AppLogger.debugEnabled) {
            AppLogger.debug("response " + response, null);
        }
    }
}
