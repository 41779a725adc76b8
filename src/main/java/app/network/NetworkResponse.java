/*
 * Holds one response: status code, body bytes, headers as a case-insensitive map and as a
 * read-only list, and a not-modified flag. The list-based constructor derives the map from the
 * list, so both views agree.
 */
package app.network;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NetworkResponse {
    public final int statusCode;

    public final byte[] data;

    public final Map<String,String> headers;

    public final List<Header> allHeaders;

    public final boolean notModified;

    public NetworkResponse(int statusCode,byte[] data,Map<String,String> headers,List<Header> allHeaders,
                           boolean notModified,long networkTimeMs){

        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        if (allHeaders == null) {
            this.allHeaders = null;
        } else {
            // The read-only wrapper is a view, so later changes to the caller's list still show
            // through.
            this.allHeaders = Collections.unmodifiableList(allHeaders);
        }
        this.notModified = notModified;
    }


    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("Status:");
        sb.append(statusCode);
        sb.append("\n");
        // Body bytes are decoded with the platform default charset; headers and data must be
        // non-null or this throws.
        sb.append(headers.toString());
        sb.append(new String(data));
        return sb.toString();
    }

    public NetworkResponse(
            int statusCode, byte[] data, boolean notModified, long networkTimeMs,
            List<Header> headers) {
        this(statusCode, data, toHeaderMap(headers), headers, notModified, networkTimeMs);
    }

    private static Map<String, String> toHeaderMap(List<Header> headers) {
        if (headers == null) {
            return null;
        } else if (headers.isEmpty()) {

            // An empty list maps to the shared immutable empty map rather than a TreeMap.
            return Collections.emptyMap();
        } else {
            Map<String, String> result = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
            for (Header header : headers) {
                // Later duplicates win regardless of case: Content-Type: a then content-type: b
                // leaves one entry, b, under Content-Type.
                result.put(header.name, header.value);
            }
            return result;
        }
    }
}
