// Stand-in for the media player library's media source: the Uri to play.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

public class ExtractorMediaSource {
    public final Uri uri;

    public ExtractorMediaSource(Uri uri, com.google.android.exoplayer2.upstream.DataSource.Factory dataSourceFactory, com.google.android.exoplayer2.extractor.ExtractorsFactory extractorsFactory, Handler handler, Object listener) {
        // Keeps only the uri.
        this.uri = uri;
    }
}
