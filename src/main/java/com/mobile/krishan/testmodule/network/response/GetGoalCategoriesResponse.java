/*
 * The categories reply holds the shared status fields and one GoalCategory under data.
 */
package com.mobile.krishan.testmodule.network.response;

import com.mobile.krishan.testmodule.models.GoalCategory;

public class GetGoalCategoriesResponse extends GenericResponse {
    public GoalCategory data;
}
