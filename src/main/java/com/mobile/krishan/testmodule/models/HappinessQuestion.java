/*
 * Plain holder for one happiness question's text, its id and its author ids.
 */
package com.mobile.krishan.testmodule.models;

public class HappinessQuestion {
    public Integer question_id;
    public String question;
    public Integer created_by;
    public Integer updated_by;
}
