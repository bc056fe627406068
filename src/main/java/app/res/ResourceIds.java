/*
 * Holds constant int arrays of attribute ids, grouped under names for sizes, toolbar, selector,
 * dialog, items and lists. listAttrs has the same values as itemAttrs minus its first entry, and
 * 2130969483 occurs in three of the arrays.
 */
package app.res;

public final class ResourceIds {
    public static final int[] sizeAttrs = new int[]{2130968672, 2130968673, 2130968674, 2130968675, 2130968838, 2130969348, 2130969363, 2130969471, 2130969474, 2130969475, 2130969476, 2130969821, 2130969822, 2130969823, 2130969831, 2130969836, 2130969838, 2130969839, 2130969922};
    public static final int[] toolbarAttrs = new int[]{2130968879, 2130968881, 2130968882, 2130968883, 2130968884};
    public static final int[] selectorAttrs = new int[]{2130969483};
    public static final int[] dialogAttrs = new int[]{2130969504};
    public static final int[] itemAttrs = new int[]{2130968965, 2130968992, 2130969287, 2130969483, 2130969505};
    public static final int[] listAttrs = new int[]{2130968992, 2130969287, 2130969483, 2130969505};
}
