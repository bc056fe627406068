package navigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import model.TabPosition;
import tab.TabPositionCalculator;
import tab.TabSelectionState;
import title.TitleView;

/**
 * Stand-in for MagicIndicator's common navigator: a row of title views that TabSelectionState
 * drives from the pager's scroll and selection, and a line under them that follows the pager.
 */
public class TabNavigator extends FrameLayout implements TabSelectionState.Host {
    public Adapter adapter;
    public final TabSelectionState selectionState = new TabSelectionState();
    public HorizontalScrollView scrollView;
    public LinearLayout titleContainer;
    public final List<TabPosition> tabPositions = new ArrayList<>();
    public boolean adjustMode;
    /**
     * followTouch, pivotScroll, smoothScroll and scrollPivotX are never read in this stub, which
     * never scrolls scrollView on scroll or selection, unlike MagicIndicator's common navigator,
     * which scrolls its titles by these settings to keep the current one in view.
     */
    public boolean followTouch;
    public boolean pivotScroll;
    public boolean smoothScroll = true;
    public float scrollPivotX = 0.5f;
    private final Paint linePaint = new Paint();
    private int linePosition;
    private float lineOffset;

    public TabNavigator(Context context) {
        super(context);
        selectionState.host = this;
        linePaint.setColor(0xFFFF6159);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(adjustMode);
        titleContainer = new LinearLayout(getContext());
        scrollView.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int count = adapter.getCount();
        selectionState.reset(count);
        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView(adapter.getTitleView(getContext(), i), lp);
        }
        if (count > 0) {
            onPageSelected(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        tabPositions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            TabPosition p = new TabPosition();
            p.left = v.getLeft();
            p.top = v.getTop();
            p.right = v.getRight();
            p.bottom = v.getBottom();
            p.contentLeft = p.left + v.getPaddingLeft();
            p.contentTop = p.top + v.getPaddingTop();
            p.contentRight = p.right - v.getPaddingRight();
            p.contentBottom = p.bottom - v.getPaddingBottom();
            tabPositions.add(p);
        }
    }

    /** Draws the line between the titles at linePosition and linePosition + 1, by lineOffset. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // This stub draws the line itself, in a fixed colour and 3dp high, while MagicIndicator's
        // common navigator draws none itself and shows the indicator view that its adapter
        // supplies.
        super.dispatchDraw(canvas);
        if (scrollView != null && !tabPositions.isEmpty()) {
            TabPosition current = TabPositionCalculator.interpolate(tabPositions, linePosition);
            TabPosition next = TabPositionCalculator.interpolate(tabPositions, linePosition + 1);
            float lineLeft = current.left + (next.left - current.left) * lineOffset;
            float lineRight = current.right + (next.right - current.right) * lineOffset;
            float scroll = scrollView.getScrollX();
            float height = 3 * getResources().getDisplayMetrics().density;
            canvas.drawRect(lineLeft - scroll, getHeight() - height, lineRight - scroll, getHeight(), linePaint);
        }
    }

    /**
     * Going forward, page position leaves and position + 1 enters by positionOffset; going back,
     * position + 1 leaves and position enters by 1 - positionOffset. Other pages leave fully.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null) {
            return;
        }
        linePosition = position;
        lineOffset = positionOffset;
        invalidate();
        TabSelectionState s = selectionState;
        float current = position + positionOffset;
        boolean forward = current >= s.offset;
        s.offset = current;
        for (int i = 0; i < s.totalCount; i++) {
            if (i != position && i != position + 1 && s.offsets.get(i, 0f) != 0f) {
                s.onPageLeaving(i, 1f, false, true);
            }
        }
        if (positionOffset == 0f) {
            s.onPageEntering(position, 1f, false, true);
        } else if (position + 1 < s.totalCount) {
            float moved = forward ? positionOffset : 1 - positionOffset;
            s.onPageLeaving(forward ? position : position + 1, moved, !forward, false);
            s.onPageEntering(forward ? position + 1 : position, moved, !forward, false);
        }
    }

    /**
     * Selects pos and deselects every other selected page; pos becomes the page the next scroll
     * leaves from.
     */
    public void onPageSelected(int pos) {
        if (adapter == null) {
            return;
        }
        TabSelectionState s = selectionState;
        s.entryPos = pos;
        s.onPageSelected(pos);
        for (int i = 0; i < s.totalCount; i++) {
            if (i != pos && s.selectedFlags.get(i)) {
                s.onPageDeselected(i);
            }
        }
        s.lastPos = pos;
    }

    /** Gives the navigator its page count and a title view for each page. */
    public abstract static class Adapter {
        /**
         * Unlike MagicIndicator's navigator adapter, this one has no indicator method, since the
         * navigator draws its own line.
         */
        public abstract int getCount();

        public abstract TitleView getTitleView(Context context, int index);
    }
}
