/*
 * Stand-in for android-pdf-viewer's page error listener (see com.github.barteksc.pdfviewer.PDFView).
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    /**
     * Called on the main thread when a page can't be shown; the stand-in also reports a file it
     * can't open here, as page 0.
     */
    void onPageError(int page, Throwable t);
}
