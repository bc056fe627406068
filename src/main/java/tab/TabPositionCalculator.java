/*
 * Returns the stored TabPosition for an index inside the list. Outside it, builds a new one
 * shifted by whole tab widths from the first or last entry.
 */
package tab;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.List;

import model.TabPosition;

/**
 * 取指定位置的坐标数据，位置越界时按首项或末项的宽度外推
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class TabPositionCalculator {

    public static TabPosition interpolate(List<TabPosition> tabPositions, int position) {
        // In range, the stored object itself is returned, so changes to it alter the list entry.
        // An empty list never matches and then fails at get(0).
        if (position >= 0 && position <= tabPositions.size() - 1) {
            return tabPositions.get(position);
        }
        TabPosition result = new TabPosition();
        TabPosition startValue = position < 0 ? tabPositions.get(0) : tabPositions.get(tabPositions.size() - 1);
        // With three tabs, position 4 gives offset 4 - 3 + 1 = 2 from the last tab, so left, right
        // and the content edges move right by two of its widths. Position -1 gives offset -1, one
        // width left of the first tab. Top and bottom are copied unchanged.
        int offset = position < 0 ? position : position - tabPositions.size() + 1;

        result.left = startValue.left + (offset * startValue.width());
        result.top = startValue.top;
        result.right = startValue.right + (offset * startValue.width());
        result.bottom = startValue.bottom;
        result.contentLeft = startValue.contentLeft + (offset * startValue.width());
        result.contentTop = startValue.contentTop;
        result.contentRight = startValue.contentRight + (offset * startValue.width());
        result.contentBottom = startValue.contentBottom;

        return result;
    }
}
