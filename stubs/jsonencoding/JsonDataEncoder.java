// Stand-in for the Firebase JSON data encoder (compile-level only).
package jsonencoding;

import java.io.IOException;
import java.io.Writer;

import encoding.EncodingException;

public class JsonDataEncoder {
    /**
     * Writes nothing, unlike Firebase's JSON encoder, which writes the value to the writer as
     * JSON.
     */
    public void encode(Object value, Writer writer) throws EncodingException, IOException {
    }
}
