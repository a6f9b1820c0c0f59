package com.calvenix.common_library.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.calvenix.common_library.R;
import com.calvenix.common_library.inter.IsUseMobieNetwork;

/**
 * Asks whether to go on playing over mobile data. Either button closes the dialog before its
 * callback runs.
 */
public class IsUseMobileNetworkDialog extends Dialog {
    private IsUseMobieNetwork isUseMobieNetwork;

    public IsUseMobileNetworkDialog(Context context, IsUseMobieNetwork isUseMobieNetwork) {
        super(context);
        this.isUseMobieNetwork = isUseMobieNetwork;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_dialog_is_use_mobile_network);
        findViewById(R.id.tv_mobile_network_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                IsUseMobileNetworkDialog.this.isUseMobieNetwork.exit();
            }
        });
        findViewById(R.id.tv_mobile_network_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                IsUseMobileNetworkDialog.this.isUseMobieNetwork.continuePlay();
            }
        });
    }
}
