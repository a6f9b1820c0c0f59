/*
 * Stand-in for android-pdf-viewer's page error listener (see com.github.barteksc.pdfviewer.PDFView).
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    /**
     * Called on the main thread when a page can't be shown; the stand-in draws no page, so it
     * never calls it.
     */
    void onPageError(int page, Throwable t);
}
