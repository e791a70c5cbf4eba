/*
 * The goal-creation reply holds the shared status fields and the created goal under
 * data.goal_details.
 */
package com.mobile.krishan.testmodule.network.response;

import com.mobile.krishan.testmodule.models.Goal;

public class CreateGoalResponse extends GenericResponse {
    public Data data;

    public class Data{
        public Goal goal_details;
    }
}
