/*
 * Robolectric checks of the saved-exercise flow: adding from Add_new_Ex, the list grid, the home
 * shortcut, the guide-to-timer chain and back navigation. Helpers build id-carrying intents
 * (withId), click grid cells (tapItem) and hide a screen for a minute (leaveAndReturn). Each test
 * reads the started intents in order through StartTest.nextStarted.
 */
package com.alravo;

import static com.alravo.StartTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.alravo.Practice.Data_practice;
import com.alravo.Practice.Pa_Item_prac;
import com.alravo.YourExercise.Add_new_Ex;
import com.alravo.YourExercise.Exer_Your_List;
import com.alravo.YourExercise.Guide_Exercises;
import com.alravo.YourExercise.Start_Exercise;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/** Adding to the saved list, and the guide and timed screens walking through it. */
@RunWith(RobolectricTestRunner.class)
public class YourExercisesTest {
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * The id travels under Data_practice.str_guide_ssd, the same key the saved list uses in
     * preferences.
     */
    static Intent withId(Class<?> screen, String id) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(Data_practice.str_guide_ssd, id);
    }

    static void tapItem(android.app.Activity screen, int position) {
        GridView grid = screen.findViewById(R.id.grv);
        // No view is passed, so the click arrives with a null view; position also serves as the
        // row id.
        grid.performItemClick(null, position, position);
    }

    /** Hides a counting screen for a minute, as the home button does, then brings it back. */
    static void leaveAndReturn(ActivityController<?> screen) {
        // A minute hidden must start nothing, so any timer has to hold while the screen is
        // stopped.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(null, nextStarted());
        screen.restart().resume();
    }

    @Test
    public void addedExerciseShowsInYourListAndOnHomeOnce() {
        // Item 13 is added twice from two separate Add_new_Ex screens, and each tap opens
        // Exer_Your_List.
        for (int i = 0; i < 2; i++) {
            tapItem(Robolectric.buildActivity(Add_new_Ex.class).setup().get(), 13);
            assertEquals(Exer_Your_List.class.getName(), nextStarted().getComponent().getClassName());
        }
        // The stored list is exactly "leg_1", not "leg_1,leg_1", so a repeated add is not stored
        // twice.
        assertEquals("leg_1", context.getSharedPreferences(Data_practice.MyPREFERENCES, Context.MODE_PRIVATE)
                .getString(Data_practice.str_guide_ssd, ""));

        Exer_Your_List list = Robolectric.buildActivity(Exer_Your_List.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = list.findViewById(R.id.grv);
        // Two cells for one saved exercise: leg_1 at 0, and at 1 a cell that opens Add_new_Ex.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("leg_1", ((Pa_Item_prac) grid.getAdapter().getItem(0)).getSdd());
        tapItem(list, 1);
        assertEquals(Add_new_Ex.class.getName(), nextStarted().getComponent().getClassName());

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // One saved exercise shows imageView02 and hides imageView03, and clicking it starts a
        // screen for leg_1.
        assertEquals(View.VISIBLE, home.findViewById(R.id.imageView02).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.imageView03).getVisibility());
        home.findViewById(R.id.imageView02).performClick();
        assertEquals("leg_1", nextStarted().getStringExtra(Data_practice.str_guide_ssd));
    }

    @Test
    public void guideStartsTheExerciseWhichOpensTheNextSavedGuide() {
        CatalogueTest.save("cl_2,abs_4");
        // The saved list is "cl_2,abs_4"; the guide for abs_4 survives a minute hidden, then
        // starts Start_Exercise for abs_4 within 7 s.
        leaveAndReturn(Robolectric.buildActivity(Guide_Exercises.class, withId(Guide_Exercises.class, "abs_4")).setup());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent start = nextStarted();
        assertEquals(Start_Exercise.class.getName(), start.getComponent().getClassName());
        assertEquals("abs_4", start.getStringExtra(Data_practice.str_guide_ssd));

        leaveAndReturn(Robolectric.buildActivity(Start_Exercise.class, start).setup());
        // Nothing starts by 29 s and the next guide starts by 31 s. Since abs_4 is last in
        // "cl_2,abs_4", the next one is the first entry, cl_2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(null, nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = nextStarted();
        assertEquals(Guide_Exercises.class.getName(), next.getComponent().getClassName());
        assertEquals("cl_2", next.getStringExtra(Data_practice.str_guide_ssd));
    }

    @Test
    public void backGoesFromTheTimedExerciseToYourListAndThenHome() {
        Start_Exercise start = Robolectric.buildActivity(Start_Exercise.class, withId(Start_Exercise.class, "cl_2")).setup().get();
        // Back on the timer opens Exer_Your_List once, and 40 s later there is still no second
        // start, so the timer's own start must be cancelled.
        start.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertEquals(Exer_Your_List.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(null, nextStarted());

        Exer_Your_List list = Robolectric.buildActivity(Exer_Your_List.class).setup().get();
        // Back on the list goes to MainActivity and finishes the list.
        list.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }
}
