/*
 * Robolectric tests that launch the app through its manifest launcher intent, expecting
 * WelcomeActivity, and drive its join form. The form has a name field, a language spinner whose
 * item 0 is the "Select" placeholder, and a send button. The tests cover prefilling a saved name,
 * the snackbar refusals, and a valid join. A valid join saves the name, the language label and a
 * first-run hearts balance to the "LoveChat" preferences, then opens ChatterListActivity and
 * finishes.
 */
package com.evnelia.chat.lovechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.skyfishjy.library.RippleBackground;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Tests use this file to seed keys such as userName and hearts_count before start() and to
     * inspect what a join wrote.
     */
    private final SharedPreferences pref = context.getSharedPreferences("LoveChat", Context.MODE_PRIVATE);

    /** Starts the app as its launcher does: the activity the manifest's launcher intent names. */
    private WelcomeActivity start() throws Exception {
        // Resolving the launcher class from the manifest also checks that the welcome screen is
        // the launcher, because the cast to WelcomeActivity below throws otherwise.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends android.app.Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class);
        WelcomeActivity activity = (WelcomeActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling the main looper runs work posted during setup before the test looks at the views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent join(WelcomeActivity activity, String name, int language) {
        ((EditText) activity.findViewById(R.id.userName)).setText(name);
        ((Spinner) activity.findViewById(R.id.static_spinner)).setSelection(language);
        // Spinner selection callbacks are delivered through the main looper, so it is idled before
        // the click reads the choice.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This returns null when the join was refused, since no activity was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private String snackbarText(WelcomeActivity activity) {
        return ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void launcherOpensWelcomeScreenWithSavedNameAndLanguages() throws Exception {
        pref.edit().putString("userName", "Alex").commit();
        WelcomeActivity activity = start();

        assertEquals("Alex", ((EditText) activity.findViewById(R.id.userName)).getText().toString());
        Spinner spinner = activity.findViewById(R.id.static_spinner);
        assertEquals("Select", spinner.getItemAtPosition(0).toString());
        assertTrue(spinner.getCount() > 1);
        assertTrue(((RippleBackground) activity.findViewById(R.id.content)).isRippleAnimationRunning());
        assertTrue(activity.findViewById(R.id.centerImage).isShown());
    }

    @Test
    public void joinRefusesEmptyNameAndPlaceholderLanguage() throws Exception {
        WelcomeActivity activity = start();
        // A name of only spaces counts as empty, and language 1 is a real choice, so only the name
        // check fails here.
        assertNull(join(activity, "  ", 1));
        assertEquals("Enter username", snackbarText(activity));

        // Position 0 is the "Select" placeholder and is refused even with a valid name; the
        // activity stays open after both refusals.
        assertNull(join(activity, "Alex", 0));
        assertEquals("Select your language preference", snackbarText(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void joinStoresUserAndFirstRunHeartsAndOpensChatterList() throws Exception {
        WelcomeActivity activity = start();
        Intent next = join(activity, "Alex", 1);

        assertEquals(ChatterListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("Alex", pref.getString("userName", null));
        // Spinner position 1 is stored as its label "English", not as an index.
        assertEquals("English", pref.getString("user_lang", null));
        // With no saved balance, which reads as -1, a join grants 10 starting hearts; the next
        // test shows that a balance such as 37 is kept.
        assertEquals(10, pref.getInt("hearts_count", -1));
    }

    @Test
    public void joinKeepsAnExistingHeartsBalance() throws Exception {
        pref.edit().putInt("hearts_count", 37).commit();
        join(start(), "Alex", 1);
        assertEquals(37, Util.getUserHeartsCount(context));
    }
}
