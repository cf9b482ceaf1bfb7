/*
 * Checks under Robolectric that the splash screen is still up after 3 seconds, and that by 3.6
 * seconds it has started the home screen and is finishing. Host.idle moves the main looper's clock
 * forward, so the splash delay runs without real waiting.
 */
package com.AI.photoEditor.removeBg.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class StartingActivityTest {

    @Test
    public void theSplashGivesWayToHomeAfterItsDelay() throws Exception {
        StartingActivity splash = Robolectric.buildActivity(StartingActivity.class).setup().get();
        Host.idle(3000);
        // peek leaves any queued intent in place. A null here means no activity was started in the
        // first 3000 ms.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        // 600 ms more brings the total to 3.6 s, which must be past the splash delay.
        Host.idle(600);
        // getNextStartedActivity takes the intent off the queue, unlike the peek above.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
