/*
 * Stand-in for XPopup 1.x (com.lxj.xpopup), which no registry serves: only the builder calls
 * this app makes. The popup is shown in a plain dialog of the given context; the animation is
 * not played.
 */
package com.lxj.xpopup;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class XPopup {
    private final Context context;
    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;
    private CenterPopupView popupView;

    private XPopup(Context context) {
        this.context = context;
    }

    public static XPopup get(Context context) {
        return new XPopup(context);
    }

    public XPopup popupAnimation(PopupAnimation animation) {
        return this;
    }

    public XPopup dismissOnBackPressed(boolean dismiss) {
        this.dismissOnBackPressed = dismiss;
        return this;
    }

    public XPopup dismissOnTouchOutside(boolean dismiss) {
        this.dismissOnTouchOutside = dismiss;
        return this;
    }

    public XPopup asCustom(CenterPopupView popupView) {
        this.popupView = popupView;
        return this;
    }

    public void show() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(dismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        if (popupView.getParent() != null) {
            ((ViewGroup) popupView.getParent()).removeView(popupView);
        }
        dialog.setContentView(popupView);
        popupView.attach(dialog);
        dialog.show();
    }
}
