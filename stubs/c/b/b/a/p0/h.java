// Stand-in for the media player library's extractors factory p0.h.
package c.b.b.a.p0;

public interface h {
}
