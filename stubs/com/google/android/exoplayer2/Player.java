// Stand-in for the media player library's player interface, with its listener.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3, STATE_ENDED = 4;

    interface EventListener {
        void onTimelineChanged(Timeline timeline, Object manifest, int reason);
        void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections);
        void onLoadingChanged(boolean isLoading);
        void onPlayerError(ExoPlaybackException error);
        void onPlaybackParametersChanged(PlaybackParameters parameters);
        void onSeekProcessed();
        void onRepeatModeChanged(int repeatMode);
        void onShuffleModeEnabledChanged(boolean shuffleModeEnabled);
        void onPositionDiscontinuity(int reason);
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
    }
}
