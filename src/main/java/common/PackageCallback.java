/*
 * Package-loading callbacks with empty defaults for subclasses to override.
 */
package common;

import com.quameza.app.bean.AppInfo;

import java.util.List;

public class PackageCallback {
    public void onLoading(boolean start) {
    }

    public void onLoaded(List<AppInfo> list) {
    }
}
