/*
 * Checks several roles of TaskDispatcher, where the constructor's arguments decide what it does:
 * building text or video track infos from a TrackGroup, completing futures for zoom and surface
 * tasks, forwarding player events to an AnalyticsListener, applying a puzzle layout, and passing
 * stat callbacks to a screen's click handling. Each test builds a dispatcher with one argument
 * pair, calls the matching method and checks the effect on the objects it was given; the screen
 * tests run real activities under Robolectric.
 */
package camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.util.SparseArray;
import android.view.Surface;

import androidx.camera.view.TextureViewImplementation;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.Fragment;

import com.google.common.util.concurrent.ListenableFuture;
import com.stark.jigsaw.puzzle.BasePuzzleActivity;
import com.stark.jigsaw.puzzle.PuzzleUtils;
import com.stark.jigsaw.puzzle.PuzzleLayout;

import flc.ast.activity.CopyActivity;
import flc.ast.activity.GalleryActivity;
import flc.ast.activity.HomeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import analytics.AnalyticsCollector;
import analytics.AnalyticsListener;
import audio.AudioAttributes;
import cameracore.SurfaceRequest;
import cameracore.ZoomState;
import metadata.Metadata;
import player.DeviceInfo;
import player.Format;
import player.PlaybackParameters;
import player.Player;
import player.Tracks;
import playerutil.FlagSet;
import source.TrackGroup;
import stark.common.basic.base.BaseNoModelFragment;
import text.CueGroup;
import trackselection.TrackSelectionParameters;
import trackselection.TrackSelector;
import testutil.Wait;
import video.VideoSize;
import wczh.jhxd.cysdm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {

    @Test
    public void textTracksGetOneInfoPerTrack() {
        TrackSelector.Parameters parameters = new TrackSelector.Parameters();
        TrackGroup group = new TrackGroup(new Format(-1, -1), new Format(-1, -1), new Format(-1, -1), new Format(-1, -1), new Format(-1, -1));
        // Renderer index 2 and one support value per track; the five tracks yield five infos in
        // track order, each with the constructor's language.
        List infos = new TaskDispatcher(parameters, "zh").create(2, group, new int[]{4, 3, 2, 1, 0});
        assertEquals(5, infos.size());
        // The last info pairs trackIndex 4 with support 0, the fifth value of the array.
        TrackSelector.TextTrackInfo last = (TrackSelector.TextTrackInfo) infos.get(4);
        assertEquals(4, last.trackIndex);
        assertEquals(0, last.support);
        assertEquals("zh", last.language);
        assertEquals(2, last.rendererIndex);
    }

    @Test
    public void videoTracksAreMarkedAgainstTheViewportLimit() {
        TrackSelector.Parameters parameters = new TrackSelector.Parameters();
        // Formats take width then height; -1 leaves a side unknown.
        TrackGroup group = new TrackGroup(new Format(1920, 1080), new Format(960, 720), new Format(940, 705), new Format(-1, 720));
        int[] supports = {4, 4, 4, 4};
        // No viewport: every track, even of unknown size, is within.
        assertEquals(Arrays.asList(true, true, true, true), within(new TaskDispatcher(parameters, new int[]{0, 8}).create(1, group, supports)));

        // 1280x720 viewport: 960x720 is the smallest track covering 98 % of its fitted size, so the
        // limit is 960*720 and the unknown size fails.
        parameters.viewportWidth = 1280;
        parameters.viewportHeight = 720;
        // The limit is 960*720 = 691200 pixels: 1440x1080 has 1555200 and exceeds it, 900x675 has
        // 607500 and stays within, and the -1 width gives no pixel count to compare.
        group = new TrackGroup(new Format(1440, 1080), new Format(960, 720), new Format(900, 675), new Format(-1, 720));
        // parameters is the object set above, so the viewport size reaches create through it.
        List infos = new TaskDispatcher(parameters, new int[]{0, 8}).create(1, group, supports);
        assertEquals(Arrays.asList(false, true, true, false), within(infos));
        // The 8 expected here is the second value of the constructor's int array.
        assertEquals(8, ((TrackSelector.VideoTrackInfo) infos.get(0)).adaptiveSupport);

        // A portrait track against a landscape viewport: the sides swap only if the orientation may change.
        group = new TrackGroup(new Format(540, 960), new Format(1080, 1920));
        // With the orientation flag left at its default, both portrait tracks are within.
        assertEquals(Arrays.asList(true, true), within(new TaskDispatcher(parameters, new int[]{0, 0}).create(1, group, new int[]{4, 4})));
        // The shared parameters keep the 1280x720 viewport; only the orientation flag changes for
        // the next call.
        parameters.viewportOrientationMayChange = false;
        // Without the swap the limit falls between the tracks' pixel counts, 518400 and 2073600,
        // so only the smaller track stays within.
        assertEquals(Arrays.asList(true, false), within(new TaskDispatcher(parameters, new int[]{0, 0}).create(1, group, new int[]{4, 4})));
    }

    /**
     * Casts every info to VideoTrackInfo, so it suits only results of video create calls, and
     * keeps their order for the list comparisons.
     */
    private static List<Boolean> within(List infos) {
        List<Boolean> result = new ArrayList<>();
        for (Object info : infos) {
            result.add(((TrackSelector.VideoTrackInfo) info).isWithinMaxConstraints);
        }
        return result;
    }

    @Test
    public void completersAreCompletedByZoomAndSurfaceTasks() throws Exception {
        List<Runnable> queued = new ArrayList<>();
        // Tasks are collected instead of run, letting the test decide when the zoom update
        // happens.
        Executor executor = queued::add;
        ZoomControl zoomControl = new ZoomControl(executor, new ZoomState(0));
        ZoomState target = new ZoomState(0.5f);
        AtomicReference<CallbackToFutureAdapter.Completer<Object>> zoomCompleter = new AtomicReference<>();
        // getFuture calls the resolver at once, so the completer is stored before the next line;
        // the returned string only labels the future.
        ListenableFuture<Object> zoomDone = CallbackToFutureAdapter.getFuture(c -> {
            zoomCompleter.set(c);
            return "zoom";
        });
        // attachCompleter returns a description and only queues the work, so the future is not yet
        // done.
        assertEquals("setLinearZoom", new TaskDispatcher(zoomControl, target).attachCompleter(zoomCompleter.get()));
        assertFalse(zoomDone.isDone());
        // Running the one queued task applies the target zoom state and completes the future.
        queued.get(0).run();
        assertSame(target, zoomControl.zoomState);
        assertTrue(zoomDone.isDone());

        SurfaceRequest request = new SurfaceRequest();
        TextureViewImplementation preview = new TextureViewImplementation(request);
        Surface surface = new Surface(new SurfaceTexture(1));
        AtomicReference<CallbackToFutureAdapter.Completer<Object>> surfaceCompleter = new AtomicReference<>();
        ListenableFuture<Object> surfaceDone = CallbackToFutureAdapter.getFuture(c -> {
            surfaceCompleter.set(c);
            return "surface";
        });
        // Here the surface is handed to the request during the call itself, with no executor in
        // between.
        Object description = new TaskDispatcher(preview, surface).attachCompleter(surfaceCompleter.get());
        assertEquals("provideSurface[request=" + request + " surface=" + surface + "]", description);
        assertSame(surface, request.surface);
        // The future completes with a Result whose code reports the surface as used.
        SurfaceRequest.Result result = (SurfaceRequest.Result) surfaceDone.get();
        assertEquals(SurfaceRequest.Result.RESULT_SURFACE_USED_SUCCESSFULLY, result.resultCode);
    }

    @Test
    public void analyticsEventsReachTheListener() {
        // The 7 given here comes back as realtimeMs in the onEvents check.
        AnalyticsListener.EventTime time = new AnalyticsListener.EventTime(7);
        List<String> calls = new ArrayList<>();
        AnalyticsListener listener = new AnalyticsListener() {
            @Override
            public void onTrackSelectionParametersChanged(EventTime t, TrackSelectionParameters p) { calls.add("params"); }
            @Override
            public void onVideoSizeChanged(EventTime t, VideoSize v) { calls.add("size"); }
            @Override
            public void onVideoSizeChanged(EventTime t, int w, int h, int r, float ratio) { calls.add("size " + w + "x" + h + " " + r + " " + ratio); }
            @Override
            public void onDeviceInfoChanged(EventTime t, DeviceInfo d) { calls.add("device"); }
            @Override
            public void onPlaybackParametersChanged(EventTime t, PlaybackParameters p) { calls.add("playback"); }
            @Override
            public void onMetadata(EventTime t, Metadata m) { calls.add("metadata"); }
            @Override
            public void onTracksChanged(EventTime t, Tracks tracks) { calls.add("tracks"); }
            @Override
            public void onCues(EventTime t, List cues) { calls.add("cues list " + cues.size()); }
            @Override
            public void onCues(EventTime t, CueGroup group) { calls.add("cue group"); }
            @Override
            public void onAvailableCommandsChanged(EventTime t, Player.Commands c) { calls.add("commands"); }
            @Override
            public void onAudioAttributesChanged(EventTime t, AudioAttributes a) { calls.add("audio"); }
            @Override
            public void onEvents(Player player, Events events) {
                calls.add("events " + events.flags.contains(3) + " " + events.eventTimes.get(3).realtimeMs);
            }
        };
        // The argument's type picks which listener method invoke calls, and the recorded calls
        // follow the order of these lines.
        new TaskDispatcher(time, new TrackSelectionParameters()).invoke(listener);
        // A VideoSize reaches both onVideoSizeChanged overloads: the object one first, then the
        // one with width 640, height 480, rotation 90 and ratio 1.5.
        new TaskDispatcher(time, new VideoSize(640, 480, 90, 1.5f)).invoke(listener);
        new TaskDispatcher(time, new DeviceInfo()).invoke(listener);
        new TaskDispatcher(time, new PlaybackParameters()).invoke(listener);
        new TaskDispatcher(time, new Metadata()).invoke(listener);
        new TaskDispatcher(time, new Tracks()).invoke(listener);
        // A plain List goes to the list form of onCues, which sees its 2 elements.
        new TaskDispatcher(time, Arrays.asList(1, 2)).invoke(listener);
        new TaskDispatcher(time, new Player.Commands()).invoke(listener);
        new TaskDispatcher(time, new AudioAttributes()).invoke(listener);
        new TaskDispatcher(time, new CueGroup()).invoke(listener);
        AnalyticsCollector collector = new AnalyticsCollector();
        // The collector holds event times by flag; flag 3 maps to the time with 7.
        collector.eventTimes.put(3, time);
        // With a collector and a player, invoke takes the flags and calls onEvents, which finds
        // flag 3 in both the flags and the event times.
        new TaskDispatcher(collector, new Player() {}).invoke(listener, new FlagSet(3));
        assertEquals(Arrays.asList("params", "size", "size 640x480 90 1.5", "device", "playback", "metadata", "tracks",
                "cues list 2", "commands", "audio", "cue group", "events true 7"), calls);
    }

    @Test
    public void puzzleLayoutClickReLaysThePieces() {
        BasePuzzleActivity activity = Robolectric.setupActivity(BasePuzzleActivity.class);
        PuzzleLayout straight = PuzzleUtils.getPuzzleLayout(1, 1, 2);
        // A layout click makes the layout the puzzle view's current one.
        new TaskDispatcher(activity, activity.puzzleView).onItemClick(straight);
        assertSame(straight, activity.puzzleView.getPuzzleLayout());
    }

    @Test
    public void statCallbacksReachTheScreensClickCallback() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // The first fragment the home screen holds is used as the home tab.
        Fragment homeTab = home.getSupportFragmentManager().getFragments().get(0);
        // onStatOKCb hands the view to the fragment's click handling, so ivHomeCopy opens
        // CopyActivity as a tap would.
        new TaskDispatcher((BaseNoModelFragment) homeTab, home.findViewById(R.id.ivHomeCopy)).onStatOKCb();
        assertEquals(CopyActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        GalleryActivity gallery = Robolectric.setupActivity(GalleryActivity.class);
        // The gallery's delete button leads to the delete_tips toast, checked through the latest
        // toast shown.
        new TaskDispatcher(gallery, gallery.mDataBinding.ivGalleryDelete).onStatOKCb();
        assertEquals(gallery.getString(R.string.delete_tips), Wait.latestToast());
    }
}
