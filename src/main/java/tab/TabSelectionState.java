/*
 * Keeps per-title selection flags and scroll offsets for a tab strip. It forwards selected,
 * leaving, entering and deselected events to the TitleView at the same index in the host
 * navigator's titleContainer. The host must be a TabNavigator, since every callback casts it; with
 * host null only the stored state changes. lastPos, entryPos and followTouch are not set in this
 * class, and scrollState is set by MagicIndicatorPageListener. Deselecting also scrolls the
 * navigator so the tab at entryPos comes into view.
 */
package tab;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import model.TabPosition;
import navigator.TabNavigator;
import title.TitleView;

/**
 * 记录各标题的选中状态与滚动进度，并通知对应的标题视图
 */
public class TabSelectionState {

    /**
     * Index to selected flag: set true by onPageSelected, false by onPageDeselected, and cleared
     * by reset.
     */
    public SparseBooleanArray selectedFlags = new SparseBooleanArray();
    /**
     * Index to last recorded offset. Entering stores its offset and leaving stores 1 minus its
     * offset, so 1 marks a title fully in, whether entered at 1 or left at 0.
     */
    public SparseArray<Float> offsets = new SparseArray<>();
    /**
     * When true, leaving and entering calls reach the title view regardless of position or scroll
     * state.
     */
    public boolean followTouch;
    public Host host;
    public int scrollState;
    public int lastPos;
    public int entryPos;
    /**
     * Passed to every title view callback as the title count; set only by reset.
     */
    public int totalCount;
    public float offset;

    /**
     * 页面被选中时的回调
     */
    public final void onPageSelected(int pos) {
        // The title is notified only when a host is set and the view at pos is a TitleView; the
        // flag is stored either way.
        if (host != null) {
            int totalCount = this.totalCount;
            LinearLayout titleContainer = ((TabNavigator) host).titleContainer;
            if (titleContainer != null) {
                Object leavingView = titleContainer.getChildAt(pos);
                if (leavingView instanceof TitleView) {
                    TitleView pagerTitleView = (TitleView) leavingView;
                    pagerTitleView.onSelected(pos, totalCount);
                }
            }
        }
        selectedFlags.put(pos, true);
    }

    /**
     * 即将离开此页面时的回调
     */
    public final void onPageLeaving(int pos, float offset, boolean rtl, boolean forceInvoke) {
        // Leaving is handled when following touch, for lastPos, while the user drags, or when
        // forced; otherwise the call changes nothing.
        if (followTouch || pos == lastPos || scrollState == ViewPager.SCROLL_STATE_DRAGGING || forceInvoke) {
            if (host != null) {
                int totalCount = this.totalCount;
                LinearLayout titleContainer = ((TabNavigator) host).titleContainer;
                if (titleContainer != null) {
                    Object leavingView = titleContainer.getChildAt(pos);
                    if (leavingView instanceof TitleView) {
                        TitleView pagerTitleView = (TitleView) leavingView;
                        pagerTitleView.onLeave(pos, totalCount, offset, rtl);
                    }
                }
            }
            // A leaving offset of 0.3 is stored as 0.7.
            offsets.put(pos, 1 - offset);
        }
    }

    /**
     * 即将进入此页面（滚动到此页面）时的回调
     */
    public final void onPageEntering(int pos, float offset, boolean rtl, boolean forceInvoke) {
        // For example, with lastPos 2 and no touch-follow or drag, page 3 stored at 0.4 goes on to
        // be notified. Page 3 stored at 1, or page 5, returns early unless forceInvoke is set.
        if (!followTouch && pos != entryPos && scrollState != ViewPager.SCROLL_STATE_DRAGGING) {
            // 只处理与当前页相邻且尚未完全进入的页面，除非强制回调
            if ((lastPos - 1 != pos && lastPos + 1 != pos || offsets.get(pos, 0f) == 1) && !forceInvoke) {
                return;
            }
        }
        if (host != null) {
            int totalCount = this.totalCount;
            LinearLayout titleContainer = ((TabNavigator) host).titleContainer;
            if (titleContainer != null) {
                Object enteringView = titleContainer.getChildAt(pos);
                if (enteringView instanceof TitleView) {
                    TitleView pagerTitleView = (TitleView) enteringView;
                    pagerTitleView.onEnter(pos, totalCount, offset, rtl);
                }
            }
        }
        // Stores the entering offset as given, so 0.4 stays 0.4, unlike leaving, which stores the
        // complement.
        offsets.put(pos, offset);
    }

    /**
     * 完全离开选中页面后的回调
     */
    public final void onPageDeselected(int pos) {
        // Notifies the title first, then may scroll, then clears the flag. The scroll targets
        // entryPos, so entryPos must already hold the new page when this runs.
        if (host != null) {
            int totalCount = this.totalCount;
            TabNavigator pagerNavigator = (TabNavigator) host;
            LinearLayout titleContainer = (pagerNavigator).titleContainer;
            if (titleContainer != null) {
                Object deselectedView = titleContainer.getChildAt(pos);
                if (deselectedView instanceof TitleView) {
                    TitleView pagerTitleView = (TitleView) deselectedView;
                    pagerTitleView.onDeselected(pos, totalCount);
                }

                // mAdjustMode：自动居中排列的模式
                if (!pagerNavigator.adjustMode && !pagerNavigator.followTouch && pagerNavigator.scrollView != null && pagerNavigator.tabPositions.size() > 0) {
                    // Scrolls to the newly selected page's tab (entryPos), not the one left. Clamps
                    // the index so a page past the measured tabs uses the last tab's position.
                    int index = Math.min(pagerNavigator.tabPositions.size() - 1, entryPos);
                    TabPosition tp = pagerNavigator.tabPositions.get(index);
                    // Pivot mode puts the tab's center at scrollPivotX of the scroll view's width.
                    // A center of 1200, width 1000 and pivot 0.5 give a scroll target of 700.
                    if (pagerNavigator.pivotScroll) {
                        float centerStartX = tp.horizontalCenter() - pagerNavigator.scrollView.getWidth() * pagerNavigator.scrollPivotX;
                        if (pagerNavigator.smoothScroll) { // 平滑移动到中间位置
                            pagerNavigator.scrollView.smoothScrollTo((int) centerStartX, 0);
                        } else {
                            pagerNavigator.scrollView.scrollTo((int) centerStartX, 0);
                        }
                    } else {
                        // Otherwise scrolling is minimal. A tab starting left of scrollX is
                        // aligned to the left edge, and one ending past scrollX plus the
                        // navigator's width is aligned to the right edge. With scrollX 0, width
                        // 1000 and tab right 1150 the target is 150; a fully visible tab causes no
                        // scroll.
                        if (pagerNavigator.scrollView.getScrollX() > tp.left) { // 往左滚动
                            if (pagerNavigator.smoothScroll) {
                                pagerNavigator.scrollView.smoothScrollTo(tp.left, 0);
                            } else {
                                pagerNavigator.scrollView.scrollTo(tp.left, 0);
                            }
                        } else if (pagerNavigator.scrollView.getScrollX() + pagerNavigator.getWidth() < tp.right) { // 往右滚动
                            if (pagerNavigator.smoothScroll) {
                                pagerNavigator.scrollView.smoothScrollTo(tp.right - pagerNavigator.getWidth(), 0);
                            } else {
                                pagerNavigator.scrollView.scrollTo(tp.right - pagerNavigator.getWidth(), 0);
                            }
                        }
                    }
                }
            }
        }
        // Cleared last, even when there is no host or the view is not a TitleView.
        selectedFlags.put(pos, false);
    }

    /**
     * 重置
     */
    public void reset(int totalCount) {
        // totalCount stays 0 until this runs. It leaves lastPos, entryPos, scrollState and host as
        // they are.
        this.totalCount = totalCount;
        selectedFlags.clear();
        offsets.clear();
    }


    /**
     * Has no methods; the callbacks here cast it to TabNavigator.
     */
    public interface Host {
    }
}
