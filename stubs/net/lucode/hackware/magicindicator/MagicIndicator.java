package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import navigator.TabNavigator;

/**
 * Stand-in for MagicIndicator (not served): a frame that shows its navigator, kept in field a.
 */
public class MagicIndicator extends FrameLayout {
    public View a;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(TabNavigator navigator) {
        removeAllViews();
        a = navigator;
        addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
