package app.old.DBHelper;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {
    // below line is for our database name.
    private static final String DATABASE_NAME = "scannerPro.db";

    // below line is for our database version.
    private static final int DATABASE_VERSION = 1;

    // below line is to create a constructor for our database handler.
    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
