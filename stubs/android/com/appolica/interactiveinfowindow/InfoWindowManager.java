// A small stand-in for interactive-info-window's InfoWindowManager (com.appolica), which no
// registry serves: shows one InfoWindow's fragment in a container laid over the map, keeps it
// above its marker while the camera moves, hides it on a map click (and on a fling if asked) and
// reports each step to the WindowShowListener. No animations.
package com.appolica.interactiveinfowindow;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.appolica.interactiveinfowindow.customview.TouchInterceptFrameLayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public class InfoWindowManager implements GoogleMap.OnCameraMoveListener, GoogleMap.OnMapClickListener {

    private static final String FRAGMENT_TAG_INFO = "InfoWindow";
    private static final String KEY_CONTAINER_ID = "InfoWindowManager.containerId";

    private final FragmentManager fragmentManager;
    private GoogleMap googleMap;
    private FrameLayout container;
    private InfoWindow currentWindow;
    private ContainerSpecification containerSpec;
    private WindowShowListener windowShowListener;
    private GoogleMap.OnCameraMoveListener onCameraMoveListener;
    private boolean hideOnFling;
    private Runnable zoomChangeListener;
    private float lastZoom = -1;

    public InfoWindowManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void onParentViewCreated(TouchInterceptFrameLayout parent, Bundle savedInstanceState) {
        container = new FrameLayout(parent.getContext());
        int id = savedInstanceState == null ? View.NO_ID : savedInstanceState.getInt(KEY_CONTAINER_ID, View.NO_ID);
        container.setId(id == View.NO_ID ? View.generateViewId() : id);
        container.setVisibility(View.INVISIBLE);
        parent.addView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        parent.setDetector(new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                placeWindow();
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (hideOnFling && currentWindow != null) {
                    hide(currentWindow);
                } else {
                    placeWindow();
                }
                return false;
            }
        }));
        // a window restored with the fragments would have no marker to stand over
        Fragment old = fragmentManager.findFragmentByTag(FRAGMENT_TAG_INFO);
        if (old != null) {
            fragmentManager.beginTransaction().remove(old).commitNow();
        }
    }

    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.setOnMapClickListener(this);
        googleMap.setOnCameraMoveListener(this);
    }

    public void show(InfoWindow infoWindow) {
        if (currentWindow != null) {
            hide(currentWindow);
        }
        currentWindow = infoWindow;
        if (windowShowListener != null) windowShowListener.onWindowShowStarted(infoWindow);
        fragmentManager.beginTransaction()
                .replace(container.getId(), infoWindow.getWindowFragment(), FRAGMENT_TAG_INFO)
                .commitNow();
        container.setBackground(containerSpec == null ? null : containerSpec.getBackground());
        container.setVisibility(View.VISIBLE);
        container.post(this::placeWindow);
        if (windowShowListener != null) windowShowListener.onWindowShown(infoWindow);
    }

    public void hide(InfoWindow infoWindow) {
        if (infoWindow != currentWindow || container == null) {
            return;
        }
        if (windowShowListener != null) windowShowListener.onWindowHideStarted(infoWindow);
        container.setVisibility(View.INVISIBLE);
        fragmentManager.beginTransaction().remove(infoWindow.getWindowFragment()).commitNow();
        currentWindow = null;
        if (windowShowListener != null) windowShowListener.onWindowHidden(infoWindow);
    }

    private void placeWindow() {
        if (googleMap == null || currentWindow == null || container == null) {
            return;
        }
        Point point = googleMap.getProjection().toScreenLocation(currentWindow.getPosition());
        InfoWindow.MarkerSpecification spec = currentWindow.getMarkerSpec();
        container.setX(point.x - container.getWidth() / 2f + spec.getOffsetX());
        container.setY(point.y - container.getHeight() - spec.getOffsetY());
    }

    @Override
    public void onCameraMove() {
        if (onCameraMoveListener != null) {
            onCameraMoveListener.onCameraMove();
        }
        if (zoomChangeListener != null && googleMap != null && googleMap.getCameraPosition().zoom != lastZoom) {
            lastZoom = googleMap.getCameraPosition().zoom;
            zoomChangeListener.run();
        }
        placeWindow();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (currentWindow != null) {
            hide(currentWindow);
        }
    }

    public void setOnCameraMoveListener(GoogleMap.OnCameraMoveListener onCameraMoveListener) {
        this.onCameraMoveListener = onCameraMoveListener;
    }

    public void setZoomChangeListener(Runnable zoomChangeListener) {
        this.zoomChangeListener = zoomChangeListener;
    }

    public void hideInfoWindow(InfoWindow infoWindow) {
        hide(infoWindow);
    }

    public void setHideOnFling(boolean hideOnFling) {
        this.hideOnFling = hideOnFling;
    }

    public void setWindowShowListener(WindowShowListener windowShowListener) {
        this.windowShowListener = windowShowListener;
    }

    public void setContainerSpec(ContainerSpecification containerSpec) {
        this.containerSpec = containerSpec;
    }

    public void onSaveInstanceState(Bundle outState) {
        if (container != null) {
            outState.putInt(KEY_CONTAINER_ID, container.getId());
        }
    }

    public void onDestroy() {
        container = null;
        currentWindow = null;
    }

    public interface WindowShowListener {
        void onWindowShowStarted(InfoWindow infoWindow);

        void onWindowShown(InfoWindow infoWindow);

        void onWindowHideStarted(InfoWindow infoWindow);

        void onWindowHidden(InfoWindow infoWindow);
    }

    public static class ContainerSpecification {
        private final Drawable background;

        public ContainerSpecification(Drawable background) {
            this.background = background;
        }

        public Drawable getBackground() {
            return background;
        }
    }
}
