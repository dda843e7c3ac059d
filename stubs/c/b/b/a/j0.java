// Stand-in for the media player library's listener-signature type j0.
package c.b.b.a;

public class j0 {
}
