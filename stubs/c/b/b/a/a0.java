// Stand-in for the media player library's player interface a0, with its listener c_2.
package c.b.b.a;

public interface a0 {
    /** a(playWhenReady, state) reports states 1 idle, 2 buffering, 3 ready, 4 ended. */
    interface c_2 {
        void a(j0 timeline, Object manifest, int reason);
        void a(c.b.b.a.u0.h0 trackGroups, c.b.b.a.w0.h trackSelections);
        void a(boolean isLoading);
        void a(i error);
        void a(y parameters);
        void a();
        void b(int repeatMode);
        void b(boolean shuffleModeEnabled);
        void e(int reason);
        void a(boolean playWhenReady, int playbackState);
    }
}
