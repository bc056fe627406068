/*
 * Shows the picture at the static picCartoonPath in two styles, each in its own view. The hand
 * style is loaded into handStyleView by LoadPicCallback, which shares defWidth and defHeight with
 * this activity, and it is saved through CartoonsController. The anime style puts the picture in
 * animaStyleView under a GPUImageToonFilter whose line size follows a seek bar. The tab clicks set
 * type, and share and save branch on it: 1 uses the controller's output, while any other value
 * captures animaStyleView. picCartoonPath must be set before the activity starts, and onDestroy
 * releases the controller and empties the appTmpImage folder.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.cartoonutil.lib.BaseController;
import com.stark.cartoonutil.lib.CartoonsController;

import databinding.ActivityPicCartoonBinding;

import flc.ast.BaseAc;

import java.io.File;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;

import wczh.jhxd.cysdm.R;

import io.reactivex.ObservableEmitter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;

public class PicCartoonActivity extends BaseAc<ActivityPicCartoonBinding> {

    public static String picCartoonPath;
    /**
     * -1 marks the size as not yet measured; LoadPicCallback stores handStyleView's size here on
     * its first load.
     */
    int defWidth = -1;
    int defHeight = -1;
    /**
     * Becomes 1 when the hand style tab is clicked and 2 when the anime tab is clicked; share and
     * save read it.
     */
    private int type;
    CartoonsController cartoonsController;


    @Override
    public int onCreate() {
        return R.layout.activity_pic_cartoon;
    }

    @Override
    public void initData() {
        // Posting to handStyleView runs the loads after the view has been laid out, so
        // LoadPicCallback reads a real width and height. The click then selects the hand style
        // tab.
        mDataBinding.handStyleView.post(new Runnable() {
            @Override
            public void run() {
                getHandStylePic();
                getAnimaStylePic();
                mDataBinding.tvPicCartoonHandStyle.performClick();
            }
        });
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.ivPicCartoonBack.setOnClickListener(this);
        mDataBinding.ivPicCartoonAgain.setOnClickListener(this);
        mDataBinding.tvPicCartoonHandStyle.setOnClickListener(this);
        mDataBinding.tvPicCartoonAnimaStyle.setOnClickListener(this);
        mDataBinding.ivPicCartoonShare.setOnClickListener(this);
        mDataBinding.ivPicCartoonSave.setOnClickListener(this);
    }

    private float calLineSize(int progress) {
        // Maps progress linearly onto 0 to 5: 50 gives 2.5 and 100 gives 5.
        return progress * (5 - 0) * 1f / 100 + 0;
    }

    private void getAnimaStylePic() {
        mDataBinding.animaStyleView.setImage(Uri.parse(picCartoonPath));
        GPUImageToonFilter filter = new GPUImageToonFilter();
        mDataBinding.animaStyleView.setFilter(filter);
        mDataBinding.lineSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((GPUImageToonFilter) mDataBinding.animaStyleView.getFilter()).setLineSize(calLineSize(progress));
                mDataBinding.animaStyleView.requestRender();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void getHandStylePic() {
        // The controller is created before the load starts so it exists for later saves. The
        // dialog shown next is closed by LoadPicCallback if the load fails.
        cartoonsController = new CartoonsController(mContext, mDataBinding.handStyleView);
        showDialog(getString(R.string.pic_loading));
        RxUtil.create(new LoadPicCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPicCartoonBack:
            // Back and again both just close this screen.
            case R.id.ivPicCartoonAgain:
                finish();
                break;
            case R.id.tvPicCartoonHandStyle:
                type = 1;
                // initControl hides both views and clears both tab backgrounds, so only the chosen
                // style is shown afterwards.
                initControl();
                mDataBinding.tvPicCartoonHandStyle.setBackgroundResource(R.drawable.apintuxuanz);
                mDataBinding.handStyleView.setVisibility(View.VISIBLE);
                break;
            case R.id.tvPicCartoonAnimaStyle:
                type = 2;
                initControl();
                mDataBinding.tvPicCartoonAnimaStyle.setBackgroundResource(R.drawable.apintuxuanz);
                mDataBinding.animaStyleView.setVisibility(View.VISIBLE);
                mDataBinding.lineSizeLayout.setVisibility(View.VISIBLE);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPicCartoonShare:
                share();
                break;
            case R.id.ivPicCartoonSave:
                save();
                break;
            default:
                break;
        }
    }

    private void share() {
        showDialog(getString(R.string.share_loading));
        if (type == 1) {
            // Width divided by height of the view, e.g. 1000x750 gives 1.333, which is passed to
            // the controller's save.
            float ratio = mDataBinding.handStyleView.getWidth() * 1f / mDataBinding.handStyleView.getHeight();
            cartoonsController.save(ratio, new BaseController.SaveCallback() {
                @Override
                public void onSaved(Uri uri) {
                    // A null Uri means the controller's save failed, so the dialog closes and a
                    // failure toast is shown instead of sharing.
                    if (uri == null) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_failure);
                        return;
                    }
                    dismissDialog();
                    IntentUtil.shareImage(mContext, "", UriUtils.uri2File(uri));
                }
            });
        } else {
            RxUtil.create(new RxUtil.Callback<Boolean>() {

                // Assigned inside doBackground, in the same expression that saves the capture, so
                // accept reads the path of the file just written.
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
                    try {
                        // capture() can throw InterruptedException; in that case false is emitted
                        // so accept still closes the dialog.
                        Boolean result = ImageUtils.save(mDataBinding.animaStyleView.capture(),
                                path = FileUtil.generateFilePath("/appTmpImage", ".png"), Bitmap.CompressFormat.PNG);
                        emitter.onNext(result);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        emitter.onNext(false);
                    }
                }
            });
        }
    }

    private void save() {
        showDialog(getString(R.string.save_loading));
        // The hand style saves in two steps: the controller writes the image and returns its Uri,
        // then a second background step copies that file to public storage.
        if (type == 1) {
            float ratio = mDataBinding.handStyleView.getWidth() * 1f / mDataBinding.handStyleView.getHeight();
            cartoonsController.save(ratio, new BaseController.SaveCallback() {
                @Override
                public void onSaved(Uri uri) {
                    if (uri == null) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_failure);
                        return;
                    }
                    RxUtil.create(new RxUtil.Callback<Uri>() {
                        @Override
                        public void accept(Uri uri) {
                            dismissDialog();
                            ToastUtils.showShort(R.string.save_album_success);
                            // On success the picture-picking screen is finished along with this
                            // one.
                            com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPicActivity.class);
                            finish();
                        }

                        @Override
                        public void doBackground(ObservableEmitter<Uri> emitter) {
                            //拷贝到公共目录。
                            Uri destUri = FileP2pUtil.copyPrivateImgToPublic(mContext, UriUtils.uri2File(uri).getPath());
                            emitter.onNext(destUri);
                        }
                    });
                }
            });
        } else {
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void accept(File f) {
                    dismissDialog();
                    // An empty path is the failure signal emitted by the catch block in
                    // doBackground.
                    if (f.getPath().isEmpty()) {
                        ToastUtils.showShort(R.string.save_failure);
                        return;
                    }
                    ToastUtils.showShort(R.string.save_album_success);
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPicActivity.class);
                    finish();
                }

                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    try {
                        File f = ImageUtils.save2Album(mDataBinding.animaStyleView.capture(), Bitmap.CompressFormat.PNG);//直接保存png
                        emitter.onNext(f);//发送文件
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // On interruption an empty File is still emitted, so accept runs, closes
                        // the loading dialog and reports the failure.
                        File f = new File("");
                        emitter.onNext(f);//发送文件
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The controller is null if the posted load never ran; otherwise it is released once and
        // cleared.
        if (cartoonsController != null) {
            cartoonsController.release();
            cartoonsController = null;
        }
        // Removes the temporary PNG files written for sharing.
        FileUtils.deleteAllInDir(FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() + "/appTmpImage"));
    }

    private void initControl() {
        mDataBinding.tvPicCartoonHandStyle.setBackground(null);
        // INVISIBLE rather than GONE keeps both views laid out at their size.
        mDataBinding.handStyleView.setVisibility(View.INVISIBLE);
        mDataBinding.tvPicCartoonAnimaStyle.setBackground(null);
        mDataBinding.animaStyleView.setVisibility(View.INVISIBLE);
        mDataBinding.lineSizeLayout.setVisibility(View.INVISIBLE);
    }
}
