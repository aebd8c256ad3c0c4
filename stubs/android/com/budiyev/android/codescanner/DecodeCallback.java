// A small stand-in for code-scanner's DecodeCallback, which no registry serves (see CodeScanner).
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
