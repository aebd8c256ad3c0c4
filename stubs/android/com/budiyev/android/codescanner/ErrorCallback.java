// A small stand-in for code-scanner's ErrorCallback, which no registry serves (see CodeScanner).
package com.budiyev.android.codescanner;

public interface ErrorCallback {
    void onError(Throwable thrown);
}
