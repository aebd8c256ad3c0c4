// A small stand-in for interactive-info-window's TouchInterceptFrameLayout (com.appolica), which no
// registry serves: a FrameLayout that shows every touch to a gesture detector before its children.
package com.appolica.interactiveinfowindow.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchInterceptFrameLayout extends FrameLayout {

    private GestureDetector detector;

    public TouchInterceptFrameLayout(Context context) {
        this(context, null);
    }

    public TouchInterceptFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDetector(GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (detector != null) {
            detector.onTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
