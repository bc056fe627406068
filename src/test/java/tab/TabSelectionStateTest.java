/*
 * Checks, under Robolectric, how the tab strip records page leave and enter offsets for each
 * scroll state and force flag, how it keeps selection flags, how selecting a page scrolls the
 * navigator's strip, and how tab positions are extrapolated past both ends of the list.
 */
package tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.List;

import model.TabPosition;
import navigator.TabNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import title.TitleView;

@RunWith(RobolectricTestRunner.class)
public class TabSelectionStateTest {

    @Test
    public void leavingIsRecordedOnlyForLastPageWhileSettlingUnlessForced() {
        TabSelectionState state = new TabSelectionState();
        // Page 1 is the last page, so while settling only leaving it is recorded; the stored value
        // is one minus the leave fraction.
        state.lastPos = 1;
        state.scrollState = ViewPager.SCROLL_STATE_SETTLING;
        // Page 2 is not the last page, so nothing is stored and get falls back to its -1 default.
        state.onPageLeaving(2, 0.3f, false, false);
        assertEquals(-1f, state.offsets.get(2, -1f), 0f);
        state.onPageLeaving(1, 0.3f, false, false);
        assertEquals(0.7f, state.offsets.get(1), 1e-6f);
        // The last argument forces the record for page 3 despite settling: 1 - 0.25 = 0.75.
        state.onPageLeaving(3, 0.25f, false, true);
        assertEquals(0.75f, state.offsets.get(3), 1e-6f);
        // While dragging, page 2 is stored without forcing.
        state.scrollState = ViewPager.SCROLL_STATE_DRAGGING;
        state.onPageLeaving(2, 0.5f, false, false);
        assertEquals(0.5f, state.offsets.get(2), 1e-6f);
    }

    @Test
    public void enteringWhileSettlingOnlyForAdjacentNotFullyEnteredPages() {
        TabSelectionState state = new TabSelectionState();
        state.lastPos = 2;
        // With lastPos 2 and entryPos 0, page 3 (next to the last page) and page 0 (the entry
        // page) are recorded, while page 4 is neither and is skipped.
        state.entryPos = 0;
        state.scrollState = ViewPager.SCROLL_STATE_SETTLING;
        state.onPageEntering(4, 0.4f, false, false);
        assertEquals(-1f, state.offsets.get(4, -1f), 0f);
        state.onPageEntering(3, 0.4f, false, false);
        assertEquals(0.4f, state.offsets.get(3), 0f);
        // Page 1 is preset as fully entered (1), so entering it at 0.6 leaves it at 1.
        state.offsets.put(1, 1f);
        state.onPageEntering(1, 0.6f, false, false);
        assertEquals(1f, state.offsets.get(1), 0f);
        state.onPageEntering(0, 0.6f, false, false);
        assertEquals(0.6f, state.offsets.get(0), 0f);
        // Forcing records page 4 even while settling.
        state.onPageEntering(4, 0.9f, false, true);
        assertEquals(0.9f, state.offsets.get(4), 0f);
    }

    @Test
    public void selectionFlagsFollowWithoutHost() {
        // The state is used on its own, with no host; the flag for page 2 follows select and
        // deselect.
        TabSelectionState state = new TabSelectionState();
        state.onPageSelected(2);
        assertTrue(state.selectedFlags.get(2));
        state.onPageDeselected(2);
        assertFalse(state.selectedFlags.get(2));
    }

    @Test
    public void selectingAPageScrollsTheStripToItsTab() {
        TabNavigator navigator = new TabNavigator(RuntimeEnvironment.getApplication());
        // With smooth scrolling off, the check can read the final scroll position right after
        // onPageSelected.
        navigator.smoothScroll = false;
        navigator.setAdapter(new TabNavigator.Adapter() {
            public int getCount() {
                return 10;
            }

            public TitleView getTitleView(Context context, int index) {
                TitleView title = new TitleView(context, Color.GRAY, Color.BLACK);
                title.setWidth(200);
                return title;
            }
        });
        // Measuring and laying out the strip at 500 by 100 places the ten 200-wide titles from 0
        // to 2000 before a page is selected.
        navigator.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        navigator.layout(0, 0, 500, 100);
        navigator.onPageSelected(6);
        // Tab 6 spans 1200 to 1400: the strip scrolls just far enough to show its right edge.
        assertEquals(900, navigator.scrollView.getScrollX());
    }

    @Test
    public void interpolateExtrapolatesPastBothEdgesByEdgeWidth() {
        // Three adjacent 100-wide positions, with content 10 inside each side, top 10 and bottom
        // 40.
        TabPosition first = position(0, 100);
        TabPosition last = position(200, 300);
        List<TabPosition> positions = Arrays.asList(first, position(100, 200), last);
        assertEquals(first, TabPositionCalculator.interpolate(positions, 0));
        // Index -1 is one step before the first: horizontal edges shift left by the first width,
        // 100, so 0..100 becomes -100..0 and contentLeft 10 becomes -90; top stays.
        TabPosition before = TabPositionCalculator.interpolate(positions, -1);
        assertEquals(-100, before.left);
        assertEquals(0, before.right);
        assertEquals(-90, before.contentLeft);
        assertEquals(10, before.top);
        // Index 4 is two steps past the last (index 2): edges shift right by 2 x 100, so 200..300
        // becomes 400..500 and contentRight 290 becomes 490.
        TabPosition after = TabPositionCalculator.interpolate(positions, 4);
        assertEquals(400, after.left);
        assertEquals(500, after.right);
        assertEquals(490, after.contentRight);
        assertEquals(40, after.bottom);
    }

    private static TabPosition position(int left, int right) {
        TabPosition p = new TabPosition();
        p.left = left;
        p.right = right;
        p.top = 10;
        p.bottom = 40;
        p.contentLeft = left + 10;
        p.contentRight = right - 10;
        return p;
    }
}
