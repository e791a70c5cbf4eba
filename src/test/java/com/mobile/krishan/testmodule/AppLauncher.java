/*
 * Runs itself as a JUnit suite from main so the app can be driven on the JVM. The launch test
 * starts MainActivity, hands off to show to follow whatever activities get started and dump the
 * final screen, then pages through the home cards and prints each one. show drains Robolectric's
 * record of started activities before printing anything, and print walks the view tree
 * recursively. Output goes to standard out, and the exit code reports whether the test passed.
 */
package com.mobile.krishan.testmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mobile.krishan.testmodule.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part only: starts the launcher activity under Robolectric, follows the activities
 * that the app starts, and prints what each screen shows. On the tutorial it taps the label, as a
 * user would, to reach home. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    public static void main(String[] args) {
        // Each failure is printed with its stack trace, and the exit status is 0 only when every
        // test passed, so a script can check it.
        Result result = new JUnitCore().run(AppLauncher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws InterruptedException {
        Activity screen = show(Robolectric.setupActivity(MainActivity.class));
        // Any screen other than MainActivity at this point is treated as the tutorial, whose skip
        // label leads on to home.
        if (!(screen instanceof MainActivity)) {
            screen.findViewById(R.id.activity_tutorial_tv_skip).performClick();
            screen = show(screen);
        }
        // The final screen is expected to hold the main cards pager.
        ViewPager cards = screen.findViewById(R.id.vp_main_cards);
        // Page 0 was already printed with the whole screen, so the walk starts at 1.
        for (int page = 1; page < cards.getAdapter().getCount(); page++) {
            cards.setCurrentItem(page);
            print(cards, "");
        }
    }

    /** Follows the activities started from the given one and prints the last. */
    private static Activity show(Activity activity) throws InterruptedException {
        Intent next;
        // Each started intent is built into a real activity in turn, so a chain of starts ends on
        // the last one; the loop stops once no started intent is left.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
        }
        // Calls to the backend answer on the main looper; give them a few seconds.
        for (int i = 0; i < 50 && activity.findViewById(R.id.main_blog_rcv) != null
                && ((RecyclerView) activity.findViewById(R.id.main_blog_rcv)).getAdapter() == null
                && ShadowToast.getLatestToast() == null; i++) {
            // At most 50 rounds of 100 ms, about 5 s; the loop ends early once the blog list has
            // an adapter or any toast exists, and a screen without main_blog_rcv skips it
            // entirely.
            Thread.sleep(100);
            // Idling the main looper runs the callbacks posted to it, which is how the list
            // adapter or a toast can appear between checks.
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        print(activity.getWindow().getDecorView(), "");
        // The latest toast is not tied to this activity, so a toast shown earlier in the same run
        // is reported here as well.
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        }
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The started intent names its target class; loading that class by name lets
            // buildActivity create it, and a missing class becomes an unchecked error that fails
            // the run.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Prints the text of the shown views; a pager shows its current page, a list all its rows. */
    private static void print(View view, String indent) {
        // Views that are invisible or gone, and everything under them, are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A non-empty text view prints its text and stops there; an empty one matches none of the
        // later branches, since a TextView is not a ViewGroup.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            PagerAdapter adapter = pager.getAdapter();
            System.out.println(indent + "[page " + (pager.getCurrentItem() + 1) + " of " + adapter.getCount() + "]");
            // The current page is inflated afresh into a detached FrameLayout rather than read
            // from the pager, so what is printed is a new copy of that page.
            print((View) adapter.instantiateItem(new FrameLayout(view.getContext()), pager.getCurrentItem()), indent + "  ");
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            RecyclerView.Adapter adapter = list.getAdapter();
            for (int row = 0; row < adapter.getItemCount(); row++) {
                // Every row is created and bound here, not only the rows on screen, so a long list
                // prints in full.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(row));
                adapter.bindViewHolder(holder, row);
                System.out.println(indent + "[row " + (row + 1) + "]");
                print(holder.itemView, indent + "  ");
            }
        } else if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            // Any RecyclerView is left out of this child walk; one without an adapter therefore
            // prints nothing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
