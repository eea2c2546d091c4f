/*
 * Stores favourite wallpapers in one SQLite table: an autoincrement id plus the text columns named
 * by COLUMNS. Every method builds its SQL or values from COLUMNS, so insert and read orders always
 * agree. The database opens lazily on the first call that needs it.
 */
package com.zalnezo.stock.wallpapers.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The favourites table. readAllData returns its columns in this order: local id, then the
 * fifteen values that addWallpaper takes.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "Favourites.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "favourites";
    /**
     * This order fixes both the mapping in addWallpaper and the column indexes that readAllData
     * returns.
     */
    private static final String[] COLUMNS = {"image_id", "image_name", "image_upload", "image_url",
            "thumb_url", "type", "resolution", "size", "mime", "downloads", "featured", "tags",
            "category_id", "category_name", "views"};

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // join puts " TEXT, " only between names, so the last one gets " TEXT" appended: image_id
        // TEXT, image_name TEXT, …, views TEXT.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + String.join(" TEXT, ", COLUMNS) + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every stored favourite before recreating the table empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public long addWallpaper(String image_id, String image_name, String image_upload, String image_url,
                             String thumb_url, String type, String resolution, String size, String mime,
                             String downloads, String featured, String tags, String category_id,
                             String category_name, String views) {
        String[] values = {image_id, image_name, image_upload, image_url, thumb_url, type, resolution,
                size, mime, downloads, featured, tags, category_id, category_name, views};
        ContentValues cv = new ContentValues();
        // values[i] goes to COLUMNS[i], so the arguments must follow COLUMNS' order; a null
        // argument stores SQL NULL.
        for (int i = 0; i < COLUMNS.length; i++) {
            cv.put(COLUMNS[i], values[i]);
        }
        // Returns the new row id, or -1 if the insert fails. No column is unique, so the same
        // image_id can be stored twice.
        return getWritableDatabase().insert(TABLE_NAME, null, cv);
    }

    public Cursor readAllData() {
        // The caller owns the cursor and must close it; column 0 is id, and columns 1 to 15 follow
        // COLUMNS.
        return getReadableDatabase().rawQuery("SELECT id, " + String.join(", ", COLUMNS)
                + " FROM " + TABLE_NAME, null);
    }

    /** Removes the favourite with this image id. */
    public void deleteOneRowById(String image_id) {
        // Deletes every row with this image_id, duplicates included; an unknown id deletes
        // nothing.
        getWritableDatabase().delete(TABLE_NAME, "image_id = ?", new String[]{image_id});
    }
}
