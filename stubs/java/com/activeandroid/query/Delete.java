/*
 * Stand-in for ActiveAndroid's Delete (the library is not served by any registry here): starts a
 * deletion of rows from one model's table.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {
    public From from(Class<? extends Model> table) {
        return new From(table, true);
    }
}
