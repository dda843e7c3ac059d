package com.dravevio.quran;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the index of the last surah played, so a restarted service or screen goes on from it.
 */
public class PlaybackPrefs {

    private static final String INDEX_KEY = "index";

    private final SharedPreferences prefs;

    public PlaybackPrefs(Context context) {
        // getSharedPreferences returns one shared instance per file name, so every PlaybackPrefs
        // sees the same stored index.
        prefs = context.getSharedPreferences("playback", Context.MODE_PRIVATE);
    }

    public void saveIndex(int index) {
        // apply writes in the background, without blocking the caller.
        prefs.edit().putInt(INDEX_KEY, index).apply();
    }

    public int loadIndex() {
        // With nothing saved yet, this gives index 0, the first surah.
        return prefs.getInt(INDEX_KEY, 0);
    }
}
