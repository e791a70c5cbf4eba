/*
 * ActiveAndroid model for gratitude journal entries. Only the annotated fields are stored, so
 * created_by and updated_by are not saved.
 */
package com.mobile.krishan.testmodule.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.util.List;

@Table(name = "GratitudeJournal")
public class GratitudeJournal extends Model implements Serializable {
    @Column(name = "GratitudeId")
    public Integer gratitude_id;
    @Column(name = "Title")
    public String title;
    @Column(name = "Description")
    public String description;
    public Integer updated_by;
    @Column(name = "Date")
    public String date;
    public Integer created_by;

    /**
     * Loads every entry, newest first by the auto-increment Id; date is plain text and plays no
     * part in the order.
     */
    public static List<GratitudeJournal> getAll() {
        return new Select()
                .from(GratitudeJournal.class)
                .orderBy("Id DESC")
                .execute();
    }
}
