/*
 * Appends a JSON header's scalar values to a URL as query parameters.
 */
package app.sync;

import android.content.Context;
import android.net.Uri;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class UrlBuilder {
    /** Adds the header's plain values to url as parameters; encode escapes them. */
    public static String build(Context context, JSONObject header, StringBuilder url, boolean encode) {
        for (Iterator<String> keys = header.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = header.opt(key);
            if (value instanceof JSONObject || value instanceof JSONArray) {
                continue;
            }
            url.append(url.indexOf("?") < 0 ? '?' : '&').append(key).append('=')
                    .append(encode ? Uri.encode(String.valueOf(value)) : value);
        }
        return url.toString();
    }
}
