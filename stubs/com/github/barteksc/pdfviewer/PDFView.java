// Stand-in for android-pdf-viewer (com.github.barteksc, not served): a plain view that keeps the
// document source and the settings it is loaded with; it renders nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;

import java.io.File;

public class PDFView extends RelativeLayout {
    private Configurator loaded;

    public PDFView(Context context, AttributeSet set) { super(context, set); }

    public Configurator fromFile(File file) { return new Configurator(file); }

    public Configurator fromAsset(String assetName) { return new Configurator(assetName); }

    public Configurator fromUri(Uri uri) { return new Configurator(uri); }

    public void loadPages() { invalidate(); }

    public class Configurator {
        private final Object source;
        private String password;
        private int defaultPage, invalidPageColor = 0xFFFFFFFF;
        private boolean enableSwipe = true, swipeHorizontal, enableDoubletap = true, annotationRendering;
        private OnPageErrorListener onPageErrorListener;
        private OnTapListener onTapListener;
        private OnPageScrollListener onPageScrollListener;

        private Configurator(Object source) { this.source = source; }

        public Configurator password(String password) { this.password = password; return this; }

        public Configurator defaultPage(int defaultPage) { this.defaultPage = defaultPage; return this; }

        public Configurator enableSwipe(boolean enableSwipe) { this.enableSwipe = enableSwipe; return this; }

        public Configurator swipeHorizontal(boolean swipeHorizontal) { this.swipeHorizontal = swipeHorizontal; return this; }

        public Configurator enableDoubletap(boolean enableDoubletap) { this.enableDoubletap = enableDoubletap; return this; }

        public Configurator onPageError(OnPageErrorListener l) { onPageErrorListener = l; return this; }

        public Configurator onTap(OnTapListener l) { onTapListener = l; return this; }

        public Configurator onPageScroll(OnPageScrollListener l) { onPageScrollListener = l; return this; }

        public Configurator enableAnnotationRendering(boolean annotationRendering) { this.annotationRendering = annotationRendering; return this; }

        public Configurator invalidPageColor(int invalidPageColor) { this.invalidPageColor = invalidPageColor; return this; }

        public void load() {
            loaded = this;
            invalidate();
        }
    }
}
