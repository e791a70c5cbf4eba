package com.mobile.krishan.testmodule.interfaces;

import com.mobile.krishan.testmodule.models.GratitudeJournal;

public interface GratitudeNoteClickListener{
    /**
     * Called with the chosen journal entry. The parameter named selectedGoal holds a
     * GratitudeJournal.
     */
    void onGratitudeItemSelected(Long position, GratitudeJournal selectedGoal);
}
