// A small stand-in for code-scanner (com.budiyev.android.codescanner), which no registry serves.
// This host has no camera: the preview is only a state, and a decoded text handed to
// CodeScannerView.decode reaches the decode callback as a zxing Result, as the library's decoder
// would deliver it.
package com.budiyev.android.codescanner;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CodeScanner {

    public static final List<BarcodeFormat> ALL_FORMATS =
            Collections.unmodifiableList(Arrays.asList(BarcodeFormat.values()));
    public static final int CAMERA_BACK = -1;

    private int camera = CAMERA_BACK;
    private List<BarcodeFormat> formats = ALL_FORMATS;
    private AutoFocusMode autoFocusMode = AutoFocusMode.SAFE;
    private ScanMode scanMode = ScanMode.SINGLE;
    private boolean autoFocusEnabled = true;
    private boolean flashEnabled;
    private boolean previewActive;
    private DecodeCallback decodeCallback;
    private ErrorCallback errorCallback;

    public CodeScanner(Context context, CodeScannerView view) {
        view.setCodeScanner(this);
    }

    public int getCamera() { return camera; }

    public void setCamera(int camera) { this.camera = camera; }

    public List<BarcodeFormat> getFormats() { return formats; }

    public void setFormats(List<BarcodeFormat> formats) { this.formats = formats; }

    public AutoFocusMode getAutoFocusMode() { return autoFocusMode; }

    public void setAutoFocusMode(AutoFocusMode autoFocusMode) { this.autoFocusMode = autoFocusMode; }

    public ScanMode getScanMode() { return scanMode; }

    public void setScanMode(ScanMode scanMode) { this.scanMode = scanMode; }

    public boolean isAutoFocusEnabled() { return autoFocusEnabled; }

    public void setAutoFocusEnabled(boolean autoFocusEnabled) { this.autoFocusEnabled = autoFocusEnabled; }

    public void setFlashEnabled(boolean flashEnabled) { this.flashEnabled = flashEnabled; }

    public void setDecodeCallback(DecodeCallback decodeCallback) { this.decodeCallback = decodeCallback; }

    public void setErrorCallback(ErrorCallback errorCallback) { this.errorCallback = errorCallback; }

    public void startPreview() { previewActive = true; }

    public void releaseResources() { previewActive = false; }

    /** A decoded QR text arrives: delivered only while the preview runs (SINGLE mode stops it). */
    boolean deliver(String text) {
        if (!previewActive || scanMode == ScanMode.PREVIEW || !formats.contains(BarcodeFormat.QR_CODE)) {
            return false;
        }
        if (scanMode == ScanMode.SINGLE) {
            previewActive = false;
        }
        DecodeCallback callback = decodeCallback;
        if (callback != null) {
            callback.onDecoded(new Result(text, text.getBytes(StandardCharsets.UTF_8), null, BarcodeFormat.QR_CODE));
        }
        return true;
    }
}
