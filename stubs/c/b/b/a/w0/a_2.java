// Stand-in for the media player library's track selection w0.a_2 and its factory a_3.
package c.b.b.a.w0;

public class a_2 {
    public static class a_3 {
        public a_3(c.b.b.a.x0.o bandwidthMeter) {
        }
    }
}
