// Stand-in for the JSON serializer: hands writing on to Gson.
package c.c.d;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;

public class i {
    private final Gson gson = new Gson();

    public JsonWriter d(Writer writer) throws IOException {
        return gson.newJsonWriter(writer);
    }

    public void e(p element, JsonWriter writer) {
        gson.toJson(element.value, writer);
    }

    public void f(Object object, Type type, JsonWriter writer) {
        gson.toJson(object, type, writer);
    }
}
