/*
 * Loads and parses an animation JSON asset on the calling thread.
 */
package common;

import android.content.Context;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class AnimLoader {
    /** Reads an animation's JSON from the assets. */
    public static AnimResult<AnimComposition> load(Context context, String assetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            return new AnimResult<>(new AnimComposition(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))));
        } catch (Exception e) {
            return new AnimResult<>(null);
        }
    }
}
