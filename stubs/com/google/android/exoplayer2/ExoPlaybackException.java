// Stand-in for the media player library's playback error.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
}
