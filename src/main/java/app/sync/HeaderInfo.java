/*
 * Fills a JSON header with app id, package, OS, OS version and device model at construction, then
 * lets callers add or replace fields; state records only whether an app id was given.
 */
package app.sync;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The header sent with each request; it is ready (state 1) once the app id is known. */
public class HeaderInfo {
    public boolean forbidReportPhoneDetailInfo;
    private final JSONObject header = new JSONObject();
    private final int state;

    public HeaderInfo(Context context, String appId) {
        // TextUtils.isEmpty treats null and an empty id alike, so both give state 0.
        state = TextUtils.isEmpty(appId) ? 0 : 1;
        try {
            // sim_serial_number starts as an empty array, and UrlBuilder.build leaves array values
            // out of the URL.
            header.put("aid", appId)
                    .put("package", context.getPackageName())
                    .put("os", "Android")
                    .put("os_version", Build.VERSION.RELEASE)
                    .put("device_model", Build.MODEL)
                    .put("sim_serial_number", new JSONArray());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public JSONObject getHeader() {
        // Returns the live object, not a copy, so later setHeaderField changes show to any caller
        // holding it.
        return header;
    }

    public int getState() {
        return state;
    }

    public boolean isPhoneDetailAllowed() {
        return !forbidReportPhoneDetailInfo;
    }

    /** A null value drops the field. */
    public void setHeaderField(String key, Object value) {
        try {
            header.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
