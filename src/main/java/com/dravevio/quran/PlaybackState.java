package com.dravevio.quran;

import android.content.Context;

import com.dravevio.abdulbasit.R;

/**
 * Playback state shared by the player screen and PlayerService.
 */
public class PlaybackState {

    /** The player screen on display, set by its onCreate. */
    public static PlayerActivity activity;
    public static boolean playWhenReady;
    public static boolean playbackActive;
    public static String reciterName;
    /**
     * Indexes run from 0 to 113, and stepping past either end wraps around.
     */
    public static final int surahCount = 114;

    public static void initialize(Context context) {
        // reciterName stays null until this runs.
        reciterName = context.getString(R.string.reciter_name);
    }
}
