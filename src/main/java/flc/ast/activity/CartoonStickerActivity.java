/*
 * Shows one picture in a zoomable view, lets the user tap entries in a horizontal strip to lay
 * stickers over it, and then shares or saves the combined image. initView loads the static
 * cartoonStickerPath with Glide on a background thread and stores the result in mResultBitmap.
 * Share and save both refuse to run until that bitmap exists. On a worker thread, both actions
 * copy the picture, draw every sticker from the sticker view's bank onto it through a matrix built
 * from the zoom view's display matrix, and write a PNG. Sharing writes to a generated path kept in
 * sharePath; saving goes to the album and then closes this screen and SelectPicActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.imgedit.view.imagezoom.ZoomImageViewBase;

import e.MatrixHelper;

import io.reactivex.ObservableEmitter;

import app.adapter.StickerAdapter;

import databinding.CartoonStickerBinding;

import flc.ast.BaseAc;
import flc.ast.bean.StickerBean;

import ib.StickerItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

import com.bumptech.glide.Glide;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

import com.blankj.utilcode.util.ImageUtils;

import wczh.jhxd.cysdm.R;

public class CartoonStickerActivity extends BaseAc<CartoonStickerBinding> {

    /**
     * Fixed sticker catalogue, filled by getStickerData and handed to the adapter.
     */
    private List<StickerBean> mStickerList;
    /**
     * Picture loaded from cartoonStickerPath; stays null until the background load emits, and is
     * only copied, never drawn on, so each export starts from the bare picture.
     */
    private Bitmap mResultBitmap;
    /**
     * Static input path, read only in initView, so it has to hold the picture's location before
     * this screen is created.
     */
    public static String cartoonStickerPath;
    /**
     * Written on the worker thread by the share task just before it emits, and read in that task's
     * accept.
     */
    private String sharePath;
    private StickerAdapter mStickerAdapter;

    /**
     * Appends 23 fixed drawable entries in the order the strip shows them. It needs both
     * mStickerList and mStickerAdapter, which initView creates, and it does not clear the list
     * first, so a second call would append the same entries again.
     */
    private void getStickerData() {
        mStickerList.add(new StickerBean(R.drawable.f01));
        mStickerList.add(new StickerBean(R.drawable.f02));
        mStickerList.add(new StickerBean(R.drawable.f03));
        mStickerList.add(new StickerBean(R.drawable.f04));
        mStickerList.add(new StickerBean(R.drawable.f06));
        mStickerList.add(new StickerBean(R.drawable.f08));
        mStickerList.add(new StickerBean(R.drawable.f09));
        mStickerList.add(new StickerBean(R.drawable.f10));
        mStickerList.add(new StickerBean(R.drawable.f11));
        mStickerList.add(new StickerBean(R.drawable.f12));
        mStickerList.add(new StickerBean(R.drawable.f13));
        mStickerList.add(new StickerBean(R.drawable.f14));
        mStickerList.add(new StickerBean(R.drawable.f15));
        mStickerList.add(new StickerBean(R.drawable.f16));
        mStickerList.add(new StickerBean(R.drawable.f17));
        mStickerList.add(new StickerBean(R.drawable.f18));
        mStickerList.add(new StickerBean(R.drawable.f19));
        mStickerList.add(new StickerBean(R.drawable.f20));
        mStickerList.add(new StickerBean(R.drawable.f21));
        mStickerList.add(new StickerBean(R.drawable.f22));
        mStickerList.add(new StickerBean(R.drawable.f23));
        mStickerList.add(new StickerBean(R.drawable.e05));
        mStickerList.add(new StickerBean(R.drawable.e07));
        mStickerAdapter.setList(mStickerList);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_cartoon_sticker;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        mStickerList = new ArrayList<>();
        // The picture is fetched off the main thread; accept receives the emitted bitmap, keeps it
        // and shows it in the zoom view fitted to the screen.
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mResultBitmap = bitmap;
                    mDataBinding.zoomImageView.setImageBitmap(bitmap);
                    mDataBinding.zoomImageView.setDisplayType(ZoomImageViewBase.DisplayType.FIT_TO_SCREEN);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Glide is given a target of half the screen's width and height, e.g. 540 x 1170
                // on a 1080 x 2340 display.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                Bitmap bitmap;
                try {
                    // get() blocks this worker thread until Glide finishes. On an
                    // ExecutionException or InterruptedException only the stack trace is printed
                    // and nothing is emitted, so mResultBitmap stays null and share and save show
                    // the load failure toast.
                    bitmap = Glide.with(mContext).asBitmap().load(cartoonStickerPath)
                            .submit(width, height).get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        mDataBinding.ivCartoonStickerBack.setOnClickListener(this);
        mDataBinding.tvCartoonStickerConfirm.setOnClickListener(this);
        mDataBinding.ivCartoonStickerShare.setOnClickListener(this);
        mDataBinding.rvSticker.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Created here because getStickerData, run from initData, fills this adapter.
        mStickerAdapter = new StickerAdapter();
        mDataBinding.rvSticker.setAdapter(mStickerAdapter);
        mStickerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getStickerData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back is handled directly; every other registered id, including share and confirm, goes
        // to BaseAc's onClick.
        if (id == R.id.ivCartoonStickerBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // Share and save draw on the loaded picture, so without one they only say it failed.
        if (mResultBitmap == null) {
            ToastUtils.showShort(R.string.pic_load_failure);
            return;
        }
        // Sharing writes the composite to a path from FileUtil.generateFilePath and hands that
        // path to IntentUtil.shareImage; a false save result shows the save failure toast instead.
        if (id == R.id.ivCartoonStickerShare) {
            showDialog(getString(R.string.share_loading));
            RxUtil.create(new RxUtil.Callback<Boolean>() {
                @Override
                public void accept(Boolean b) {
                    dismissDialog();
                    if (!b) {
                        ToastUtils.showShort(R.string.save_failure);
                        return;
                    }
                    // sharePath is assigned in doBackground before the result is emitted, so
                    // this reads the path just written.
                    IntentUtil.shareImage(mContext, "",sharePath);
                }

                @Override
                public void doBackground(ObservableEmitter<Boolean> emitter) {
                    Matrix displayMatrix = mDataBinding.zoomImageView.getImageViewMatrix();
                    // copy(ARGB_8888, true) gives a new mutable bitmap, which a Canvas needs to
                    // draw into, and leaves mResultBitmap untouched for later exports.
                    Bitmap bitmap = Bitmap.createBitmap(mResultBitmap).copy(Bitmap.Config.ARGB_8888, true);
                    Canvas canvas = new Canvas(bitmap);
                    // The zoom view's current 3x3 matrix is read out as nine floats for
                    // MatrixHelper.
                    float[] matrixValues = new float[9];
                    displayMatrix.getValues(matrixValues);
                    // Maps the stickers from view coordinates onto the bitmap
                    MatrixHelper helper = new MatrixHelper(matrixValues).compute();
                    Matrix displayScaleMatrix = new Matrix();
                    displayScaleMatrix.setValues(helper.toMatrixValues());
                    LinkedHashMap<Integer, StickerItem> bank = mDataBinding.stickerView.getBank();
                    // The bank is a LinkedHashMap, so stickers are drawn in insertion order and
                    // later ones land on top of earlier ones.
                    Iterator<Integer> iterator = bank.keySet().iterator();
                    while (iterator.hasNext()) {
                        StickerItem item = bank.get(iterator.next());
                        // Each sticker's matrix is copied so its on-screen transform is not
                        // altered; displayScaleMatrix is applied after it, so the sticker is
                        // placed as on screen and then mapped onto the bitmap.
                        Matrix m = new Matrix(item.matrix);
                        m.postConcat(displayScaleMatrix);
                        canvas.drawBitmap(item.bitmap, m, null);
                    }
                    sharePath = FileUtil.generateFilePath("/appTmpImage", ".png");
                    // ImageUtils.save reports success as a boolean, which accept turns into the
                    // share intent or the failure toast.
                    Boolean b = ImageUtils.save(bitmap, sharePath, Bitmap.CompressFormat.PNG);
                    emitter.onNext(b);
                }
            });
        } else if (id == R.id.tvCartoonStickerConfirm) {
            // Saving builds the same composite but writes it to the device album; accept then
            // shows the success toast and finishes SelectPicActivity and this screen.
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void accept(File file) {
                    dismissDialog();
                    ToastUtils.showShort(R.string.save_album_success);
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPicActivity.class);
                    finish();
                }

                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    Matrix displayMatrix = mDataBinding.zoomImageView.getImageViewMatrix();
                    // Same mutable copy as in the share branch, so the loaded picture itself is
                    // never drawn on.
                    Bitmap bitmap = Bitmap.createBitmap(mResultBitmap).copy(Bitmap.Config.ARGB_8888, true);
                    Canvas canvas = new Canvas(bitmap);
                    float[] matrixValues = new float[9];
                    displayMatrix.getValues(matrixValues);
                    // Maps the stickers from view coordinates onto the bitmap
                    MatrixHelper helper = new MatrixHelper(matrixValues).compute();
                    Matrix displayScaleMatrix = new Matrix();
                    displayScaleMatrix.setValues(helper.toMatrixValues());
                    LinkedHashMap<Integer, StickerItem> bank = mDataBinding.stickerView.getBank();
                    Iterator<Integer> iterator = bank.keySet().iterator();
                    while (iterator.hasNext()) {
                        StickerItem item = bank.get(iterator.next());
                        Matrix m = new Matrix(item.matrix);
                        m.postConcat(displayScaleMatrix);
                        canvas.drawBitmap(item.bitmap, m, null);
                    }
                    // save2Album writes the PNG into the album and returns its File, which is
                    // emitted to accept.
                    File file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                    emitter.onNext(file);
                }
            });
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View v, int position) {
        // Each tap decodes a new bitmap from the chosen drawable and passes it to the sticker
        // view's addSticker.
        StickerBean item = mStickerAdapter.getItem(position);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), item.getStickerIcon());
        mDataBinding.stickerView.addSticker(bitmap);
    }
}
