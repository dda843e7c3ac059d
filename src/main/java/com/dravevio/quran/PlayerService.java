/*
 * Plays a list of surahs, read from a bundled JSON asset, through an ExoPlayer held by a
 * foreground service that is driven by action intents. onCreate requests audio focus, registers
 * the media button and noisy-audio receivers, and builds the player and wake lock. Each
 * onStartCommand reloads the list and the saved index, then dispatches the action to play, toggle,
 * skip or stop. playVerse streams the surah URL when a network exists, or else looks for a
 * downloaded file, and pushes title text to PlaybackState.activity. onPlayerStateChanged reacts to
 * READY by posting or refreshing the notification, and to ENDED by choosing the next surah. State
 * is shared through static fields here and in PlaybackState.
 */
package com.dravevio.quran;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.media.session.MediaButtonReceiver;

import com.google.android.exoplayer2.*;
import com.google.android.exoplayer2.extractor.*;
import com.google.android.exoplayer2.source.*;
import com.google.android.exoplayer2.trackselection.*;
import com.google.android.exoplayer2.upstream.*;
import com.google.android.exoplayer2.util.Util;

import com.dravevio.abdulbasit.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerService extends IntentService implements Player.EventListener {

    public static final String ACTION_TOGGLE = "action.ACTION_TOGGLE";
    public static final String ACTION_PLAY = "action.ACTION_PLAY";
    public static final String ACTION_STOP = "action.ACTION_STOP";
    public static final String ACTION_NEXT = "action.ACTION_NEXT";
    public static final String ACTION_PREVIOUS = "action.ACTION_PREVIOUS";
    /**
     * Rebuilt from the asset on every onStartCommand and indexed by currentIndex. Its size is
     * whatever loadVerses managed to read.
     */
    public static ArrayList<Surah> verses;

    /**
     * Position of the current surah in verses. It is reloaded from PlaybackPrefs on each command
     * and wraps around at both ends in playNext and playPrevious.
     */
    public static int currentIndex;
    /**
     * ACTION_PLAY starts from this index rather than from the one stored in PlaybackPrefs.
     */
    public static int savedIndex;

    /**
     * The worker name passed to IntentService is null. Because onStartCommand is overridden
     * without calling super, intents never reach onHandleIntent.
     */
    public PlayerService() {
        super(null);
    }

    private static final String VERSES_KEY = "verets";
    private static final String ID_KEY = "id";
    private static final String NAME_KEY = "name";
    private static final String NAME_FR_KEY = "nameFr";
    private static final String URL_KEY = "url";
    private static final String TYPE_KEY = "type";
    private static final String AYAT_KEY = "ayat";

    /**
     * Static, so isPlaying can read it without an instance. It is created in onCreate and released
     * and set to null in stopPlayback.
     */
    public static SimpleExoPlayer player;
    ComponentName mediaButtonReceiver;
    AudioManager audioManager;
    PowerManager.WakeLock wakeLock;
    DataSource.Factory dataSourceFactory;
    DefaultBandwidthMeter bandwidthMeter;
    ExtractorsFactory extractorsFactory;
    Surah currentVerse;
    String verseUrl, verseId, verseName, verseNameFr, verseType, verseAyat;
    Bitmap albumArt;
    /**
     * Set by playVerse and cleared at the first READY state that follows. This lets
     * onPlayerStateChanged tell the start of a new surah from a resume.
     */
    Boolean newTrack = false;


    /**
     * Swaps the play/pause control to match playing, tells the activity, and reposts the
     * notification. On Android O and later it edits the builder's action list, a restricted API,
     * hence the suppression. Older versions change the image in the custom RemoteViews instead.
     * Any exception is printed and dropped, for example when showNotification has not yet created
     * the builder.
     */
    @SuppressLint("RestrictedApi")
    private void updatePlayState(Boolean playing) {

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Slot 1 holds the toggle action, matching the order used in showNotification:
                // previous 0, toggle 1, next 2, close 3.
                notificationBuilder.mActions.remove(1);  // remove the play or pause
                Intent intent = new Intent(PlayerService.this, PlayerService.class);
                intent.setAction(ACTION_TOGGLE);
                // Same request code, action and flag as toggleIntent in showNotification, so the
                // existing PendingIntent is reused and updated.
                PendingIntent playPauseIntent = PendingIntent.getService(PlayerService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                if (!playing) {
                    notificationBuilder.mActions.add(1, new NotificationCompat.Action(R.drawable.ic_play_arrow_white_24dp, "Play", playPauseIntent));
                    PlaybackState.activity.setPlayingState(false);

                } else {
                    notificationBuilder.mActions.add(1, new NotificationCompat.Action(R.drawable.ic_pause_white_24dp, "Pause", playPauseIntent));
                    PlaybackState.activity.setPlayingState(true);
                }

            } else {
                if (playing) {
                    notificationView.setImageViewResource(R.id.imageView_noti_play, R.drawable.ic_pause_white_24dp);
                    PlaybackState.activity.setPlayingState(true);
                } else {
                    notificationView.setImageViewResource(R.id.imageView_noti_play, R.drawable.ic_play_arrow_white_24dp);
                    PlaybackState.activity.setPlayingState(false);

                }
            }
            // Id 101 is the startForeground id, so this replaces the foreground notification
            // instead of adding another.
            notificationManager.notify(101, notificationBuilder.build());

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The parameter shadows the static currentIndex, and callers set that field themselves. The
     * data source factory is rebuilt here with an empty user-agent name.
     */
    private void playVerse(int currentIndex) {
        newTrack = true;
        dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(),
                Util.getUserAgent(getApplicationContext(), ""), bandwidthMeter);

        ExtractorMediaSource mediaSource;
        // Debug output of the index and its digit count. For example, index 12 prints SIZE = 2.
        System.out.println("INDEX =  "+ currentIndex + " SIZE = " + String.valueOf(currentIndex).length());

            // offline: fall back to a downloaded file, trying the zero-padded names first
            if (!isNetworkAvailable()) {
                // Files are named by surah number, which is the index plus one. For index 4, the
                // lookups are IhsanApps/Abdulbasitwarch/05.mp3, then 005.mp3, then
                // DraveVio/Abdulbasitwarch/5.mp3, and the first one that exists wins.
                if(!isNetworkAvailable() && new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/IhsanApps/Abdulbasitwarch/0" + (currentIndex+1) + ".mp3").exists()) {
                    mediaSource = new ExtractorMediaSource(Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/IhsanApps/Abdulbasitwarch/0" + (currentIndex + 1) + ".mp3"), dataSourceFactory, extractorsFactory, null, null);
                }
                else if(!isNetworkAvailable() && new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/IhsanApps/Abdulbasitwarch/00" + (currentIndex+1) + ".mp3").exists()) {
                    mediaSource = new ExtractorMediaSource(Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/IhsanApps/Abdulbasitwarch/00" + (currentIndex + 1) + ".mp3"), dataSourceFactory, extractorsFactory, null, null);
                }
                else if(!isNetworkAvailable() && new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/DraveVio/Abdulbasitwarch/" + (currentIndex+1) + ".mp3").exists()) {
                    mediaSource = new ExtractorMediaSource(Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/DraveVio/Abdulbasitwarch/" + (currentIndex + 1) + ".mp3"), dataSourceFactory, extractorsFactory, null, null);
                }
                else {
                    PlaybackState.activity.showOfflineMessage();
                    // With no network and no matching file, nothing is queued, but the index is saved
                    // so that the next command goes on from this surah.
                    new PlaybackPrefs(getApplicationContext()).saveIndex(currentIndex);
                    return;
                }

            } else {
                // Online playback streams the surah's URL.
                mediaSource = new ExtractorMediaSource(Uri.parse(
                        verses.get(currentIndex).getUrl()), dataSourceFactory, extractorsFactory, null, null);
            }


        // Preparing a new source replaces whatever was loaded before. setPlayWhenReady(true) then
        // leads to the READY callback, where newTrack is handled.
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);

        PlaybackState.activity.setupSeekBar();

        // The Arabic text prefixes the surah name and labels the revelation type line with the
        // verse count.
        PlaybackState.activity.setSongTitle("سورة "+verses.get(currentIndex).getName());
        PlaybackState.activity.setSongType(verses.get(currentIndex).getRevelationType() + " عدد آياتها " + verses.get(currentIndex).getVerseCount());

        // Stored so that the next onStartCommand, which reloads currentIndex from PlaybackPrefs,
        // goes on from this surah.
        new PlaybackPrefs(getApplicationContext()).saveIndex(currentIndex);
    }

    /**
     * Called when a surah ends. Repeat takes precedence over shuffle, and with neither flag set it
     * advances with wraparound.
     */
    private void playAfterEnd(){
        if (PlayerActivity.repeatEnabled)
            playVerse(currentIndex);

        else if (PlayerActivity.shuffleEnabled){

            Random rand = new Random();
            // This reduces to nextInt(size), a uniform pick from 0 to size minus 1; with 10 surahs
            // it gives 0 to 9. The current surah can be picked again.
            currentIndex = rand.nextInt((verses.size() - 1 - 0) + 1) + 0;
            playVerse(currentIndex);
        }

        else {
            playNext();
        }
    }

    /**
     * With 10 surahs, index 9 moves to 0. The index advances and the notification text updates
     * even if playVerse returns early while offline.
     */
    public void playNext() {

        currentIndex = currentIndex == verses.size()-1 ? 0 : currentIndex+1;
        playVerse(currentIndex);

        updateNotificationText();
    }

    public void playPrevious() {

        // From index 0 it moves to the last surah, size minus 1.
        currentIndex = currentIndex == 0 ? verses.size()-1 : currentIndex-1;
        playVerse(currentIndex);

        updateNotificationText();
    }

    /**
     * Pauses only, never starts playback. A null player, as after stopPlayback, throws and is
     * caught.
     */
    private void pauseIfPlaying(){

        try {
            if (player.getPlayWhenReady())
                togglePlayback();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Flips playWhenReady and mirrors the new value into PlaybackState.playWhenReady. The
     * notification is then refreshed from the player's actual state.
     */
    private void togglePlayback(){
        boolean active = false;
        if (player.getPlayWhenReady())
            player.setPlayWhenReady(active);
        else
            player.setPlayWhenReady(active = true);
        PlaybackState.playWhenReady = active;

        updatePlayState(player.getPlayWhenReady());
    }
    /**
     * The UI is told to stop only if playback had actually started. The player is released and set
     * to null, and focus and receivers are dropped. The service is then stopped and the foreground
     * notification removed. mediaSession exists only when showNotification ran on Android O or
     * later, hence the null check.
     */
    private void stopPlayback(Intent intent) {

        if (PlaybackState.playbackActive){
            PlaybackState.activity.setPlayingState(false);
            PlaybackState.activity.stopAnimation();
        }

        try {
            PlaybackState.playbackActive = false;

            player.setPlayWhenReady(false);
            player.stop();
            player.release();
            player = null;

            try {
                audioManager.abandonAudioFocus(focusListener);
                audioManager.unregisterMediaButtonEventReceiver(mediaButtonReceiver);
                // unregisterReceiver throws IllegalArgumentException if the receiver is already
                // unregistered. The inner catch keeps that from skipping the service stop below.
                unregisterReceiver(headsetReceiver);
            }
            catch (IllegalArgumentException e){
                e.printStackTrace();
            }

            // stop service
            PlayerService.this.stopService(intent);
            stopForeground(true);
            if (mediaSession != null)
                mediaSession.release();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Pauses when audio becomes noisy, as when headphones are unplugged. Registered in onCreate and
     * unregistered in stopPlayback. It never resumes playback.
     */
    BroadcastReceiver headsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (player.getPlayWhenReady()) {
                    togglePlayback();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * True only when a transient focus loss paused active playback. It is cleared on every focus
     * gain.
     */
    private boolean resumeOnFocusGain;
    private AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    // Restores full volume after ducking, and resumes what a transient loss paused.
                    player.setVolume(1.0f);
                    if (resumeOnFocusGain && !player.getPlayWhenReady())
                        togglePlayback();
                    resumeOnFocusGain = false;
                    break;
                // A permanent loss pauses without setting resumeOnFocusGain, so a later gain does
                // not restart playback.
                case AudioManager.AUDIOFOCUS_LOSS:
                    if (PlaybackState.playbackActive)
                        pauseIfPlaying();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // Recorded before pausing, because pauseIfPlaying changes getPlayWhenReady.
                    resumeOnFocusGain = PlaybackState.playbackActive && player.getPlayWhenReady();
                    if (PlaybackState.playbackActive)
                        pauseIfPlaying();
                    break;
                // Ducking lowers the volume to 20% and keeps playing; AUDIOFOCUS_GAIN restores it
                // to full.
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    player.setVolume(0.2f);
                    break;
            }
        }
    };



    // Notification
    NotificationManager notificationManager;
    NotificationCompat.Builder notificationBuilder;
    MediaSessionCompat mediaSession;
    RemoteViews notificationView;

    /**
     * Called once, at the first READY of a new track while no builder exists. Later changes go
     * through updateNotificationText and updatePlayState.
     */
    private void showNotification() {

        notificationView = new RemoteViews(getPackageName(), R.layout.layout_noti_small);

        Intent activityIntent = new Intent(this, PlayerActivity.class);
        activityIntent.setAction(Intent.ACTION_MAIN);
        activityIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        activityIntent.putExtra("isnoti", true);
        // Opens PlayerActivity as a launcher intent, with a flag extra marking that it came from
        // the notification.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, activityIntent, 0);

        Intent intentToggle = new Intent(this, PlayerService.class);
        intentToggle.setAction(ACTION_TOGGLE);
        // All service PendingIntents share request code 0. They stay distinct because their
        // actions differ, and PendingIntent matching compares the action.
        PendingIntent toggleIntent = PendingIntent.getService(this, 0, intentToggle, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent intentNext = new Intent(this, PlayerService.class);
        intentNext.setAction(ACTION_NEXT);
        PendingIntent nextIntent = PendingIntent.getService(this, 0, intentNext, 0);

        Intent intentPrevious = new Intent(this, PlayerService.class);
        intentPrevious.setAction(ACTION_PREVIOUS);
        PendingIntent previousIntent = PendingIntent.getService(this, 0, intentPrevious, 0);

        Intent closeIntent = new Intent(this, PlayerService.class);
        closeIntent.setAction(ACTION_STOP);
        // FLAG_CANCEL_CURRENT replaces any earlier close PendingIntent with a fresh one.
        PendingIntent pcloseIntent = PendingIntent.getService(this, 0, closeIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        // The app name serves as both the channel id and the channel name.
        String channelId = getString(R.string.app_name);

        Bitmap iconBig = BitmapFactory.decodeResource(getResources(), R.drawable.khalid);
        int iconSmall = R.drawable.ic_notification;

        notificationBuilder = new NotificationCompat.Builder(this)
                .setLargeIcon(iconBig)
                .setContentTitle(PlaybackState.reciterName)
                .setColor(Color.WHITE).setContentIntent(contentIntent)
                .setSmallIcon(iconSmall)
                .setTicker(verses.get(currentIndex).getFrenchName()+" "+verses.get(currentIndex).getName())
                .setChannelId(channelId)
                .setOnlyAlertOnce(true);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence channelName = getString(R.string.app_name);
            // Low importance posts the notification without sound.
            int importance = android.app.NotificationManager.IMPORTANCE_LOW;

            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(notificationChannel);

            mediaSession = new MediaSessionCompat(getApplicationContext(), getString(R.string.app_name));
            mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

            notificationBuilder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                    .setShowCancelButton(true)
                    .setShowActionsInCompactView(new int[] {1,3}).
                            setCancelButtonIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(getApplicationContext(), PlaybackStateCompat.ACTION_STOP)))
                    .addAction(new NotificationCompat.Action(R.drawable.ic_skip_previous_black_24dp, "Prvious", previousIntent))
                    .addAction(new NotificationCompat.Action(R.drawable.ic_pause_white_24dp, "Pause", toggleIntent))
                    .addAction(new NotificationCompat.Action(R.drawable.ic_skip_next_black_24dp, "Next", nextIntent))
                    .addAction(new NotificationCompat.Action(R.drawable.ic_close_white_24dp, "Close", pcloseIntent));

            notificationBuilder.setContentTitle(PlaybackState.reciterName);
            notificationBuilder.setContentText(verses.get(currentIndex).getFrenchName()+" "+verses.get(currentIndex).getName());


        } else {

            // Below Android O, controls live in the custom small layout: the play image toggles
            // and the collapse view closes.
            notificationView.setOnClickPendingIntent(R.id.imageView_noti_play, toggleIntent);
            notificationView.setOnClickPendingIntent(R.id.status_bar_collapse, pcloseIntent);

            notificationView.setImageViewResource(R.id.imageView_noti_play, R.drawable.ic_pause_white_24dp);

            notificationView.setTextViewText(R.id.status_bar_track_name, verses.get(currentIndex).getFrenchName()+" "+verses.get(currentIndex).getName());
            notificationView.setTextViewText(R.id.status_bar_artist_name, PlaybackState.reciterName);

            notificationBuilder.setCustomContentView(notificationView);
            notificationBuilder.setCustomBigContentView(notificationView);
        }
        // The service runs in the foreground under id 101. updateNotificationText then reposts
        // with the current play/pause state.
        startForeground(101, notificationBuilder.build());
        updateNotificationText();
    }

    /**
     * Rewrites the title and the French-plus-Arabic surah name for currentIndex, then reposts
     * through updatePlayState. Calling it before showNotification has built the notification makes
     * updatePlayState catch the resulting exception.
     */
    private void updateNotificationText() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setContentTitle(PlaybackState.reciterName);
            notificationBuilder.setContentText(verses.get(currentIndex).getFrenchName()+" "+verses.get(currentIndex).getName());

        } else {
            notificationView.setTextViewText(R.id.status_bar_track_name, verses.get(currentIndex).getFrenchName()+" "+verses.get(currentIndex).getName());
            notificationView.setTextViewText(R.id.status_bar_artist_name, PlaybackState.reciterName);
        }
        updatePlayState(player.getPlayWhenReady());
    }


    static PlayerService instance;

    /**
     * Creates a PlayerService with new on the first call and returns the same object afterwards.
     * An object made this way is not one the system has started.
     */
    public static PlayerService getInstance(){
        if (instance == null)
            instance = new PlayerService();
        return instance;
    }

    public static Boolean isPlaying(){
        // False when the player is null, as before onCreate or after stopPlayback.
        return player != null && player.getPlayWhenReady();
    }

    @Override
    protected void onHandleIntent(@androidx.annotation.Nullable Intent intent) {
    }

    /**
     * Every command reloads the surah list and the stored index before acting. A null intent, as a
     * sticky restart delivers, makes the switch throw; the exception is caught, so nothing
     * happens.
     */
    @Override
    public int onStartCommand(@androidx.annotation.Nullable Intent intent, int flags, int startId) {

        // Load data

        verses = new ArrayList<Surah>();
        // loadVerses appends to the verses field, which was just replaced by an empty list, and
        // returns that same list.
        verses = loadVerses();

        currentIndex = new PlaybackPrefs(getApplicationContext()).loadIndex();

        try {
            switch (intent.getAction()) {
                case ACTION_PLAY:
                    // playVerse gets savedIndex directly, and currentIndex is set to match only
                    // afterwards.
                    playVerse(savedIndex); currentIndex = savedIndex;
                    break;
                case ACTION_STOP:
                    stopPlayback(intent);
                    PlaybackState.activity.incrementSurahIndex();
                    break;
                case ACTION_TOGGLE:
                    togglePlayback();
                    break;
                case ACTION_NEXT:
                    playNext();
                    break;
                case ACTION_PREVIOUS:
                    playPrevious();
                    break;

            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // START_STICKY asks the system to recreate the service after it is killed, calling here
        // again with a null intent.
        return START_STICKY;
    }

    JSONArray versets = null;

    /**
     * Reads the first PlaybackState.surahCount entries of the versets array into Surah objects. If
     * the array is shorter, the JSONException at the missing entry is caught and the entries
     * already read are kept.
     */
    private ArrayList<Surah> loadVerses() {

        JSONObject json = loadJsonVerses();
        try {

            versets = json.getJSONArray("versets");
            for (int i = 0; i < PlaybackState.surahCount; i++) {

                JSONObject v = versets.getJSONObject(i);
                verseUrl = v.getString(URL_KEY);
                verseId = v.getString(ID_KEY);
                verseName = v.getString(NAME_KEY);
                verseNameFr = v.getString(NAME_FR_KEY);
                verseAyat = v.getString(AYAT_KEY);
                verseType = v.getString(TYPE_KEY);

                // Surah constructor order: id, name, French name, ayat, type, url.
                verses.add(new Surah(verseId, verseName, verseNameFr, verseAyat, verseType, verseUrl));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return verses;

    }

    /**
     * Reads the whole asset into a buffer sized by available() and parses it as UTF-8 JSON.
     * Returns null if reading or parsing fails.
     */
    public JSONObject loadJsonVerses() {

        JSONObject json = null;

        try {

            InputStream is = getAssets().open("dravevio.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            String json_ = new String(buffer, "UTF-8");

            json = new JSONObject(json_);

            return json;

        } catch (IOException | JSONException ex) {

            ex.printStackTrace();

            return null;

        }

    }

    @Override
    public void onCreate() {

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Focus is requested once, when the service is created, not on each play.
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        mediaButtonReceiver = new ComponentName(getPackageName(), MediaButtonReceiver.class.getName());
        audioManager.registerMediaButtonEventReceiver(mediaButtonReceiver);
        registerReceiver(headsetReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));


        bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);

        String userAgent = "audioapp";
        // A factory built here is replaced on the first playVerse call, which builds its own.
        dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), Util.getUserAgent(getApplicationContext(), userAgent), bandwidthMeter);

        extractorsFactory = new DefaultExtractorsFactory();

        // Adaptive track selection fed by the bandwidth meter. The service listens for state
        // changes to drive the notification and to pick the next surah.
        player = ExoPlayerFactory.newSimpleInstance(getApplicationContext(), trackSelector);
        player.addListener(this);

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, PlayerService.class.getName());
        // Not reference counted, so a single release frees the lock however many times acquire
        // ran.
        wakeLock.setReferenceCounted(false);

        notificationManager = (android.app.NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        super.onCreate();
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {}

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}

    @Override
    public void onLoadingChanged(boolean isLoading) {}

    @Override
    public void onPlayerError(ExoPlaybackException error) {}

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {}

    @Override
    public void onSeekProcessed() {}

    @Override
    public void onRepeatModeChanged(int repeatMode) {}

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

    @Override
    public void onPositionDiscontinuity(int reason) {}



    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        // On end the position is rewound first, so a repeat of the same surah starts from the
        // beginning.
        if (playbackState == Player.STATE_ENDED){

            player.seekTo(0L);
            playAfterEnd();

        }

        if (playbackState == Player.STATE_READY && playWhenReady){

            // Only the first READY after playVerse marks playback active and starts progress
            // updates in the activity. Later READY states, such as after a resume, only refresh
            // the play/pause control.
            if (newTrack) {
                newTrack = false;

                PlaybackState.activity.setPlayingState(true);

                PlaybackState.activity.startProgressUpdates();
                PlaybackState.playbackActive = true;

                if (notificationBuilder == null){
                    showNotification();
                }
                else {
                    updateNotificationText();
                }

            }
            else {
                updatePlayState(player.getPlayWhenReady());
            }
        }

        // The wake lock follows playWhenReady: it is taken while playback is requested and
        // released whenever it is paused or stopped.
        if (playWhenReady){

            if (!wakeLock.isHeld()){
                // Held with no timeout until playback pauses or stops, however long the surah.
                wakeLock.acquire();
            }
        }
        else {
            if (wakeLock.isHeld()){
                wakeLock.release();
            }
        }
    }
    /**
     * No cleanup happens here; releasing the player and the receivers is done in stopPlayback.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A network that is still connecting counts as available, so playVerse streams instead of
     * looking for a downloaded file.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null, otherwise check if we are connected
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
}
