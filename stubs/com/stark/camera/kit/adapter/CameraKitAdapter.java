package com.stark.camera.kit.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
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
        super(0, Arrays.asList("拍照", "录像"));
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setPadding(32, 16, 32, 16);
        return new BaseViewHolder(text);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView text = (TextView) holder.itemView;
        text.setText(item);
        text.setSelected(holder.getBindingAdapterPosition() == selectedPosition);
        text.setTextColor(text.isSelected() ? Color.YELLOW : Color.WHITE);
    }
}
