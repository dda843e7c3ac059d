// Stand-in for the media player library's utilities y0.f0: the user agent.
package c.b.b.a.y0;

import android.content.Context;
import android.os.Build;

public class f0 {
    public static String c(Context context, String applicationName) {
        String version = "?";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        return applicationName + "/" + version + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
