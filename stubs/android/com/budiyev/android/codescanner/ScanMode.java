// A small stand-in for code-scanner's ScanMode, which no registry serves (see CodeScanner).
package com.budiyev.android.codescanner;

public enum ScanMode {
    SINGLE, CONTINUOUS, PREVIEW
}
