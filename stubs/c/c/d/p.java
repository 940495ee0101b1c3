// Stand-in for the JSON null element: wraps Gson's JsonNull.
package c.c.d;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public final class p {
    public static final p a = new p(JsonNull.INSTANCE);
    final JsonElement value;

    private p(JsonElement value) {
        this.value = value;
    }
}
