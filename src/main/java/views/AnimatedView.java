package views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.purchase.UiUpdateRunnable;

import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.ui.activities.MainActivity;

/**
 * The last intro page. Its start button pulses: playAnimation shrinks it, UiUpdateRunnable kind 1
 * grows it back and TabAnimationRunnable plays it again. Tapping it ends the intro for good.
 */
public final class AnimatedView extends Fragment implements View.OnClickListener {
    public View targetView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_intro_start, container, false);
        targetView = root.findViewById(R.id.btn_intro_start);
        targetView.setOnClickListener(this);
        playAnimation();
        return root;
    }

    public final void playAnimation() {
        targetView.animate()
                .scaleX(0.85f)
                .scaleY(0.85f)
                .alpha(0.7f)
                .setDuration(1000)
                .withEndAction(new UiUpdateRunnable(this, 1));
    }

    /**
     * Stores "myWQ6Irafo", which SplashActivity reads to skip the intro from then on, and opens
     * the main screen in place of the intro.
     */
    @Override
    public final void onClick(View view) {
        getActivity().getSharedPreferences("SdDCW0qL5K", Context.MODE_PRIVATE).edit().putBoolean("myWQ6Irafo", true).apply();
        getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
        getActivity().finish();
    }
}
