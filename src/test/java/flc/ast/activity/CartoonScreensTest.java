/*
 * Drives the picture-picking and cartoon screens end to end under Robolectric with native
 * graphics, so bitmaps are really decoded, scaled and drawn. Screens pass data through static
 * fields set before launch. selectPicType chooses the picker mode, and picCartoonPath,
 * cartoonStickerPath and addBgPath name the picture each editor opens. Each test writes pictures
 * with the Device helper and uses Wait.until for work done off the main thread. It then checks
 * views, started intents, toasts or album files, and it checks saves by decoding the stored image
 * and sampling pixels.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.util.List;

import ib.StickerItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import testutil.Device;
import testutil.Wait;
import wczh.jhxd.cysdm.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartoonScreensTest {

    @Before
    public void setUp() {
        // Every test needs the device prepared before pictures are written or activities launched.
        Device.setUp();
    }

    /**
     * Measures the list 1080 wide with up to 5000 of height and lays it out, so the rows of these
     * short lists are bound and have holders to find.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
    }

    private static void tap(RecyclerView list, int position) {
        // Layout comes first, so the holder at the given position exists when it is clicked.
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static SelectPicActivity picker(int type) {
        // The mode is read from a static field, so it must be set before the activity is created:
        // 1 takes one picture, 3 takes two to nine, and the sticker test uses 2.
        SelectPicActivity.selectPicType = type;
        SelectPicActivity picker = Robolectric.setupActivity(SelectPicActivity.class);
        // Pictures are listed asynchronously; waiting for a non-empty adapter keeps the taps below
        // from hitting an empty grid.
        Wait.until(() -> picker.mDataBinding.rvSelectPic.getAdapter().getItemCount() > 0);
        return picker;
    }

    @Test
    public void pickerTakesOnePictureOrTwoToNine() throws Exception {
        for (int i = 0; i < 10; i++) {
            // Ten pictures are one more than the nine that the multi-pick mode accepts.
            Device.putPicture("p" + i + ".jpg", 40, 30, Color.RED, 0);
        }
        SelectPicActivity single = picker(1);
        RecyclerView grid = single.mDataBinding.rvSelectPic;
        assertEquals(10, grid.getAdapter().getItemCount());
        single.mDataBinding.tvSelectPicConfirm.performClick();
        assertEquals(single.getString(R.string.select_pic_tips), Wait.latestToast());
        // In single mode a second tap moves the choice, so after tapping 0 and then 3 only row 3
        // is marked.
        tap(grid, 0);
        tap(grid, 3);
        layout(grid);
        assertFalse(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivSelectPicSelector).isSelected());
        assertTrue(grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ivSelectPicSelector).isSelected());
        single.mDataBinding.tvSelectPicConfirm.performClick();
        // Confirm opens the cartoon editor and stores the choice as a URI string in
        // picCartoonPath, which must point to an existing file.
        assertEquals(PicCartoonActivity.class.getName(), shadowOf(single).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new File(Uri.parse(PicCartoonActivity.picCartoonPath).getPath()).isFile());

        SelectPicActivity many = picker(3);
        grid = many.mDataBinding.rvSelectPic;
        tap(grid, 0);
        // One picture is below the two-picture minimum, so confirm only warns.
        many.mDataBinding.tvSelectPicConfirm.performClick();
        assertEquals(many.getString(R.string.select_pic_min), Wait.latestToast());
        // Taps 1 to 9 make ten picks in all; the tenth is refused with the max toast, which leaves
        // nine in the result strip.
        for (int i = 1; i < 10; i++) {
            tap(grid, i);
        }
        assertEquals(many.getString(R.string.select_pic_max), Wait.latestToast());
        assertEquals(9, many.mDataBinding.rvResultPic.getAdapter().getItemCount());
        // Tapping row 4 again deselects it and takes the result strip from 9 to 8.
        tap(grid, 4);
        assertEquals(8, many.mDataBinding.rvResultPic.getAdapter().getItemCount());
        many.mDataBinding.tvSelectPicConfirm.performClick();
        // The eight chosen paths are handed to the collage screen through
        // SplitActivity.picSplitList.
        assertEquals(SplitActivity.class.getName(), shadowOf(many).getNextStartedActivity().getComponent().getClassName());
        assertEquals(8, SplitActivity.picSplitList.size());
    }

    private PicCartoonActivity openCartoon() {
        // setup().visible() attaches the window, so the view has a real size to fit the picture
        // into; the wait for a drawable covers the background load.
        ActivityController<PicCartoonActivity> controller = Robolectric.buildActivity(PicCartoonActivity.class).setup().visible();
        PicCartoonActivity activity = controller.get();
        Wait.until(() -> activity.mDataBinding.handStyleView.getDrawable() != null);
        return activity;
    }

    @Test
    public void loadPicFitsTheViewAndFollowsExifRotation() throws Exception {
        // The 80x40 picture is written with orientation value 6, so the loader must turn it to
        // 40x80 before scaling.
        PicCartoonActivity.picCartoonPath = Device.putPicture("turned.jpg", 80, 40, Color.BLUE, 6).getPath();
        PicCartoonActivity activity = openCartoon();
        // defWidth and defHeight are the view size that the picture is fitted to.
        int w = activity.defWidth;
        int h = activity.defHeight;
        Bitmap shown = activity.mDataBinding.handStyleView.src;
        // 80x40 turned by 90 degrees is 40x80, scaled up to fit the view with its aspect kept.
        assertEquals(2.0, shown.getHeight() / (double) shown.getWidth(), 0.05);
        // Fitting keeps the aspect ratio, so at least one side matches the view exactly.
        assertTrue(shown.getWidth() == w || shown.getHeight() == h);
        // The left (blue) half is now on top.
        assertTrue(Color.blue(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 8)) > 200);
        assertTrue(Color.red(shown.getPixel(shown.getWidth() / 2, shown.getHeight() * 7 / 8)) > 200);

        // A picture many times the view's size is sampled down before scaling.
        LoadPicCallback callback = new LoadPicCallback(activity);
        PicCartoonActivity.picCartoonPath = Device.putPicture("big.jpg", w * 4, h * 4, Color.GREEN, 0).getPath();
        Bitmap[] out = new Bitmap[1];
        callback.doBackground(new io.reactivex.ObservableEmitter<Bitmap>() {
            public void onNext(Bitmap b) { out[0] = b; }
            public void onError(Throwable t) { }
            public void onComplete() { }
            public void setDisposable(io.reactivex.disposables.Disposable d) { }
            public void setCancellable(io.reactivex.functions.Cancellable c) { }
            public boolean isDisposed() { return false; }
            public io.reactivex.ObservableEmitter<Bitmap> serialize() { return this; }
            public boolean tryOnError(Throwable t) { return false; }
        });
        // Both sides end up within the view and one reaches its edge, the same fit rule as for the
        // rotated picture.
        assertTrue(out[0].getWidth() <= w && out[0].getHeight() <= h);
        assertTrue(out[0].getWidth() == w || out[0].getHeight() == h);
    }

    @Test
    public void aPictureThatCannotBeReadIsReportedNotShared() throws Exception {
        // A text file with a .jpg name cannot be decoded, so both editors must report failure
        // instead of carrying on.
        File text = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "note.jpg");
        text.getParentFile().mkdirs();
        java.nio.file.Files.write(text.toPath(), "not a picture".getBytes());
        PicCartoonActivity.picCartoonPath = text.getPath();
        PicCartoonActivity cartoon = Robolectric.buildActivity(PicCartoonActivity.class).setup().visible().get();
        String failure = cartoon.getString(R.string.pic_load_failure);
        // The failure toast comes from the background load, hence the wait.
        Wait.until(() -> failure.equals(Wait.latestToast()));
        // Whatever dialog was shown last must be closed again after the failure.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        // Toasts are reset between checks, so each assertion sees the toast from its own click.
        org.robolectric.shadows.ShadowToast.reset();
        CartoonStickerActivity.cartoonStickerPath = text.getPath();
        CartoonStickerActivity sticker = Robolectric.buildActivity(CartoonStickerActivity.class).setup().visible().get();
        sticker.mDataBinding.ivCartoonStickerShare.performClick();
        assertEquals(failure, Wait.latestToast());
        // A failed share starts no activity, so no chooser is opened for the unreadable file.
        assertNull(shadowOf(sticker).getNextStartedActivity());
        org.robolectric.shadows.ShadowToast.reset();
        sticker.mDataBinding.tvCartoonStickerConfirm.performClick();
        assertEquals(failure, Wait.latestToast());
        // A failed confirm leaves the sticker screen open.
        assertFalse(sticker.isFinishing());
    }

    @Test
    public void handAndAnimaStylesShareAndSave() throws Exception {
        Device.putPicture("photo.jpg", 60, 40, Color.RED, 0);
        // Going through the picker sets picCartoonPath and leaves the picker open, so the save at
        // the end can be seen closing it.
        SelectPicActivity picker = picker(1);
        tap(picker.mDataBinding.rvSelectPic, 0);
        picker.mDataBinding.tvSelectPicConfirm.performClick();
        PicCartoonActivity activity = openCartoon();
        assertEquals(View.VISIBLE, activity.mDataBinding.handStyleView.getVisibility());

        // Sharing in hand style starts a chooser whose wrapped send intent carries a stream extra.
        activity.mDataBinding.ivPicCartoonShare.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Switching to anima style shows its view and the line-size controls.
        activity.mDataBinding.tvPicCartoonAnimaStyle.performClick();
        assertEquals(View.VISIBLE, activity.mDataBinding.animaStyleView.getVisibility());
        assertEquals(View.VISIBLE, activity.mDataBinding.lineSizeLayout.getVisibility());
        // After the seek bar moves, the hand-style view is invisible and only the anima view
        // shows.
        activity.mDataBinding.lineSizeSeekBar.setProgress(40);
        assertEquals(View.INVISIBLE, activity.mDataBinding.handStyleView.getVisibility());
        activity.mDataBinding.ivPicCartoonShare.performClick();
        // Sharing in anima style completes in the background, so the test waits for the started
        // activity.
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        File shared = new File(PathUtils.getFilesPathExternalFirst() + "/appTmpImage").listFiles()[0];
        // The shared file keeps the source picture's 60-pixel width, not the on-screen size.
        assertEquals(60, BitmapFactory.decodeFile(shared.getPath()).getWidth());

        activity.mDataBinding.tvPicCartoonHandStyle.performClick();
        activity.mDataBinding.ivPicCartoonSave.performClick();
        // Saving closes this editor and also the picker that led to it.
        Wait.until(activity::isFinishing);
        assertTrue(picker.isFinishing());
        assertEquals(activity.getString(R.string.save_album_success), Wait.latestToast());
        List<File> album = Device.album();
        assertEquals(1, album.size());
        assertTrue(BitmapFactory.decodeFile(album.get(0).getPath()).getWidth() > 0);
        // onDestroy empties the appTmpImage folder that holds shared files.
        activity.onDestroy();
        assertEquals(0, new File(PathUtils.getFilesPathExternalFirst() + "/appTmpImage").list().length);
    }

    @Test
    public void stickersLandWhereTheyArePlaced() throws Exception {
        CartoonStickerActivity.cartoonStickerPath = Device.putPicture("s.jpg", 100, 100, Color.WHITE, 0).getPath();
        SelectPicActivity.selectPicType = 2;
        // The picker is opened in mode 2 only so the test can see the sticker confirm close it
        // too.
        SelectPicActivity picker = Robolectric.setupActivity(SelectPicActivity.class);
        CartoonStickerActivity activity = Robolectric.buildActivity(CartoonStickerActivity.class).setup().visible().get();
        Wait.until(() -> activity.mDataBinding.zoomImageView.getDrawable() != null);
        assertEquals(23, activity.mDataBinding.rvSticker.getAdapter().getItemCount());
        tap(activity.mDataBinding.rvSticker, 0);
        // Tapping a sticker adds one item to the sticker view's bank, and the first value is that
        // sticker.
        StickerItem sticker = activity.mDataBinding.stickerView.getBank().values().iterator().next();
        // The image view's matrix maps picture pixels to view coordinates; entries 0 and 4 are its
        // x and y scale, and entries 2 and 5 are its x and y offset.
        Matrix display = activity.mDataBinding.zoomImageView.getImageViewMatrix();
        float[] v = new float[9];
        display.getValues(v);
        // Place the sticker's top-left at the picture's pixel (10, 20), in view coordinates.
        sticker.matrix.reset();
        // Scaling by the display scale makes one sticker pixel cover one picture pixel, and the
        // offset puts the corner at picture pixel (10, 20); with scale 2 and offset (30, 40) the
        // translate is (50, 80).
        sticker.matrix.postScale(v[0], v[0]);
        sticker.matrix.postTranslate(v[2] + 10 * v[0], v[5] + 20 * v[4]);
        int center = sticker.bitmap.getPixel(sticker.bitmap.getWidth() / 2, sticker.bitmap.getHeight() / 2);
        // Sharing first leaves the sticker where it is on screen.
        Matrix placed = new Matrix(sticker.matrix);
        activity.mDataBinding.ivCartoonStickerShare.performClick();
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Share must not change the sticker's matrix, so the later confirm still uses the
        // on-screen placement.
        assertEquals(placed, sticker.matrix);
        activity.mDataBinding.tvCartoonStickerConfirm.performClick();
        Wait.until(activity::isFinishing);
        assertTrue(picker.isFinishing());
        Bitmap result = BitmapFactory.decodeFile(Device.album().get(0).getPath());
        int half = sticker.bitmap.getWidth() / 2;
        // Mapped back to picture pixels, the sticker's centre lands at (10 + half, 20 + half) in
        // the saved image, so the two pixels must match.
        assertEquals(center, result.getPixel(10 + half, 20 + half));
        // A point far from the sticker still shows the white picture.
        assertTrue(Color.red(result.getPixel(90, 90)) > 240 && Color.blue(result.getPixel(90, 90)) > 240);
    }

    @Test
    public void backgroundShowsAroundThePicture() throws Exception {
        AddBgActivity.addBgPath = Device.putPicture("bg.jpg", 50, 50, Color.BLACK, 0).getPath();
        AddBgActivity activity = Robolectric.buildActivity(AddBgActivity.class).setup().visible().get();
        RecyclerView list = activity.mDataBinding.rvAddBg;
        // Ten backgrounds are offered, and row 0 starts marked as chosen.
        assertEquals(10, list.getAdapter().getItemCount());
        layout(list);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llAddBgSelector).getVisibility());
        // Tapping row 2 moves the mark away from row 0; the test expects that row to be the ee03
        // background.
        tap(list, 2);
        layout(list);
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llAddBgSelector).getVisibility());
        Bitmap background = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ee03);
        // Zoom progress 30 shrinks the picture so the background shows around it; the wait covers
        // the redraw.
        activity.mDataBinding.sbAddBgZoom.setProgress(30);
        Wait.until(() -> activity.mDataBinding.ivAddBgImg.getDrawable() != null);
        activity.mDataBinding.tvAddBgConfirm.performClick();
        Wait.until(activity::isFinishing);
        Bitmap result = BitmapFactory.decodeFile(Device.album().get(0).getPath());
        // The saved corner equals the background's own pixel, while a point left of centre stays
        // dark from the black picture.
        assertEquals(background.getPixel(5, 5), result.getPixel(5, 5));
        assertTrue(Color.red(result.getPixel(result.getWidth() / 2 - 10, result.getHeight() / 2)) < 20);
    }
}
