package com.stark.camera.kit.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Arrays;

/**
 * Stand-in for the camera kit's mode list: photo and video, the selected one highlighted.
 */
public class CameraKitAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public static final int MODE_PHOTO = 0;
    public static final int MODE_VIDEO = 1;
    public int selectedPosition = MODE_PHOTO;

    public CameraKitAdapter() {
        super(android.R.layout.simple_list_item_1, Arrays.asList("拍照", "录像"));
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView text = (TextView) holder.itemView;
        text.setText(item);
        text.setSelected(holder.getBindingAdapterPosition() == selectedPosition);
        text.setTextColor(text.isSelected() ? Color.YELLOW : Color.WHITE);
    }
}
