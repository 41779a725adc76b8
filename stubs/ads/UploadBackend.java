// Stand-in for DataTransport's CCT upload backend, its request and its response (compile-level only).
package ads;

import java.net.URL;

public class UploadBackend {
    public int readTimeout;
    public Object encoder;

    public static class Request {
        public URL url;
        public String apiKey;
        public Object batch;
    }

    public static class Response {
        public Response(int status, URL redirect, long nextRequestMillis) {
        }
    }
}
