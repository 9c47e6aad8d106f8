package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Stand-in for Material's NavigationView: a drawer panel with a header ({@code app:headerLayout})
 * over a list of menu items ({@code app:menu}); a tapped item goes to the listener.
 * {@code presenter.headerLayout} is the header container.
 */
public class NavigationView extends FrameLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    /** The menu presenter: {@code headerLayout} holds the header views. */
    public static final class Presenter {
        public final LinearLayout headerLayout;

        public Presenter(LinearLayout headerLayout) {
            this.headerLayout = headerLayout;
        }
    }

    public final Presenter presenter;
    public final LinearLayout itemsLayout;
    public OnNavigationItemSelectedListener listener;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // An opaque panel over the content, in the theme's background colour unless the layout gives one.
        if (getBackground() == null) {
            android.content.res.TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
            setBackgroundColor(a.getColor(0, 0xffffffff));
            a.recycle();
        }
        ScrollView scroll = new ScrollView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        column.addView(header);
        column.addView(itemsLayout);
        scroll.addView(column);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        presenter = new Presenter(header);
        int headerRes = 0, menuRes = 0;
        if (attrs != null) {
            for (int n = 0; n < attrs.getAttributeCount(); n++) {
                // Finds headerLayout and menu by bare attribute name, where Material reads them
                // through its styled attributes.
                if ("headerLayout".equals(attrs.getAttributeName(n)))
                    headerRes = attrs.getAttributeResourceValue(n, 0);
                else if ("menu".equals(attrs.getAttributeName(n)))
                    menuRes = attrs.getAttributeResourceValue(n, 0);
            }
        }
        if (headerRes != 0)
            LayoutInflater.from(context).inflate(headerRes, header, true);
        if (menuRes != 0) {
            Menu menu = new PopupMenu(context, this).getMenu();
            new MenuInflater(context).inflate(menuRes, menu);
            // Only top-level items become rows; submenus and their items, which Material's view
            // shows, are not drawn.
            for (int n = 0; n < menu.size(); n++)
                addItem(menu.getItem(n));
        }
    }

    private void addItem(final MenuItem item) {
        TextView row = new TextView(getContext());
        row.setId(item.getItemId());
        float density = getResources().getDisplayMetrics().density;
        int pad = Math.round(16 * density);
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        row.setText(item.getTitle());
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
        row.setCompoundDrawablePadding(Math.round(32 * density));
        row.setVisibility(item.isVisible() ? View.VISIBLE : View.GONE);
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener's return value is ignored, unlike Material, which marks the item
                // checked when the listener returns true.
                if (listener != null)
                    listener.onNavigationItemSelected(item);
            }
        });
        itemsLayout.addView(row);
    }

    public final void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }
}
