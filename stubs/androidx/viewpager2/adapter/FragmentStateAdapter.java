package androidx.viewpager2.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for AndroidX's FragmentStateAdapter: gives ViewPager2 its page count and the Fragment
 * of each page, hosted in {@code activity}.
 */
public abstract class FragmentStateAdapter {
    public final FragmentActivity activity;
    public final DataSetObservable observable = new DataSetObservable();

    public FragmentStateAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    public abstract Fragment createFragment(int position);

    public abstract int getItemCount();

    public final void registerAdapterDataObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }
}
