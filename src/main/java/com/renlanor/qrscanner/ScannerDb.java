/*
 * Stores scan records in a local SQLite table and returns them as ScanObject lists. The helper
 * creates the table on first open. Each public method opens its own connection and closes it at
 * the end of its normal path, so callers only need to construct the class with a Context. Rows are
 * added by makeScanEntry, listed newest first by readScans, and deleted by date or all at once.
 */
package com.renlanor.qrscanner;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class ScannerDb extends SQLiteOpenHelper {

    private static final String SCANS_TABLE = "Scans";
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "ScannerDb";

    public ScannerDb(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The id column has no matching ScanObject field; it exists only to order rows by
        // insertion. ScanImage stores the raw byte array.
        String create = "CREATE TABLE " + SCANS_TABLE + "( id INTEGER PRIMARY KEY AUTOINCREMENT, BarcodeType TEXT, ScanType TEXT, ScanImage BLOB, ScanDate TEXT, ScanData TEXT)";
        sqLiteDatabase.execSQL(create);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    public void removeEntry(ScanObject o){
        SQLiteDatabase db = this.getWritableDatabase();
        // The match is on ScanDate, bound as a parameter, so every row sharing that date string is
        // removed, not just one.
        db.execSQL("delete from " + SCANS_TABLE + " Where ScanDate = ?", new Object[]{o.ScanDate});
        db.close();
    }
    public void removeAllEntry(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + SCANS_TABLE);
        db.close();
    }

    /**
     * Errors are logged and swallowed, so callers get no signal that the insert failed.
     */
    public void makeScanEntry(ScanObject obj){
        try{

            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();

            values.put("BarcodeType", obj.BarcodeType);
            values.put("ScanImage", obj.ScanImage);
            values.put("ScanDate", obj.ScanDate);
            values.put("ScanData", obj.ScanData);
            values.put("ScanType", obj.ScanType);

            db.insert(SCANS_TABLE, null, values);

            Log.e("DB", "inserted");
            db.close();
        }
        catch (Exception e){
            Log.e("DB","CANNOT INSERT");
        }

    }



    public ArrayList<ScanObject> readScans(){
        ArrayList<ScanObject> scan = new ArrayList<>();
        // Ids only grow, so descending id means the most recently inserted scan comes first.
        String selectQuery = "SELECT * FROM " + SCANS_TABLE + " ORDER BY id desc";
        try{
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor c = db.rawQuery(selectQuery,null);

            // On an empty table moveToFirst is false and an empty list is returned.
            if(c.moveToFirst()){
                do{
                    ScanObject o = new ScanObject();
                    o.ScanType = c.getString(c.getColumnIndex("ScanType"));
                    o.ScanDate = c.getString(c.getColumnIndex("ScanDate"));
                    o.ScanImage = c.getBlob(c.getColumnIndex("ScanImage"));
                    o.ScanData = c.getString(c.getColumnIndex("ScanData"));
                    o.BarcodeType = c.getString(c.getColumnIndex("BarcodeType"));
                    scan.add(o);
                }while(c.moveToNext());
            }
            db.close();
        }
        catch (Exception e){
            // If reading fails midway, the list keeps the rows built before the error.
            Log.e("DB","CANNOT READ");
        }
        return scan;
    }
}
