// Stand-in for Play services' Status (compile-level only).
package com.google.android.gms.common.api;

public class Status {
    /**
     * Both arguments are dropped, while Play services' Status keeps them for getStatusCode and
     * getStatusMessage.
     */
    public Status(int statusCode, String statusMessage) {
    }
}
