/*
 * Robolectric checks of how the app starts and how its home screen behaves: the splash delay, back
 * on the splash, screens torn down while their loading is still pending, and the home popup menu.
 * The @Before hook runs AsyncTask work inline, and one test swaps in a holding executor instead.
 * nextStarted pops the started-activity intents one at a time, in order, so a test can assert both
 * which screen starts and that nothing more follows. YourExercisesTest reuses nextStarted, and
 * this class reuses its withId.
 */
package com.alravo;

import static com.alravo.YourExercisesTest.withId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import com.alravo.YourExercise.Exer_Your_List;
import com.alravo.YourExercise.Guide_Exercises;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The start (Splash opens MainActivity), home's sections, the home menu, and screens left while they load. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void runTasksInline() {
        // Each AsyncTask's background step runs on the calling thread when it is executed, so
        // loading finishes inside setup(); work posted to the paused main looper still waits for
        // an idle call.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Removes and returns the oldest recorded start, or null once none is left, so a second call
     * proves there was only one start.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void splashOpensHomeAfterItsArc() {
        Robolectric.buildActivity(Splash.class).setup();
        // Idling 2000 ms starts nothing and a further 500 ms starts MainActivity, which pins the
        // splash delay between 2.0 and 2.5 s of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(null, nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent intent = nextStarted();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());

        // Home is built from the exact intent the splash sent, then idled so posted work runs
        // before the checks.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((android.widget.ImageView) home.findViewById(R.id.imageView54)).getDrawable());
        // With this test's fresh preferences nothing is saved, so imageView02 stays gone;
        // YourExercisesTest shows it becoming visible after a save.
        assertEquals(View.GONE, home.findViewById(R.id.imageView02).getVisibility());
        assertEquals(1, ((android.view.ViewGroup) home.findViewById(R.id.re_ads)).getChildCount());
    }

    @Test
    public void backOnTheSplashOpensNothingLater() {
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        // Back, then full teardown; 3 s of idling, past the 2.5 s bound above, must start nothing,
        // so the pending open has to be cancelled.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(null, nextStarted());
    }

    @Test
    public void screensGoneWhileLoadingCloseTheirDialogAndStartNothing() {
        List<Runnable> held = new ArrayList<>();
        // This replaces the inline executor, so tasks are only collected in held and each screen
        // dies with its loading dialog still up.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        for (Class<? extends Activity> screen : Arrays.asList(MainActivity.class, Exer_Your_List.class,
                Guide_Exercises.class, List_E5_Guide.class, List_E5_Start.class)) {
            ActivityController<? extends Activity> loading = Robolectric.buildActivity(screen, withId(screen, "abs_1")).setup();
            // Taken as the dialog this screen showed during setup, since it is the most recently
            // shown one.
            Dialog dialog = ShadowDialog.getLatestDialog();
            loading.pause().stop().destroy();
            assertFalse(dialog.isShowing());
        }
        // The held tasks finish only after every screen is destroyed, and 40 s more of looper time
        // must still start nothing.
        held.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertEquals(null, nextStarted());
    }

    @Test
    public void homeMenuRatesSharesAndShowsMoreApps() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] titles = {"Rate", "Share", "More apps"};
        for (String title : titles) {
            // The menu is reopened each round, so every item is clicked on a fresh popup.
            home.findViewById(R.id.imageView300).performClick();
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            android.view.MenuItem item = null;
            for (int i = 0; i < popup.getMenu().size(); i++) {
                // Matches by title; if no title matches, item stays null and the listener receives
                // null.
                if (popup.getMenu().getItem(i).getTitle().toString().equals(title)) item = popup.getMenu().getItem(i);
            }
            // The listener is invoked directly through the shadow rather than by a touch on the
            // popup.
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
            Intent sent = nextStarted();
            if (title.equals("Share")) {
                // Share goes out as a chooser wrapping the send intent, whose text must end with
                // the store id of this package.
                assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
                Intent share = sent.getParcelableExtra(Intent.EXTRA_INTENT);
                assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.alravo"));
            } else {
                assertEquals(Uri.parse(title.equals("Rate") ? config.urlrate : config.urlMore), sent.getData());
            }
        }
    }
}
