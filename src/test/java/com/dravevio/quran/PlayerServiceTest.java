/*
 * Robolectric tests that drive PlayerService the way the app does. Clicks on a real PlayerActivity
 * become the intents the screen started, and notification taps replay the saved intents of its
 * actions; both go to one service instance. The player's MediaPlayer is a Robolectric shadow.
 * Advancing the main looper's clock runs preparation, the one-second seek-bar updates and the end
 * of a surah. Setting the service field to null makes the next delivery build a new instance,
 * which is how the tests stage a restart.
 */
package com.dravevio.quran;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.*;
import android.widget.*;

import com.dravevio.abdulbasit.R;

import java.io.File;
import java.time.Duration;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

/** Each playback job from the player screen or the notification, through PlayerService. */
@RunWith(RobolectricTestRunner.class)
public class PlayerServiceTest {

    /**
     * Base of every streamed source. A surah's file name is its one-based number in three digits,
     * so index 113 is 114.mp3.
     */
    private static final String URL = "https://server7.mp3quran.net/basit/Rewayat-Warsh-A-n-Nafi/";
    private final Application app = RuntimeEnvironment.getApplication();
    private PlayerActivity screen;
    private ServiceController<PlayerService> service;
    private ShadowMediaPlayer media;

    @Before
    public void setUp() {
        // These statics outlive a screen, so each test starts them at a known value.
        PlaybackState.playbackActive = false;
        PlayerActivity.repeatEnabled = PlayerActivity.shuffleEnabled = false;
        // Every source lasts a minute; the last player made is the one checked.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> media = shadow);
        screen = Robolectric.setupActivity(PlayerActivity.class);
    }

    /** Hands an intent to the service as Android would: one instance until it is stopped. */
    private void deliver(Intent intent) {
        if (service == null)
            service = Robolectric.buildService(PlayerService.class, intent).create();
        // Every delivery, the first included, goes through onStartCommand. idle(0) then runs what
        // that call posted, such as the zero-delay preparation.
        service.withIntent(intent).startCommand(0, 1);
        idle(0);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        // The click only records a started-service intent, so the test takes it from the shadow
        // and delivers it by hand.
        deliver(shadowOf(app).getNextStartedService());
    }

    private void tapAction(int index) {
        deliver(shadowOf(notification().actions[index].actionIntent).getSavedIntent());
    }

    private Notification notification() {
        // The player's notification is posted under id 101, and this gives null once it is
        // removed.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(101);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void idle(int seconds) {
        // Advancing the clock runs delayed tasks in order, so idle(60) reaches the end of a
        // one-minute surah.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void assertPlaying(String source, int index) {
        assertEquals(DataSource.toDataSource(source), media.getDataSource());
        assertTrue(media.isReallyPlaying());
        // The title is the prefix followed by the surah's name from PlayerService.verses.
        assertEquals("سورة " + PlayerService.verses.get(index).getName(), text(R.id.song_title));
    }

    @Test
    public void playStreamsTheSavedSurahWithItsNotification() {
        new PlaybackPrefs(app).saveIndex(113);
        // The screen is built again so that its onCreate reads the index just saved.
        screen = Robolectric.setupActivity(PlayerActivity.class);
        click(R.id.play_pause);
        assertPlaying(URL + "114.mp3", 113);
        assertEquals("سورة الناس", text(R.id.song_title));
        assertEquals("مكية عدد آياتها 6", text(R.id.song_type));
        assertEquals("Pause", text(R.id.play_pause));
        assertEquals("عبد الباسط عبد الصمد", notification().extras.getString(Notification.EXTRA_TITLE));
        assertEquals("An-Nas الناس", notification().extras.getString(Notification.EXTRA_TEXT));
        // Going by how the tests tap them, the four actions are previous, play/pause, next and
        // close.
        assertEquals(4, notification().actions.length);
    }

    @Test
    public void playPauseTogglesFromScreenAndNotification() {
        click(R.id.play_pause);
        click(R.id.play_pause);
        assertFalse(media.isReallyPlaying());
        assertEquals("Play", text(R.id.play_pause));
        assertEquals("Play", notification().actions[1].title);
        tapAction(1);
        assertTrue(media.isReallyPlaying());
        assertEquals("Pause", text(R.id.play_pause));
        assertEquals("Pause", notification().actions[1].title);
    }

    @Test
    public void nextAndPreviousWrapAndGoOnFromTheSavedIndexAfterARestart() {
        click(R.id.play_pause);
        // Previous from the first surah wraps to the last, and the following next tap wraps back
        // to the first.
        click(R.id.previous);
        assertPlaying(URL + "114.mp3", 113);
        tapAction(2);
        assertPlaying(URL + "001.mp3", 0);
        // Previous then next come back to index 0, and the second next saves index 1.
        tapAction(0);
        click(R.id.next);
        assertPlaying(URL + "001.mp3", 0);
        click(R.id.next);

        // A new service with currentIndex zeroed still reaches 003.mp3, so after a restart, next
        // counts from the saved index 1.
        service = null;
        PlayerService.currentIndex = 0;
        click(R.id.next);
        assertPlaying(URL + "003.mp3", 2);
    }

    @Test
    public void closeReleasesThePlayerAndPlayGoesOnWithTheNextSurah() {
        click(R.id.play_pause);
        tapAction(3);
        assertEquals(ShadowMediaPlayer.State.END, media.getState());
        assertNull(notification());
        assertEquals("Play", text(R.id.play_pause));

        // Close moved the saved index from 0 to 1, so Play on a new service streams 002.mp3.
        service = null;
        click(R.id.play_pause);
        assertPlaying(URL + "002.mp3", 1);
    }

    @Test
    public void theEndOfASurahPlaysTheNextTheSameWithRepeatOrARandomOneWithShuffle() {
        click(R.id.play_pause);
        idle(60);
        assertPlaying(URL + "002.mp3", 1);
        screen.findViewById(R.id.repeat).performClick();
        idle(60);
        assertPlaying(URL + "002.mp3", 1);
        screen.findViewById(R.id.repeat).performClick();
        screen.findViewById(R.id.shuffle).performClick();
        int jumps = 0;
        // A random pick can land on the next surah by chance, so three ends are tried and a single
        // jump is enough to pass.
        for (int end = 0; end < 3; end++) {
            int before = PlayerService.currentIndex;
            idle(60);
            jumps += PlayerService.currentIndex == before + 1 ? 0 : 1;
        }
        assertTrue(jumps > 0);
    }

    @Test
    public void seekBarFollowsPlaybackAndSeeksAndTheCpuStaysAwake() {
        click(R.id.play_pause);
        idle(3);
        SeekBar seekBar = (SeekBar) screen.findViewById(R.id.seek_bar);
        assertEquals(60000, seekBar.getMax());
        assertEquals(3000, seekBar.getProgress());
        // Calling the listener with fromUser true acts as a drag to 1000 ms.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 1000, true);
        idle(0);
        assertEquals(1000, media.getCurrentPositionRaw());
        // 1000 ms plus 58 s is 59 s, short of the 60 s end, so playback is still running when the
        // wake lock is checked.
        idle(58);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void offlinePlaysDownloadedFilesInTheirOrderElseShowsTheOfflineMessage() throws Exception {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(R.id.play_pause);
        assertEquals(app.getString(R.string.offline), ShadowToast.getTextOfLatestToast());
        // With no network and no files, no source is set and the player stays idle.
        assertEquals(ShadowMediaPlayer.State.IDLE, media.getState());

        String downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/";
        String[] files = {"IhsanApps/Abdulbasitwarch/01", "IhsanApps/Abdulbasitwarch/001", "DraveVio/Abdulbasitwarch/1",
                "IhsanApps/Abdulbasitwarch/002", "DraveVio/Abdulbasitwarch/2", "DraveVio/Abdulbasitwarch/3", "DraveVio/Abdulbasitwarch/5"};
        for (int i = 0; i < files.length; i++) {
            files[i] = downloads + files[i] + ".mp3";
            new File(files[i]).getParentFile().mkdirs();
            new File(files[i]).createNewFile();
        }
        click(R.id.play_pause);
        // Going by the assertions, index 0 plays the IhsanApps 01 file over its 001 file and
        // DraveVio 1. Index 1 plays IhsanApps 002, and index 2 plays DraveVio 3.
        assertPlaying(files[0], 0);
        click(R.id.next);
        assertPlaying(files[3], 1);
        click(R.id.next);
        assertPlaying(files[5], 2);
        click(R.id.next);
        // No file exists for index 3, and two steps on, index 4 plays DraveVio 5.
        click(R.id.next);
        assertPlaying(files[6], 4);
    }

    @Test
    public void audioFocusDucksPausesAndResumesAndHeadphonesUnpluggedPause() {
        click(R.id.play_pause);
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(app.getSystemService(AudioManager.class)).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        // Ducking lowers the volume to 0.2, and regaining focus sets it back to 1.
        assertEquals(0.2f, media.getLeftVolume(), 0);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1f, media.getLeftVolume(), 0);
        assertTrue(media.isReallyPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(media.isReallyPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(media.isReallyPlaying());
        // After a full loss of focus, regaining it does not resume playback.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse(media.isReallyPlaying());

        tapAction(1);
        // Unplugged headphones pause the playback that the tap had resumed.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle(0);
        assertFalse(media.isReallyPlaying());
        assertEquals("Play", text(R.id.play_pause));
    }
}
