// Stand-in for the media player library's player i0, over android.media.MediaPlayer.
package c.b.b.a;

import android.media.MediaPlayer;

import java.io.IOException;
import java.util.ArrayList;

public class i0 implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final ArrayList<a0.c_2> listeners = new ArrayList<>();
    private boolean playWhenReady;
    private int state = 1;

    i0() {
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
    }

    /** Prepares the source, which plays once ready if playWhenReady is set. */
    public void a(c.b.b.a.u0.q source) {
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(source.uri.toString());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        mediaPlayer.prepareAsync();
        report(2);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        report(3);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        report(4);
    }

    public void c(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        report(state);
    }

    public boolean G() {
        return playWhenReady;
    }

    public void stop() {
        if (prepared())
            mediaPlayer.stop();
        report(1);
    }

    /** Releases the player. */
    public void d() {
        mediaPlayer.release();
    }

    public void a(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    public void a(long positionMs) {
        mediaPlayer.seekTo((int) positionMs);
    }

    public void a(a0.c_2 listener) {
        listeners.add(listener);
    }

    public long f() {
        return prepared() ? mediaPlayer.getDuration() : 0;
    }

    public long g() {
        return prepared() ? mediaPlayer.getCurrentPosition() : 0;
    }

    /** Ready or ended: the source is prepared. */
    private boolean prepared() {
        return state >= 3;
    }

    private void report(int newState) {
        state = newState;
        if (state == 3 && playWhenReady != mediaPlayer.isPlaying()) {
            if (playWhenReady)
                mediaPlayer.start();
            else
                mediaPlayer.pause();
        }
        for (a0.c_2 listener : new ArrayList<>(listeners))
            listener.a(playWhenReady, state);
    }
}
