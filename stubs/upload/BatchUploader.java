// Stand-in for DataTransport's batch uploader (compile-level only).
package upload;

import store.EventStore;

public class BatchUploader {
    public EventStore eventStore;
}
