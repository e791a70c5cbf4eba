/*
 * Serializable holder for one daily practice's title, description and action text.
 */
package com.mobile.krishan.testmodule.models;

import java.io.Serializable;

public class DailyPracticeModel implements Serializable {
    public String title;
    public String description;
    public String action;
}
