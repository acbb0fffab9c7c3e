/*
 * Builds a dialog in code: a message and one button that starts a target activity and then
 * dismisses. The public show puts a problem count in the message and targets the app lock screen;
 * subclasses pass their own text and target to the protected show.
 */
package com.quameza.app.main.lock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Shows the number of problems found and a button to the app lock. */
public class GuideAppLockDialog extends Dialog {
    public TextView message;
    public Button button;

    public GuideAppLockDialog(AppCompatActivity activity) {
        super(activity);
    }

    public void show(boolean cancelable, boolean canceledOnTouchOutside, int fixCount) {
        // fixCount is concatenated into the text, so 3 puts the digit 3 between the two fixed
        // parts.
        show(cancelable, canceledOnTouchOutside, "发现" + fixCount + "个问题，开启应用锁保护隐私", SecretGuardActivity.class);
    }

    protected void show(boolean cancelable, boolean canceledOnTouchOutside, String text, Class<? extends Activity> target) {
        // The layout is rebuilt on every show, replacing message and button with new views.
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(48, 48, 48, 48);
        message = new TextView(getContext());
        message.setText(text);
        button = new Button(getContext());
        button.setText("立即开启");
        button.setOnClickListener(v -> {
            getContext().startActivity(new Intent(getContext(), target));
            dismiss();
        });
        content.addView(message);
        content.addView(button);
        setContentView(content);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        show();
    }
}
