// Stand-in for the media compat library's styles a_2: b_2, the media style, over Notification.MediaStyle.
package androidx.media.m;

import android.app.Notification;
import android.app.PendingIntent;

public class a_2 {
    public static class b_2 {
        public final Notification.MediaStyle style = new Notification.MediaStyle();

        /** The cancel button and its intent show only before Android 5; the framework's style has none. */
        public b_2 a(boolean showCancelButton) { return this; }
        public b_2 a(PendingIntent cancelIntent) { return this; }

        public b_2 a(int[] actionsInCompactView) {
            style.setShowActionsInCompactView(actionsInCompactView);
            return this;
        }
    }
}
