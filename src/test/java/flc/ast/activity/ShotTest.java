/*
 * Checks the camera screen and the result screen it opens, under Robolectric with the Device
 * helper set up first. A photo, or a video after the second kit entry is chosen, is handed to
 * ShotResultActivity through its static fields shotResultBitmap and shotResultPath, and those
 * fields are set before that activity is built. The tests then drive share and save. Saving
 * finishes both the result activity and the camera activity, and in video mode the player's state
 * follows the activity's pause, resume and destroy.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;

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
public class ShotTest {
    private ShotActivity shot;

    @Before
    public void setUp() {
        Device.setUp();
        shot = Robolectric.buildActivity(ShotActivity.class).setup().visible().get();
    }

    @Test
    public void photoOpensPictureModeThatSharesAndSaves() {
        shot.shutter.performClick();
        Intent next = shadowOf(shot).getNextStartedActivity();
        assertEquals(ShotResultActivity.class.getName(), next.getComponent().getClassName());
        // A photo leaves the path empty and passes the picture as a bitmap instead.
        assertEquals("", ShotResultActivity.shotResultPath);
        Bitmap photo = ShotResultActivity.shotResultBitmap;
        assertEquals(Color.rgb(70, 130, 180), photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2));

        // The activity is built only after the static fields are set; its title and the hidden
        // player mark picture mode.
        ShotResultActivity result = Robolectric.buildActivity(ShotResultActivity.class).setup().visible().get();
        assertEquals(result.getString(R.string.pic_preview_title), result.mDataBinding.ivShotResultTitle.getText().toString());
        assertEquals(View.GONE, result.mDataBinding.videoPlayer.getVisibility());
        // The image shows up asynchronously, so the test waits before sharing.
        Wait.until(() -> result.mDataBinding.imageView.getDrawable() != null);
        result.mDataBinding.ivShotResultShare.performClick();
        // Sharing writes the bitmap to a temporary file and then starts a chooser; the send intent
        // wrapped inside it is what gets checked.
        Wait.until(() -> shadowOf(result).peekNextStartedActivity() != null);
        Intent send = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        File shared = new File(PathUtils.getFilesPathExternalFirst() + "/appTmpImage").listFiles()[0];
        // The file in the temporary image folder decodes to the same width as the captured bitmap.
        assertEquals(photo.getWidth(), BitmapFactory.decodeFile(shared.getPath()).getWidth());

        result.mDataBinding.ivShotResultSave.performClick();
        // Save finishes the result screen, closes the camera screen too, and adds one entry to the
        // album.
        Wait.until(result::isFinishing);
        assertTrue(shot.isFinishing());
        assertEquals(1, Device.album().size());
    }

    @Test
    public void videoOpensVideoModeWithAPlayerThatFollowsTheActivity() {
        // The kit list is laid out by hand so a holder exists for position 1, the entry that puts
        // the shutter into video mode.
        RecyclerView kits = (RecyclerView) ((View) shot.kitAdapter.getRecyclerView());
        kits.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        kits.layout(0, 0, 1000, 200);
        kits.findViewHolderForAdapterPosition(1).itemView.performClick();
        shot.shutter.performClick();
        shadowOf(shot).getNextStartedActivity();
        String path = ShotResultActivity.shotResultPath;
        // Video mode records to a file and passes its path, and a non-empty file shows that
        // recording wrote data.
        assertTrue(new File(path).length() > 0);

        // The test keeps the controller so it can drive lifecycle steps; the player is already
        // playing the recorded path after setup.
        ActivityController<ShotResultActivity> controller = Robolectric.buildActivity(ShotResultActivity.class).setup();
        ShotResultActivity result = controller.get();
        StandardGSYVideoPlayer player = result.mDataBinding.videoPlayer;
        assertEquals(result.getString(R.string.video_preview_title), result.mDataBinding.ivShotResultTitle.getText().toString());
        assertEquals(path, player.getUrl());
        assertEquals(StandardGSYVideoPlayer.STATE_PLAYING, player.getCurrentState());
        // Pausing and resuming the activity pauses and resumes the player.
        controller.pause();
        assertEquals(StandardGSYVideoPlayer.STATE_PAUSE, player.getCurrentState());
        controller.resume();
        assertEquals(StandardGSYVideoPlayer.STATE_PLAYING, player.getCurrentState());

        result.mDataBinding.ivShotResultShare.performClick();
        Intent send = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        // A video share attaches its file as a stream URI.
        assertNotNull((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM));

        result.mDataBinding.ivShotResultSave.performClick();
        Wait.until(result::isFinishing);
        assertTrue(shot.isFinishing());
        controller.destroy();
        // Destroying the activity releases the player.
        assertEquals(StandardGSYVideoPlayer.STATE_RELEASED, player.getCurrentState());
    }

    @Test
    public void backClosesTheCamera() {
        shot.findViewById(R.id.ivShotBack).performClick();
        assertTrue(shot.isFinishing());
    }
}
