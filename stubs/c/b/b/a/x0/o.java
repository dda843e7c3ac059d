// Stand-in for the media player library's bandwidth meter x0.o.
package c.b.b.a.x0;

public class o {
}
