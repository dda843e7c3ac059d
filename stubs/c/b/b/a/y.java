// Stand-in for the media player library's listener-signature type y.
package c.b.b.a;

public class y {
}
