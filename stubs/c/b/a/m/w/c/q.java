// Stand-in for the fit center bitmap transformation.
package c.b.a.m.w.c;

public class q extends BitmapTransformation {
}
