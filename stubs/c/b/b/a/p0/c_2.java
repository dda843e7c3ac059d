// Stand-in for the media player library's default extractors factory p0.c_2.
package c.b.b.a.p0;

public class c_2 implements h {
}
