package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.Vector;

/**
 * Serves the intro pages from the list IntroActivity built, in its order. The pager asks for
 * a page by position; the fragments are made once by the activity and handed out as they are.
 */
public final class IntroPagerAdapter extends FragmentStateAdapter {
    public final Vector fragments;

    public IntroPagerAdapter(FragmentActivity activity, Vector fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }
}
