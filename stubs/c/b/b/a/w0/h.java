// Stand-in for the media player library's listener-signature type w0.h.
package c.b.b.a.w0;

public class h {
}
