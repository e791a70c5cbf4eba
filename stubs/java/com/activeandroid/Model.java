/*
 * Stand-in for ActiveAndroid's Model (the library is not served by any registry here): a row of
 * the table named by the subclass's @Table, with the primary key "Id". It stays Serializable, id
 * included, so a model can travel in an Intent.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.lang.reflect.Field;

public abstract class Model implements Serializable {
    private Long mId;

    public final Long getId() {
        return mId;
    }

    /** Inserts the row the first time and updates it by its id afterwards; returns the id. */
    public final Long save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : ActiveAndroid.columns(getClass())) {
                put(values, field.getAnnotation(Column.class).name(), field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = ActiveAndroid.tableName(getClass());
        if (mId == null) {
            mId = ActiveAndroid.database(getClass()).insert(table, "Id", values);
        } else {
            ActiveAndroid.database(getClass()).update(table, values, "Id = ?", new String[]{mId.toString()});
        }
        return mId;
    }

    /** The row of that id, or null when there is none. */
    public static <T extends Model> T load(Class<T> type, long id) {
        return new Select().from(type).where("Id = ?", id).executeSingle();
    }

    /** Fills this model from the cursor's current row. */
    public final void loadFromCursor(Cursor cursor) throws IllegalAccessException {
        mId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
        for (Field field : ActiveAndroid.columns(getClass())) {
            int index = cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name());
            Class<?> type = field.getType();
            if (cursor.isNull(index)) {
                if (!type.isPrimitive()) {
                    field.set(this, null);
                }
            } else if (type == Integer.class || type == int.class) {
                field.set(this, cursor.getInt(index));
            } else {
                field.set(this, cursor.getString(index));
            }
        }
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else {
            values.put(column, value.toString());
        }
    }
}
