/*
 * Stand-in for XPopup 1.x's centred popup (see com.lxj.xpopup.XPopup): the first show inflates
 * getImplLayoutId() and then calls onCreate().
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

public abstract class CenterPopupView extends BasePopupView {
    private boolean created;

    public CenterPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    @Override
    public void attach(Dialog dialog) {
        super.attach(dialog);
        if (!created) {
            created = true;
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
        }
    }
}
