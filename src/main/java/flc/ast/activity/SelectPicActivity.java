/*
 * initView builds a three-column grid of the device's pictures and a horizontal strip of chosen
 * ones, shown only for type 3. initData loads the pictures through RxUtil and fills the grid. Item
 * taps keep checked flags on the loaded entities, and for type 3 they also add to or remove from
 * the strip. Confirm gathers the checked paths, stores them in a static field of the next screen
 * and starts it. Every hand-off in either direction goes through static fields, so each value must
 * be set before the target activity reads it.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.PicSelectLoader;
import com.stark.picselect.entity.SelectMediaEntity;

import app.adapter.ResultPicAdapter;
import app.adapter.SelectPicAdapter;

import databinding.ActivitySelectPicBinding;

import flc.ast.BaseAc;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

import wczh.jhxd.cysdm.R;

/**
 * Picks pictures from the device for the screen selectPicType names: 1 cartoon a photo, 2
 * stickers, 4 background (one picture each), 3 collage (2 to 9 pictures).
 */
public class SelectPicActivity extends BaseAc<ActivitySelectPicBinding> {
    /**
     * Collage bounds: confirm refuses fewer than 2 pictures, and taps refuse a tenth pick.
     */
    public static final int MIN_SPLIT = 2;
    public static final int MAX_SPLIT = 9;
    /**
     * Static input, set before this activity starts.
     */
    public static int selectPicType;
    private SelectPicAdapter mSelectPicAdapter;
    private ResultPicAdapter mResultPicAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_select_pic;
    }

    @Override
    public void initView() {
        mDataBinding.ivSelectPicBack.setOnClickListener(this);
        mDataBinding.tvSelectPicConfirm.setOnClickListener(this);
        mDataBinding.rvSelectPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        mSelectPicAdapter = new SelectPicAdapter();
        mSelectPicAdapter.selectMode = selectPicType;
        mDataBinding.rvSelectPic.setAdapter(mSelectPicAdapter);
        mSelectPicAdapter.setOnItemClickListener(this);
        mDataBinding.rvResultPic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mResultPicAdapter = new ResultPicAdapter();
        mDataBinding.rvResultPic.setAdapter(mResultPicAdapter);
        // Only type 3 taps ever add to the strip, so for other types it stays hidden and empty.
        mDataBinding.rvResultPic.setVisibility(selectPicType == 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // Emits one list from doBackground; accept receives it and replaces the grid's
                // data.
                emitter.onNext(PicSelectLoader.loadImages());
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                mSelectPicAdapter.setList(list);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back finishes directly; every other click goes to super.onClick, and confirm is handled
        // in onClickCallback.
        if (v.getId() == R.id.ivSelectPicBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() != R.id.tvSelectPicConfirm) {
            return;
        }
        // Paths follow grid order, not tick order, so for type 3 the collage order is the grid's,
        // even if the strip shows another.
        List<String> paths = new ArrayList<>();
        for (SelectMediaEntity entity : mSelectPicAdapter.getData()) {
            if (entity.isChecked()) {
                paths.add(entity.getPath());
            }
        }
        // Nothing ticked: toast and stay on this screen.
        if (paths.isEmpty()) {
            ToastUtils.showShort(R.string.select_pic_tips);
            return;
        }
        switch (selectPicType) {
            case 1:
                PicCartoonActivity.picCartoonPath = Uri.fromFile(new File(paths.get(0))).toString();
                startActivity(PicCartoonActivity.class);
                break;
            case 2:
                // Types 2 and 4 pass the raw path, not a URI.
                CartoonStickerActivity.cartoonStickerPath = paths.get(0);
                startActivity(CartoonStickerActivity.class);
                break;
            case 3:
                // The minimum is checked only here, so taps can drop below 2; with one picture
                // ticked this toasts and stays.
                if (paths.size() < MIN_SPLIT) {
                    ToastUtils.showShort(R.string.select_pic_min);
                    return;
                }
                // The local list itself is handed over; this activity keeps no reference to it.
                SplitActivity.picSplitList = paths;
                startActivity(SplitActivity.class);
                break;
            case 4:
                AddBgActivity.addBgPath = paths.get(0);
                startActivity(AddBgActivity.class);
                break;
            // Unknown types do nothing and do not finish.
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        SelectMediaEntity entity = mSelectPicAdapter.getItem(position);
        if (selectPicType != 3) {
            // One picture: ticking one unticks the others.
            for (SelectMediaEntity other : mSelectPicAdapter.getData()) {
                // Tapping an unticked item ticks it alone, and tapping the ticked one unticks all.
                // E.g. with A ticked, tapping A leaves none, and tapping B leaves only B.
                other.setChecked(other == entity && !entity.isChecked());
            }
        } else if (entity.isChecked()) {
            // Unticking also removes the entity from the strip, keeping ticks and strip in step.
            entity.setChecked(false);
            mResultPicAdapter.remove(entity);
        } else if (mResultPicAdapter.getData().size() >= MAX_SPLIT) {
            ToastUtils.showShort(R.string.select_pic_max);
            return;
        } else {
            entity.setChecked(true);
            mResultPicAdapter.addData(entity);
        }
        // Redraws the whole grid, since a single-pick tap may untick any row.
        mSelectPicAdapter.notifyDataSetChanged();
    }
}
