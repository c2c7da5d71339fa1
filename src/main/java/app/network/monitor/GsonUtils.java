/*
 * Supplies one shared Gson whose String handling turns JSON null into an empty string. getInstance
 * lazily creates the singleton under a class lock. getGson lazily builds the Gson with
 * StringAdapterFactory registered, and that factory hands Gson a StringTypeAdapter for String
 * fields only.
 */
package app.network.monitor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class GsonUtils {
    public static GsonUtils instance;
    public static Gson gson;

    public static GsonUtils getInstance() {
        synchronized (GsonUtils.class) {
            if (instance == null) {
                instance = new GsonUtils();
            }
            return instance;
        }
    }

    public Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().registerTypeAdapterFactory(new StringAdapterFactory()).create();
        }
        return gson;
    }

    public class StringAdapterFactory<T> implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null for every other type lets Gson fall back to its built-in adapters.
            Class<T> rawType = (Class<T>) type.getRawType();
            if (rawType == String.class) {
                return (TypeAdapter<T>) new StringTypeAdapter();
            }
            return null;
        }
    }

    public class StringTypeAdapter extends TypeAdapter<String> {

        @Override
        public void write(JsonWriter writer, String object) throws IOException {
            if (object == null) {
                writer.nullValue();
            } else {
                writer.value(object);
            }
        }

        @Override
        public String read(JsonReader reader) throws IOException {
            String result = "";
            // A JSON null must still be consumed with nextNull so the reader moves past it, and
            // the method then returns the empty string. A JSON number comes back as its text form
            // through nextString.
            if (reader.peek() == JsonToken.NULL) {
                /* 把null变为空字符串 */
                reader.nextNull();
            } else {
                result = reader.nextString();
            }
            return result;

        }

    }


}
