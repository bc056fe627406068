package com.stark.more.entity;

import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for the maker's "more" screen switch row: shows its on/off state on the view it is
 * given, and a tap on that view flips it.
 */
public class SwitchItem extends MoreItem {
    private boolean on;

    public SwitchItem(int imgId, String name, boolean on) {
        super(imgId, name, 0);
        this.on = on;
    }

    public boolean isOn() {
        return on;
    }

    public void setViewSwitch(ImageView view) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setSelected(on);
        view.setImageResource(on ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        view.setOnClickListener(v -> {
            on = !on;
            setViewSwitch(view);
        });
    }
}
