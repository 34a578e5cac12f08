/*
 * Stores visited addresses in one SQLite table keyed by address, so each appears once. add
 * replaces an existing row, getAll reads newest first, and delete and clearAll remove one row or
 * all of them.
 */
package history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The addresses the browser has visited. A visit again moves the address to the top.
 */
public final class HistoryRepository extends SQLiteOpenHelper {

    public HistoryRepository(Context context) {
        super(context, "history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A TEXT primary key is not a rowid alias, so rowid still orders rows by insertion.
        db.execSQL("CREATE TABLE history (url TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Newest first: a replaced row gets a new, higher rowid.
     */
    public ArrayList<String> getAll() {
        ArrayList<String> urls = new ArrayList<>();
        // try-with-resources closes the cursor even if reading throws.
        try (Cursor cursor = getReadableDatabase().query("history", new String[]{"url"}, null, null, null, null, "rowid DESC")) {
            while (cursor.moveToNext()) {
                urls.add(cursor.getString(0));
            }
        }
        return urls;
    }

    /**
     * Example: adding a and then b gives rowids 1 and 2. Adding a again replaces a's row as rowid
     * 3, so getAll returns a, b.
     */
    public void add(String url) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        getWritableDatabase().insertWithOnConflict("history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(String url) {
        getWritableDatabase().delete("history", "url = ?", new String[]{url});
    }

    public void clearAll() {
        getWritableDatabase().delete("history", null, null);
    }
}
