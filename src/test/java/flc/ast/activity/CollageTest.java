/*
 * Checks the collage screen, SplitActivity, together with the jigsaw library's layout choice. Each
 * test starts from four 40x40 single-colour pictures whose paths go into the static
 * SplitActivity.picSplitList before launch. The screen loads those pictures in the background and
 * fills the puzzle view, which the tests wait for. The longest test goes from style and frame
 * choice to saving and on to SplitCartoonActivity, which gets the collage through a static bitmap
 * field. Saving there closes the whole chain of screens.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleUtils;
import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import testutil.Device;
import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageTest {
    /**
     * One distinct colour per picture lets a saved pixel be traced back to the picture it came
     * from.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    @Before
    public void setUp() throws Exception {
        Device.setUp();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < COLORS.length; i++) {
            paths.add(Device.putPicture("c" + i + ".jpg", 40, 40, COLORS[i], 0).getPath());
        }
        SplitActivity.picSplitList = paths;
    }

    private static void tap(RecyclerView list, int position) {
        // A layout 2000 wide and up to 400 high binds the rows of the short style and frame lists,
        // so the tapped holder exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 2000, 400);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * JPEG storage shifts colours slightly, so each channel may differ by less than 40.
     */
    private static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 40 && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40;
    }

    @Test
    public void layoutForCountIsStraightAboveThreeAndSlantUpToThree() {
        // Four pictures give a straight layout, while three give a slanted one with three areas.
        assertTrue(PuzzleUtils.getPuzzleLayout(1, 4, 0) instanceof NumberStraightLayout);
        PuzzleLayout slant = PuzzleUtils.getPuzzleLayout(0, 3, 1);
        assertTrue(slant instanceof NumberSlantLayout);
        assertEquals(3, slant.getAreaCount());
        // Five pictures offer six layouts to choose from.
        assertEquals(6, PuzzleUtils.getPuzzleLayouts(5).size());
        // A five-picture grid: two rows, the last row taking the rest.
        assertEquals(5, PuzzleUtils.getPuzzleLayout(1, 5, 0).getAreaCount());
        // The fifth area's first corner has x 0.5, so it begins halfway across.
        assertEquals(0.5f, PuzzleUtils.getPuzzleLayout(1, 5, 0).getAreas().get(4)[0].x, 0f);
        // Cutting the list to three before launch makes the screen pick a slanted layout on its
        // own.
        SplitActivity.picSplitList = SplitActivity.picSplitList.subList(0, 3);
        SplitActivity three = Robolectric.setupActivity(SplitActivity.class);
        assertTrue(three.mDataBinding.puzzleView.getPuzzleLayout() instanceof NumberSlantLayout);
    }

    @Test
    public void aPictureThatCannotBeReadIsLeftOut() {
        List<String> paths = new ArrayList<>(SplitActivity.picSplitList);
        // The .gone suffix names a file that does not exist, so only three of the four pieces are
        // added.
        paths.set(1, paths.get(1) + ".gone");
        SplitActivity.picSplitList = paths;
        SplitActivity split = Robolectric.buildActivity(SplitActivity.class).setup().visible().get();
        Wait.until(() -> split.mDataBinding.puzzleView.getPieces().size() == 3);
    }

    @Test
    public void styleAndFrameReLayAndColourTheSavedCollage() {
        SelectPicActivity.selectPicType = 3;
        // The picker is opened in multi mode only to check that the final save closes it.
        SelectPicActivity picker = Robolectric.setupActivity(SelectPicActivity.class);
        SplitActivity split = Robolectric.buildActivity(SplitActivity.class).setup().visible().get();
        Wait.until(() -> split.mDataBinding.puzzleView.getPieces().size() == 4);
        assertTrue(split.mDataBinding.puzzleView.getPuzzleLayout() instanceof NumberStraightLayout);
        RecyclerView styles = split.mDataBinding.rvSplitStyle;
        assertEquals(6, styles.getAdapter().getItemCount());
        // Style 4 is still a straight layout, but with theme 1, and it keeps all four pieces.
        tap(styles, 4);
        PuzzleLayout row = split.mDataBinding.puzzleView.getPuzzleLayout();
        assertTrue(row instanceof NumberStraightLayout);
        assertEquals(1, row.getTheme());
        assertEquals(4, split.mDataBinding.puzzleView.getPieces().size());

        split.mDataBinding.tvSplitFrame.performClick();
        assertEquals(View.VISIBLE, split.mDataBinding.rvSplitFrame.getVisibility());
        // Frame 8 is expected to draw the #FF6159 border checked below.
        tap(split.mDataBinding.rvSplitFrame, 8);
        split.mDataBinding.tvSplitComplete.performClick();
        Wait.until(() -> split.getString(wczh.jhxd.cysdm.R.string.save_album_success).equals(Wait.latestToast()));
        Bitmap saved = BitmapFactory.decodeFile(Device.album().get(0).getPath());
        int w = saved.getWidth();
        int h = saved.getHeight();
        // One row of four: each picture's left (coloured) half sits in its quarter.
        for (int i = 0; i < 4; i++) {
            // For width 400, piece 1 is sampled at x = 100 + 25 + 4 = 129, inside the left part of
            // its quarter and clear of the border.
            assertTrue("piece " + i, near(COLORS[i], saved.getPixel(w * i / 4 + w / 16 + 4, h / 2)));
        }
        // x = w / 4 lies on the border between the first two pieces, which carries the frame
        // colour.
        assertTrue(near(Color.parseColor("#FF6159"), saved.getPixel(w / 4, h / 2)));

        // A tapped piece's handles stay out of the picture the cartoon filter gets.
        View puzzle = split.mDataBinding.puzzleView;
        long t = android.os.SystemClock.uptimeMillis();
        // A down and up at one eighth of the width selects the first piece, which shows selection
        // handles on screen.
        puzzle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, puzzle.getWidth() / 8f, puzzle.getHeight() / 2f, 0));
        puzzle.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, puzzle.getWidth() / 8f, puzzle.getHeight() / 2f, 0));
        split.mDataBinding.ivSplitCartoon.performClick();
        Intent next = shadowOf(split).getNextStartedActivity();
        assertEquals(SplitCartoonActivity.class.getName(), next.getComponent().getClassName());
        // sameAs against the saved collage shows that the handed bitmap has no handles drawn on
        // it.
        assertTrue(saved.sameAs(SplitCartoonActivity.splitCartoonBitmap));
        SplitCartoonActivity cartoon = Robolectric.setupActivity(SplitCartoonActivity.class);
        cartoon.mDataBinding.sbSplitCartoon.setProgress(40);
        cartoon.mDataBinding.ivSplitCartoonShare.performClick();
        Wait.until(() -> shadowOf(cartoon).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(cartoon).getNextStartedActivity().getAction());
        cartoon.mDataBinding.ivSplitCartoonSave.performClick();
        // Saving here finishes this screen, the collage screen and the picker, and adds a second
        // album image.
        Wait.until(cartoon::isFinishing);
        assertTrue(split.isFinishing());
        assertTrue(picker.isFinishing());
        assertEquals(2, Device.album().size());
    }
}
