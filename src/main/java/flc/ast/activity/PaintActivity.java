/*
 * A drawing screen built on a DrawingView, with pen, eraser and shape tools, a color dialog, a
 * size slider, undo and redo, and a draggable preview of a reference icon given by the static
 * paintIcon. The tool state lives in fields shared by the click handlers and dialog callbacks: the
 * pen brush, the shape brush, the color string, the size and the chosen shape index. Each tool
 * button first calls initControl to clear every tool's selection, then lights its own button. The
 * undo/redo delegate sets hasDraw, and once it is set, going back asks whether to save. save
 * renders the view to PNG files and then closes the screen.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.vilyever.drawingview.DrawingView;
import com.vilyever.drawingview.brush.drawing.PenBrush;
import com.vilyever.drawingview.brush.drawing.PolygonBrush;
import com.vilyever.drawingview.brush.drawing.ShapeBrush;

import databinding.ActivityPaintBinding;

import flc.ast.BaseAc;
import flc.ast.dialog.ColorDialog;
import flc.ast.dialog.MoreDialog;
import flc.ast.dialog.PolygonDialog;
import flc.ast.dialog.SeeDialog;
import flc.ast.dialog.TipsDialog;
import flc.ast.utils.Utils;

import java.io.File;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import com.blankj.utilcode.util.ImageUtils;

import wczh.jhxd.cysdm.R;

import io.reactivex.ObservableEmitter;

public class PaintActivity extends BaseAc<ActivityPaintBinding> {
    /**
     * Set to true by the first undo/redo state change and never reset; once it is true, going back
     * shows the save prompt.
     */
    private boolean hasDraw;
    public PenBrush mPenBrush;
    /**
     * Index of the last shape chosen in PolygonDialog; it is used to preselect that shape in the
     * dialog and to rebuild the brush when the color changes.
     */
    public int mSelectPolygonPos;
    /**
     * Shape brush, kept apart from the pen so that color and size changes can be applied to both.
     */
    public ShapeBrush mSelectBrush;
    /**
     * Hex color string, parsed with Color.parseColor wherever it is applied.
     */
    public String mSelectColor;
    /**
     * Mirrors the slider progress, so that a newly picked or rebuilt shape brush keeps the current
     * size.
     */
    public int mSelectSize;
    /**
     * Drawable resource id that must be set before the screen starts; setImageResource unboxes it,
     * so a null value throws.
     */
    public static Integer paintIcon;

    @Override
    public int onCreate() {
        return R.layout.activity_paint;
    }

    @Override
    public void initData() {
        // Selecting the pen through its own click handler lights the pen button and puts the pen
        // brush on the view, just as a user tap would.
        mDataBinding.ivPaintPaint.performClick();
    }

    @Override
    public void initView() {
        mSelectColor = "#000000";
        hasDraw = false;
        mSelectPolygonPos = 0;
        // The shape brush starts as a PolygonBrush, so a color change rebuilds it with
        // Utils.getPolygonBrush until the dialog supplies another brush type.
        mSelectBrush = PolygonBrush.defaultBrush();
        mSelectSize = 15;

        mDataBinding.ivPaintIcon.setImageResource(paintIcon);
        mDataBinding.ivPaintBack.setOnClickListener(this);
        mDataBinding.ivPaintMore.setOnClickListener(this);
        mDataBinding.ivPaintRecover.setOnClickListener(this);
        mDataBinding.ivPaintRevocation.setOnClickListener(this);
        mDataBinding.ivPaintSelectColor.setOnClickListener(this);
        mDataBinding.flPaintCurrentColor.setOnClickListener(this);
        mDataBinding.ivPaintPaint.setOnClickListener(this);
        mDataBinding.ivPaintEraser.setOnClickListener(this);
        mDataBinding.ivPaintPolygon.setOnClickListener(this);
        mDataBinding.sbPaintSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example, a progress of 30 sets the stored size and both brushes to 30,
                // whichever tool is active.
                mSelectSize = progress;
                mPenBrush.setSize(progress);
                mSelectBrush.setSize(progress);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The pen is the first brush set on the view.
        mPenBrush = PenBrush.defaultBrush();
        mDataBinding.drawingView.setBrush(mPenBrush);
        mDataBinding.drawingView.setUndoRedoStateDelegate(new DrawingView.UndoRedoStateDelegate() {
            @Override
            public void onUndoRedoStateChange(DrawingView view, boolean canUndo, boolean canRedo) {
                // The selected state of the undo and redo buttons tracks whether each action is
                // currently available.
                hasDraw = true;
                mDataBinding.ivPaintRevocation.setSelected(canUndo);
                mDataBinding.ivPaintRecover.setSelected(canRedo);
            }
        });

        // Only the preview frame is draggable; the drawing view handles its own touches.
        mDataBinding.flPaintPreview.setOnTouchListener(new DragTouchListener());
    }

    @Override
    public void onBackPressed() {
        // Cancel discards the drawing and finishes; confirm calls save, which finishes once the
        // image is stored.
        if (hasDraw) {
            TipsDialog tipsDialog = new TipsDialog(this);
            tipsDialog.setListener(new TipsDialog.OnTipsActionListener() {
                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onConfirm() {
                    save();
                }
            });
            tipsDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPaintPaint:
                // initControl also clears the pen's eraser flag, so picking the pen always brings
                // back normal drawing.
                initControl();
                mDataBinding.ivPaintPaint.setSelected(true);
                mDataBinding.drawingView.setBrush(mPenBrush);
                break;
            case R.id.ivPaintPolygon:
                PolygonDialog polygonDialog = new PolygonDialog(mContext);
                polygonDialog.setListener(new PolygonDialog.OnPolygonSelectListener() {
                    @Override
                    public void onPolygonSelect(int pos, ShapeBrush shapeBrush) {
                        mSelectPolygonPos = pos;
                        ShapeBrush polygonBrushColor = shapeBrush;
                        polygonBrushColor.setColor(Color.parseColor(mSelectColor));
                        polygonBrushColor.setSize(mSelectSize);
                        mSelectBrush = polygonBrushColor;
                        mDataBinding.drawingView.setBrush(polygonBrushColor);
                        initControl();
                        mDataBinding.ivPaintPolygon.setSelected(true);
                    }
                });
                // The dialog opens with the last chosen shape preselected.
                polygonDialog.setCurrentPos(mSelectPolygonPos);
                polygonDialog.show();
                break;
            case R.id.ivPaintEraser:
                initControl();
                mDataBinding.ivPaintEraser.setSelected(true);
                // The eraser flag is set on both brushes without changing the brush on the view,
                // so whichever brush is active starts erasing.
                mPenBrush.setIsEraser(true);
                mSelectBrush.setIsEraser(true);
                break;
            // The current-color swatch and the color button open the same dialog.
            case R.id.flPaintCurrentColor:
            case R.id.ivPaintSelectColor:
                ColorDialog colorDialog = new ColorDialog(mContext);
                colorDialog.setListener(new ColorDialog.OnColorSelectListener() {
                    @Override
                    public void onColorSelect(String color) {
                        mSelectColor = color;
                        // Rebuilds the shape brush in the new color, keeping the last polygon
                        // position and size; the view gets it only while the shape tool is lit.
                        if (mSelectBrush instanceof PolygonBrush) {
                            PolygonBrush polygonBrushColor =
                                Utils.getPolygonBrush(mSelectPolygonPos, mSelectSize, color);
                            mSelectBrush = polygonBrushColor;
                        } else if (mSelectBrush instanceof ShapeBrush) {
                            ShapeBrush shapeBrush = Utils.getShapeBrush(mSelectPolygonPos, mSelectSize, color);
                            mSelectBrush = shapeBrush;
                        }
                        if (mDataBinding.ivPaintPolygon.isSelected()) {
                            mDataBinding.drawingView.setBrush(mSelectBrush);
                        }
                        // The pen is recolored in place and handed to the view only while the pen
                        // tool is lit.
                        mPenBrush.setColor(Color.parseColor(color));
                        if (mDataBinding.ivPaintPaint.isSelected()) {
                            mDataBinding.drawingView.setBrush(mPenBrush);
                        }
                        // The undo and redo buttons, the icon and the slider track all take the
                        // new color.
                        mDataBinding.ivPaintRevocation.setColorFilter(Color.parseColor(color));
                        mDataBinding.ivPaintRecover.setColorFilter(Color.parseColor(color));
                        mDataBinding.ivPaintIcon.setColorFilter(Color.parseColor(color));
                        mDataBinding.sbPaintSize.getProgressDrawable().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
                    }
                });
                colorDialog.show();
                break;
            case R.id.ivPaintMore:
                MoreDialog moreDialog = new MoreDialog(mContext);
                moreDialog.setListener(new MoreDialog.OnMoreActionListener() {
                    @Override
                    public void onClean() {
                        mDataBinding.drawingView.clear();
                    }

                    @Override
                    public void onSave() {
                        save();
                    }
                });
                moreDialog.show();
                break;
            case R.id.ivPaintRecover:
                // Redo is handled here, while undo runs in onClickCallback.
                mDataBinding.drawingView.redo();
                break;
            case R.id.ivPaintBack:
                onBackPressed();
                break;
            default:
                // Any id not matched above, including the undo button, goes to the base class
                // handler.
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Undo runs here, in the click callback, rather than in the onClick switch.
        if (view.getId() == R.id.ivPaintRevocation) {
            mDataBinding.drawingView.undo();
        }
    }

    /**
     * Clears the selection of all three tool buttons and the pen's eraser flag, before the caller
     * lights the chosen tool.
     */
    public final void initControl() {
        mDataBinding.ivPaintPaint.setSelected(false);
        mDataBinding.ivPaintEraser.setSelected(false);
        mDataBinding.ivPaintPolygon.setSelected(false);

        mPenBrush.setIsEraser(false);
    }

    final void save() {
        // The loading dialog stays up until accept dismisses it.
        showDialog(getString(R.string.save_loading));
        RxUtil.create(new RxUtil.Callback<File>() {
            @Override
            public void doBackground(ObservableEmitter<File> emitter) {
                // The view is rendered twice: once to a PNG file under /appGallery and once to the
                // album, and only the album file is passed on to accept.
                String path = FileUtil.generateFilePath("/appGallery", ".png");
                Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.drawingView);
                ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG);
                File file = ImageUtils.save2Album(ImageUtils.view2Bitmap(mDataBinding.drawingView), Bitmap.CompressFormat.PNG);
                emitter.onNext(file);
            }

            @Override
            public void accept(File file) {
                // After the save, the loading dialog closes, a success toast shows and the screen
                // finishes.
                dismissDialog();
                ToastUtils.showShort(R.string.save_album_success);
                finish();
            }
        });
    }

    /**
     * Drags the preview inside its parent, and treats a release with little movement either way as
     * a tap that opens the preview dialog.
     */
    public class DragTouchListener implements View.OnTouchListener {
        /**
         * The down position is kept for the tap test on release; the last position gives the
         * change for each move event.
         */
        public int downRawX;
        public int downRawY;
        public int lastRawX;
        public int lastRawY;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                lastRawX = (int) motionEvent.getRawX();
                lastRawY = (int) motionEvent.getRawY();
                downRawX = (int) motionEvent.getRawX();
                downRawY = (int) motionEvent.getRawY();
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                // 移动变化坐标
                int disX = (int) motionEvent.getRawX() - lastRawX;
                int disY = (int) motionEvent.getRawY() - lastRawY;
                // 为View重新定位
                int v_left = view.getLeft() + disX;
                int v_top = view.getTop() + disY;
                // The new position is clamped inside the parent: with a parent 1000 wide and a
                // view 200 wide, a left of 850 becomes 800, and a left of zero or less becomes 0.
                if (v_left >= ((ViewGroup) view.getParent()).getWidth() - view.getWidth()) {
                    v_left = ((ViewGroup) view.getParent()).getWidth() - view.getWidth();
                }
                if (v_top >= ((ViewGroup) view.getParent()).getHeight() - view.getHeight()) {
                    v_top = ((ViewGroup) view.getParent()).getHeight() - view.getHeight();
                }
                int gap = 0;
                if (v_left <= gap) {
                    v_left = 0;
                }
                if (v_top <= gap) {
                    v_top = 0;
                }
                // The view is moved by its margins, which assumes FrameLayout params; width and
                // height are pinned to the current size so the move does not resize it.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                layoutParams.height = view.getHeight();
                layoutParams.width = view.getWidth();
                layoutParams.leftMargin = v_left;
                layoutParams.topMargin = v_top;
                view.setLayoutParams(layoutParams);
                // 记录当前坐标的位置
                lastRawX = (int) motionEvent.getRawX();
                lastRawY = (int) motionEvent.getRawY();
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                int offsetDelta = 6;
                // Under 6 px both across and down counts as a tap; a longer drag does not.
                if (Math.abs((int) motionEvent.getRawX() - downRawX) < offsetDelta
                        && Math.abs((int) motionEvent.getRawY() - downRawY) < offsetDelta) {
                    SeeDialog seeDialog = new SeeDialog(mContext);
                    seeDialog.setIcon(paintIcon);
                    seeDialog.show();
                    // A tap returns false, and every other event returns true, which keeps the
                    // touch stream coming to this listener.
                    return false;
                }
            }
            return true;
        }
    }
}
