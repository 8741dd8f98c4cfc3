/*
 * Robolectric tests that start from MainActivity, click a header or icon, check the intent it
 * fires and build the target screen from that intent. They then drive the section grids and guides
 * forward on the paused main looper. The helpers nextStarted, tapItem and leaveAndReturn come from
 * StartTest and YourExercisesTest. The last test checks the frame cycle of the begin guide and its
 * back route to List_E1.
 */
package com.alravo;

import static com.alravo.StartTest.nextStarted;
import static com.alravo.YourExercisesTest.leaveAndReturn;
import static com.alravo.YourExercisesTest.tapItem;
import static com.alravo.YourExercisesTest.withId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.alravo.C_Common.T_Utils;
import com.alravo.Practice.Data_practice;
import com.alravo.YourExercise.Guide_Exercises;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/** Home's headers and icons, the section lists and their guides. */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest {
    MainActivity home;

    @Before
    public void openHome() {
        // Runs AsyncTask work inline, so screens built below finish loading before their
        // assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work home posted during setup before any click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a home view and opens the screen it starts. */
    <T extends android.app.Activity> T open(int id, Class<T> screen) {
        // Checks that the click started exactly the expected class, then builds that screen from
        // the same intent so its extras carry over.
        home.findViewById(id).performClick();
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void beginListOpensTheBeginGuide() {
        // Taps position 4 of the begin grid.
        tapItem(open(R.id.textView3, List_E1.class), 4);
        Intent guide = nextStarted();
        assertEquals(List_E1_Guide.class.getName(), guide.getComponent().getClassName());
        // The guide receives the int number 5, not a string id.
        assertEquals(5, guide.getIntExtra(T_Utils.id_key, 0));
    }

    @Test
    public void legListAndIconOpenTheExerciseGuide() {
        // Position 2 of the leg table is leg_3.
        tapItem(open(R.id.textView22, List_E3.class), 2);
        Intent guide = nextStarted();
        assertEquals(Guide_Exercises.class.getName(), guide.getComponent().getClassName());
        assertEquals("leg_3", guide.getStringExtra(Data_practice.str_guide_ssd));

        // This icon opens Guide_Exercises for butt_1 directly, without passing through a grid.
        home.findViewById(R.id.imageView31).performClick();
        guide = nextStarted();
        assertEquals(Guide_Exercises.class.getName(), guide.getComponent().getClassName());
        assertEquals("butt_1", guide.getStringExtra(Data_practice.str_guide_ssd));
    }

    @Test
    public void absGuideAndTimedScreenWalkThroughTheAbsList() {
        // Position 12 is abs_13, the last of the 13 abs rows.
        tapItem(open(R.id.textView52, List_E5.class), 12);
        Intent guide = nextStarted();
        assertEquals(List_E5_Guide.class.getName(), guide.getComponent().getClassName());
        assertEquals("abs_13", guide.getStringExtra(Data_practice.str_guide_ssd));

        leaveAndReturn(Robolectric.buildActivity(List_E5_Guide.class, guide).setup());
        // Seven seconds of looper time on the guide are expected to start List_E5_Start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent start = nextStarted();
        assertEquals(List_E5_Start.class.getName(), start.getComponent().getClassName());
        leaveAndReturn(Robolectric.buildActivity(List_E5_Start.class, start).setup());
        // 31 seconds on List_E5_Start. The next guide gets abs_1 because abs_13 is last and the
        // walk wraps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Intent next = nextStarted();
        assertEquals(List_E5_Guide.class.getName(), next.getComponent().getClassName());
        assertEquals("abs_1", next.getStringExtra(Data_practice.str_guide_ssd));
    }

    @Test
    public void beginGuideShowsTheNoteAndTheNextFrameAfterASecond() {
        // Begin number 2 is passed under id_key.
        Intent intent = new Intent(home, List_E1_Guide.class).putExtra(T_Utils.id_key, 2);
        List_E1_Guide guide = Robolectric.buildActivity(List_E1_Guide.class, intent).setup().get();
        assertEquals(home.getString(R.string.note_forearm_circle), ((TextView) guide.findViewById(R.id.textView4)).getText().toString());
        ImageView frame = guide.findViewById(R.id.imageView6);
        // The guide's first tick has already drawn frame 0 during setup.
        Bitmap first = ((BitmapDrawable) frame.getDrawable()).getBitmap();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Bitmap second = ((BitmapDrawable) frame.getDrawable()).getBitmap();
        // One second later count_time is 1, so the other frame of the 1-by-2 cut shows, with the
        // same width.
        assertNotSame(first, second);
        assertEquals(first.getWidth(), second.getWidth());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After two seconds count_time % 2 is 0 again, so the very same first bitmap returns.
        assertSame(first, ((BitmapDrawable) frame.getDrawable()).getBitmap());

        // The back key goes to List_E1 through backtomain.
        guide.onBackPressed();
        assertEquals(List_E1.class.getName(), nextStarted().getComponent().getClassName());
    }
}
