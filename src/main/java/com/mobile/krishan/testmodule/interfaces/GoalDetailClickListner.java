package com.mobile.krishan.testmodule.interfaces;

import com.mobile.krishan.testmodule.models.Goal;

public interface GoalDetailClickListner {
    /**
     * Called with the chosen goal and its position, passed as a boxed Long.
     */
    void onGoalItemSelected(Long position, Goal selectedGoal);
}
