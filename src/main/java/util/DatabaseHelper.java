/*
 * openDatabase must be called before db is used. It makes the copy when the file is absent and
 * then opens it through the helper. Because the file already holds the table, onCreate and
 * onUpgrade do nothing. setFavorite writes through the same helper connection, and callers close
 * db or the helper when they are done.
 */
package util;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The wallpaper database ships in assets. It is copied into the app's database folder on first use
 * and read from there: table wallpaper_table(id, category, url, favourite).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "wallpapers.db";
    public final Context context;
    public SQLiteDatabase db;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    /** Copies the shipped database unless a copy is already there. */
    public void createDatabase() throws IOException {
        File file = context.getDatabasePath(DB_NAME);
        // An existing file is kept as it is, so saved favourites survive and a newer asset is
        // never copied over it.
        if (file.exists()) {
            return;
        }
        // The database folder may not exist yet on a first run.
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the asset.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    /**
     * Opens the copy, making it first when there is none. It is the helper's own connection, the
     * one that getReadableDatabase() returns and close() releases.
     */
    public void openDatabase() throws SQLException {
        try {
            createDatabase();
        } catch (IOException e) {
            throw new SQLException("Unable to create database", e);
        }
        // A copied file whose version is 0 goes through the empty onCreate and is stamped version
        // 1, so the copied table is kept.
        db = getWritableDatabase();
    }

    public void setFavorite(String favourite, int id) {
        ContentValues values = new ContentValues();
        values.put("favourite", favourite);
        // Updates the row whose id matches; an unknown id changes nothing.
        getWritableDatabase().update("wallpaper_table", values, "id=?", new String[]{String.valueOf(id)});
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // The tables come with the shipped copy.
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
