// Stand-in for the ad load error; the placeholder loads never fail.
package c.c.b.a.a;

public class k {}
