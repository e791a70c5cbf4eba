/*
 * ActiveAndroid model that stores a win's description and date text in the MyWins table.
 */
package com.mobile.krishan.testmodule.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.util.List;

@Table(name = "MyWins")
public class MyWins extends Model implements Serializable {
    @Column(name = "Description")
    public String description;
    @Column(name = "Date")
    public String date;

    /**
     * Returns all wins, newest first by the auto-increment Id.
     */
    public static List<MyWins> getAll() {
        return new Select()
                .from(MyWins.class)
                .orderBy("Id DESC")
                .execute();
    }

}
