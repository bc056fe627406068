/*
 * Builds a photo collage from the image paths in the static picSplitList. initView starts decoding
 * each path into mBmpList off the main thread and sets up a list of puzzle layouts and a grid of
 * border colours. Picking a layout rebuilds the puzzle view with mBmpList, and picking a colour
 * recolours its lines and handles. The complete button saves a snapshot of the view to the album
 * as a PNG. The cartoon button hands the snapshot to SplitCartoonActivity through a static field.
 * getFrameData, called from initData, uses the list and adapter created in initView, so initView
 * has to run first.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.stark.jigsaw.puzzle.PuzzleUtils;
import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import util.FrameColorUtil;

import app.adapter.FrameAdapter;
import app.adapter.StyleAdapter;

import databinding.ActivitySplitBinding;

import flc.ast.BaseAc;
import flc.ast.bean.FrameBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;


import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;


import com.blankj.utilcode.util.ImageUtils;

import wczh.jhxd.cysdm.R;

import io.reactivex.ObservableEmitter;

public class SplitActivity extends BaseAc<ActivitySplitBinding> {
    /**
     * Set by the caller before this activity starts; initView reads its size and paths, and a null
     * list fails there.
     */
    public static List<String> picSplitList;

    private StyleAdapter mStyleAdapter;
    /**
     * Filled in picSplitList order by the background loader and read on each layout pick; it is
     * shorter than picSplitList when a picture cannot be read.
     */
    List<Bitmap> mBmpList;

    private FrameAdapter mFrameAdapter;
    private List<FrameBean> mFrameBeanList;
    /**
     * Index of the one FrameBean flagged as selected, so a new pick can clear the old flag without
     * scanning the list.
     */
    private int tmpFramePos;
    /**
     * Index of the highlighted layout, mirrored into the adapter's selectedPosition.
     */
    private int tmpStylePos;

    /**
     * Appends sixteen colour entries, flags the entry at tmpFramePos (0 after initView), then
     * hands the list to the adapter; calling it twice would append another sixteen.
     */
    private void getFrameData() {
        FrameColorUtil.addColor("#FFFFFF", mFrameBeanList);
        FrameColorUtil.addColor("#000000", mFrameBeanList);
        FrameColorUtil.addColor("#FFDF8D", mFrameBeanList);
        FrameColorUtil.addColor("#3A52BD", mFrameBeanList);
        FrameColorUtil.addColor("#9BA9DE", mFrameBeanList);
        FrameColorUtil.addColor("#00B8AB", mFrameBeanList);
        FrameColorUtil.addColor("#63CDC3", mFrameBeanList);
        FrameColorUtil.addColor("#CDA163", mFrameBeanList);
        FrameColorUtil.addColor("#FF6159", mFrameBeanList);
        FrameColorUtil.addColor("#FF5592", mFrameBeanList);
        FrameColorUtil.addColor("#D990DE", mFrameBeanList);
        FrameColorUtil.addColor("#8455C7", mFrameBeanList);
        FrameColorUtil.addColor("#4C78FF", mFrameBeanList);
        FrameColorUtil.addColor("#00E9FF", mFrameBeanList);
        FrameColorUtil.addColor("#BEE29E", mFrameBeanList);
        FrameColorUtil.addColor("#9AFFDA", mFrameBeanList);
        // Requires tmpFramePos to be inside the list, which holds for the starting value 0.
        mFrameBeanList.get(tmpFramePos).setSelected(true);
        mFrameAdapter.setList(mFrameBeanList);
    }

    private void getPuzzleViewStyleImage() {
        // Example: 4 pictures give type 1 and 3 pictures give type 0, both with theme 0;
        // onItemClickCallback pairs type 0 with NumberSlantLayout items and type 1 with
        // NumberStraightLayout items.
        int puzzleLayoutType = picSplitList.size() > 3 ? 1 : 0;
        mDataBinding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(puzzleLayoutType, picSplitList.size(), 0));

        //加载图片，通过rxjava将图片转化为bitmap
        showDialog(getString(R.string.pic_loading));
        // The loading dialog shown just above stays up until accept runs after doBackground emits.
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                dismissDialog();
                // Posted to the puzzle view so the runnable runs on its UI thread, after mBmpList
                // has been filled.
                mDataBinding.puzzleView.post(new PiecesLoadedRunnable(SplitActivity.this));
            }

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Target size is half the screen in each direction, e.g. a 1080 x 2340 screen
                // gives 540 x 1170.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                // mBmpList is only appended to here, in picSplitList order; a picture that cannot
                // be read is left out.
                for (String path : picSplitList) {
                    Bitmap bitmap = getScaleBitmap(path, width, height);
                    if (bitmap != null) {
                        mBmpList.add(bitmap);
                    }
                }
                emitter.onNext(true);
            }
        });
    }

    /**
     * Blocks until Glide finishes, so it is only called from the background loader.
     */
    private Bitmap getScaleBitmap(String path, int width, int height) {
        try {
            RequestBuilder requestBuilder = Glide.with(this).asBitmap().load(path);
            // Glide's blocking get() must not run on the main thread; failures in the load arrive
            // as ExecutionException and fall through to the decoder below.
            return (Bitmap) requestBuilder.submit(width, height).get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            // The fallback stretches the decoded file to exactly width x height and ignores the
            // aspect ratio. A file that cannot be decoded gives null.
            Bitmap decoded = BitmapFactory.decodeFile(path);
            return decoded == null ? null : Bitmap.createScaledBitmap(decoded, width, height, true);
        }
    }

    //重置选项卡背景并隐藏列表
    private void initControl() {
        mDataBinding.tvSplitStyle.setBackground(null);
        mDataBinding.tvSplitFrame.setBackground(null);
        mDataBinding.rvSplitStyle.setVisibility(View.GONE);
        mDataBinding.rvSplitFrame.setVisibility(View.GONE);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_split;
    }

    @Override
    public void initData() {
        // Needs mFrameAdapter and mFrameBeanList, which initView creates.
        getFrameData();

        //默认选中拼图样式
        mDataBinding.tvSplitStyle.performClick();
    }

    @Override
    public void initView() {
        // Reset before loading starts, because the loader appends to mBmpList and reads nothing
        // else from here.
        tmpStylePos = 0;
        mBmpList = new ArrayList<>();

        mFrameBeanList = new ArrayList<>();
        tmpFramePos = 0;

        // Loading is asynchronous, so the listeners and lists below are set up while bitmaps are
        // still decoding.
        getPuzzleViewStyleImage();

        mDataBinding.ivSplitBack.setOnClickListener(this);
        mDataBinding.tvSplitComplete.setOnClickListener(this);
        mDataBinding.tvSplitStyle.setOnClickListener(this);
        mDataBinding.tvSplitFrame.setOnClickListener(this);
        mDataBinding.ivSplitCartoon.setOnClickListener(this);

        //拼图样式RecyclerView
        mDataBinding.rvSplitStyle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mStyleAdapter = new StyleAdapter();
        mDataBinding.rvSplitStyle.setAdapter(mStyleAdapter);
        // Set before setList so the first layout is highlighted on its first bind.
        mStyleAdapter.selectedPosition = tmpStylePos;
        // The layouts offered depend on how many pictures were picked.
        mStyleAdapter.setList(PuzzleUtils.getPuzzleLayouts(picSplitList.size()));
        mStyleAdapter.setOnItemClickListener(this);

        //颜色框RecyclerView
        mDataBinding.rvSplitFrame.setLayoutManager(new GridLayoutManager(mContext, 8));
        // Stays empty until initData calls getFrameData.
        mFrameAdapter = new FrameAdapter();
        mDataBinding.rvSplitFrame.setAdapter(mFrameAdapter);
        mFrameAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Tab switches and back are handled here; every other id, including complete and cartoon,
        // goes to BaseAc's onClick.
        switch (v.getId()) {
            case R.id.ivSplitBack: //返回
                finish();
                break;
            case R.id.tvSplitStyle: //拼图样式
                // Clears both tabs and hides both lists, so only the tab chosen below is
                // highlighted and shown.
                initControl();
                mDataBinding.tvSplitStyle.setBackgroundResource(R.drawable.apintuxuanz);
                mDataBinding.rvSplitStyle.setVisibility(View.VISIBLE);
                break;
            case R.id.tvSplitFrame:
                initControl();
                //颜色框
                mDataBinding.tvSplitFrame.setBackgroundResource(R.drawable.apintuxuanz);
                mDataBinding.rvSplitFrame.setVisibility(View.VISIBLE);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSplitCartoon:
                //卡通滤镜
                mDataBinding.puzzleView.clearHandling();
                // Stored in the static field before startActivity, because SplitCartoonActivity
                // reads it in its initView.
                SplitCartoonActivity.splitCartoonBitmap = ImageUtils.view2Bitmap(mDataBinding.puzzleView);
                startActivity(SplitCartoonActivity.class);
                break;
            case R.id.tvSplitComplete:
                //完成
                showDialog(getString(R.string.save_loading));
                // clearHandling and invalidate are followed by a 500 ms delay, so the view redraws
                // before it is turned into a bitmap.
                mDataBinding.puzzleView.clearHandling();
                mDataBinding.puzzleView.invalidate();
                mDataBinding.puzzleView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        RxUtil.create(new RxUtil.Callback<File>() {
                            @Override
                            public void doBackground(ObservableEmitter<File> emitter) {
                                Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.puzzleView);
                                File file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                                emitter.onNext(file);
                            }

                            @Override
                            public void accept(File pathFile) {
                                // The saved file is not checked, so this success message is shown
                                // whenever doBackground emits.
                                ToastUtils.showShort(R.string.save_album_success);
                                dismissDialog();
                            }
                        });

                    }
                }, 500);
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
        if (adapter instanceof StyleAdapter) {
            //拼图样式
            int layoutType = 0;
            // An item of neither known type keeps layoutType 0 and theme 0.
            int theme = 0;
            if (mStyleAdapter.getItem(pos) instanceof NumberSlantLayout) {
                theme = ((NumberSlantLayout) mStyleAdapter.getItem(pos)).getTheme();
            } else if (mStyleAdapter.getItem(pos) instanceof NumberStraightLayout) {
                layoutType = 1;
                theme = ((NumberStraightLayout) mStyleAdapter.getItem(pos)).getTheme();
            }
            mDataBinding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(layoutType, picSplitList.size(), theme));
            // Pieces are added again after each layout change, because the new layout starts
            // without them.
            mDataBinding.puzzleView.addPieces(mBmpList);
            tmpStylePos = pos;
            mStyleAdapter.selectedPosition = tmpStylePos;
            // The whole list is refreshed so the old and new highlights both redraw.
            mStyleAdapter.notifyDataSetChanged();

        } else if (adapter instanceof FrameAdapter) {
            //颜色框
            FrameBean frameBean = mFrameAdapter.getItem(pos);
            // The old flag is cleared before the new one is set, so tapping the selected entry
            // again leaves it selected.
            mFrameAdapter.getItem(tmpFramePos).setSelected(false);
            frameBean.setSelected(true);
            tmpFramePos = pos;
            mFrameAdapter.notifyDataSetChanged();
            // parseColor accepts #RRGGBB strings and throws IllegalArgumentException for any it
            // cannot parse.
            int color = Color.parseColor(frameBean.getFrameColor());

            //线条颜色
            mDataBinding.puzzleView.setLineColor(color);
            //拖动手柄颜色
            mDataBinding.puzzleView.setHandleBarColor(color);
            //选中线条颜色
            mDataBinding.puzzleView.setSelectedLineColor(color);
        }
    }
}
