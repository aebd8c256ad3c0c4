// A small stand-in for code-scanner's AutoFocusMode, which no registry serves (see CodeScanner).
package com.budiyev.android.codescanner;

public enum AutoFocusMode {
    SAFE, CONTINUOUS
}
