/*
 * Plain holder for a goal category's id, name and author ids; it is not persisted.
 */
package com.mobile.krishan.testmodule.models;

public class GoalCategory{
    public Integer category_id;
    public String category_name;
    public Integer created_by;
    public Integer updated_by;
}
