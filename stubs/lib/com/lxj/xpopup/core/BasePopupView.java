/*
 * Stand-in for XPopup 1.x's popup base (see com.lxj.xpopup.XPopup): a view that the dialog
 * hosting it can dismiss.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /**
     * Called by XPopup each time the popup is shown in a new dialog.
     */
    public void attach(Dialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
