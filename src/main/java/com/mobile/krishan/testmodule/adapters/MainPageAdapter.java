/*
 * Supplies six fixed card pages to a ViewPager, one for each layout in the layouts array, and
 * getCount follows that array's length. instantiateItem inflates a page, adds it to the container
 * and returns the view itself as the page key. isViewFromObject then matches pages by identity,
 * and destroyItem removes the same view. A click on a page logs a Flurry event named by a string
 * resource and starts the activity for that position, so the array order and the switch cases must
 * stay aligned.
 */
package com.mobile.krishan.testmodule.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flurry.android.FlurryAgent;
import com.mobile.krishan.testmodule.R;
import com.mobile.krishan.testmodule.ui.activities.AffirmationsActivity;
import com.mobile.krishan.testmodule.ui.activities.DailyPracticeActivity;
import com.mobile.krishan.testmodule.ui.activities.GratitudeJournalActivity;
import com.mobile.krishan.testmodule.ui.activities.InspiringThoughtsActivity;
import com.mobile.krishan.testmodule.ui.activities.MagicCheckActivity;
import com.mobile.krishan.testmodule.ui.activities.MyGoalsActivity;

/**Main page adapter for showing six content card on viewpager
 *
 **/

public class MainPageAdapter extends PagerAdapter {
    private Context context;
    /**
     * Index i here must match case i in the click switch; for example, index 2 is the gratitude
     * card and opens GratitudeJournalActivity.
     */
    int[] layouts = {R.layout.content_card_goals, R.layout.content_card_daily_practices, R.layout.content_card_gratitude_journal,
            R.layout.content_card_inspiring_quotes, R.layout.content_card_affirmations, R.layout.content_card_visualisation_cheque};

    /**
     * Constructor
     **/
    public MainPageAdapter(Context context) {
        this.context = context;
    }

    /**Return total number of layout
     *
     **/
    @Override
    public int getCount() {
        return layouts.length;
    }

    /**Initialize view to be added in view pager and also add onclicklistener to go to respective activity
     *
     **/
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The same context later starts activities with plain intents, so it is expected to be an
        // Activity.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false so that inflate returns the card itself rather than the container;
        // the card is then added by hand below.
        View view = inflater.inflate(layouts[position], container, false);

        // The pager leaves it to instantiateItem to add the page to the container; the returned
        // view becomes the key compared in isViewFromObject.
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured as final from instantiateItem, so each page's listener is
                // fixed to its own index; a value outside 0 to 5 matches no case and does nothing.
                switch (position) {
                    case 0:
                        // The event name is read from resources at click time and then the
                        // activity is started; every case follows these same two steps.
                        FlurryAgent.logEvent(context.getResources().getString(R.string.flurry_my_goals_card));
                        Intent goalsIntent = new Intent(context, MyGoalsActivity.class);
                        context.startActivity(goalsIntent);
                        break;
                    case 1:
                        FlurryAgent.logEvent(context.getResources().getString(R.string.flurry_daily_practices_card));
                        Intent dailyPractices = new Intent(context, DailyPracticeActivity.class);
                        context.startActivity(dailyPractices);
                        break;
                    case 2:
                        FlurryAgent.logEvent(context.getResources().getString(R.string.flurry_gratitude_card));
                        Intent gjIntent = new Intent(context, GratitudeJournalActivity.class);
                        context.startActivity(gjIntent);
                        break;
                    case 3:
                        FlurryAgent.logEvent(context.getResources().getString(R.string.flurry_inspiring_thought_card));
                        Intent quotesIntent = new Intent(context, InspiringThoughtsActivity.class);
                        context.startActivity(quotesIntent);
                        break;
                    case 4:
                        FlurryAgent.logEvent(context.getResources().getString(R.string.flurry_affirmations_card));
                        Intent affirmationIntent = new Intent(context, AffirmationsActivity.class);
                        context.startActivity(affirmationIntent);
                        break;
                    case 5:
                        FlurryAgent.logEvent(context.getResources().getString(R.string.flurry_visualisation_cheque_card));
                        Intent chequeIntent = new Intent(context, MagicCheckActivity.class);
                        context.startActivity(chequeIntent);
                        break;
                }
            }
        });
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key and the page view are the same object, so an identity comparison is enough.
        return view == ((View) object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the View returned by instantiateItem; the container is cast to ViewPager
        // before the view is removed.
        View view = (View) object;
        ((ViewPager) container).removeView(view);
    }
}
