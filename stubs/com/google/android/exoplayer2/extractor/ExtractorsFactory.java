// Stand-in for the media player library's extractors factory.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
