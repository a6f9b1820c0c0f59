package com.calvenix.common_library.custom.popupwindow;

import android.content.Context;

import com.calvenix.common_library.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * A tip with a cancel and a confirm button. Its caller fills the text and the buttons in
 * onInitPopup, once the view exists.
 */
public class CancelAndConfirmPopup extends CenterPopupView {
    private OnInitPopupListener onInitPopupListener;

    public CancelAndConfirmPopup(Context context) {
        super(context);
    }

    public void setOnInitPopupListener(OnInitPopupListener onInitPopupListener) {
        this.onInitPopupListener = onInitPopupListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.common_popup_cancel_and_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (onInitPopupListener != null) {
            onInitPopupListener.onInitPopup(this);
        }
    }

    public interface OnInitPopupListener {
        void onInitPopup(CancelAndConfirmPopup popup);
    }
}
