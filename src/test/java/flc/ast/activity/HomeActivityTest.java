/*
 * Drives the home screen's tab bar under Robolectric with native graphics, so the indicator line
 * can be found by reading real pixels. A synthetic left swipe on the ViewPager and then a tap on a
 * title each change the current page. The test checks that the selected title and the line's left
 * edge follow each change. The swipe and settle helpers fake a finger and step the main looper and
 * the pager's scroller frame by frame, so motion ends before the next assertion.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import wczh.jhxd.cysdm.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {

    @Test
    public void swipingAndTappingMoveTheSelectedTitle() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Title views are read straight from the navigator's container, and title index i is
        // compared with pager item i throughout.
        LinearLayout titles = activity.mDataBinding.magicIndicator.mNavigator.titleContainer;
        assertEquals(3, titles.getChildCount());
        assertTrue(titles.getChildAt(0).isSelected());

        // Before any scroll, the line starts exactly at the first title's left edge.
        assertEquals(titles.getChildAt(0).getLeft(), lineLeft(activity));

        swipeLeft(pager, () -> {
            // Dragged part way, the line has left the first title toward the second.
            int left = lineLeft(activity);
            assertTrue(left > titles.getChildAt(0).getLeft() && left < titles.getChildAt(1).getLeft());
        });
        assertEquals(1, pager.getCurrentItem());
        assertTrue(titles.getChildAt(1).isSelected());
        assertFalse(titles.getChildAt(0).isSelected());

        titles.getChildAt(2).performClick();
        // The click starts a smooth scroll, so frames must run before the pager reports item 2.
        settle(pager);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(titles.getChildAt(2).isSelected());
        assertFalse(titles.getChildAt(1).isSelected());
        assertEquals(titles.getChildAt(2).getLeft(), lineLeft(activity));
    }

    /** The first drawn pixel of the tab bar's bottom row, where the line sits. */
    private static int lineLeft(HomeActivity activity) {
        // The navigator is rendered into a bitmap and only its last row is scanned; -1 means that
        // row is fully transparent.
        Bitmap bar = ImageUtils.view2Bitmap(activity.mDataBinding.magicIndicator.mNavigator);
        for (int x = 0; x < bar.getWidth(); x++) {
            if (Color.alpha(bar.getPixel(x, bar.getHeight() - 1)) != 0) {
                return x;
            }
        }
        return -1;
    }

    static void swipeLeft(View view, Runnable halfway) {
        long t = SystemClock.uptimeMillis();
        // The gesture runs along 95% of the height, and x starts at 90% of the width; ten moves of
        // 8% each end at 10%, a travel of 80% of the width, which the test expects to turn one
        // page.
        float y = view.getHeight() * 0.95f;
        float x = view.getWidth() * 0.9f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            x -= view.getWidth() * 0.08f;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The callback runs while the finger is still down, so it sees the line mid-drag rather
        // than settled.
        halfway.run();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y, 0));
        settle(view);
    }

    /** Runs a second of frames; each frame lets the pager's scroller move on, as drawing does. */
    static void settle(View view) {
        for (int i = 0; i < 50; i++) {
            SystemClock.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            // computeScroll is called by hand because no real draw pass runs in this environment.
            view.computeScroll();
        }
    }
}
