package com.mobile.krishan.testmodule.interfaces;

import com.mobile.krishan.testmodule.models.Goal;

public interface GoalDetailClickListner {
    /**
     * Called with the chosen goal and its row id, passed as a boxed Long.
     */
    void onGoalItemSelected(Long id, Goal selectedGoal);
}
