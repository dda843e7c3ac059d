// Stand-in for the media player library's data source x0.j and its factory a_2.
package c.b.b.a.x0;

public interface j {
    interface a_2 {
    }
}
