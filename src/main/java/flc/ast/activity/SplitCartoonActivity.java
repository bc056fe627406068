/*
 * Shows the collage bitmap handed over through the static splitCartoonBitmap in a GPU image view
 * with a toon filter. A seek bar sets the filter's line size. Save captures the filtered image
 * into the album. On success it closes SplitActivity, SelectPicActivity and this screen. Share
 * captures it into a temporary PNG and opens a share intent. splitCartoonBitmap has to be set
 * before this activity starts.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import databinding.ActivitySplitCartoonBinding;

import flc.ast.BaseAc;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

import com.blankj.utilcode.util.ImageUtils;

import wczh.jhxd.cysdm.R;

import io.reactivex.ObservableEmitter;

public class SplitCartoonActivity extends BaseAc<ActivitySplitCartoonBinding> {
    //拼图后的bitmap
    public static Bitmap splitCartoonBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_split_cartoon;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        // The static bitmap is read once here; a later change to the field does not reach this
        // view.
        mDataBinding.gpuImageView.setImage(splitCartoonBitmap);
        // Must stay a GPUImageToonFilter, because the seek bar listener casts getFilter() to that type.
        mDataBinding.gpuImageView.setFilter(new GPUImageToonFilter());
        mDataBinding.ivSplitCartoonBack.setOnClickListener(this);
        mDataBinding.ivSplitCartoonShare.setOnClickListener(this);
        mDataBinding.ivSplitCartoonSave.setOnClickListener(this);
        mDataBinding.sbSplitCartoon.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((GPUImageToonFilter) mDataBinding.gpuImageView.getFilter()).setLineSize(calLineSize(progress));
                // The new line size only shows after a render is requested.
                mDataBinding.gpuImageView.requestRender();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Maps progress linearly from 0..100 onto a line size of 0..5, e.g. progress 40 gives 0 + 5 *
     * 40 / 100 = 2.0; float division keeps fractional sizes.
     */
    private float calLineSize(int progress) {
        float max = 5f;
        float min = 0f;
        return min + (max - min) * progress / 100f;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSplitCartoonBack:
                //返回
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Save and share both capture the filtered image in doBackground and report through accept
        // after the loading dialog is dismissed.
        switch (v.getId()) {
            case R.id.ivSplitCartoonSave:
                //保存
                showDialog(getString(R.string.save_loading));

                RxUtil.create(new RxUtil.Callback<File>() {
                    @Override
                    public void doBackground(ObservableEmitter<File> emitter) {
                        // This placeholder is passed on when capture is interrupted, and accept
                        // reports it as a failure.
                        File file = new File("");
                        try {
                            // capture() can throw InterruptedException, the only failure caught
                            // here.
                            Bitmap bitmap = mDataBinding.gpuImageView.capture();
                            file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        emitter.onNext(file);
                    }

                    @Override
                    public void accept(File file) {
                        dismissDialog();
                        // An empty path can only come from the placeholder, so it marks an
                        // interrupted capture.
                        if (file.getPath().isEmpty()) {
                            ToastUtils.showShort(R.string.save_failure);
                            return;
                        }
                        ToastUtils.showShort(R.string.save_album_success);
                        // Closes the collage screen and the picture picker as well, so the user
                        // does not go back to either after saving.
                        ActivityUtils.finishActivity(SplitActivity.class);
                        ActivityUtils.finishActivity(SelectPicActivity.class);
                        finish();
                    }
                });
                break;

            case R.id.ivSplitCartoonShare:
                //分享
                showDialog(getString(R.string.share_loading));
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    // Written in doBackground and read in accept; it is only used after a
                    // successful save, because accept returns early on false.
                    public String sharePath;

                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        try {
                            Bitmap bitmap = mDataBinding.gpuImageView.capture();
                            // The share copy goes to a generated .png path under /appTmpImage
                            // instead of the album.
                            sharePath = FileUtil.generateFilePath("/appTmpImage", ".png");
                            boolean isSuccess = ImageUtils.save(
                                    bitmap, sharePath,
                                    Bitmap.CompressFormat.PNG);
                            emitter.onNext(isSuccess);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            // Emitting false on interruption makes accept show the failure toast
                            // instead of sharing.
                            emitter.onNext(false);
                        }
                    }

                    @Override
                    public void accept(Boolean isSuccess) {
                        dismissDialog();
                        if (!isSuccess) {
                            ToastUtils.showShort(R.string.save_failure);
                            return;
                        }
                        IntentUtil.shareImage(mContext, "", sharePath);
                    }
                });
                break;
        }
    }
}
