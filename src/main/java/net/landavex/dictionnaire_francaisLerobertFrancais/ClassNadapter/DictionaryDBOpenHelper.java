/*
 * Keeps one shared SQLite database with two tables: dictionary rows loaded once from the words.txt
 * asset, each with a 0/1 favourite flag, and history rows of opened words. Callers get the single
 * helper through getInstance. The first read or write opens the file and, if the file is new,
 * onCreate builds and fills both tables. The flag setters and the history insert write rows, and
 * the two list queries go through read, which turns each cursor row into a Bean.
 */
package net.landavex.dictionnaire_francaisLerobertFrancais.ClassNadapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The app's database: the dictionary (loaded from assets/words.txt, one "word TAB meaning" a line)
 * with each word's favourite flag, and the history of opened words.
 */
public class DictionaryDBOpenHelper extends SQLiteOpenHelper {

    private static DictionaryDBOpenHelper instance;
    private final Context context;

    /**
     * Synchronized, so concurrent first calls still make one helper. The application context is
     * kept so the singleton holds no activity.
     */
    public static synchronized DictionaryDBOpenHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DictionaryDBOpenHelper(context.getApplicationContext());
        }
        return instance;
    }

    private DictionaryDBOpenHelper(Context context) {
        super(context, "dictionary.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids start at 1 in an empty table and follow the file's line order, so the
        // nth line of words.txt gets id n.
        db.execSQL("CREATE TABLE dictionary (id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT, meaning TEXT, fav INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT, meaning TEXT)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("words.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The limit of 2 splits only at the first tab, so a meaning may itself contain
                // tabs.
                db.execSQL("INSERT INTO dictionary (word, meaning) VALUES (?, ?)", line.split("\t", 2));
            }
        } catch (IOException e) {
            // SQLiteOpenHelper runs onCreate inside a transaction, so this failure rolls back the
            // tables and the next open calls onCreate again.
            throw new IllegalStateException("Cannot read words.txt", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    /**
     * The id is bound as text, and SQLite's numeric affinity on the id column compares it as a
     * number. An id with no matching row changes nothing.
     */
    public void FavouriteWord(String id) {
        getWritableDatabase().execSQL("UPDATE dictionary SET fav = 1 WHERE id = ?", new Object[]{id});
    }

    public void UnFavouriteWord(String id) {
        getWritableDatabase().execSQL("UPDATE dictionary SET fav = 0 WHERE id = ?", new Object[]{id});
    }

    /** The third value is not stored. */
    public void InsertHistoryWord(String word, String meaning, String unused) {
        getWritableDatabase().execSQL("INSERT INTO history (word, meaning) VALUES (?, ?)", new Object[]{word, meaning});
    }

    public ArrayList<Bean> getFavouriteWords() {
        // The "1" is bound as text and compared with the integer fav column through SQLite's
        // affinity rules. Rows come out in id order.
        return read("SELECT id, word, meaning, fav FROM dictionary WHERE fav = ? ORDER BY id", "1");
    }

    /** The history, newest first; each entry carries its dictionary word's id and flag, if any. */
    public ArrayList<Bean> getHistoryWords() {
        // Each history word is matched against dictionary words whose apostrophes are replaced by
        // spaces, so "aujourd hui" in history finds "aujourd'hui". With no match, d.id and d.fav
        // are null and read makes a Bean with id 0 and no flag. A history word that matches
        // several dictionary rows appears once per match.
        return read("SELECT d.id, h.word, h.meaning, d.fav FROM history h LEFT JOIN dictionary d"
                + " ON replace(d.word, ?, ?) = h.word ORDER BY h.id DESC", "'", " ");
    }

    private ArrayList<Bean> read(String sql, String... args) {
        ArrayList<Bean> beans = new ArrayList<>();
        // try-with-resources closes the cursor even if converting a row throws.
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                // Column 0 is the dictionary id, which is null only for unmatched rows of the
                // history join.
                beans.add(cursor.isNull(0) ? new Bean(cursor.getString(1), cursor.getString(2))
                        : new Bean(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3) == 1));
            }
        }
        return beans;
    }
}
