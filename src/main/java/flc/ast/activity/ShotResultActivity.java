/*
 * Previews a capture. When shotResultPath is empty or null it shows the static shotResultBitmap in
 * imageView; otherwise it plays the video at shotResultPath in videoPlayer. Share and save branch
 * on the same test. Save first asks for storage write permission, then stores the image in the
 * album or copies the video to public storage, and when done finishes both ShotActivity and this
 * screen. The player is paused, resumed and released along with the activity's lifecycle.
 */
package flc.ast.activity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import databinding.ActivityShotResultBinding;

import flc.ast.BaseAc;

import java.io.File;

import com.bumptech.glide.request.RequestOptions;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import com.blankj.utilcode.util.ImageUtils;

import wczh.jhxd.cysdm.R;

import io.reactivex.ObservableEmitter;

public class ShotResultActivity extends BaseAc<ActivityShotResultBinding> {

    /**
     * Set by the caller before start and used only when shotResultPath is empty.
     */
    public static Bitmap shotResultBitmap;
    public static String shotResultPath;

    @Override
    public int onCreate() {
        return R.layout.activity_shot_result;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        // TextUtils.isEmpty is also true for null, so an unset path selects image mode.
        if (TextUtils.isEmpty(shotResultPath)) {
            mDataBinding.ivShotResultTitle.setText(R.string.pic_preview_title);
            mDataBinding.imageView.setVisibility(View.VISIBLE);
            mDataBinding.videoPlayer.setVisibility(View.GONE);
            // Glide loads the bitmap from memory and caches it on disk with DiskCacheStrategy.ALL.
            Glide.with(mContext).asBitmap().load(shotResultBitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(mDataBinding.imageView);
        } else {
            mDataBinding.ivShotResultTitle.setText(R.string.video_preview_title);
            mDataBinding.imageView.setVisibility(View.GONE);
            mDataBinding.videoPlayer.setVisibility(View.VISIBLE);
            mDataBinding.videoPlayer.setUp(shotResultPath, true, "");
            mDataBinding.videoPlayer.getTitleTextView().setVisibility(View.GONE);
            mDataBinding.videoPlayer.getBackButton().setVisibility(View.GONE);
            // Captured by the fullscreen listener below; each click calls resolveByClick to switch
            // the screen orientation.
            OrientationUtils orientationUtils = new OrientationUtils(this, mDataBinding.videoPlayer);
            //直接横屏
            mDataBinding.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orientationUtils.resolveByClick();
                }
            });
            //是否可以滑动调整
            mDataBinding.videoPlayer.setIsTouchWiget(true);
            mDataBinding.videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Playback pauses before the usual back handling runs.
                    mDataBinding.videoPlayer.onVideoPause();
                    onBackPressed();
                }
            });
            // Video playback starts as soon as the screen opens.
            mDataBinding.videoPlayer.startPlayLogic();
        }
        // The title view also works as a back control; onClick finishes the screen when it is
        // clicked.
        mDataBinding.ivShotResultTitle.setOnClickListener(this);
        mDataBinding.ivShotResultShare.setOnClickListener(this);
        mDataBinding.ivShotResultSave.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Clearing the player's callbacks first stops player events from reaching an activity that
        // is leaving. The player exists in both modes and is only hidden in image mode.
        mDataBinding.videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivShotResultTitle:
                finish();
                break;
            case R.id.ivShotResultShare:
                if (TextUtils.isEmpty(shotResultPath)) {
                    showDialog(getString(R.string.share_loading));
                    RxUtil.create(new RxUtil.Callback<Boolean>() {

                        // Set in doBackground before the result is emitted, so accept shares the
                        // same file that was written.
                        public String path;

                        @Override
                        public void accept(Boolean aBoolean) {
                            dismissDialog();
                            if (!aBoolean) {
                                ToastUtils.showShort(R.string.save_failure);
                                return;
                            }
                            IntentUtil.shareImage(mContext, "", path);
                        }

                        @Override
                        public void doBackground(ObservableEmitter<Boolean> emitter) {
                            path = FileUtil.generateFilePath("/appTmpImage", ".png");
                            // If ImageUtils.save returns false, accept shows the failure toast
                            // instead of sharing.
                            Boolean result = ImageUtils.save(shotResultBitmap, path, Bitmap.CompressFormat.PNG);
                            emitter.onNext(result);
                        }
                    });
                } else {
                    // A video is shared straight from its path, without a copy or a dialog.
                    IntentUtil.shareVideo(mContext, shotResultPath);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivShotResultSave:
                // Only onGranted is overridden, so save runs only after the permission is granted.
                StkPermissionHelper.permission("android.permission.WRITE_EXTERNAL_STORAGE")
                        .reqPermissionDesc(getString(R.string.get_permission_tips3))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                save();
                            }
                        }).request();
                break;
            default:
                break;
        }
    }

    private void save() {
        showDialog(getString(R.string.save_loading));
        if (TextUtils.isEmpty(shotResultPath)) {
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void accept(File f) {
                    dismissDialog();
                    ToastUtils.showShort(R.string.save_album_success);
                    // After the album save the capture screen is finished as well, so both screens
                    // close.
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(ShotActivity.class);
                    finish();
                }

                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    File f = ImageUtils.save2Album(shotResultBitmap, Bitmap.CompressFormat.PNG);//直接保存png
                    emitter.onNext(f);//发送文件
                }
            });
        } else {
            RxUtil.create(new RxUtil.Callback<Uri>() {
                @Override
                public void accept(Uri uri) {
                    dismissDialog();
                    ToastUtils.showShort(R.string.save_album_success);
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(ShotActivity.class);
                    finish();
                }

                @Override
                public void doBackground(ObservableEmitter<Uri> emitter) {
                    //拷贝到公共目录，并发送出去。
                    Uri destUri = FileP2pUtil.copyPrivateVideoToPublic(mContext, shotResultPath);
                    emitter.onNext(destUri);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the players held by GSYVideoManager when the screen is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Called in both modes; in image mode the player is hidden but still exists.
        mDataBinding.videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.videoPlayer.onVideoResume();
    }
}
