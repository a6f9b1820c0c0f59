/*
 * Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), which no registry serves: only
 * the calls this app makes. It renders nothing. load() reads the file, checks that it is a whole
 * PDF (the "%PDF-" header and the "%%EOF" end marker), counts its page objects (also inside
 * compressed object streams) and reports the count, or the failure to the load error listener, on
 * the main thread. No page is drawn, so the page error listener is never called. The display
 * settings are accepted but not applied.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class PDFView extends View {
    private static final Charset LATIN_1 = Charset.forName("ISO-8859-1");
    /** A page object's type; "/Type /Pages" (the page tree) does not match. */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern STREAM = Pattern.compile("(?<!end)stream\\r?\\n");

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /**
     * Reads the document and returns its number of pages.
     *
     * @throws IOException when the file can't be read or is not a whole PDF with pages
     */
    static int countPages(File file) throws IOException {
        String text = new String(readAll(file), LATIN_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("Not a PDF file: " + file);
        }
        if (!text.contains("%%EOF")) {
            throw new IOException("PDF file is incomplete (no %%EOF): " + file);
        }
        int pages = count(text);
        if (pages == 0) {
            // PDF 1.5 may keep the page objects in compressed object streams
            Matcher stream = STREAM.matcher(text);
            while (stream.find()) {
                int end = text.indexOf("endstream", stream.end());
                if (end < 0) {
                    break;
                }
                pages += count(inflate(text.substring(stream.end(), end).getBytes(LATIN_1)));
            }
        }
        if (pages == 0) {
            throw new IOException("PDF file has no pages: " + file);
        }
        return pages;
    }

    private static int count(String text) {
        int count = 0;
        Matcher page = PAGE.matcher(text);
        while (page.find()) {
            count++;
        }
        return count;
    }

    /**
     * The Flate-decoded text of a stream, or "" when it is not Flate data.
     */
    private static String inflate(byte[] data) {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            return "";
        } finally {
            inflater.end();
        }
        return new String(out.toByteArray(), LATIN_1);
    }

    private static byte[] readAll(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * The settings of one document load, ended by load().
     */
    public class Configurator {
        private final File file;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener onPageErrorListener) {
            return this;
        }

        /**
         * Opens the file now and posts the result to the main thread.
         */
        public void load() {
            try {
                final int nbPages = countPages(file);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onLoadCompleteListener != null) {
                            onLoadCompleteListener.loadComplete(nbPages);
                        }
                    }
                });
            } catch (final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onErrorListener != null) {
                            onErrorListener.onError(e);
                        }
                    }
                });
            }
        }
    }
}
