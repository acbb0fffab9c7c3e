/*
 * Base activity with a fixed onCreate order and a status bar color helper.
 */
package common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

/** The layout base: sets getLayoutId(), binds the views, then initContent(). */
public abstract class BaseActivity extends AppCompatActivity {
    public abstract int getLayoutId();

    public abstract void initContent();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView so the views exist, and precede initContent so the
        // bound fields are set.
        ButterKnife.bind(this);
        initContent();
    }

    public void setStatusBarColor(int colorResId) {
        // Takes a color resource id, not a color value; Window.setStatusBarColor needs API 21.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorResId));
    }
}
