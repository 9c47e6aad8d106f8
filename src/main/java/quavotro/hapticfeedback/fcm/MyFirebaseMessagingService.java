/*
 * Turns the key-value data of an incoming push message into a local notification. Each field is
 * read on its own, so a missing or mistyped field keeps its default (null, false or 0) and the
 * others still come through. An embedded Base64 picture becomes a thumbnail. The data_type field
 * picks the activity tag passed to PushNotifier, which gets the application context from
 * ContextManager.
 */
package quavotro.hapticfeedback.fcm;

import androidx.core.app.PictureLoader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import quavotro.hapticfeedback.managers.ContextManager;

import imaging.BitmapHelper;

import notifications.PushNotifier;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
	public final PictureLoader pictureLoader = new PictureLoader();
	public final BitmapHelper feedbackHelper = new BitmapHelper();

	@Override
	public void onDeletedMessages() {

	}

	// Builds a notification from the data of an incoming message
	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		// Messages with an empty data map are dropped without any action. Wrapping the map in a
		// JSONObject allows typed reads.
		if (remoteMessage.getData().size() > 0) {
			JSONObject object = new JSONObject(remoteMessage.getData());

			// getString throws when the key is absent, which leaves title null here; the same
			// pattern repeats below for each field.
			String title = null;
			try {
				title = object.getString("title");
			} catch (JSONException ignored) {
			}

			String message = null;
			try {
				message = object.getString("message");
			} catch (JSONException ignored) {
			}

			String pic = null;
			try {
				pic = object.getString("pic");
			} catch (JSONException ignored) {
			}

			Bitmap image = null;

			// Decode the Base64 picture and scale it to a 100x100 image
			if (pic != null) {
				byte[] decodedString = null;
				try {
					// Base64.decode throws IllegalArgumentException on malformed input; the catch
					// leaves decodedString null, and the notification is shown without a picture.
					decodedString = Base64.decode(pic, Base64.DEFAULT);
				} catch (Exception ignored) {
				}
				if (decodedString != null) {
					// decodeByteArray returns null when the bytes are not a recognised image, so
					// scaling is skipped as well.
					Bitmap decodedImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
					if (decodedImage != null) {
						// The fixed 100x100 size ignores aspect ratio, so a 200x50 picture is
						// squeezed across and stretched down.
						image = Bitmap.createScaledBitmap(decodedImage, 100, 100, true);
					}
				}
			}

			boolean isRing = false;
			try {
				// Data values arrive as strings; getBoolean accepts "true" or "false" in any case,
				// and anything else leaves the default false.
				isRing = object.getBoolean("isRing");
			} catch (JSONException ignored) {
			}

			boolean isVibrate = false;
			try {
				isVibrate = object.getBoolean("isVibrate");
			} catch (JSONException ignored) {
			}

			boolean isLED = false;
			try {
				isLED = object.getBoolean("isLED");
			} catch (JSONException ignored) {
			}

			int ledColor = 0;
			try {
				ledColor = object.getInt("LEDColor");
			} catch (JSONException ignored) {
			}

			String link = null;
			try {
				link = object.getString("link");
			} catch (JSONException ignored) {
			}

			// data_type and action are both required: if either is missing, the catch swallows the
			// error and nothing is shown. A data_type other than the two listed values also shows
			// nothing.
			try {
				final String data_type = object.getString("data_type");
				final String action = object.getString("action");
				if ("notification".equals(data_type)) {
					new PushNotifier(ContextManager.getContext()).showNotification(title, message,
							"notification_activity_tag", isRing, isVibrate, isLED, ledColor, image, action, link);
				} else if ("message".equals(data_type)) {
					new PushNotifier(ContextManager.getContext()).showNotification(title, message,
							"message_activity_tag", isRing, isVibrate, isLED, ledColor, image, action, link);
				}
			} catch (JSONException ignored) {
			}
		}
	}
}
