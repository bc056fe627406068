package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for GSYVideoPlayer's playback callbacks.
 */
public interface VideoAllCallBack {
    void onPrepared(String url);
}
