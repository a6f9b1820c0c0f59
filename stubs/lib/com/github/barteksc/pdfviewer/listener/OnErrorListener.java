/*
 * Stand-in for android-pdf-viewer's load error listener (see com.github.barteksc.pdfviewer.PDFView).
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    /**
     * Called on the main thread when the document can't be opened at all.
     */
    void onError(Throwable t);
}
