package com.calvenix.common_library.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Reads and writes VideoPosition rows in the store from ObjectBox.get(), one row per video id.
 */
public class VideoPositionDBHelper {
    private SQLiteOpenHelper store;

    public VideoPositionDBHelper(SQLiteOpenHelper store) {
        this.store = store;
    }

    /**
     * The saved position of videoId, or null when none is saved.
     */
    public VideoPosition getVideoPosition(String videoId) {
        if (videoId == null) {
            return null;
        }
        Cursor cursor = store.getReadableDatabase().rawQuery("SELECT " + ObjectBox.COLUMN_POSITION
                + " FROM " + ObjectBox.TABLE + " WHERE " + ObjectBox.COLUMN_VIDEO_ID + " = ?", new String[]{videoId});
        try {
            if (cursor.moveToFirst()) {
                return new VideoPosition(videoId, cursor.getInt(0));
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Inserts the row for its video id, or replaces the one saved before.
     */
    public void updateVideoPosition(VideoPosition videoPosition) {
        store.getWritableDatabase().execSQL("INSERT OR REPLACE INTO " + ObjectBox.TABLE + " ("
                        + ObjectBox.COLUMN_VIDEO_ID + ", " + ObjectBox.COLUMN_POSITION + ") VALUES (?, ?)",
                new Object[]{videoPosition.getVideoId(), videoPosition.getPosition()});
    }
}
