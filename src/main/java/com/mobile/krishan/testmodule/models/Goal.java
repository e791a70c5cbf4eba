/*
 * ActiveAndroid table model for goals, with static queries over the Goal table. Only fields
 * annotated with @Column are stored, so created_by, updated_by and is_deleted exist only in
 * memory.
 */
package com.mobile.krishan.testmodule.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.util.List;

@Table(name = "Goal")
public class Goal extends Model implements Serializable {
    @Column(name = "GoalId")
    public Integer goal_id;
    @Column(name = "CategoryId")
    public Integer category_id;
    @Column(name = "CategoryName")
    public String category_name;
    @Column(name = "Name")
    public String name;
    @Column(name = "Description")
    public String description;
    public Integer created_by;
    public Integer updated_by;
    public Integer is_deleted;

    /**
     * Returns the goals in one category, newest first by the model's auto-increment Id column.
     */
    public static List<Goal> getAllGoals(Integer cat_id){
        return new Select()
                .from(Goal.class)
                .where("CategoryId = ?", cat_id)
                .orderBy("Id DESC")
                .execute();
    }
    /**
     * Picks one goal at random using SQLite's RANDOM(); executeSingle returns null when the table
     * is empty.
     */
    public static Goal getOneGoal() {
        return new Select()
                .from(Goal.class)
                .orderBy("RANDOM()")
                .executeSingle();

    }
    /**
     * Deletes by the model's row id, the Id column, which SQLite matches case-insensitively as
     * "id"; it does not delete by goal_id.
     */
    public static void deleteGoal(Long goalId) {
        new Delete()
                .from(Goal.class)
                .where("id = ?", goalId)
                .execute();
    }
}
