// Stand-in for Play services' Tasks helpers (compile-level only).
package com.google.android.gms.tasks;

import tasks.Task;

public final class a_2 {
    public static Task d(Object result) {
        return new Task();
    }
}
