/*
 * Registered on a ViewPager, it passes scroll-state, scroll and selection events to the
 * MagicIndicator's navigator. Every event is dropped while the indicator has no navigator. Scroll
 * state is written straight into the navigator's TabSelectionState rather than through a navigator
 * method.
 */
package tab;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import navigator.TabNavigator;

/**
 * 将 ViewPager 的页面变化转发给 MagicIndicator 的导航器
 */
public final class MagicIndicatorPageListener implements ViewPager.OnPageChangeListener {
    public final MagicIndicator indicator;

    public MagicIndicatorPageListener(MagicIndicator managedView) {
        indicator = managedView;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Does nothing while indicator.mNavigator is null. The state is stored only once the navigator has
        // an adapter.
        if (indicator.mNavigator != null) {
            TabNavigator navigator = indicator.mNavigator;
            if (navigator.adapter != null) {
                navigator.selectionState.scrollState = state;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Position, offset and pixel offset reach the navigator exactly as the ViewPager reports
        // them.
        if (indicator.mNavigator != null) {
            indicator.mNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (indicator.mNavigator != null) {
            indicator.mNavigator.onPageSelected(position);
        }
    }
}
