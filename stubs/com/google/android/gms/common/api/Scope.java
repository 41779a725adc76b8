// Stand-in for Play services' Scope (compile-level only).
package com.google.android.gms.common.api;

public class Scope {
}
