package core;

import android.Manifest;

public class Permissions {
    /** Phone and storage, as the permission tip names them. */
    public static final String[] REQUIRED = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
