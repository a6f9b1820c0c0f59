package com.calvenix.common_library.custom.popupwindow;

import android.content.Context;

import com.calvenix.common_library.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Its caller fills the texts and buttons in onInitPopup, once the view exists.
 */
public class TipPopup extends CenterPopupView {
    private OnInitPopupListener onInitPopupListener;

    public TipPopup(Context context) {
        super(context);
    }

    public void setOnInitPopupListener(OnInitPopupListener onInitPopupListener) {
        this.onInitPopupListener = onInitPopupListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.common_popup_tip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (onInitPopupListener != null) {
            onInitPopupListener.onInitPopup(this);
        }
    }

    public interface OnInitPopupListener {
        void onInitPopup(TipPopup popup);
    }
}
