// Stand-in for the media player library's media source u0.q: the Uri to play.
package c.b.b.a.u0;

import android.net.Uri;
import android.os.Handler;

public class q {
    public final Uri uri;

    public q(Uri uri, c.b.b.a.x0.j.a_2 dataSourceFactory, c.b.b.a.p0.h extractorsFactory, Handler handler, Object listener) {
        this.uri = uri;
    }
}
