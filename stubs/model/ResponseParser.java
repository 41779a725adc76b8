// Stand-in for DataTransport's log-response parser (compile-level only).
package model;

import java.io.Reader;

public final class ResponseParser {
    public static Object parse(Reader reader) {
        return new ServerResponse();
    }
}
