/*
 * Describes an app for a list: package name, label, icon, and a selection flag.
 */
package com.quameza.app.bean;

import android.graphics.drawable.Drawable;

public class AppInfo {
    private final String packageName;
    private final String appName;
    private final Drawable icon;
    /**
     * The only mutable field; every other value is fixed at construction.
     */
    private boolean select;

    public AppInfo(String packageName, String appName, Drawable icon, boolean select) {
        this.packageName = packageName;
        this.appName = appName;
        this.icon = icon;
        this.select = select;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
