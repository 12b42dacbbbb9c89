// Stand-in for android-pdf-viewer (not served): told of a tap; returns whether it was handled.
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

public interface OnTapListener {
    boolean onTap(MotionEvent e);
}
