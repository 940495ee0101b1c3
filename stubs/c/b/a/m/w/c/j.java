// Stand-in for the center inside bitmap transformation.
package c.b.a.m.w.c;

public class j extends BitmapTransformation {
}
