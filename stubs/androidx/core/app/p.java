// Stand-in for the support library's notification compat p: builder g and action b_2, over Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import java.util.ArrayList;

public class p {
    public static class b_2 {
        final Notification.Action action;

        public b_2(int icon, CharSequence title, PendingIntent intent) {
            action = new Notification.Action(icon, title, intent);
        }
    }

    public static class g {
        /** The actions, in the order the notification shows them. */
        public ArrayList<b_2> b_4 = new ArrayList<>();
        private final Notification.Builder builder;

        public g(Context context) {
            builder = new Notification.Builder(context);
        }

        public g a(Bitmap largeIcon) { builder.setLargeIcon(largeIcon); return this; }
        public g c(CharSequence title) { builder.setContentTitle(title); return this; }
        public g b(CharSequence text) { builder.setContentText(text); return this; }
        public g e(CharSequence ticker) { builder.setTicker(ticker); return this; }
        public g f(int color) { builder.setColor(color); return this; }
        public g a(PendingIntent contentIntent) { builder.setContentIntent(contentIntent); return this; }
        public g g(int smallIcon) { builder.setSmallIcon(smallIcon); return this; }
        public g c(String channelId) { builder.setChannelId(channelId); return this; }
        public g h(boolean onlyAlertOnce) { builder.setOnlyAlertOnce(onlyAlertOnce); return this; }
        public g a(androidx.media.m.a_2.b_2 style) { builder.setStyle(style.style); return this; }
        public g a(b_2 action) { b_4.add(action); return this; }
        public g c(RemoteViews contentView) { builder.setCustomContentView(contentView); return this; }
        public g b(RemoteViews bigContentView) { builder.setCustomBigContentView(bigContentView); return this; }

        public Notification a() {
            Notification.Action[] actions = new Notification.Action[b_4.size()];
            for (int i = 0; i < actions.length; i++)
                actions[i] = b_4.get(i).action;
            return builder.setActions(actions).build();
        }
    }
}
