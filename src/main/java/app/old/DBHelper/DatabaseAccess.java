/*
 * Stores and reads code records in the single table tbl_scanner_pro of an asset-backed SQLite
 * database. A process-wide singleton wraps the open helper. Callers get it with getInstance, call
 * open before any query or write, and call close when done, because every other method uses the
 * database field that open sets. Write methods build ContentValues or an ID condition and return
 * the new row id or the number of rows touched. Read methods run SELECT * queries, newest ID
 * first, and map each row by column position into a CodeDetails whose checked flag is reset to
 * false.
 */
package app.old.DBHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.old.Model.CodeDetails;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAccess {
    /**
     * Created on the first getInstance call and kept for the life of the process; later calls
     * return this same object.
     */
    private static DatabaseAccess instance;

    private final SQLiteOpenHelper openHelper;
    /**
     * Null until open runs, so calling any query or write before open throws NullPointerException;
     * close does not reset it.
     */
    private SQLiteDatabase database;

    /**
     * Private so instances come only from getInstance; the helper is built here, but no database
     * file is opened until open is called.
     */
    private DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }

    /**
     * Only the context passed on the first call is used; contexts passed on later calls are
     * ignored.
     */
    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    /**
     * Gets the helper's writable handle; this is where the helper creates or opens the database
     * file on first use.
     */
    public void open() {
        this.database = openHelper.getWritableDatabase();
    }

    /**
     * Closes the handle only if open was called; the field still holds the closed handle, so open
     * must run again before further use.
     */
    public void close() {
        if (database != null) {
            this.database.close();
        }
    }

    /**
     * Inserts one record and returns the new row id, or -1 when SQLiteDatabase.insert fails; no ID
     * is put into the values, so the stored row's id comes from the table.
     */
    public long addScannerCode(CodeDetails codeDetails) {
        ContentValues values = new ContentValues();
        values.put("NAME", codeDetails.getName());
        values.put("DISPLAY_VALUE", codeDetails.getRawValue());
        values.put("QR_TYPE", codeDetails.getQrType());
        // The Boolean from isScanned is written to QR_CHANGE_TYPE; the read methods later copy
        // this same column back into the IsOnApp string.
        values.put("QR_CHANGE_TYPE", codeDetails.isScanned());
        values.put("QR_COLOR", codeDetails.getQrColor());
        values.put("IS_FAVOURITE", codeDetails.getIsFavourite());
        values.put("IS_HISTORY", codeDetails.getIsHistory());

        return database.insert("tbl_scanner_pro", null, values);

    }

    /**
     * Returns rows whose QR_CHANGE_TYPE is not '1', newest first, or an empty list when none
     * match.
     */
    public List<CodeDetails> getScannedList() {
        List<CodeDetails> fetchedCodeDetails = new ArrayList<>();

        String selectQuery = "SELECT  * FROM tbl_scanner_pro"
                + " WHERE QR_CHANGE_TYPE!='1'"
                + " ORDER BY ID DESC";

        Cursor cursor = database.rawQuery(selectQuery, null);

        // moveToFirst is false on an empty result, so the do-while body runs only when at least
        // one row exists.
        if (cursor.moveToFirst()) {
            do {
                // Cells are read by position, assuming the order ID, NAME, DISPLAY_VALUE, QR_TYPE,
                // QR_CHANGE_TYPE, QR_COLOR, IS_FAVOURITE, IS_HISTORY; adding or reordering table
                // columns would shift every index here.
                CodeDetails codeDetails = new CodeDetails();

                // Set the id
                codeDetails.setDbDataId(Long.parseLong(cursor.getString(0)));

                // Set the Name
                codeDetails.setName(cursor.getString(1));

                // Set the raw value
                codeDetails.setRawValue(cursor.getString(2));

                codeDetails.setQrType(cursor.getString(3));

                codeDetails.setIsOnApp(cursor.getString(4));

                codeDetails.setQrColor(cursor.getString(5));

                // Integer.parseInt throws NumberFormatException when the cell is null or not a
                // whole number; only a stored 1 counts as favourite, so 0 or 2 both give false.
                codeDetails.setIsFavourite(Integer.parseInt(cursor.getString(6)) == 1);

                // The history value is kept as the raw integer, with no check on its range.
                codeDetails.setIsHistory(Integer.parseInt(cursor.getString(7)));

                // Set the Checked
                codeDetails.setChecked(false);

                // Add the code to the list
                fetchedCodeDetails.add(codeDetails);

            } while (cursor.moveToNext());
        }
        // Closed after the loop so the cursor is released before the list is returned.
        cursor.close();

        // return code list
        return fetchedCodeDetails;
    }

    /**
     * Same row mapping as getScannedList, but keeps only rows whose QR_CHANGE_TYPE is '1'.
     */
    public List<CodeDetails> getCreatedList() {
        List<CodeDetails> fetchedCodeDetails = new ArrayList<>();

        String selectQuery = "SELECT  * FROM tbl_scanner_pro"
                + " WHERE QR_CHANGE_TYPE='1'"
                + " ORDER BY ID DESC";

        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                CodeDetails codeDetails = new CodeDetails();

                // Set the id
                codeDetails.setDbDataId(Long.parseLong(cursor.getString(0)));

                // Set the Name
                codeDetails.setName(cursor.getString(1));

                // Set the raw value
                codeDetails.setRawValue(cursor.getString(2));

                codeDetails.setQrType(cursor.getString(3));

                codeDetails.setIsOnApp(cursor.getString(4));

                codeDetails.setQrColor(cursor.getString(5));

                codeDetails.setIsFavourite(Integer.parseInt(cursor.getString(6)) == 1);

                codeDetails.setIsHistory(Integer.parseInt(cursor.getString(7)));

                // Set the Checked
                codeDetails.setChecked(false);

                // Add the code to the list
                fetchedCodeDetails.add(codeDetails);

            } while (cursor.moveToNext());
        }
        cursor.close();

        // return code list
        return fetchedCodeDetails;
    }

    /**
     * Sets IS_FAVOURITE to 1 for true or 0 for false on the row with this ID and returns how many
     * rows changed, 0 when the ID does not exist.
     */
    public long historyToFavourite(long id, boolean value) {
        ContentValues values = new ContentValues();
        if (value) {
            values.put("IS_FAVOURITE", 1);
        } else {
            values.put("IS_FAVOURITE", 0);
        }
        return database.update("tbl_scanner_pro", values, "ID = " + id, null);
    }

    /**
     * The query text is appended after AND exactly as given, so it must be a complete SQL
     * condition such as NAME LIKE '%abc%'. True selects rows with QR_CHANGE_TYPE not '1', false
     * selects '1', and a null isScanned throws NullPointerException on unboxing.
     */
    public List<CodeDetails> getFilterData(String query, Boolean isScanned) {
        System.out.println("call");
        List<CodeDetails> fetchedCodeDetails = new ArrayList<>();

        StringBuilder sqlQuery = new StringBuilder();
        if (isScanned) {
            sqlQuery.append("SELECT  * FROM tbl_scanner_pro"
                    + " WHERE QR_CHANGE_TYPE!='1' AND ");
        } else {
            sqlQuery.append("SELECT  * FROM tbl_scanner_pro"
                    + " WHERE QR_CHANGE_TYPE='1' AND ");
        }

        // The spaces before ORDER BY keep that clause apart from the end of the caller's
        // condition.
        sqlQuery.append(query + "  ORDER BY ID DESC");

        Cursor cursor = database.rawQuery(sqlQuery.toString(), null);

        if (cursor.moveToFirst()) {
            do {
                CodeDetails codeDetails = new CodeDetails();

                // Set the id
                codeDetails.setDbDataId(Long.parseLong(cursor.getString(0)));

                // Set the Name
                codeDetails.setName(cursor.getString(1));

                // Set the raw value
                codeDetails.setRawValue(cursor.getString(2));

                codeDetails.setQrType(cursor.getString(3));

                codeDetails.setIsOnApp(cursor.getString(4));

                codeDetails.setQrColor(cursor.getString(5));

                codeDetails.setIsFavourite(Integer.parseInt(cursor.getString(6)) == 1);

                codeDetails.setIsHistory(Integer.parseInt(cursor.getString(7)));

                // Set the Checked
                codeDetails.setChecked(false);

                // Add the code to the list
                fetchedCodeDetails.add(codeDetails);

            } while (cursor.moveToNext());
        }
        cursor.close();

        // return code list
        return fetchedCodeDetails;
    }

    /**
     * Returns the row whose id matches, or null when none exists; the cursor is closed on both
     * paths.
     */
    public CodeDetails getCodeDetailsById(long id) {
        String query = "SELECT * FROM tbl_scanner_pro WHERE id='" + id + "'";
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            CodeDetails codeDetails = new CodeDetails();

            // Set the id
            codeDetails.setDbDataId(Long.parseLong(cursor.getString(0)));

            // Set the Name
            codeDetails.setName(cursor.getString(1));

            // Set the raw value
            codeDetails.setRawValue(cursor.getString(2));

            codeDetails.setQrType(cursor.getString(3));

            codeDetails.setIsOnApp(cursor.getString(4));

            codeDetails.setQrColor(cursor.getString(5));

            codeDetails.setIsFavourite(Integer.parseInt(cursor.getString(6)) == 1);

            codeDetails.setIsHistory(Integer.parseInt(cursor.getString(7)));

            // Set the Checked
            codeDetails.setChecked(false);

            // Closed before returning, since the early return skips the close at the end of the
            // method.
            cursor.close();
            return codeDetails;
        }
        // return null if nothing found
        cursor.close();
        return null;

    }

    /**
     * Works like getFilterData with isScanned false: the caller's condition is ANDed with
     * QR_CHANGE_TYPE='1', and the parameter is reused to hold the full statement.
     */
    public List<CodeDetails> getFavoriteFilterData(String query) {
        List<CodeDetails> list = new ArrayList<>();
        query = "SELECT  * FROM tbl_scanner_pro"
                + " WHERE QR_CHANGE_TYPE='1'"
                + " and " + query + " ORDER BY ID DESC";

        Cursor cursor = database.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                CodeDetails codeDetails = new CodeDetails();

                // Set the id
                codeDetails.setDbDataId(Long.parseLong(cursor.getString(0)));

                // Set the Name
                codeDetails.setName(cursor.getString(1));

                // Set the raw value
                codeDetails.setRawValue(cursor.getString(2));

                codeDetails.setQrType(cursor.getString(3));

                codeDetails.setIsOnApp(cursor.getString(4));

                codeDetails.setQrColor(cursor.getString(5));

                codeDetails.setIsFavourite(Integer.parseInt(cursor.getString(6)) == 1);

                codeDetails.setIsHistory(Integer.parseInt(cursor.getString(7)));

                // Set the Checked
                codeDetails.setChecked(false);

                // Add the code to the list
                list.add(codeDetails);

            } while (cursor.moveToNext());
        }
        cursor.close();

        // return code list
        return list;
    }

    /**
     * Replaces QR_COLOR on one row and returns the number of rows changed, 0 for an unknown ID.
     */
    public long updateQRColor(long id, String color) {
        ContentValues values = new ContentValues();
        values.put("QR_COLOR", color);

        return database.update("tbl_scanner_pro", values, "ID =" + id, null);
    }

    /**
     * Removes the row with this ID and returns the number of rows deleted, 0 when none matched.
     */
    public long deleteCode(long codeId) {
        return database.delete("tbl_scanner_pro", "ID =" + codeId, null);
    }

    /**
     * Overwrites DISPLAY_VALUE, the column that the read methods load into rawValue.
     */
    public long updateQRCode(long id, String qr_value) {
        ContentValues values = new ContentValues();
        values.put("DISPLAY_VALUE", qr_value);
        return database.update("tbl_scanner_pro", values, "ID =" + id, null);
    }

}
