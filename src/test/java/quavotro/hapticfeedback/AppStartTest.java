/*
 * Launches the app from its launcher entry through PhoneRun, then checks that the application
 * class is ContextManager, that the splash was the first screen and that the intro is the screen
 * reached last.
 */
package quavotro.hapticfeedback;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import quavotro.hapticfeedback.managers.ContextManager;
import quavotro.hapticfeedback.ui.activities.IntroActivity;
import quavotro.hapticfeedback.ui.activities.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void firstRunGoesFromTheLauncherThroughTheSplashToTheIntro() throws Exception {
        PhoneRun phone = new PhoneRun();
        // Seven seconds become 70 steps of 100 ms, each starting any screen the current one asked
        // for.
        Activity last = phone.launch(7);
        assertEquals(ContextManager.class, last.getApplication().getClass());
        assertEquals(SplashActivity.class, phone.screens.get(0).getClass());
        assertEquals(IntroActivity.class, last.getClass());
    }
}
