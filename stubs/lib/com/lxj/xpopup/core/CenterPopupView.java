/*
 * Stand-in for XPopup 1.x's centred popup (see com.lxj.xpopup.XPopup): a view that the dialog
 * hosting it can dismiss; the first show inflates getImplLayoutId() and then calls onCreate().
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public abstract class CenterPopupView extends FrameLayout {
    private Dialog dialog;
    private boolean created;

    public CenterPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    /**
     * Called by XPopup each time the popup is shown in a new dialog.
     */
    public void attach(Dialog dialog) {
        this.dialog = dialog;
        if (!created) {
            created = true;
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
