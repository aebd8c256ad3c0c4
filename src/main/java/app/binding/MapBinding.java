/*
 * Binds a map layout whose ConstraintLayout root holds a Google Maps MapView, a
 * TouchInterceptFrameLayout with id mapViewContainer, and three image controls. bind finds the
 * five children by id in a fixed order and stops at the first absent one. There is no inflate
 * method, so callers bind a root they inflated themselves.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appolica.interactiveinfowindow.customview.TouchInterceptFrameLayout;
import com.google.android.gms.maps.MapView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;

/**
 * Класс, обеспечивающий доступ к ресурсам разметки с картой.
 */
@SuppressWarnings("ALL")
public final class MapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mapFindMe;

  /**
   * Only the reference is stored; this binding makes no MapView lifecycle calls, so the owning
   * screen has to forward them.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TouchInterceptFrameLayout mapViewContainer;

  @NonNull
  public final ImageView mapZoomIn;

  @NonNull
  public final ImageView mapZoomOut;

  private MapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mapFindMe,
      @NonNull MapView mapView, @NonNull TouchInterceptFrameLayout mapViewContainer,
      @NonNull ImageView mapZoomIn, @NonNull ImageView mapZoomOut) {
    this.rootView = rootView;
    this.mapFindMe = mapFindMe;
    this.mapView = mapView;
    this.mapViewContainer = mapViewContainer;
    this.mapZoomIn = mapZoomIn;
    this.mapZoomOut = mapZoomOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first missing id, checked as mapFindMe, mapView,
   * mapViewContainer, mapZoomIn, mapZoomOut. A child of another type fails with ClassCastException
   * at its cast.
   */
  @NonNull
  public static MapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapFindMe;
      ImageView mapFindMe = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mapFindMe);
      if (mapFindMe == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, R.id.mapView);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mapViewContainer;
      TouchInterceptFrameLayout mapViewContainer = (TouchInterceptFrameLayout) ViewBindings.findChildViewById(rootView, R.id.mapViewContainer);
      if (mapViewContainer == null) {
        break missingId;
      }

      id = R.id.mapZoomIn;
      ImageView mapZoomIn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mapZoomIn);
      if (mapZoomIn == null) {
        break missingId;
      }

      id = R.id.mapZoomOut;
      ImageView mapZoomOut = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mapZoomOut);
      if (mapZoomOut == null) {
        break missingId;
      }

      // The root cast is last, so a root that is not a ConstraintLayout fails only after all five
      // children were found.
      return new MapBinding((ConstraintLayout) rootView, mapFindMe, mapView, mapViewContainer,
          mapZoomIn, mapZoomOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
