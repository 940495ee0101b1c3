// Stand-in for the JSON library's unchecked I/O error.
package c.c.d;

public class o extends RuntimeException {
    public o(Throwable cause) {
        super(cause);
    }
}
