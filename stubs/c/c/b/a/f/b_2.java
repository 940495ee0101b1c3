// Stand-in for the opaque wrapped object passed to the map (camera moves, marker icons).
package c.c.b.a.f;

public interface b_2 {
}
