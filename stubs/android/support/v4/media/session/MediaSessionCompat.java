// Stand-in for the support library's MediaSessionCompat, over android.media.session.MediaSession.
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaSession;

public class MediaSessionCompat {
    private final MediaSession session;

    public MediaSessionCompat(Context context, String tag) {
        session = new MediaSession(context, tag);
    }

    /** Sets the session's flags. */
    public void a(int flags) {
        session.setFlags(flags);
    }

    /** Releases the session. */
    public void b() {
        session.release();
    }
}
