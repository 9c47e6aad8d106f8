/*
 * Shows a full-window highlight over a target area passed in intent extras, with a title, a
 * message and a continue button. The target's size and position go into ShowCaseView, which gets a
 * padded rounded rectangle and is redrawn. A runnable posted with the target's y places the
 * description frame.
 */
package quavotro.hapticfeedback.ui.activities;

import android.graphics.RectF;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.appcompat.app.AppCompatActivity;

import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.ui.views.ShowCaseView;

import config.AppConfig;

import app.purchase.MainClickListener;
import app.purchase.ShowCaseLayoutRunnable;

public class ShowCaseActivity extends AppCompatActivity {
    public final AppConfig extraKeys = new AppConfig();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_case);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        String title = null, description = null;
        // Without extras the target stays at zero size at 0,0, and the layout's own title and
        // message text remain.
        int width = 0, height = 0;
        float x = 0, y = 0;

        final Bundle extra = this.getIntent().getExtras();
        if (extra != null) {
            width = extra.getInt("extra_width");
            height = extra.getInt("extra_height");
            x = extra.getFloat("extra_x");
            y = extra.getFloat("extra_y");
            title = extra.getString("extra_title");
            description = extra.getString("extra_message");
        }

        ShowCaseView showCaseView = findViewById(R.id.show_case_view);
        LinearLayout frame = findViewById(R.id.ly_showCase_description);
        TextView tvTitle = findViewById(R.id.tv_showCase_title);
        TextView tvDescription = findViewById(R.id.tv_showCase_message);
        AppCompatButton btnContinue = findViewById(R.id.btn_showCase_ok);

        if (title != null)
            tvTitle.setText(title);

        if (description != null)
            tvDescription.setText(description);

        showCaseView.targetWidth = width;
        showCaseView.targetHeight = height;
        showCaseView.targetX = x;
        showCaseView.targetY = y;
        // Pads the target by a fifth of its size on each side. Width 100 and height 50 at x 10, y
        // 20 give left -10, top 10, right 130 and bottom 80.
        showCaseView.targetRect = new RectF(showCaseView.targetX - showCaseView.targetWidth / 5.0F, showCaseView.targetY - showCaseView.targetHeight / 5.0F, showCaseView.targetX + showCaseView.targetWidth + showCaseView.targetWidth / 5.0F, showCaseView.targetY + showCaseView.targetHeight + showCaseView.targetHeight / 5.0F);
        // All eight radii equal 1.2 times the target height, 60 for a height of 50, so every
        // corner is rounded the same in x and y.
        showCaseView.cornerRadii = new float[]{showCaseView.targetHeight + showCaseView.targetHeight / 5.0F, showCaseView.targetHeight + showCaseView.targetHeight / 5.0F, showCaseView.targetHeight + showCaseView.targetHeight / 5.0F, showCaseView.targetHeight + showCaseView.targetHeight / 5.0F, showCaseView.targetHeight + showCaseView.targetHeight / 5.0F, showCaseView.targetHeight + showCaseView.targetHeight / 5.0F, showCaseView.targetHeight + showCaseView.targetHeight / 5.0F, showCaseView.targetHeight + showCaseView.targetHeight / 5.0F};
        // invalidate makes the view redraw with the new target.
        showCaseView.invalidate();


        btnContinue.setOnClickListener(new MainClickListener(this, 1));

        // Posting runs it later on the main thread, after this onCreate has finished.
        frame.post(new ShowCaseLayoutRunnable(this, y, frame));
    }
}
