// Stand-in for the media player library's player factory k.
package c.b.b.a;

import android.content.Context;

public class k {
    public static i0 a(Context context, c.b.b.a.w0.c_2 trackSelector) {
        return new i0();
    }
}
