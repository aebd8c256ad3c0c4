/*
 * Binds a layout whose root is a WebViewKopilka holding one required WebView with id webview,
 * exposed as webView.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.system.WebViewKopilka;

/**
 * Класс, обеспечивающий доступ к ресурсам разметки с веб-страницей копилки.
 */
@SuppressWarnings("ALL")
public final class KopilkaWebBinding implements ViewBinding {
  @NonNull
  private final WebViewKopilka rootView;

  @NonNull
  public final WebView webView;

  private KopilkaWebBinding(@NonNull WebViewKopilka rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebViewKopilka getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException carrying the resource name when the WebView is absent.
   */
  @NonNull
  public static KopilkaWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webview;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webview);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only after the WebView is found, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new KopilkaWebBinding((WebViewKopilka) rootView, webView);
    }
    // There is only one lookup, so reaching this line always means the webview id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
