/*
 * Drives the content screens under Robolectric and compares what they show with the books that
 * supply their text. The daily practice test scrolls each row into view before reading it, because
 * only bound rows have views. walkAndShare is the shared check for any quote screen and serves
 * inspiring thoughts and both affirmation types. The cheque test fills the form in steps so each
 * field's error shows before the valid case reaches the cheque screen. Screens reached by a start
 * are taken from Robolectric's started-activity record through TestSupport.follow.
 */
package com.mobile.krishan.testmodule;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mobile.krishan.testmodule.models.DailyPracticeModel;
import com.mobile.krishan.testmodule.ui.activities.AffirmationsActivity;
import com.mobile.krishan.testmodule.ui.activities.AffirmationsDisplayActivity;
import com.mobile.krishan.testmodule.ui.activities.CreateNewChequeActivity;
import com.mobile.krishan.testmodule.ui.activities.DailyPracticeActivity;
import com.mobile.krishan.testmodule.ui.activities.InspiringThoughtsActivity;
import com.mobile.krishan.testmodule.ui.activities.MagicCheckActivity;
import com.mobile.krishan.testmodule.utils.AffirmationsBook;
import com.mobile.krishan.testmodule.utils.Constants;
import com.mobile.krishan.testmodule.utils.DailyPracticeBookNew;
import com.mobile.krishan.testmodule.utils.FactBook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Daily practices, inspiring thoughts, affirmations and the visualisation cheque. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    /**
     * Reads a text view's text as a String for equality checks; it throws if the id is missing or
     * is not a TextView on that screen.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void dailyPracticesShowSevenRows() throws Exception {
        DailyPracticeActivity screen = Robolectric.setupActivity(DailyPracticeActivity.class);
        RecyclerView list = screen.findViewById(R.id.rcv_daily_practices);
        // A fresh book gives the expected entries in adapter order, so row i is compared with
        // entry i.
        List<DailyPracticeModel> practices = new DailyPracticeBookNew().setDailyPracticeList();
        assertEquals(7, list.getAdapter().getItemCount());
        for (int i = 0; i < practices.size(); i++) {
            final int position = i;
            // A row off screen has no holder until it is scrolled to; waitFor polls until the
            // holder for this position exists.
            list.scrollToPosition(position);
            TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            assertEquals(practices.get(i).title, ((TextView) row.findViewById(R.id.item_daily_practice_tv_title)).getText().toString());
            assertEquals(practices.get(i).description, ((TextView) row.findViewById(R.id.item_daily_practice_tv_description)).getText().toString());
            assertEquals(practices.get(i).action, ((TextView) row.findViewById(R.id.item_daily_practice_tv_action)).getText().toString());
        }
    }

    /** Next and previous walk the screen's list of the book's quotes and stay in it, share and Facebook share start. */
    private static void walkAndShare(Activity screen, List<String> quotes) {
        // The screen's mList is read by reflection. Comparing as sets requires the same quotes but
        // not the same order or duplicate count, so the later steps follow the screen's own order.
        List<String> shown = ReflectionHelpers.getField(screen, "mList");
        assertEquals(new HashSet<>(quotes), new HashSet<>(shown));
        String first = text(screen, R.id.quote);
        assertEquals(shown.get(0), first);
        // Previous on the first quote leaves it in place, so the walk does not wrap backward.
        screen.findViewById(R.id.inspiring_thought_iv_previous).performClick();
        assertEquals(first, text(screen, R.id.quote));
        screen.findViewById(R.id.inspiring_thought_iv_next).performClick();
        // Next followed by previous must return exactly to the starting quote.
        assertEquals(shown.get(1), text(screen, R.id.quote));
        screen.findViewById(R.id.inspiring_thought_iv_previous).performClick();
        assertEquals(first, text(screen, R.id.quote));

        screen.findViewById(R.id.share_quotes_btn).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must begin with the shown quote and a newline; whatever follows is not
        // checked.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith(first + "\n"));

        // INTERNET is granted before the Facebook share tap, and the test then checks only that
        // the started component is the SDK's FacebookActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        screen.findViewById(R.id.fb_share).performClick();
        Intent facebook = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());

        // A full lap of next presses must keep showing quotes from the list, whether the end wraps
        // around or stays put.
        for (int i = 0; i < shown.size(); i++) {
            screen.findViewById(R.id.inspiring_thought_iv_next).performClick();
            assertTrue(shown.contains(text(screen, R.id.quote)));
        }
    }

    @Test
    public void inspiringThoughtsWalkFactBook() {
        walkAndShare(Robolectric.setupActivity(InspiringThoughtsActivity.class), new FactBook().factList());
    }

    @Test
    public void affirmationsOfferMoneyAndRelationships() {
        AffirmationsActivity choice = Robolectric.setupActivity(AffirmationsActivity.class);
        int[] buttons = {R.id.btn_affirmations_money, R.id.btn_affirmations_relationships};
        String[] titles = {"Money Affirmations", "Relationship Affirmations"};
        // Buttons, titles and types line up by index; each pass clicks on the same choice screen,
        // which does not finish when it starts the display.
        int[] types = {Constants.AFFIRMATION_TYPE_MONEY, Constants.AFFIRMATION_TYPE_RELATIONSHIPS};
        for (int i = 0; i < buttons.length; i++) {
            choice.findViewById(buttons[i]).performClick();
            AffirmationsDisplayActivity screen = TestSupport.follow(AffirmationsDisplayActivity.class);
            assertEquals(titles[i], screen.getSupportActionBar().getTitle());
            walkAndShare(screen, new AffirmationsBook().getAffirmationsList(types[i]));
        }
    }

    @Test
    public void chequeChecksNameThenAmountAndShowsBoth() {
        MagicCheckActivity form = Robolectric.setupActivity(MagicCheckActivity.class);
        EditText name = form.findViewById(R.id.et_register_name);
        EditText amount = form.findViewById(R.id.et_register_email);
        // A valid amount with no name isolates the name check, so only the name field's error is
        // compared.
        amount.setText("1000000");
        form.findViewById(R.id.btn_register_next).performClick();
        assertEquals(form.getString(R.string.str_error_name),
                ((TextInputLayout) form.findViewById(R.id.text_layout_input_name)).getError());

        name.setText("Asha");
        // A single space must be rejected as an amount, and no cheque screen may start while
        // either field fails.
        amount.setText(" ");
        form.findViewById(R.id.btn_register_next).performClick();
        assertEquals(form.getString(R.string.str_error_amount),
                ((TextInputLayout) form.findViewById(R.id.text_layout_input_email)).getError());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // With both fields valid the cheque opens and must show both values exactly as typed.
        amount.setText("1000000");
        form.findViewById(R.id.btn_register_next).performClick();
        AppCompatActivity cheque = TestSupport.follow(CreateNewChequeActivity.class);
        assertEquals("Asha", text(cheque, R.id.tv_cheque_name));
        assertEquals("1000000", text(cheque, R.id.tv_cheque_amount));
    }
}
