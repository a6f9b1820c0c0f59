package com.calvenix.common_library.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calvenix.common_library.base.BaseApplication;

/**
 * The app's local store of saved video positions, an SQLite database in the application's data
 * directory. One store is kept per application instance.
 */
public class ObjectBox {
    private static final String DB_NAME = "video_position.db";
    private static final int DB_VERSION = 1;

    static final String TABLE = "video_position";
    static final String COLUMN_VIDEO_ID = "video_id";
    static final String COLUMN_POSITION = "position";

    private static BaseApplication owner;
    private static SQLiteOpenHelper store;

    public static synchronized SQLiteOpenHelper get() {
        BaseApplication application = BaseApplication.getInstance();
        if (store == null || owner != application) {
            owner = application;
            store = new Store(application);
        }
        return store;
    }

    private static class Store extends SQLiteOpenHelper {

        Store(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMN_VIDEO_ID + " TEXT PRIMARY KEY, "
                    + COLUMN_POSITION + " INTEGER NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
