/*
 * Binds the QR scan screen. Its ConstraintLayout root holds back and flash controls, a code
 * scanner view, a loading image inside a wrapper, a partners list with its label, rule and hint
 * texts, and four overlay views. inflate builds the layout with parent used for layout parameters
 * only, adds it on request, and calls bind. bind looks up fourteen children by id in a fixed
 * order. container is not looked up; it is the root itself, so rootView and container hold the
 * same object. The first missing id raises a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.budiyev.android.codescanner.CodeScannerView;

import ru.norradex.android.kozirnaya.karta.R;

public final class QrScanBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView flashSwitch;

  /**
   * Always the same object as rootView, because bind fills both from a single root cast.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView scanIcon;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final FrameLayout loadingWrapper;

  @NonNull
  public final TextView partnersLabel;

  @NonNull
  public final RecyclerView partnersRecycler;

  @NonNull
  public final TextView scanRules;

  @NonNull
  public final CodeScannerView scanner;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final View overlayTop;

  @NonNull
  public final View overlayStart;

  @NonNull
  public final View overlayEnd;

  @NonNull
  public final View overlayBottom;

  private QrScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView flashSwitch, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView scanIcon, @NonNull ImageView loadingImage,
      @NonNull FrameLayout loadingWrapper, @NonNull TextView partnersLabel,
      @NonNull RecyclerView partnersRecycler, @NonNull TextView scanRules,
      @NonNull CodeScannerView scanner, @NonNull TextView hintLabel, @NonNull View overlayTop,
      @NonNull View overlayStart, @NonNull View overlayEnd, @NonNull View overlayBottom) {
    this.rootView = rootView;
    this.back = back;
    this.flashSwitch = flashSwitch;
    this.container = container;
    this.scanIcon = scanIcon;
    this.loadingImage = loadingImage;
    this.loadingWrapper = loadingWrapper;
    this.partnersLabel = partnersLabel;
    this.partnersRecycler = partnersRecycler;
    this.scanRules = scanRules;
    this.scanner = scanner;
    this.hintLabel = hintLabel;
    this.overlayTop = overlayTop;
    this.overlayStart = overlayStart;
    this.overlayEnd = overlayEnd;
    this.overlayBottom = overlayBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout parameters here; the returned root is the new layout.
    View root = inflater.inflate(R.layout.fragment_qr_scan, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrScanBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.flashSwitch;
      ImageView flashSwitch = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flashSwitch == null) {
        break missingId;
      }

      // This cast sits between the second and third lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only if back and flashSwitch were found. id is
      // left as it was because nothing here can be missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // imageView28 becomes scanIcon, and loadingScan becomes loadingImage.
      id = R.id.imageView28;
      AppCompatImageView scanIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.loadingScan;
      ImageView loadingImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.loadingWrapper;
      FrameLayout loadingWrapper = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingWrapper == null) {
        break missingId;
      }

      // recyclerLabel and recyclerViewPartners become partnersLabel and partnersRecycler.
      id = R.id.recyclerLabel;
      TextView partnersLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (partnersLabel == null) {
        break missingId;
      }

      id = R.id.recyclerViewPartners;
      RecyclerView partnersRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (partnersRecycler == null) {
        break missingId;
      }

      id = R.id.scanRules;
      TextView scanRules = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scanRules == null) {
        break missingId;
      }

      id = R.id.scannerView;
      CodeScannerView scanner = (CodeScannerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      // textView34 becomes hintLabel.
      id = R.id.textView34;
      TextView textView34 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      // The four plain Views map in order: view18 to overlayTop, view21 to overlayStart, view22 to
      // overlayEnd and view255 to overlayBottom. They all share the View type, so only their
      // position in the constructor call decides which field each one fills.
      id = R.id.view18;
      View view18 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      id = R.id.view21;
      View view21 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view21 == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.view255;
      View view255 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view255 == null) {
        break missingId;
      }

      // container is passed twice, once as the root and once as the container field.
      return new QrScanBinding(container, back, flashSwitch,
          container, scanIcon, loadingImage, loadingWrapper, partnersLabel,
          partnersRecycler, scanRules, scanner, textView34, view18, view21, view22, view255);
    }
    // For example, if scanRules is absent, the lookups through recyclerViewPartners succeed and
    // the message ends in id/scanRules.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
