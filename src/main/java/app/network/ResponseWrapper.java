/*
 * Generic type with no fields; its toString always returns the same text, with code 0 and null msg
 * and data.
 */
package app.network;

public class ResponseWrapper<T> {

    @Override
    public String toString() {
        return "Response{" +
                "code=" + 0 +
                ", msg='" + null + '\'' +
                ", data=" + null +
                '}';
    }
}
