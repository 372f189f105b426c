/*
 * Stand-in for android-youtube-player 10.x (com.pierfrancescosoffritti.androidyoutubeplayer:core),
 * whose 10.x API no registry here serves (only 11+, which dropped it): only the members this app
 * calls. A renderer: nothing is played; the player records what it was asked to do.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain FrameLayout in place of the player. {@link #initialize} makes a
 * {@link StandInYouTubePlayer} and calls the listener's onReady on the main thread; full screen
 * stretches the view to its parent and tells the full-screen listeners. As a lifecycle observer it
 * pauses a playing player on stop and releases it on destroy.
 */
public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {

    private final StandInYouTubePlayer youTubePlayer = new StandInYouTubePlayer();
    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
    private final List<YouTubePlayerCallback> playerCallbacks = new ArrayList<>();
    private boolean initialized = false;
    private boolean ready = false;
    private boolean fullScreen = false;
    private int savedWidth;
    private int savedHeight;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the player up once; {@code youTubePlayerListener} hears onReady when it is ready.
     */
    public void initialize(YouTubePlayerListener youTubePlayerListener, boolean handleNetworkEvents) {
        if (ready) {
            throw new IllegalStateException("This YouTubePlayerView has already been initialized.");
        }
        youTubePlayer.addListener(youTubePlayerListener);
        if (initialized) {
            return;
        }
        initialized = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            youTubePlayer.notifyReady();
            for (YouTubePlayerCallback callback : new ArrayList<>(playerCallbacks)) {
                callback.onYouTubePlayer(youTubePlayer);
            }
            playerCallbacks.clear();
        });
    }

    /**
     * Hands the player to {@code callback} once it is ready (at once if it already is).
     */
    public void getYouTubePlayerWhenReady(YouTubePlayerCallback callback) {
        if (ready) {
            callback.onYouTubePlayer(youTubePlayer);
        } else {
            playerCallbacks.add(callback);
        }
    }

    public boolean addFullScreenListener(YouTubePlayerFullScreenListener fullScreenListener) {
        return !fullScreenListeners.contains(fullScreenListener) && fullScreenListeners.add(fullScreenListener);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void enterFullScreen() {
        if (fullScreen) {
            return;
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            savedWidth = lp.width;
            savedHeight = lp.height;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(lp);
        }
        fullScreen = true;
        for (YouTubePlayerFullScreenListener listener : new ArrayList<>(fullScreenListeners)) {
            listener.onYouTubePlayerEnterFullScreen();
        }
    }

    public void exitFullScreen() {
        if (!fullScreen) {
            return;
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.width = savedWidth;
            lp.height = savedHeight;
            setLayoutParams(lp);
        }
        fullScreen = false;
        for (YouTubePlayerFullScreenListener listener : new ArrayList<>(fullScreenListeners)) {
            listener.onYouTubePlayerExitFullScreen();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        if (youTubePlayer.getState() == PlayerConstants.PlayerState.PLAYING) {
            youTubePlayer.reportState(PlayerConstants.PlayerState.PAUSED);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void release() {
        youTubePlayer.release();
        fullScreenListeners.clear();
        playerCallbacks.clear();
    }
}
