package com.quameza.app.bean;

/** Something the auto tasks lack: a permission, or notification access. */
public class FixItem {
    public final String name;

    public FixItem(String name) {
        this.name = name;
    }
}
