// Stand-in for the media compat library's MediaButtonReceiver: media key broadcasts to this receiver.
package androidx.media.session;

import android.app.PendingIntent;
import android.content.*;
import android.view.KeyEvent;

public class MediaButtonReceiver extends BroadcastReceiver {
    /** No service of the app takes media keys, so a key ends here. */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /** A broadcast of the media key for a PlaybackState action: 1, stop, or else play/pause. */
    public static PendingIntent a(Context context, long action) {
        int key = action == 1 ? KeyEvent.KEYCODE_MEDIA_STOP : KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE;
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON, null, context, MediaButtonReceiver.class)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        return PendingIntent.getBroadcast(context, key, intent, 0);
    }
}
