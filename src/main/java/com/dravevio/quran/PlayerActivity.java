/*
 * Shows the player screen and turns its taps into start intents for PlayerService. The service
 * drives the screen back through the public setters, reaching it via PlaybackState.activity, which
 * onCreate sets. Repeat and shuffle are static flags set from the check boxes, so they outlive any
 * one screen instance. A Handler loop moves the seek bar by polling PlayerService.player once a
 * second, between startProgressUpdates and stopAnimation, and dragging the bar seeks that player.
 */
package com.dravevio.quran;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dravevio.abdulbasit.R;

/** The player screen: its buttons send actions to PlayerService, which calls back through PlaybackState. */
public class PlayerActivity extends Activity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

    public static boolean repeatEnabled;
    public static boolean shuffleEnabled;

    private final Handler progressHandler = new Handler();
    private TextView songTitle, songType;
    private SeekBar seekBar;
    private Button playPauseButton;

    /** While playback is active, the seek bar follows the player every second. */
    private final Runnable progressUpdate = new Runnable() {
        @Override
        public void run() {
            // The loop ends by not reposting once playback stops or the player is gone, and only
            // startProgressUpdates restarts it.
            if (PlaybackState.playbackActive && PlayerService.player != null) {
                // Duration and position are milliseconds cast to int, so a 60000 ms surah gives a
                // bar running from 0 to 60000.
                seekBar.setMax((int) PlayerService.player.getDuration());
                seekBar.setProgress((int) PlayerService.player.getCurrentPosition());
                progressHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        PlaybackState.activity = this;
        // Loading the index here makes the next Play go on from the last saved surah: a saved 113,
        // for example, plays 114.mp3.
        PlayerService.savedIndex = new PlaybackPrefs(getApplicationContext()).loadIndex();

        songTitle = findViewById(R.id.song_title);
        songType = findViewById(R.id.song_type);
        seekBar = findViewById(R.id.seek_bar);
        playPauseButton = findViewById(R.id.play_pause);
        playPauseButton.setOnClickListener(this);
        findViewById(R.id.previous).setOnClickListener(this);
        findViewById(R.id.next).setOnClickListener(this);
        ((CheckBox) findViewById(R.id.repeat)).setOnCheckedChangeListener(this);
        ((CheckBox) findViewById(R.id.shuffle)).setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the previous, next and play/pause views register this listener, so any other id is
        // play/pause. It toggles a running playback, or starts one when none is active.
        String action = view.getId() == R.id.previous ? PlayerService.ACTION_PREVIOUS
                : view.getId() == R.id.next ? PlayerService.ACTION_NEXT
                : PlaybackState.playbackActive ? PlayerService.ACTION_TOGGLE : PlayerService.ACTION_PLAY;
        startService(new Intent(this, PlayerService.class).setAction(action));
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Only the two check boxes use this listener, so any id other than repeat is shuffle.
        if (button.getId() == R.id.repeat)
            repeatEnabled = checked;
        else
            shuffleEnabled = checked;
    }

    public void setPlayingState(boolean playing) {
        playPauseButton.setText(playing ? R.string.pause : R.string.play);
    }

    public void setSongTitle(String title) {
        songTitle.setText(title);
    }

    public void setSongType(String type) {
        songType.setText(type);
    }

    public void showOfflineMessage() {
        Toast.makeText(this, R.string.offline, Toast.LENGTH_LONG).show();
    }

    public void setupSeekBar() {
        seekBar.setProgress(0);
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // fromUser is false for the setProgress calls of the polling loop. Without this check, the
        // loop would seek the player to its own position every second.
        if (fromUser && PlayerService.player != null)
            PlayerService.player.seekTo(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {}

    @Override
    public void onStopTrackingTouch(SeekBar bar) {}

    public void startProgressUpdates() {
        // Removing the callback first keeps a single loop running, since a second post would poll
        // twice as often.
        progressHandler.removeCallbacks(progressUpdate);
        progressHandler.post(progressUpdate);
    }

    public void stopAnimation() {
        progressHandler.removeCallbacks(progressUpdate);
        seekBar.setProgress(0);
    }

    /** Play after Close goes on with the surah after the one that was playing. */
    public void incrementSurahIndex() {
        // Wraps past the last surah: a current index of 113 saves 0, while 0 saves 1.
        PlayerService.savedIndex = PlayerService.currentIndex == PlaybackState.surahCount - 1 ? 0 : PlayerService.currentIndex + 1;
    }
}
