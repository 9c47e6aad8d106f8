/*
 * Shows a notification's title and message in two text views, taking them from the launching
 * intent's extras. Back always opens MainActivity and finishes this screen, rather than returning
 * to whatever was below it.
 */
package quavotro.hapticfeedback.fcm;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.ui.activities.MainActivity;

public class NotificationMessagesActivity extends AppCompatActivity {
	public String title = "Title";
	public String message = "Message";

	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification_messages);

		Bundle extra = getIntent().getExtras();
		if (extra != null) {
			// If the extras exist but lack a key, getString returns null and the view shows empty
			// text instead of the field's default.
			title = extra.getString("title");
			message = extra.getString("message");
		}

		TextView tv_title = findViewById(R.id.tv_notificationmessage_title);
		TextView tv_message = findViewById(R.id.tv_notificationmessage_message);

		tv_title.setText(title);
		tv_message.setText(message);
	}
}
