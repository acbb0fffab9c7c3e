/*
 * Shows a drawable resource in an ImageView synchronously, on the calling thread.
 */
package core;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoader {
    public static void load(Context context, ImageView view, int resId) {
        view.setImageResource(resId);
    }
}
