/*
 * Wraps an animation's parsed JSON in a final reference.
 */
package common;

import org.json.JSONObject;

public class AnimComposition {
    public final JSONObject json;

    public AnimComposition(JSONObject json) {
        this.json = json;
    }
}
