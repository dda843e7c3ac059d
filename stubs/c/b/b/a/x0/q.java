// Stand-in for the media player library's data source factory x0.q; MediaPlayer opens sources itself.
package c.b.b.a.x0;

import android.content.Context;

public class q implements j.a_2 {
    public q(Context context, String userAgent, o bandwidthMeter) {
    }
}
