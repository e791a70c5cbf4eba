package com.mobile.krishan.testmodule.interfaces;

import com.mobile.krishan.testmodule.models.GratitudeJournal;

public interface GratitudeNoteClickListener{
    /**
     * Called with the chosen journal entry and its row id.
     */
    void onGratitudeItemSelected(Long id, GratitudeJournal selectedNote);
}
