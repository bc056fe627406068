/*
 * Wraps the colour string in a new FrameBean and appends it to the caller's list.
 */
package util;

import flc.ast.bean.FrameBean;

import java.util.List;

/**
 * Builds the colour palettes.
 */
public class FrameColorUtil {
    public static void addColor(String color, List<FrameBean> list) {
        list.add(new FrameBean(color));
    }
}
