// A small stand-in for code-scanner's CodeScannerView, which no registry serves: a dark frame in
// place of the camera preview; decode(text) hands it a decoded text (see CodeScanner).
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class CodeScannerView extends FrameLayout {

    private CodeScanner codeScanner;

    public CodeScannerView(Context context) {
        this(context, null);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    void setCodeScanner(CodeScanner codeScanner) {
        this.codeScanner = codeScanner;
    }

    /** Stand-in entry (tests, start command): returns whether the scanner took the text. */
    public boolean decode(String text) {
        return codeScanner != null && codeScanner.deliver(text);
    }
}
