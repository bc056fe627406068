/*
 * Packs many small callbacks into one class. Each constructor stores a type code and two
 * arguments, and every interface method switches on that code to cast the arguments and act.
 * create builds text or video track-info lists, and attachCompleter starts a zoom task or provides
 * a preview surface. The two invoke methods forward player analytics events to a listener, and the
 * click and stat callbacks call static handlers of an activity or fragment. A method works only on
 * an instance built by a constructor meant for it, because its casts assume that constructor's
 * argument types.
 */
package camera;

import android.graphics.Point;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import androidx.camera.view.SurfaceResultConsumer;
import androidx.camera.view.TextureViewImplementation;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.stark.camera.kit.BaseCameraKitActivity;
import com.stark.camera.kit.adapter.CameraKitAdapter;
import com.stark.jigsaw.puzzle.BasePuzzleActivity;
import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleView;
import com.stark.jigsaw.puzzle.adapter.PuzzleLayoutAdapter;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import analytics.AnalyticsCollector;
import analytics.AnalyticsListener;
import audio.AudioAttributes;
import cameracore.Logger;
import cameracore.SurfaceRequest;
import cameracore.ZoomState;
import collect.CollectPreconditions;
import collect.ImmutableCollection;
import collect.ImmutableList;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import metadata.Metadata;
import player.DeviceInfo;
import player.Format;
import player.PlaybackParameters;
import player.Player;
import player.Tracks;
import playerutil.FlagSet;
import playerutil.ListenerSet;
import playerutil.Util;
import source.TrackGroup;
import stark.common.basic.base.BaseActivity1;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.IEventStat;
import support.CameraExecutors;
import text.CueGroup;
import trackselection.TrackSelectionParameters;
import trackselection.TrackSelector;
import video.VideoSize;

public final class TaskDispatcher implements CallbackToFutureAdapter.Resolver, ListenerSet.Event, ListenerSet.IterationFinishedEvent, TrackSelector.TrackInfo.Factory, OnItemClickListener, PuzzleLayoutAdapter.IOnItemClickListener, IEventStat.IStatEventCallback {
    /**
     * Set once by the constructor. 13 and 14 select create branches, 0 and 1 attachCompleter, 2 to
     * 8 and 10 to 12 invoke(listener), 9 invoke(listener, flags), 15 and 16 the onItemClick
     * handlers, and 17 and 18 onStatOKCb.
     */
    public final int type;
    /**
     * Hold the two constructor arguments as Object; each method casts them back according to type.
     */
    public final Object first;
    public final Object second;

    /**
     * Builds one track-info object per track of the group, in track order, passing
     * supports[trackIndex] as that track's support value, so supports needs at least group.length
     * entries.
     */
    @Override
    public List create(int rendererIndex, TrackGroup group, int[] supports) {
        switch (this.type) {
            case 13:
                {
                    // Type 13: first is the selector parameters and second the language. Both are
                    // given unchanged to every TextTrackInfo; only the track index and support
                    // value differ per track.
                    TrackSelector.Parameters parameters = (TrackSelector.Parameters) this.first;
                    String language = (String) this.second;
                    CollectPreconditions.checkNonnegative(4, "initialCapacity");
                    // Items start in a 4-slot array that grows through expandedCapacity whenever
                    // the next item would not fit. asImmutableList then exposes only the first
                    // size entries, so an empty group yields an empty list.
                    Object[] items = new Object[4];
                    int trackIndex = 0;
                    int size = 0;
                    while (trackIndex < group.length) {
                        TrackSelector.TextTrackInfo info = new TrackSelector.TextTrackInfo(rendererIndex, group, trackIndex, parameters, supports[trackIndex], language);
                        int newSize = size + 1;
                        if (items.length < newSize) {
                            items = Arrays.copyOf(items, ImmutableCollection.Builder.expandedCapacity(items.length, newSize));
                        }
                        items[size] = info;
                        trackIndex++;
                        size = newSize;
                    }
                    return ImmutableList.asImmutableList(items, size);
                }
            default:
                {
                    // Type 14: second holds one adaptive support value per renderer, read at
                    // rendererIndex and shared by every track of this group.
                    TrackSelector.Parameters parameters = (TrackSelector.Parameters) this.first;
                    int[] adaptiveSupports = (int[]) this.second;
                    int adaptiveSupport = adaptiveSupports[rendererIndex];
                    int viewportWidth = parameters.viewportWidth;
                    int viewportHeight = parameters.viewportHeight;
                    boolean orientationMayChange = parameters.viewportOrientationMayChange;
                    int maxPixels;
                    // With a bounded viewport, maxPixels becomes the smallest pixel count among
                    // formats whose size reaches 98 percent of their viewport-fitted size. A width
                    // or height of Integer.MAX_VALUE leaves it unbounded.
                    if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
                        maxPixels = Integer.MAX_VALUE;
                        for (int i = 0; i < group.length; i++) {
                            Format format = group.formats[i];
                            int width = format.width;
                            // Formats with a width or height of zero or below are skipped here and
                            // do not affect maxPixels.
                            if (width > 0) {
                                int height = format.height;
                                if (height > 0) {
                                    int maxHeight;
                                    int maxWidth;
                                    // When orientation may change and the format and viewport
                                    // differ in orientation, the viewport sides are swapped. A
                                    // 1920x1080 format against a 1080x1920 viewport is therefore
                                    // fitted into 1920 wide by 1080 high.
                                    if (orientationMayChange && (width > height ? 1 : 0) != (viewportWidth > viewportHeight ? 1 : 0)) {
                                        maxHeight = viewportWidth;
                                        maxWidth = viewportHeight;
                                    } else {
                                        maxWidth = viewportWidth;
                                        maxHeight = viewportHeight;
                                    }
                                    // Fits the format's aspect ratio into maxWidth by maxHeight
                                    // using integer products. For 1280x720 in 1920x1080 both
                                    // products are 1382400, so the point is 1920 by ceil(1382400 /
                                    // 1280) = 1080.
                                    int widthByMaxHeight = width * maxHeight;
                                    int heightByMaxWidth = height * maxWidth;
                                    Point point;
                                    if (widthByMaxHeight >= heightByMaxWidth) {
                                        point = new Point(maxWidth, Util.ceilDivide(heightByMaxWidth, width));
                                    } else {
                                        point = new Point(Util.ceilDivide(widthByMaxHeight, height), maxHeight);
                                    }
                                    int formatWidth = format.width;
                                    int formatHeight = format.height;
                                    int pixels = formatWidth * formatHeight;
                                    // Against the point 1920x1080 the floors are 1881 and 1058. A
                                    // 1280x720 format fails them, while 1920x1080 passes and sets
                                    // maxPixels to 2073600. A later 3840x2160 format passes too
                                    // but is not smaller.
                                    if (formatWidth >= (int) (point.x * 0.98F) && formatHeight >= (int) (point.y * 0.98F) && pixels < maxPixels) {
                                        maxPixels = pixels;
                                    }
                                }
                            }
                        }
                    } else {
                        maxPixels = Integer.MAX_VALUE;
                    }
                    CollectPreconditions.checkNonnegative(4, "initialCapacity");
                    Object[] items = new Object[4];
                    int trackIndex = 0;
                    int size = 0;
                    while (trackIndex < group.length) {
                        Format format = group.formats[trackIndex];
                        int width = format.width;
                        int height;
                        int pixelCount;
                        // A width or height of -1 gives pixelCount -1.
                        if (width != -1 && (height = format.height) != -1) {
                            pixelCount = width * height;
                        } else {
                            pixelCount = -1;
                        }
                        // With maxPixels 2073600, a 1280x720 track is within the limit and a
                        // 3840x2160 track is not. A track of unknown size counts as within only
                        // when no limit was found.
                        boolean withinMaxSize = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
                        TrackSelector.VideoTrackInfo info = new TrackSelector.VideoTrackInfo(rendererIndex, group, trackIndex, parameters, supports[trackIndex], adaptiveSupport, withinMaxSize);
                        int newSize = size + 1;
                        if (items.length < newSize) {
                            items = Arrays.copyOf(items, ImmutableCollection.Builder.expandedCapacity(items.length, newSize));
                        }
                        items[size] = info;
                        trackIndex++;
                        size = newSize;
                    }
                    return ImmutableList.asImmutableList(items, size);
                }
        }
    }

    /**
     * Runs when CallbackToFutureAdapter creates the future. The completer is handed on to be
     * completed later, and the returned string serves as the future's debug label.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.type) {
            case 0:
                {
                    // Type 0: the zoom change runs on zoomControl.executor rather than the calling
                    // thread, and LinearZoomTask receives the completer to finish the future.
                    ZoomControl zoomControl = (ZoomControl) this.first;
                    ZoomState zoomState = (ZoomState) this.second;
                    zoomControl.executor.execute(new LinearZoomTask(zoomControl, completer, zoomState));
                    return "setLinearZoom";
                }
            default:
                {
                    // Type 1: hands the surface to the implementation's current SurfaceRequest
                    // with a direct executor. SurfaceResultConsumer therefore runs on the thread
                    // that reports the result and completes the future there.
                    TextureViewImplementation implementation = (TextureViewImplementation) this.first;
                    Surface surface = (Surface) this.second;
                    Log.d(Logger.tag("TextureViewImpl"), "Surface set on Preview.", null);
                    SurfaceRequest surfaceRequest = implementation.mSurfaceRequest;
                    Executor executor = CameraExecutors.directExecutor();
                    surfaceRequest.provideSurface(surface, executor, new SurfaceResultConsumer(completer));
                    return "provideSurface[request=" + implementation.mSurfaceRequest + " surface=" + surface + "]";
                }
        }
    }

    /**
     * Forwards one analytics event to the listener, which must be an AnalyticsListener. In every
     * branch first is the EventTime and second the payload chosen by type.
     */
    @Override
    public void invoke(Object listener) {
        switch (this.type) {
            case 2:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                    TrackSelectionParameters parameters = (TrackSelectionParameters) this.second;
                    ((AnalyticsListener) listener).onTrackSelectionParametersChanged(eventTime, parameters);
                    return;
                }
            case 3:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                    VideoSize videoSize = (VideoSize) this.second;
                    AnalyticsListener analyticsListener = (AnalyticsListener) listener;
                    analyticsListener.onVideoSizeChanged(eventTime, videoSize);
                    // Type 3 calls both onVideoSizeChanged overloads: first with the VideoSize
                    // object, then with its width, height, rotation and pixel ratio unpacked.
                    analyticsListener.onVideoSizeChanged(eventTime, videoSize.width, videoSize.height, videoSize.rotationDegrees, videoSize.pixelRatio);
                    return;
                }
            case 4:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                    DeviceInfo deviceInfo = (DeviceInfo) this.second;
                    ((AnalyticsListener) listener).onDeviceInfoChanged(eventTime, deviceInfo);
                    return;
                }
            case 5:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                    PlaybackParameters playbackParameters = (PlaybackParameters) this.second;
                    ((AnalyticsListener) listener).onPlaybackParametersChanged(eventTime, playbackParameters);
                    return;
                }
            case 6:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                    Metadata metadata = (Metadata) this.second;
                    ((AnalyticsListener) listener).onMetadata(eventTime, metadata);
                    return;
                }
            case 7:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                    Tracks tracks = (Tracks) this.second;
                    ((AnalyticsListener) listener).onTracksChanged(eventTime, tracks);
                    return;
                }
            case 8:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                    // Type 8 passes a plain cue list, while the default branch (type 12) passes a
                    // CueGroup to the other onCues overload.
                    List cues = (List) this.second;
                    ((AnalyticsListener) listener).onCues(eventTime, cues);
                    return;
                }
            case 10:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                    Player.Commands commands = (Player.Commands) this.second;
                    ((AnalyticsListener) listener).onAvailableCommandsChanged(eventTime, commands);
                    return;
                }
            case 11:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                    AudioAttributes audioAttributes = (AudioAttributes) this.second;
                    ((AnalyticsListener) listener).onAudioAttributesChanged(eventTime, audioAttributes);
                    return;
                }
            default:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                    CueGroup cueGroup = (CueGroup) this.second;
                    ((AnalyticsListener) listener).onCues(eventTime, cueGroup);
                    return;
                }
        }
    }

    /**
     * Type 9: builds an Events object from the flags and the collector's eventTimes, and passes it
     * with the player to onEvents.
     */
    @Override
    public void invoke(Object listener, FlagSet flags) {
        AnalyticsCollector collector = (AnalyticsCollector) this.first;
        Player player = (Player) this.second;
        ((AnalyticsListener) listener).onEvents(player, new AnalyticsListener.Events(flags, collector.eventTimes));
    }

    /**
     * Each constructor below fixes type for its argument pair and stores the pair as first and
     * second. The pair's types are what the matching switch branch casts to.
     */
    public TaskDispatcher(TextureViewImplementation implementation, Surface surface) {
        this.type = 1;
        this.first = implementation;
        this.second = surface;
    }

    public TaskDispatcher(BaseCameraKitActivity baseCameraKitActivity, CameraKitAdapter cameraKitAdapter) {
        this.type = 15;
        this.first = baseCameraKitActivity;
        this.second = cameraKitAdapter;
    }

    public TaskDispatcher(BasePuzzleActivity basePuzzleActivity, PuzzleView puzzleView) {
        this.type = 16;
        this.first = basePuzzleActivity;
        this.second = puzzleView;
    }

    public TaskDispatcher(TrackSelector.Parameters parameters, String language) {
        this.type = 13;
        this.first = parameters;
        this.second = language;
    }

    public TaskDispatcher(TrackSelector.Parameters parameters, int[] adaptiveSupports) {
        this.type = 14;
        this.first = parameters;
        this.second = adaptiveSupports;
    }

    public TaskDispatcher(AnalyticsListener.EventTime eventTime, TrackSelectionParameters parameters) {
        this.type = 2;
        this.first = eventTime;
        this.second = parameters;
    }

    public TaskDispatcher(AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes) {
        this.type = 11;
        this.first = eventTime;
        this.second = audioAttributes;
    }

    public TaskDispatcher(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
        this.type = 5;
        this.first = eventTime;
        this.second = playbackParameters;
    }

    public TaskDispatcher(AnalyticsListener.EventTime eventTime, Player.Commands commands) {
        this.type = 10;
        this.first = eventTime;
        this.second = commands;
    }

    public TaskDispatcher(AnalyticsListener.EventTime eventTime, DeviceInfo deviceInfo) {
        this.type = 4;
        this.first = eventTime;
        this.second = deviceInfo;
    }

    public TaskDispatcher(AnalyticsListener.EventTime eventTime, Tracks tracks) {
        this.type = 7;
        this.first = eventTime;
        this.second = tracks;
    }

    public TaskDispatcher(AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
        this.type = 3;
        this.first = eventTime;
        this.second = videoSize;
    }

    /**
     * A List as second argument selects type 8, the plain-list form of onCues.
     */
    public TaskDispatcher(AnalyticsListener.EventTime eventTime, List list) {
        this.type = 8;
        this.first = eventTime;
        this.second = list;
    }

    public TaskDispatcher(AnalyticsListener.EventTime eventTime, CueGroup cueGroup) {
        this.type = 12;
        this.first = eventTime;
        this.second = cueGroup;
    }

    public TaskDispatcher(AnalyticsListener.EventTime eventTime, Metadata metadata) {
        this.type = 6;
        this.first = eventTime;
        this.second = metadata;
    }

    public TaskDispatcher(AnalyticsCollector collector, Player player) {
        this.type = 9;
        this.first = collector;
        this.second = player;
    }

    public TaskDispatcher(ZoomControl zoomControl, ZoomState zoomState) {
        this.type = 0;
        this.first = zoomControl;
        this.second = zoomState;
    }

    public TaskDispatcher(BaseActivity1 baseActivity1, View view) {
        this.type = 17;
        this.first = baseActivity1;
        this.second = view;
    }

    public TaskDispatcher(BaseNoModelFragment baseNoModelFragment, View view) {
        this.type = 18;
        this.first = baseNoModelFragment;
        this.second = view;
    }

    /**
     * Type 16: passes the clicked layout, with the stored activity and puzzle view, to
     * BasePuzzleActivity.onPuzzleLayoutClick.
     */
    @Override
    public void onItemClick(PuzzleLayout puzzleLayout) {
        BasePuzzleActivity.onPuzzleLayoutClick((BasePuzzleActivity) this.first, (PuzzleView) this.second, puzzleLayout);
    }

    /**
     * Type 15: forwards the adapter, view and position, with the stored activity and kit adapter,
     * to BaseCameraKitActivity.onKitItemClick.
     */
    @Override
    public void onItemClick(BaseQuickAdapter itemClickAdapter, View view, int position) {
        BaseCameraKitActivity.onKitItemClick((BaseCameraKitActivity) this.first, (CameraKitAdapter) this.second, itemClickAdapter, view, position);
    }

    /**
     * Type 17 calls the activity's static onStatOk with the stored view; any other type, as built
     * by the constructors type 18, calls the fragment's.
     */
    @Override
    public void onStatOKCb() {
        switch (this.type) {
            case 17:
                BaseActivity1.onStatOk((BaseActivity1) this.first, (View) this.second);
                return;
            default:
                BaseNoModelFragment.onStatOk((BaseNoModelFragment) this.first, (View) this.second);
                return;
        }
    }
}
