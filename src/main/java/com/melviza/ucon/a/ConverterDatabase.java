/*
 * A process-wide SQLiteOpenHelper that opens one writable database when it is built and exposes it
 * through a public field. onCreate defines the ConversionState table, and onUpgrade drops and
 * recreates it.
 */
package com.melviza.ucon.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ConverterDatabase extends SQLiteOpenHelper {
    private static ConverterDatabase instance;
    public SQLiteDatabase database;

    private ConverterDatabase(Context context) {
        super(context, "UNIT_CONVERTER", null, 1);
        // Opening here runs onCreate on first install, so callers of getInstance get a ready
        // handle.
        database = getWritableDatabase();
    }

    public static ConverterDatabase getInstance(Context context){
        if (instance == null){
            // Keeping the application context stops the singleton from holding a short-lived
            // Activity.
            instance = new ConverterDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS ConversionState" +
                "(conversionId INTEGER PRIMARY KEY, fromId INTEGER, toId INTEGER);");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards every saved conversion state instead of migrating it.
        db.execSQL("DROP TABLE IF EXISTS ConversionState");
        db.execSQL("CREATE TABLE IF NOT EXISTS ConversionState" +
                "(conversionId INTEGER PRIMARY KEY, fromId INTEGER, toId INTEGER);");
    }
}
