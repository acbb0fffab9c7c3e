/*
 * Opens a named SQLite database at schema version 1, with nothing created on create and nothing
 * changed on upgrade.
 */
package core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BoxDatabase extends SQLiteOpenHelper {
    private boolean debugMode;

    private BoxDatabase(Context context, String name) {
        super(context, name, null, 1);
    }

    public static BoxDatabase open(Context context, String name) {
        BoxDatabase database = new BoxDatabase(context, name);
        // Opening for writing here creates or opens the file now instead of on first use.
        database.getWritableDatabase();
        return database;
    }

    public void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
