// Stand-in for the image loader's bitmap transformation base; the ImageView's own scale type does the scaling.
package c.b.a.m.w.c;

public abstract class BitmapTransformation {
}
