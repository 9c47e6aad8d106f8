/*
 * Delivers Firebase messaging intents carrying data fields to MyFirebaseMessagingService and
 * checks the notifications it posts. A notification-type or message-type push with an action posts
 * under its own tag, with the decoded picture as large icon when the picture data decodes; other
 * pushes post nothing. Tapping the notification's saved intent opens the message screen, which
 * shows that notification's title and message even after a newer push of the other type.
 */
package quavotro.hapticfeedback.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.TextView;
import java.io.ByteArrayOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import quavotro.hapticfeedback.R;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Delivers a push message with these data fields (key, value, key, value...) to the app's service. */
    private void deliver(String... data) {
        // The intent action that Firebase messaging delivers to a messaging service.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        // Fields come in key/value pairs; an odd count would index past the array on the last
        // value.
        for (int i = 0; i < data.length; i += 2) {
            intent.putExtra(data[i], data[i + 1]);
        }
        // Creates the service and hands it the intent through onStartCommand with flags 0 and
        // start id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void aPushMessagePostsANotificationThatOpensTheMessageScreen() {
        // An 8 × 8 bitmap, PNG-compressed and Base64-encoded, is a picture that decodes and so
        // becomes the large icon.
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        deliver("data_type", "notification", "action", "open", "title", "New sounds",
                "message", "Try the bass mode", "pic", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));

        // The notification-type push posts under this tag with id 0.
        Notification posted = shadowOf(notifications).getNotification("notification_activity_tag", 0);
        assertNotNull(posted);
        assertEquals("New sounds", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try the bass mode", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(posted.getLargeIcon());

        // a newer push of the other kind leaves this notification its own title and message
        deliver("data_type", "message", "action", "open", "title", "Hello", "message", "Version 2 is out");
        // The intent wrapped in the notification's content PendingIntent, as a tap would send it.
        Intent tapped = shadowOf(posted.contentIntent).getSavedIntent();
        NotificationMessagesActivity screen =
                Robolectric.buildActivity(NotificationMessagesActivity.class, tapped).setup().get();
        assertEquals("New sounds",
                ((TextView) screen.findViewById(R.id.tv_notificationmessage_title)).getText().toString());
        assertEquals("Try the bass mode",
                ((TextView) screen.findViewById(R.id.tv_notificationmessage_message)).getText().toString());
    }

    @Test
    public void onlyNotificationAndMessageTypesWithAnActionPostAndABadPictureIsLeftOut() {
        // No data type, a type without an action, and an unknown type: none of these posts.
        deliver("title", "t", "message", "m");
        deliver("data_type", "notification", "title", "t", "message", "m");
        deliver("data_type", "other", "action", "open", "title", "t", "message", "m");
        assertEquals(0, shadowOf(notifications).size());

        // A message-type push posts under its own tag; the picture "a" does not decode, so the
        // notification carries no large icon.
        deliver("data_type", "message", "action", "open", "title", "t", "message", "m", "pic", "a");
        Notification posted = shadowOf(notifications).getNotification("message_activity_tag", 0);
        assertNotNull(posted);
        assertNull(posted.getLargeIcon());
        assertEquals(1, shadowOf(notifications).size());
    }
}
