package com.mobile.krishan.testmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.mobile.krishan.testmodule.utils.MagnetoPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What several tests share: a fresh preferences singleton, waiting and following started screens. */
final class TestSupport {
    private TestSupport() {
    }

    /** Drops the singleton kept from an earlier test's app and returns the current app's one. */
    static MagnetoPreferences freshPreferences() {
        ReflectionHelpers.setStaticField(MagnetoPreferences.class, "sharedPreferencesInstance", null);
        return MagnetoPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds; network callbacks arrive on it. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in 5 s");
    }

    /** The activity that the app started last, checked to be of the given class. */
    static Intent nextStarted(Class<? extends Activity> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Starts the activity that the app started last, as Android would. */
    static <T extends Activity> T follow(Class<T> expected) {
        return Robolectric.buildActivity(expected, nextStarted(expected)).setup().get();
    }

    /** Runs the screen that the parent started for a result through the steps, then hands its result back. */
    static <T extends Activity> T runForResult(Activity parent, Class<T> child, Consumer<T> steps) {
        Intent request = shadowOf(parent).getNextStartedActivityForResult().intent;
        assertEquals(child.getName(), request.getComponent().getClassName());
        T screen = Robolectric.buildActivity(child, request).setup().get();
        steps.accept(screen);
        shadowOf(parent).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    /** The text of the given view in each row that the list shows, top first, once it has laid them out. */
    static List<String> rowTexts(RecyclerView list, int textId) throws Exception {
        waitFor(() -> !list.isLayoutRequested() && list.getChildCount() == list.getAdapter().getItemCount());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The page that a SquarePageIndicator shows as current. */
    static int indicated(View indicator) {
        return ReflectionHelpers.getField(indicator, "mCurrentPage");
    }
}
