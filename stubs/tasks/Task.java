// Stand-in for a Play services task: a finished result or failure; the listeners added are told on
// the main looper.
package tasks;

import android.os.Handler;
import android.os.Looper;

public class Task {
    private Object result;
    private Exception exception;

    public Task() {
    }

    public Task(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        // A null result counts as unsuccessful here, while Play services allows a successful null
        // result.
        return result != null && exception == null;
    }

    public Object getResult() {
        // Gives null on failure, where Play services' getResult throws.
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task addOnSuccessListener(SuccessCallback listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public Task addOnFailureListener(FailureCallback listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
        return this;
    }
}
