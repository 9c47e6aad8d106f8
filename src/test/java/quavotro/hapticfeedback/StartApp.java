package quavotro.hapticfeedback;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the app on the Robolectric phone from its launcher,
 * prints each screen with its texts and draws the last one to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        PhoneRun phone = new PhoneRun();
        Activity last = phone.launch(Integer.getInteger("seconds", 8));
        for (String line : phone.shown) {
            System.out.println(line);
        }
        System.out.println("NOW " + last.getClass().getName() + " " + PhoneRun.texts(last.getWindow().getDecorView()));
        PhoneRun.writePng(last, "target/screen.png");
        System.out.println("PNG target/screen.png");
    }
}
