// Stand-in for the media player library's player, over android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.media.MediaPlayer;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

import java.io.IOException;
import java.util.ArrayList;

public class SimpleExoPlayer implements Player, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final ArrayList<EventListener> listeners = new ArrayList<>();
    private boolean playWhenReady;
    private int state = STATE_IDLE;

    SimpleExoPlayer() {
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
    }

    /** Prepares the source, which plays once ready if playWhenReady is set. */
    public void prepare(ExtractorMediaSource source) {
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(source.uri.toString());
        } catch (IOException e) {
            // The library reports a source that cannot be opened through onPlayerError, but this
            // stub throws instead.
            throw new IllegalStateException(e);
        }
        mediaPlayer.prepareAsync();
        report(STATE_BUFFERING);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        report(STATE_READY);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        report(STATE_ENDED);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        report(state);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void stop() {
        if (prepared())
            mediaPlayer.stop();
        report(STATE_IDLE);
    }

    public void release() {
        mediaPlayer.release();
    }

    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    public void seekTo(long positionMs) {
        mediaPlayer.seekTo((int) positionMs);
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /**
     * Before the source is ready this stub gives 0, where the library gives C.TIME_UNSET for an
     * unknown duration.
     */
    public long getDuration() {
        return prepared() ? mediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return prepared() ? mediaPlayer.getCurrentPosition() : 0;
    }

    /** Ready or ended: the source is prepared. */
    private boolean prepared() {
        return state >= STATE_READY;
    }

    private void report(int newState) {
        state = newState;
        if (state == STATE_READY && playWhenReady != mediaPlayer.isPlaying()) {
            if (playWhenReady)
                mediaPlayer.start();
            else
                mediaPlayer.pause();
        }
        for (EventListener listener : new ArrayList<>(listeners))
            listener.onPlayerStateChanged(playWhenReady, state);
    }
}
