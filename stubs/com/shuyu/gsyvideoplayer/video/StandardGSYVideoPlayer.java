package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Stand-in for GSYVideoPlayer's standard player. Decoding and showing video is a device's work,
 * not here: it keeps the set-up path and the play state (playing, paused, released), and shows
 * them with its title, back and fullscreen controls.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 5;
    public static final int STATE_RELEASED = 7;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final TextView status;
    private String url;
    private int state = STATE_NORMAL;
    private boolean touchWiget;
    private VideoAllCallBack videoAllCallBack;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        backButton = new ImageView(context);
        addView(backButton, new LayoutParams(48, 48, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        addView(fullscreenButton, new LayoutParams(48, 48, Gravity.BOTTOM | Gravity.END));
        status = new TextView(context);
        status.setTextColor(Color.WHITE);
        addView(status, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
        setState(STATE_NORMAL);
        return true;
    }

    public String getUrl() {
        return url;
    }

    public int getCurrentState() {
        return state;
    }

    private void setState(int state) {
        this.state = state;
        if (state == STATE_RELEASED) {
            GSYVideoManager.PLAYERS.remove(this);
        } else {
            if (!GSYVideoManager.PLAYERS.contains(this)) {
                GSYVideoManager.PLAYERS.add(this);
            }
        }
        status.setText(state == STATE_PLAYING ? "▶ " + url : state == STATE_PAUSE ? "❚❚ " + url : "");
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * Stored but never read: the real player uses this flag to turn its touch gestures on or off,
     * while here touches change nothing.
     */
    public void setIsTouchWiget(boolean touchWiget) {
        this.touchWiget = touchWiget;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        videoAllCallBack = callBack;
    }

    /**
     * The real player prepares the media asynchronously, while this stub goes to playing and calls
     * onPrepared at once.
     */
    public void startPlayLogic() {
        if (url != null) {
            setState(STATE_PLAYING);
            if (videoAllCallBack != null) {
                videoAllCallBack.onPrepared(url);
            }
        }
    }

    public void onVideoPause() {
        if (state == STATE_PLAYING) {
            setState(STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (state == STATE_PAUSE) {
            setState(STATE_PLAYING);
        }
    }

    public void release() {
        setState(STATE_RELEASED);
    }
}
