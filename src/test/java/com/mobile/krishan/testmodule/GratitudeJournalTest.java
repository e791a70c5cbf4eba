/*
 * Checks the gratitude journal under Robolectric. Notes can be created with
 * CreateJournalActivity's save button, edited in EditGratitudeNoteActivity by pressing back, or
 * saved with the toolbar up arrow. GratitudeJournalActivity must then show the right list rows,
 * count label and empty view. addNote goes from the floating button to the create screen through
 * TestSupport.runForResult and returns to the journal, whose views the asserts then read. The
 * first test also checks that a rating dialog appears shortly after notes exist.
 */
package com.mobile.krishan.testmodule;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mobile.krishan.testmodule.ui.activities.CreateJournalActivity;
import com.mobile.krishan.testmodule.ui.activities.EditGratitudeNoteActivity;
import com.mobile.krishan.testmodule.ui.activities.GratitudeJournalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GratitudeJournalTest {

    /**
     * Reads the current text of a TextView in the journal, such as the count label.
     */
    private static String text(GratitudeJournalActivity journal, int id) {
        return ((TextView) journal.findViewById(id)).getText().toString();
    }

    /**
     * Opens the create screen with the floating button, types the note and taps save, which
     * returns to the journal.
     */
    private static void addNote(GratitudeJournalActivity journal, String note) {
        journal.findViewById(R.id.fab).performClick();
        TestSupport.runForResult(journal, CreateJournalActivity.class, screen -> {
            ((EditText) screen.findViewById(R.id.create_journal_et_journal)).setText(note);
            screen.findViewById(R.id.tv_save_gratitude).performClick();
        });
    }

    @Test
    public void savedNotesAreDatedTodayAndCountedNewestFirstThenRateDialogShows() throws Exception {
        GratitudeJournalActivity journal = Robolectric.setupActivity(GratitudeJournalActivity.class);
        assertEquals(View.VISIBLE, journal.findViewById(R.id.activity_gratitude_journal_empty_view).getVisibility());

        // An empty note is not kept: the empty view stays and no dialog is shown.
        addNote(journal, "");
        assertEquals(View.VISIBLE, journal.findViewById(R.id.activity_gratitude_journal_empty_view).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        addNote(journal, "A sunny morning walk");
        // The label counts notes as N Notes, so one note reads 1 Notes and two read 2 Notes.
        assertEquals("1 Notes", text(journal, R.id.tv_gratitude_notes_count));
        addNote(journal, "Dinner with friends");
        assertEquals("2 Notes", text(journal, R.id.tv_gratitude_notes_count));
        assertEquals(View.GONE, journal.findViewById(R.id.activity_gratitude_journal_empty_view).getVisibility());

        RecyclerView list = journal.findViewById(R.id.activity_gratitude_journal_rcv);
        // Newest note first.
        assertEquals(Arrays.asList("Dinner with friends", "A sunny morning walk"),
                TestSupport.rowTexts(list, R.id.item_gratitude_tv_description));
        // Every row is dated today in the same pattern (two-digit day, short month, four-digit
        // year), built with the US locale so month names match.
        String today = new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date());
        assertEquals(Arrays.asList(today, today), TestSupport.rowTexts(list, R.id.item_gratitude_tv_date));

        // Advancing the main looper by 500 ms runs tasks delayed by up to that long, after which
        // the rate dialog must be showing.
        shadowOf(journal.getMainLooper()).idleFor(Duration.ofMillis(500));
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate != null && rate.isShowing());
    }

    @Test
    public void tapEditsTheNoteWithItsTextAndDate() throws Exception {
        GratitudeJournalActivity journal = Robolectric.setupActivity(GratitudeJournalActivity.class);
        addNote(journal, "My health");
        RecyclerView list = journal.findViewById(R.id.activity_gratitude_journal_rcv);
        // Keeps the row's date so the edit screen can be checked to show the same one.
        String date = TestSupport.rowTexts(list, R.id.item_gratitude_tv_date).get(0);

        list.getChildAt(0).performClick();
        TestSupport.runForResult(journal, EditGratitudeNoteActivity.class, screen -> {
            EditText note = screen.findViewById(R.id.create_journal_et_journal);
            assertEquals("My health", note.getText().toString());
            // The edit screen shows the note's stored date, not a new one.
            assertEquals(date, ((TextView) screen.findViewById(R.id.create_journal_tv_date)).getText().toString());
            note.setText("My health and my family");
            // Pressing back saves the change.
            screen.onBackPressed();
        });
        assertEquals(Arrays.asList("My health and my family"), TestSupport.rowTexts(list, R.id.item_gratitude_tv_description));
        // Editing replaces the note rather than adding one, so the count stays at 1.
        assertEquals("1 Notes", text(journal, R.id.tv_gratitude_notes_count));
    }

    @Test
    public void toolbarUpArrowSavesTheNote() throws Exception {
        GratitudeJournalActivity journal = Robolectric.setupActivity(GratitudeJournalActivity.class);
        journal.findViewById(R.id.fab).performClick();
        TestSupport.runForResult(journal, CreateJournalActivity.class, screen -> {
            ((EditText) screen.findViewById(R.id.create_journal_et_journal)).setText("Kind words");
            Toolbar toolbar = screen.findViewById(R.id.toolbar);
            // The up arrow is an ImageButton child of the toolbar; the loop keeps the last one it
            // finds.
            View up = null;
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof ImageButton) {
                    up = toolbar.getChildAt(i);
                }
            }
            assertTrue("no up arrow in the toolbar", up != null && up.isShown());
            // Tapping up saves the note just as the save button does, so it appears in the list.
            up.performClick();
        });
        RecyclerView list = journal.findViewById(R.id.activity_gratitude_journal_rcv);
        assertEquals(Arrays.asList("Kind words"), TestSupport.rowTexts(list, R.id.item_gratitude_tv_description));
    }
}
