/*
 * Robolectric tests of app start and of the splash screen, timed by advancing the main looper's
 * clock.
 */
package com.dravevio.quran;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dravevio.abdulbasit.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void appStartInitialisesPushClientAndReciter() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationClass);
        // The push-client stub logs once per init, so a single entry means it was initialised
        // once.
        assertEquals(1, ShadowLog.getLogsForTag("OneSignal").size());
        // The reciter name is read from resources at app start.
        assertEquals("عبد الباسط عبد الصمد", PlaybackState.reciterName);
    }

    @Test
    public void splashHidesProgressThenOpensPlayerOnceTheAdCloses() {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        View progress = splash.findViewById(R.id.lyt_progress);
        assertEquals(View.VISIBLE, progress.getVisibility());

        // By 3.1 s the progress view has faded out and is gone, yet nothing has started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(View.GONE, progress.getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // 200 ms later, the player screen opens exactly once and the splash finishes.
        assertEquals(PlayerActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingDuringTheSplashOpensNothing() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().destroy().get();
        // 3.3 s passes both delays, and a destroyed splash still starts nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3300));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
