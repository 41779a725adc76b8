// Stand-in for DataTransport's transport context (compile-level only).
package com.google.android.datatransport.runtime;

public class d_2 {
}
