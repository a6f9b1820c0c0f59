package com.calvenix.common_library.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The search input. It is a plain EditText: the text is cleared by deleting it, and the IME
 * action (imeOptions in the layout) reaches the editor-action listener unchanged.
 */
public class ClearEditText extends EditText {

    public ClearEditText(Context context) {
        super(context);
    }

    /**
     * Keeps the framework's EditText style, so focus, the keyboard and imeOptions work as for
     * an EditText.
     */
    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
