// Stand-in for the media player library's playback error i.
package c.b.b.a;

public class i extends Exception {
}
