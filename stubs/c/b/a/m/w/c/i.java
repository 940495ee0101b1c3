// Stand-in for the center crop bitmap transformation.
package c.b.a.m.w.c;

public class i extends BitmapTransformation {
}
