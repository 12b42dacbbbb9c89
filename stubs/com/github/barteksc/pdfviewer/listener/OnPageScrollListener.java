// Stand-in for android-pdf-viewer (not served): told when the pages scroll.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset, float pageOffset);
}
