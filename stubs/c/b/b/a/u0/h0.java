// Stand-in for the media player library's listener-signature type u0.h0.
package c.b.b.a.u0;

public class h0 {
}
