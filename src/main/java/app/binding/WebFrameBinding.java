/*
 * Gives typed access to the web_frame layout: a FrameLayout, a WebView and an ImageView. inflate
 * requires a parent, attaches the inflated layout to it and binds against that parent, so getRoot
 * returns the caller's container. bind can also be called on any view that has the three ids
 * beneath it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;

public final class WebFrameBinding implements ViewBinding {
    public final FrameLayout loadingFrame;

    public final WebView webView;

    public final ImageView loadingImage;

    /**
     * Typed as a plain View because the root is whatever container was passed in, not a type fixed
     * by this layout.
     */
    private final View rootView;

    private WebFrameBinding(View rootView, FrameLayout loadingFrame,
                            WebView webView, ImageView loadingImage) {
        this.rootView = rootView;
        this.loadingFrame = loadingFrame;
        this.webView = webView;
        this.loadingImage = loadingImage;
    }

    // The layout is inflated straight into the parent, which then serves as the root.
    public static WebFrameBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is rejected at once with a NullPointerException whose message is "parent",
        // since the parent is both the attach target and the bound root.
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            inflater.inflate(R.layout.web_frame, parent);
            return bind(parent);
        }
    }

    /**
     * No cast is applied to rootView, so any view type is accepted as long as the three ids are
     * found beneath it; a missing id is reported by name as in the other bindings.
     */
    public static WebFrameBinding bind(View rootView) {
        int id;
        FrameLayout loadingFrame;
        id = R.id.loading_frame;
        loadingFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.loading_frame);
        if (loadingFrame != null) {
            id = R.id.web;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.web);
            if (webView != null) {
                id = R.id.web_loading;
                ImageView loadingImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.web_loading);
                if (loadingImage != null) {
                    return new WebFrameBinding(rootView, loadingFrame, webView, loadingImage);
                }
            }
        }
        String resId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
