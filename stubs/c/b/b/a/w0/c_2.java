// Stand-in for the media player library's track selector w0.c_2; MediaPlayer picks the track itself.
package c.b.b.a.w0;

public class c_2 {
    public c_2(a_2.a_3 trackSelectionFactory) {
    }
}
