/*
 * Places an image whose path is in the static addBgPath over a choosable background drawable, lets
 * a seek bar set the image's inset, then saves the composited flAddBg frame to the album or
 * renders it to a temporary PNG and shares it. initView wires the views and the adapter. initData
 * then sets the starting margins and fills the background list with index 0 selected. tmpPos
 * records the selected item so that a click can clear the previous selection.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import app.adapter.AddBgAdapter;

import databinding.ActivityAddBgBinding;

import flc.ast.BaseAc;
import flc.ast.bean.StickerBean;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

import com.blankj.utilcode.util.ImageUtils;

import wczh.jhxd.cysdm.R;

public class AddBgActivity extends BaseAc<ActivityAddBgBinding> {
    /**
     * Must be set before this activity starts; initView loads it into the preview.
     */
    public static String addBgPath;

    private AddBgAdapter mAddBgAdapter;
    private List<StickerBean> mAddBgBeanList;
    /**
     * Index of the selected background, kept in step with the selected flag of the adapter's
     * items.
     */
    private int tmpPos;

    @Override
    public int onCreate() {
        return R.layout.activity_add_bg;
    }

    @Override
    public void initView() {
        mAddBgBeanList = new ArrayList<>();
        tmpPos = 0;
        Glide.with(mContext).load(addBgPath).into(mDataBinding.ivAddBgImg);
        mDataBinding.ivAddBgBack.setOnClickListener(this);
        mDataBinding.tvAddBgConfirm.setOnClickListener(this);
        mDataBinding.ivAppBgShare.setOnClickListener(this);
        mDataBinding.rvAddBg.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAddBgAdapter = new AddBgAdapter();
        mDataBinding.rvAddBg.setAdapter(mAddBgAdapter);
        mAddBgAdapter.setOnItemClickListener(this);
        setImageZoom();
    }

    /**
     * Builds the ten background choices, marks entry tmpPos (0 at startup) as selected and applies
     * it to the frame right away, so the preview matches the highlighted item. It needs
     * mAddBgAdapter, so it only works after initView.
     */
    private void getAddBgData() {
        mAddBgBeanList.add(new StickerBean(R.drawable.ee01));
        mAddBgBeanList.add(new StickerBean(R.drawable.ee02));
        mAddBgBeanList.add(new StickerBean(R.drawable.ee03));
        mAddBgBeanList.add(new StickerBean(R.drawable.ee05));
        mAddBgBeanList.add(new StickerBean(R.drawable.ee06));
        mAddBgBeanList.add(new StickerBean(R.drawable.ee07));
        mAddBgBeanList.add(new StickerBean(R.drawable.ee09));
        mAddBgBeanList.add(new StickerBean(R.drawable.ee10));
        mAddBgBeanList.add(new StickerBean(R.drawable.ee11));
        mAddBgBeanList.add(new StickerBean(R.drawable.ee12));
        mAddBgBeanList.get(tmpPos).setSelected(true);
        mDataBinding.flAddBg.setBackgroundResource(mAddBgBeanList.get(tmpPos).getStickerIcon());
        mAddBgAdapter.setList(mAddBgBeanList);
    }

    private void setImageZoom() {
        mDataBinding.sbAddBgZoom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 控制拖动条改变缩放系数
                FrameLayout.LayoutParams para = (FrameLayout.LayoutParams) mDataBinding.ivAddBgImg.getLayoutParams();
                // Margins are in pixels on all four sides; progress 100 leaves 100 px of frame
                // around the image, exposing more of the background.
                para.setMargins(progress, progress, progress, progress);
                mDataBinding.ivAddBgImg.setLayoutParams(para);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void initData() {
        FrameLayout.LayoutParams para = (FrameLayout.LayoutParams) mDataBinding.ivAddBgImg.getLayoutParams();
        // Starting inset of 60 px per side; the first seek bar change replaces it with the
        // progress value.
        para.setMargins(60, 60, 60, 60);
        mDataBinding.ivAddBgImg.setLayoutParams(para);
        getAddBgData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivAddBgBack) {
            finish();
        } else {
            // Every view except the back button goes to the base class's click handling.
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivAppBgShare) {
            showDialog(getString(R.string.share_loading));
            // Share path: renders the frame to a bitmap in the background and writes it as a PNG
            // under /appTmpImage. The anonymous class's filePath field carries the generated path
            // from doBackground to accept.
            RxUtil.create(new RxUtil.Callback<Boolean>() {
                public String filePath;

                @Override
                public void doBackground(ObservableEmitter<Boolean> emitter) {
                    //合成贴图保存
                    Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.flAddBg);
                    // The assignment inside the call stores the path that accept later shares.
                    boolean b = ImageUtils.save(
                            bitmap, filePath = FileUtil.generateFilePath("/appTmpImage", ".png"), Bitmap.CompressFormat.PNG);
                    emitter.onNext(b);
                }

                @Override
                public void accept(Boolean b) {
                    dismissDialog();
                    // If the PNG was not written, only a toast is shown and nothing is shared.
                    if (!b) {
                        ToastUtils.showShort(R.string.save_failure);
                        return;
                    }
                    IntentUtil.shareImage(mContext, "", filePath);
                }
            });
        } else if (id == R.id.tvAddBgConfirm) {
            showDialog(getString(R.string.save_loading));
            // Confirm path: saves the rendered frame to the album as a PNG in the background, then
            // closes both this screen and SelectPicActivity.
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    //合成贴图保存
                    Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.flAddBg);
                    File file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                    emitter.onNext(file);
                }

                @Override
                public void accept(File file) {
                    dismissDialog();
                    ToastUtils.showShort(R.string.save_album_success);
                    // Closing the picker as well keeps Back from returning to it after a save.
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPicActivity.class);
                    finish();
                }
            });
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Moves the selection: clears the flag on item tmpPos and sets it on the clicked item. For
        // example, with tmpPos 0 a click on position 3 unselects item 0, selects item 3 and sets
        // tmpPos to 3. Clicking the already selected item clears and then sets the same flag,
        // leaving it selected.
        StickerBean stickerBean = mAddBgAdapter.getItem(position);
        mAddBgAdapter.getItem(tmpPos).setSelected(false);
        stickerBean.setSelected(true);
        tmpPos = position;
        // A full refresh redraws both the old and the new item.
        mAddBgAdapter.notifyDataSetChanged();
        mDataBinding.flAddBg.setBackgroundResource(stickerBean.getStickerIcon());
    }
}
