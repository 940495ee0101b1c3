// Stand-in for the ads initialisation listener; nothing is reported to it.
package c.c.b.a.h.a;

public class f40 {}
