/*
 * Covers the drawing side of the app: the home screen's banner and shortcuts, the copy screen's
 * difficulty tabs, the gallery of saved drawings and the single-picture viewer. Screens hand their
 * choice to the next one through static fields, paintIcon for the paint screen and seePicPath for
 * the viewer. Each test therefore clicks a view and then checks the next started intent along with
 * that field. Gallery tests create real PNG files in the appGallery folder, which the gallery
 * lists and deletes from.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;

import app.adapter.GalleryAdapter;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.Wait;
import wczh.jhxd.cysdm.R;

@RunWith(RobolectricTestRunner.class)
public class DrawingScreensTest {

    /**
     * A layout 1080 wide and up to 5000 high binds every row of these lists, so holders can be
     * looked up.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
    }

    /**
     * Counts how many of the given star views are selected; a drawing's rating shows as that many
     * lit stars.
     */
    private static int stars(View row, int... ids) {
        int lit = 0;
        for (int id : ids) {
            lit += row.findViewById(id).isSelected() ? 1 : 0;
        }
        return lit;
    }

    @Test
    public void homeTabOpensPaintCopyAndGallery() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Idling the main looper for 100 ms lets the banner bind its first page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The banner page is the parent of its image view; the first banner shows two stars and
        // opens the paint screen with a001.
        View page = (View) home.findViewById(R.id.ivBannerImage).getParent();
        assertEquals(2, stars(page, R.id.ivHomeBannerStar1, R.id.ivHomeBannerStar2, R.id.ivHomeBannerStar3, R.id.ivHomeBannerStar4, R.id.ivHomeBannerStar5));
        page.performClick();
        assertEquals(PaintActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Integer.valueOf(R.drawable.a001), PaintActivity.paintIcon);
        home.findViewById(R.id.ivHomeCopy).performClick();
        assertEquals(CopyActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.ivHomeGallery).performClick();
        assertEquals(GalleryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void copyTabsListDrawingsWithStarsAndOpenPaint() {
        CopyActivity copy = Robolectric.setupActivity(CopyActivity.class);
        RecyclerView list = copy.mDataBinding.rvCopy;
        int[] ids = {R.id.ivHomeStar1, R.id.ivHomeStar2, R.id.ivHomeStar3, R.id.ivHomeStar4, R.id.ivHomeStar5};
        assertEquals(15, list.getAdapter().getItemCount());
        // Easy is the tab selected at launch, and it lists 15 drawings.
        assertTrue(copy.mDataBinding.tvCopyEasy.isSelected());
        copy.mDataBinding.tvCopyMiddle.performClick();
        layout(list);
        // Middle and difficult each list 18 drawings, rated three and four stars.
        assertEquals(18, list.getAdapter().getItemCount());
        assertEquals(3, stars(list.findViewHolderForAdapterPosition(0).itemView, ids));
        assertFalse(copy.mDataBinding.tvCopyEasy.isSelected());
        copy.mDataBinding.tvCopyDifficult.performClick();
        layout(list);
        assertEquals(18, list.getAdapter().getItemCount());
        assertEquals(4, stars(list.findViewHolderForAdapterPosition(0).itemView, ids));
        // Row 2 of the difficult tab opens the paint screen with d003.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(PaintActivity.class.getName(), shadowOf(copy).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Integer.valueOf(R.drawable.d003), PaintActivity.paintIcon);
    }

    /**
     * Writes a blank 8x8 PNG straight into the gallery folder, as if the paint screen had saved
     * it.
     */
    private static File saveDrawing(String name) {
        File file = new File(PathUtils.getFilesPathExternalFirst() + "/appGallery/" + name);
        ImageUtils.save(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), file, Bitmap.CompressFormat.PNG);
        return file;
    }

    @Test
    public void galleryDeletesTickedDrawingsAndOpensOne() {
        GalleryActivity empty = Robolectric.setupActivity(GalleryActivity.class);
        // With no files yet, manage is refused with the no-gallery toast.
        empty.mDataBinding.ivGalleryManger.performClick();
        assertEquals(empty.getString(R.string.no_gallery_tips), Wait.latestToast());

        File[] files = {saveDrawing("1.png"), saveDrawing("2.png"), saveDrawing("3.png"), saveDrawing("4.png")};
        GalleryActivity gallery = Robolectric.setupActivity(GalleryActivity.class);
        RecyclerView list = gallery.mDataBinding.rvGallery;
        GalleryAdapter adapter = (GalleryAdapter) list.getAdapter();
        assertEquals(4, adapter.getItemCount());
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(gallery).getNextStartedActivity();
        assertEquals(SeePicActivity.class.getName(), open.getComponent().getClassName());
        // The viewer receives the tapped item's path through the static seePicPath.
        assertEquals(adapter.getItem(0).getGalleryPath(), SeePicActivity.seePicPath);

        gallery.mDataBinding.ivGalleryManger.performClick();
        assertEquals(View.VISIBLE, gallery.mDataBinding.ivGalleryDelete.getVisibility());
        // Delete with nothing ticked only shows the tip.
        gallery.mDataBinding.ivGalleryDelete.performClick();
        assertEquals(gallery.getString(R.string.delete_tips), Wait.latestToast());
        // Two adjacent ticked items: both go.
        String kept0 = adapter.getItem(0).getGalleryPath();
        String kept3 = adapter.getItem(3).getGalleryPath();
        layout(list);
        // In manage mode a click ticks the item instead of opening it.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        gallery.mDataBinding.ivGalleryDelete.performClick();
        assertEquals(gallery.getString(R.string.delete_success), Wait.latestToast());
        // Items 1 and 2 are removed, the first and last keep their order, and the two deleted
        // files are gone from disk.
        assertEquals(2, adapter.getItemCount());
        assertEquals(kept0, adapter.getItem(0).getGalleryPath());
        assertEquals(kept3, adapter.getItem(1).getGalleryPath());
        assertEquals(2, new File(PathUtils.getFilesPathExternalFirst() + "/appGallery").listFiles().length);
        // After the delete, the manage button is visible again.
        assertEquals(View.VISIBLE, gallery.mDataBinding.ivGalleryManger.getVisibility());
    }

    @Test
    public void seePicShowsThePictureAndBackCloses() {
        SeePicActivity.seePicPath = saveDrawing("see.png").getPath();
        SeePicActivity see = Robolectric.setupActivity(SeePicActivity.class);
        // The picture is loaded in the background, so the test waits for a drawable.
        Wait.until(() -> see.mDataBinding.ivSeePicImage.getDrawable() != null);
        assertTrue(((ImageView) see.mDataBinding.ivSeePicImage).getDrawable() instanceof BitmapDrawable);
        // Back simply finishes the viewer.
        see.mDataBinding.ivSeePicBack.performClick();
        assertTrue(see.isFinishing());
    }
}
