/*
 * Builds a fresh fix list on each start: one item per denied required permission, then a
 * notification-access item when access is off. Each registered listener gets the list and then
 * onTaskFinish, in that order, synchronously on the calling thread.
 */
package common;

import android.content.Context;

import core.PermissionChecker;
import core.Permissions;

import com.quameza.app.bean.FixItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Lists what the auto tasks lack: each denied required permission, and notification access. */
public class AutoTaskManager {
    public static final String NOTIFICATION_ACCESS = "notification_access";
    /**
     * CopyOnWriteArrayList lets a listener add or remove listeners during start without a
     * ConcurrentModificationException; the loop sees the list as it was when iteration began.
     */
    private final List<AutoTaskListener> listeners = new CopyOnWriteArrayList<>();
    private final Context context;

    public AutoTaskManager(Context context) {
        this.context = context;
    }

    public void addListener(AutoTaskListener listener) {
        listeners.add(listener);
    }

    public void removeListener(AutoTaskListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        List<FixItem> items = new ArrayList<>();
        for (String permission : PermissionChecker.getDeniedPermissions(context, Permissions.REQUIRED)) {
            items.add(new FixItem(permission));
        }
        if (!NotificationAccess.isEnabled(context)) {
            items.add(new FixItem(NOTIFICATION_ACCESS));
        }
        for (AutoTaskListener listener : listeners) {
            // Every listener receives the same list object.
            listener.onFixItemListRefresh(items);
            listener.onTaskFinish();
        }
    }
}
