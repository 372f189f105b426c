/*
 * Stand-in for android-youtube-player 10.x (com.pierfrancescosoffritti.androidyoutubeplayer:core),
 * whose 10.x API no registry here serves (only 11+, which dropped it): only the members this app
 * calls. A renderer: nothing is played; the player records what it was asked to do.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The player a {@link YouTubePlayerView} hands out (not a library class). It records the video it
 * was asked to load; since nothing renders, playback never starts by itself:
 * {@link #reportState} (a test's own call) moves it to a state and tells the listeners.
 */
public class StandInYouTubePlayer implements YouTubePlayer {

    private final List<YouTubePlayerListener> listeners = new ArrayList<>();
    private String videoId;
    private float startSeconds;
    private PlayerConstants.PlayerState state = PlayerConstants.PlayerState.UNSTARTED;

    @Override
    public void loadVideo(String videoId, float startSeconds) {
        this.videoId = videoId;
        this.startSeconds = startSeconds;
        reportState(PlayerConstants.PlayerState.BUFFERING);
    }

    @Override
    public boolean addListener(YouTubePlayerListener listener) {
        return !listeners.contains(listener) && listeners.add(listener);
    }

    @Override
    public boolean removeListener(YouTubePlayerListener listener) {
        return listeners.remove(listener);
    }

    /**
     * Puts the player in {@code newState} and calls every listener's onStateChange.
     */
    public void reportState(PlayerConstants.PlayerState newState) {
        state = newState;
        for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
            listener.onStateChange(this, newState);
        }
    }

    void notifyReady() {
        for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
            listener.onReady(this);
        }
    }

    void release() {
        listeners.clear();
    }

    public String getVideoId() {
        return videoId;
    }

    public float getStartSeconds() {
        return startSeconds;
    }

    public PlayerConstants.PlayerState getState() {
        return state;
    }
}
