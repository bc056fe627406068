/*
 * Exercises the drawing screen under Robolectric with native graphics, checking results by
 * sampling pixels of the rendered DrawingView. Each test starts from setUp, which prepares the
 * Device helper and sets the static paintIcon before the activity is created; the preview test
 * later expects that drawable. The helpers fake a three-event drag and read one pixel. The tests
 * cover pen strokes with undo and redo, the eraser, the colour dialog's checks and swatches, shape
 * brushes, the draggable preview, the more dialog's clean and save, and the back-press prompt.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.vilyever.drawingview.DrawingView;
import com.vilyever.drawingview.brush.drawing.CircleBrush;
import com.vilyever.drawingview.brush.drawing.DrawingBrush;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import testutil.Device;
import testutil.Wait;
import wczh.jhxd.cysdm.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintActivityTest {
    private PaintActivity activity;

    @Before
    public void setUp() {
        Device.setUp();
        // This is set before setupActivity, so the activity created next sees this drawable.
        PaintActivity.paintIcon = R.drawable.a003;
        activity = Robolectric.setupActivity(PaintActivity.class);
    }

    static void drag(View view, float x0, float y0, float x1, float y1) {
        // Three events that share one down time form a single gesture: DOWN at the start, one MOVE
        // at the midpoint, and UP at the end, 10 ms apart.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private int pixel(float x, float y) {
        // The whole view is rendered on each call, so the result reflects the latest undo or brush
        // change; coordinates are truncated to ints.
        return ImageUtils.view2Bitmap(activity.mDataBinding.drawingView).getPixel((int) x, (int) y);
    }

    @Test
    public void penDrawsUndoRedoAndEraserClears() {
        DrawingView view = activity.mDataBinding.drawingView;
        // The pen is the selected tool when the screen opens.
        assertTrue(activity.mDataBinding.ivPaintPaint.isSelected());
        // A horizontal stroke along y = 100 from x 20 to 200 passes through (110, 100), the point
        // sampled below.
        drag(view, 20, 100, 200, 100);
        assertEquals(Color.BLACK, pixel(110, 100));
        // The selected state of undo and redo tracks what can be undone or redone: one stroke
        // lights undo and leaves redo dim.
        assertTrue(activity.mDataBinding.ivPaintRevocation.isSelected());
        assertFalse(activity.mDataBinding.ivPaintRecover.isSelected());

        activity.mDataBinding.ivPaintRevocation.performClick();
        // Undo restores the white background at the sampled point, and the lit states swap.
        assertEquals(Color.WHITE, pixel(110, 100));
        assertFalse(activity.mDataBinding.ivPaintRevocation.isSelected());
        assertTrue(activity.mDataBinding.ivPaintRecover.isSelected());
        activity.mDataBinding.ivPaintRecover.performClick();
        assertEquals(Color.BLACK, pixel(110, 100));

        activity.mDataBinding.ivPaintEraser.performClick();
        assertTrue(activity.mDataBinding.ivPaintEraser.isSelected());
        assertFalse(activity.mDataBinding.ivPaintPaint.isSelected());
        // A colour picked while the eraser is lit leaves the eraser on the view.
        activity.mDataBinding.ivPaintSelectColor.performClick();
        Dialog colorDialog = ShadowDialog.getLatestDialog();
        ((EditText) colorDialog.findViewById(R.id.etColor)).setText("FF6159");
        colorDialog.findViewById(R.id.ivColorConfirm).performClick();
        // The vertical drag crosses the earlier line at (110, 100). With the eraser still active,
        // that spot and (110, 130) read white, while (40, 100), off the eraser's path, keeps the
        // black line.
        drag(view, 110, 60, 110, 140);
        assertEquals(Color.WHITE, pixel(110, 100));
        assertEquals(Color.WHITE, pixel(110, 130));
        assertEquals(Color.BLACK, pixel(40, 100));
        // A new stroke drops what was undone.
        activity.mDataBinding.ivPaintRevocation.performClick();
        drag(view, 20, 200, 60, 200);
        assertFalse(activity.mDataBinding.ivPaintRecover.isSelected());
    }

    @Test
    public void shapeColourAndSizeApplyToTheBrush() {
        // The size is set before a colour is chosen, and both values must carry into every brush
        // built later.
        activity.mDataBinding.sbPaintSize.setProgress(30);
        activity.mDataBinding.ivPaintSelectColor.performClick();
        Dialog colorDialog = ShadowDialog.getLatestDialog();
        EditText hex = colorDialog.findViewById(R.id.etColor);
        View confirm = colorDialog.findViewById(R.id.ivColorConfirm);
        // Empty input gives one tip toast and a short string such as 12ab gives another; the same
        // dialog and its views are reused for each try.
        hex.setText("");
        confirm.performClick();
        assertEquals(activity.getString(R.string.et_color_tips), Wait.latestToast());
        hex.setText("12ab");
        confirm.performClick();
        assertEquals(activity.getString(R.string.color_tips2), Wait.latestToast());
        // The preview shows the typed colour, not the sliders' red.
        hex.setText("00ff00");
        assertEquals(Color.GREEN, ((android.graphics.drawable.ColorDrawable) colorDialog.findViewById(R.id.vColorPreview).getBackground()).getColor());
        RecyclerView swatches = colorDialog.findViewById(R.id.rvColor);
        // The swatch list is laid out by hand so that findViewHolderForAdapterPosition returns a
        // holder for position 8.
        swatches.measure(1000, 1000);
        swatches.layout(0, 0, 1000, 1000);
        swatches.findViewHolderForAdapterPosition(8).itemView.performClick();
        // Tapping swatch 8 writes its hex into the text field, replacing the typed green.
        assertEquals("FF6159", hex.getText().toString());
        confirm.performClick();
        // A valid colour closes the dialog and applies that colour, with the size of 30, to the
        // current pen brush.
        assertFalse(colorDialog.isShowing());
        DrawingBrush pen = activity.mDataBinding.drawingView.getBrush();
        assertEquals(Color.parseColor("#FF6159"), pen.getColor());
        assertEquals(30f, pen.getSize(), 0f);

        activity.mDataBinding.ivPaintPolygon.performClick();
        Dialog polygonDialog = ShadowDialog.getLatestDialog();
        RecyclerView shapes = polygonDialog.findViewById(R.id.rvPolygon);
        shapes.measure(2000, 500);
        shapes.layout(0, 0, 2000, 500);
        // The shape picker offers eight entries, and position 3 yields a CircleBrush.
        assertEquals(8, shapes.getAdapter().getItemCount());
        shapes.findViewHolderForAdapterPosition(3).itemView.performClick();
        DrawingBrush circle = activity.mDataBinding.drawingView.getBrush();
        assertTrue(circle instanceof CircleBrush);
        // The shape brush keeps the colour and size already chosen.
        assertEquals(Color.parseColor("#FF6159"), circle.getColor());
        assertEquals(30f, circle.getSize(), 0f);
        assertTrue(activity.mDataBinding.ivPaintPolygon.isSelected());
        drag(activity.mDataBinding.drawingView, 100, 100, 300, 300);
        // The drag from (100, 100) to (300, 300) spans a 200-pixel box; its circle passes (200,
        // 100), the top of the box at its horizontal centre.
        assertEquals(Color.parseColor("#FF6159"), pixel(200, 100));
        // A new colour rebuilds the shape brush at the picked position.
        activity.mDataBinding.flPaintCurrentColor.performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.etColor)).setText("00ff00");
        again.findViewById(R.id.ivColorConfirm).performClick();
        assertTrue(activity.mDataBinding.drawingView.getBrush() instanceof CircleBrush);
        assertEquals(Color.GREEN, activity.mDataBinding.drawingView.getBrush().getColor());
    }

    @Test
    public void previewDragsAndTapShowsTheDrawing() {
        View preview = activity.mDataBinding.flPaintPreview;
        // Counting the shown dialogs first lets the test check that the drag opened nothing new.
        int dialogs = ShadowDialog.getShownDialogs().size();
        long t = SystemClock.uptimeMillis();
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A move of 50 px right and 80 px down is a drag, which repositions the preview through
        // its left margin.
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 90, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 90, 0));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertNotEquals(0, ((android.widget.FrameLayout.LayoutParams) preview.getLayoutParams()).leftMargin);
        // Under 6 px either way counts as a tap.
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_DOWN, 60, 90, 0));
        // The release is 5 px right and 4 px down from the press, so it opens the viewer dialog.
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 65, 94, 0));
        Dialog see = ShadowDialog.getLatestDialog();
        assertTrue(see.isShowing());
        // The viewer's image was created from the drawable set as paintIcon in setUp.
        assertEquals(R.drawable.a003, shadowOf(((android.widget.ImageView) see.findViewById(R.id.ivSeeImage)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void moreDialogCleansAndSavesToGalleryAndAlbum() {
        drag(activity.mDataBinding.drawingView, 20, 100, 200, 100);
        activity.mDataBinding.ivPaintMore.performClick();
        // Clean wipes the canvas back to white.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivMoreClean).performClick();
        assertEquals(Color.WHITE, pixel(110, 100));

        drag(activity.mDataBinding.drawingView, 20, 100, 200, 100);
        activity.mDataBinding.ivPaintMore.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivMoreSave).performClick();
        // Saving ends by finishing the activity, so waiting for that ensures the file is written
        // before the folder is read.
        Wait.until(activity::isFinishing);
        File[] saved = new File(PathUtils.getFilesPathExternalFirst() + "/appGallery").listFiles();
        // The gallery folder holds exactly one image, whose pixels match the canvas: the black
        // stroke at (110, 100) and the white background at (5, 5).
        assertEquals(1, saved.length);
        Bitmap png = android.graphics.BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(Color.BLACK, png.getPixel(110, 100));
        assertEquals(Color.WHITE, png.getPixel(5, 5));
        // A toast confirms the album copy as well.
        assertEquals(activity.getString(R.string.save_album_success), Wait.latestToast());
    }

    @Test
    public void backWithDrawingAsksAndCancelLeavesWithoutSaving() {
        // With nothing drawn, back finishes at once with no prompt.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        PaintActivity second = Robolectric.setupActivity(PaintActivity.class);
        drag(second.mDataBinding.drawingView, 20, 100, 200, 100);
        second.mDataBinding.ivPaintBack.performClick();
        // Once a stroke exists, the back button opens a tips dialog instead of leaving.
        assertFalse(second.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ivTipsCancel).performClick();
        assertTrue(second.isFinishing());
        // Cancel leaves without writing, so no gallery folder exists yet.
        assertFalse(new File(PathUtils.getFilesPathExternalFirst() + "/appGallery").exists());

        PaintActivity third = Robolectric.setupActivity(PaintActivity.class);
        drag(third.mDataBinding.drawingView, 20, 100, 200, 100);
        third.onBackPressed();
        // Confirm on the same prompt saves first and then finishes, which leaves one file in the
        // gallery.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivTipsConfirm).performClick();
        Wait.until(third::isFinishing);
        assertEquals(1, new File(PathUtils.getFilesPathExternalFirst() + "/appGallery").listFiles().length);
        // Draining the main looper lets queued work from the save run before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
