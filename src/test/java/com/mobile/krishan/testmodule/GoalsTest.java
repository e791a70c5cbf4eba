/*
 * Drives the real goal activities under Robolectric to check the goals feature. The category grid
 * must open GoalDetailsActivity with a 1-based category id and its title. Goals added through
 * NewGoalActivity must appear newest first, and only in their own category. Tapping a row opens
 * EditGoalActivity, where back saves the change and delete asks for confirmation. Goal and
 * GratitudeJournal records must also survive being parcelled inside an Intent. The private helpers
 * chain the screens, and goals are saved records, so each test builds on what it saved earlier.
 */
package com.mobile.krishan.testmodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.mobile.krishan.testmodule.models.Goal;
import com.mobile.krishan.testmodule.models.GratitudeJournal;
import com.mobile.krishan.testmodule.ui.activities.EditGoalActivity;
import com.mobile.krishan.testmodule.ui.activities.GoalDetailsActivity;
import com.mobile.krishan.testmodule.ui.activities.MyGoalsActivity;
import com.mobile.krishan.testmodule.ui.activities.NewGoalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoalsTest {

    /**
     * Looks the goal list up on each call, so every assert reads the current view.
     */
    private static RecyclerView list(GoalDetailsActivity details) {
        return details.findViewById(R.id.activity_goal_details_rcv);
    }

    /**
     * The new-goal and edit-goal screens both use the create_journal_et_journal id for their text
     * field, so one helper serves both.
     */
    private static void type(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.create_journal_et_journal)).setText(text);
    }

    /**
     * Starts the goals grid, clicks the given category card and returns the details screen that
     * the click opened, via TestSupport.follow.
     */
    private static GoalDetailsActivity openCategory(int cardId) {
        MyGoalsActivity goals = Robolectric.setupActivity(MyGoalsActivity.class);
        goals.findViewById(cardId).performClick();
        return TestSupport.follow(GoalDetailsActivity.class);
    }

    /**
     * Adds a goal the way a user does: the floating button opens NewGoalActivity, the text is
     * typed and back is pressed, with no save button involved; runForResult runs those steps on
     * the opened screen and returns to details.
     */
    private static void addGoal(GoalDetailsActivity details, String text) {
        details.findViewById(R.id.fab).performClick();
        TestSupport.runForResult(details, NewGoalActivity.class, screen -> {
            type(screen, text);
            screen.onBackPressed();
        });
    }

    @Test
    public void categoryCardsOpenGoalDetailsWithTheirIdAndTitle() {
        // Cards are in the same order as titles; card i must send category i + 1, so the third
        // card, Money, sends 3.
        int[] cards = {R.id.my_goals_health_card, R.id.my_goals_career_card, R.id.my_goals_money_card,
                R.id.my_goals_relationships_card, R.id.my_goals_personal_desire_card, R.id.my_goals_material_things_card};
        String[] titles = {"Health and Body", "Career and Work", "Money", "Relationships", "Personal Desires", "Material Things"};
        MyGoalsActivity goals = Robolectric.setupActivity(MyGoalsActivity.class);
        for (int i = 0; i < cards.length; i++) {
            goals.findViewById(cards[i]).performClick();
            // nextStarted takes the intent that this click started, so each pass of the loop
            // checks only its own card.
            Intent details = TestSupport.nextStarted(GoalDetailsActivity.class);
            assertEquals(i + 1, details.getIntExtra(GoalDetailsActivity.CATEGORY, -1));
            assertEquals(titles[i], details.getStringExtra(GoalDetailsActivity.CATEGORY_TITLE));
        }
    }

    @Test
    public void newGoalsListNewestFirstInTheirCategoryOnly() throws Exception {
        // A goal in category 4 (the fourth card by the order above) must not appear on the Money
        // screen, which is category 3.
        Goal other = new Goal();
        other.category_id = 4;
        other.description = "Call my parents every week";
        other.save();
        GoalDetailsActivity details = openCategory(R.id.my_goals_money_card);
        assertEquals("Money", details.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, details.findViewById(R.id.activity_goals_details_empty_view).getVisibility());

        // An empty text adds no goal, so the empty view stays visible.
        addGoal(details, "");
        assertEquals(View.VISIBLE, details.findViewById(R.id.activity_goals_details_empty_view).getVisibility());
        addGoal(details, "Save 5000 by March");
        addGoal(details, "Pay off the car loan");

        assertEquals(View.GONE, details.findViewById(R.id.activity_goals_details_empty_view).getVisibility());
        // The later goal is listed first, and the category 4 goal is absent.
        assertEquals(Arrays.asList("Pay off the car loan", "Save 5000 by March"),
                TestSupport.rowTexts(list(details), R.id.item_goal_tv_description));
    }

    @Test
    public void tapEditsTheGoalByItsRowIdAndDeleteAsksFirst() throws Exception {
        GoalDetailsActivity details = openCategory(R.id.my_goals_health_card);
        addGoal(details, "Run 5 km");
        addGoal(details, "Sleep by 11");
        // getAllGoals(1) is the Health category newest first, so index 1 is the older goal, Run 5
        // km, which is also row 1 of the list.
        Long id = Goal.getAllGoals(1).get(1).getId();

        TestSupport.rowTexts(list(details), R.id.item_goal_tv_description);
        list(details).getChildAt(1).performClick();
        TestSupport.runForResult(details, EditGoalActivity.class, screen -> {
            // The edit screen receives the goal's database id, not the row position, and shows the
            // stored text.
            assertEquals(id, screen.getIntent().getSerializableExtra(EditGoalActivity.GOAL_ID));
            assertEquals("Run 5 km", ((EditText) screen.findViewById(R.id.create_journal_et_journal)).getText().toString());
            type(screen, "Run 10 km");
            screen.onBackPressed();
        });
        // Back saves the edit, and the edited goal keeps its place below the newer one.
        assertEquals(Arrays.asList("Sleep by 11", "Run 10 km"), TestSupport.rowTexts(list(details), R.id.item_goal_tv_description));

        list(details).getChildAt(1).performClick();
        TestSupport.runForResult(details, EditGoalActivity.class, screen -> {
            screen.findViewById(R.id.iv_delete_goal).performClick();
            // Cancelling the confirmation leaves the goal in the database; confirming deletes it
            // and finishes the edit screen.
            answer(DialogInterface.BUTTON_NEGATIVE);
            assertNotNull(Goal.load(Goal.class, id));
            screen.findViewById(R.id.iv_delete_goal).performClick();
            answer(DialogInterface.BUTTON_POSITIVE);
            assertTrue(screen.isFinishing());
        });
        // After the screen returns, the goal is gone from the store and from the list.
        assertNull(Goal.load(Goal.class, id));
        assertEquals(Collections.singletonList("Sleep by 11"), TestSupport.rowTexts(list(details), R.id.item_goal_tv_description));
    }

    /**
     * Clicks a button of the most recently shown dialog, cast to the support AlertDialog, then
     * idles the main looper so work posted by the click runs before the next assert.
     */
    private static void answer(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void oneGoalIsPickedOnlyWhenThereIsOneAndNullCategoryMatchesNothing() {
        // With no goals saved, getOneGoal returns null; with exactly one saved, it returns that
        // goal.
        assertNull(Goal.getOneGoal());
        Goal goal = new Goal();
        goal.category_id = 2;
        goal.description = "Ask for the promotion";
        goal.save();

        assertEquals("Ask for the promotion", Goal.getOneGoal().description);
        // A null category matches nothing, even though a goal exists.
        assertTrue(Goal.getAllGoals(null).isEmpty());
    }

    @Test
    public void goalAndNoteSurviveAnIntentParcel() {
        Goal goal = new Goal();
        goal.category_id = 5;
        goal.description = "Learn the guitar";
        goal.save();
        GratitudeJournal note = new GratitudeJournal();
        note.description = "My family";
        note.date = "16 Dec 2026";
        note.save();
        // Both models go into the intent as Serializable extras and are read back with
        // getSerializableExtra.
        Intent intent = new Intent().putExtra("goal", goal).putExtra("note", note);

        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The read position must be rewound to 0 after writing, or createFromParcel would start
        // reading past the written data.
        parcel.setDataPosition(0);
        Intent back = Intent.CREATOR.createFromParcel(parcel);
        // The parcel is recycled only after the intent has been rebuilt from it.
        parcel.recycle();

        Goal goalBack = (Goal) back.getSerializableExtra("goal");
        GratitudeJournal noteBack = (GratitudeJournal) back.getSerializableExtra("note");
        // Ids are compared as well as fields, so record identity must carry across the round trip.
        assertEquals(goal.getId(), goalBack.getId());
        assertEquals("Learn the guitar", goalBack.description);
        assertEquals(Integer.valueOf(5), goalBack.category_id);
        assertEquals(note.getId(), noteBack.getId());
        assertEquals("16 Dec 2026", noteBack.date);
    }
}
