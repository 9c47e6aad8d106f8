package intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import quavotro.hapticfeedback.R;

/**
 * The second intro page: where the sound comes from, the microphone or the phone's own
 * sound. Its texts are in the layout.
 */
public final class IntroSecondFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_intro_second, container, false);
    }
}
