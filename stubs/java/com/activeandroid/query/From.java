/*
 * Stand-in for ActiveAndroid's From (the library is not served by any registry here): the
 * where and order clauses of a select or delete, run on SQLite with every value bound as an
 * integer parameter (a null matches nothing, as in SQL).
 */
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteStatement;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

public final class From {
    private final Class<? extends Model> mType;
    private final boolean mDelete;
    private String mWhere;
    private Object[] mArguments = new Object[0];
    private String mOrderBy;

    From(Class<? extends Model> type, boolean delete) {
        mType = type;
        mDelete = delete;
    }

    public From where(String clause, Object... arguments) {
        mWhere = clause;
        mArguments = arguments;
        return this;
    }

    public From orderBy(String orderBy) {
        mOrderBy = orderBy;
        return this;
    }

    /** The matching rows for a select; for a delete, removes them and returns an empty list. */
    public <T extends Model> List<T> execute() {
        SQLiteDatabase db = ActiveAndroid.database(mType);
        StringBuilder sql = new StringBuilder(mDelete ? "DELETE" : "SELECT *")
                .append(" FROM ").append(ActiveAndroid.tableName(mType));
        if (mWhere != null) {
            sql.append(" WHERE ").append(mWhere);
        }
        List<T> rows = new ArrayList<>();
        if (mDelete) {
            SQLiteStatement statement = db.compileStatement(sql.toString());
            bind(statement, mArguments);
            statement.executeUpdateDelete();
            statement.close();
            return rows;
        }
        if (mOrderBy != null) {
            sql.append(" ORDER BY ").append(mOrderBy);
        }
        Cursor cursor = db.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
                bind(query, mArguments);
                return new SQLiteCursor(driver, editTable, query);
            }
        }, sql.toString(), null, null);
        try {
            while (cursor.moveToNext()) {
                @SuppressWarnings("unchecked")
                T row = (T) mType.getDeclaredConstructor().newInstance();
                row.loadFromCursor(cursor);
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    /** The first matching row, or null when none matches. */
    public <T extends Model> T executeSingle() {
        List<T> rows = execute();
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static void bind(SQLiteProgram program, Object[] arguments) {
        for (int i = 0; i < arguments.length; i++) {
            Object value = arguments[i];
            if (value == null) {
                program.bindNull(i + 1);
            } else {
                program.bindLong(i + 1, ((Number) value).longValue());
            }
        }
    }
}
