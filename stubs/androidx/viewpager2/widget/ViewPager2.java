package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's ViewPager2: a FrameLayout that shows one page of its adapter at a time.
 * Each page is a container in which the page's Fragment is added (through the activity's
 * FragmentManager) when the page is first shown. Page changes go to the callbacks in
 * {@code externalPageChangeCallbacks.callbacks}.
 */
public class ViewPager2 extends FrameLayout {
    /** OnPageChangeCallback */
    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    }

    /** The composite callback: {@code callbacks} lists the registered callbacks. */
    public static final class CompositeCallback {
        public final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    }

    public final CompositeCallback externalPageChangeCallbacks = new CompositeCallback();
    public FragmentStateAdapter adapter;
    public final List<FrameLayout> pages = new ArrayList<>();
    public int currentItem;

    public ViewPager2(Context context) {
        super(context);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setAdapter(FragmentStateAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        pages.clear();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            FrameLayout page = new FrameLayout(getContext());
            page.setId(View.generateViewId());
            page.setVisibility(View.GONE);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pages.add(page);
        }
        currentItem = 0;
        if (!pages.isEmpty())
            showPage(0);
    }

    public final FragmentStateAdapter getAdapter() {
        return adapter;
    }

    public final int getCurrentItem() {
        return currentItem;
    }

    /** Clamped to the pages there are; a change is told to the callbacks. */
    public final void setCurrentItem(int item) {
        if (adapter == null || pages.isEmpty())
            return;
        item = Math.max(0, Math.min(item, pages.size() - 1));
        if (item == currentItem)
            return;
        pages.get(currentItem).setVisibility(View.GONE);
        currentItem = item;
        showPage(item);
        for (OnPageChangeCallback callback : new ArrayList<>(externalPageChangeCallbacks.callbacks)) {
            callback.onPageScrolled(item, 0f, 0);
        }
    }

    private void showPage(int position) {
        FrameLayout page = pages.get(position);
        if (page.getTag() == null) {
            page.setTag(adapter.createFragment(position));
            adapter.activity.getFragmentManager().beginTransaction()
                    .add(page.getId(), (android.app.Fragment) page.getTag())
                    .commitNowAllowingStateLoss();
        }
        page.setVisibility(View.VISIBLE);
    }
}
