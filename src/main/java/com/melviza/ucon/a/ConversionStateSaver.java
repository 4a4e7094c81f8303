/*
 * A Runnable that writes the chosen from and to unit ids of one conversion into the
 * ConversionState table, through the writable database held by the ConverterDatabase singleton.
 */
package com.melviza.ucon.a;

import android.content.ContentValues;

import com.melviza.ucon.c.Conversion;

/**
 * Stores the from/to units of a conversion, replacing any existing row for that conversion.
 */
public final class ConversionStateSaver implements Runnable {
    final ConverterDatabase converterDatabase;
    final Conversion conversion;

    public ConversionStateSaver(ConverterDatabase converterDatabase, Conversion conversion) {
        this.converterDatabase = converterDatabase;
        this.conversion = conversion;
    }

    @Override
    public final void run() {
        ContentValues values = new ContentValues();

        // The keys must match the ConversionState columns created in ConverterDatabase.
        values.put("conversionId", conversion.conversionId);
        values.put("fromId", conversion.fromId);
        values.put("toId", conversion.toId);

        // replace works as insert-or-replace on the conversionId primary key, so the table keeps
        // at most one row per conversion.
        converterDatabase.database.replace("ConversionState", null, values);
    }
}
