package com.calvenix.common_library.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvenix.common_library.R;
import com.calvenix.common_library.inter.SelectSpeed;

/**
 * Lists the playback speeds with the current one highlighted; a tap closes the dialog and
 * reports that speed.
 */
public class SelectSpeedDialog extends Dialog {
    private static final float[] SPEEDS = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    private SelectSpeed selectSpeed;

    public SelectSpeedDialog(Context context, float currentSpeed, SelectSpeed selectSpeed) {
        super(context);
        this.selectSpeed = selectSpeed;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_dialog_select_speed);
        LinearLayout llSpeedList = findViewById(R.id.ll_speed_list);
        for (final float speed : SPEEDS) {
            TextView option = (TextView) LayoutInflater.from(context).inflate(R.layout.common_dialog_item_option, llSpeedList, false);
            option.setText(speed + "x");
            if (speed == currentSpeed) {
                option.setTextColor(context.getResources().getColor(R.color.orange));
            }
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    SelectSpeedDialog.this.selectSpeed.selectedSpeed(speed);
                }
            });
            llSpeedList.addView(option);
        }
    }
}
