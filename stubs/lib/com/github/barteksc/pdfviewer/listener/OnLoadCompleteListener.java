/*
 * Stand-in for android-pdf-viewer's load listener (see com.github.barteksc.pdfviewer.PDFView).
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    /**
     * Called on the main thread once the document is open, with its number of pages.
     */
    void loadComplete(int nbPages);
}
