package org.litepal.crud;

import android.content.ContentValues;

import java.lang.reflect.Field;

import org.litepal.LitePal;

/**
 * Stand-in for LitePal's model base (not served): save() inserts the model as a new row of its
 * table and sets its id field to the row id.
 */
public class LitePalSupport {
    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            for (Field field : LitePal.columns(getClass())) {
                LitePal.put(values, field, this);
            }
            long rowId = LitePal.getDatabase().insert(LitePal.tableName(getClass()), null, values);
            Field id = LitePal.idField(getClass());
            if (id != null && rowId != -1) {
                if (id.getType() == int.class) {
                    id.setInt(this, (int) rowId);
                } else {
                    id.setLong(this, rowId);
                }
            }
            return rowId != -1;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
