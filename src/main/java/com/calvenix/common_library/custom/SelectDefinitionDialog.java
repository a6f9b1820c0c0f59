package com.calvenix.common_library.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvenix.common_library.R;
import com.calvenix.common_library.inter.SelectDefinition;

import java.util.Map;

/**
 * Lists the definitions (name to value) with the current one highlighted; a tap closes the
 * dialog and reports that name and value.
 */
public class SelectDefinitionDialog extends Dialog {
    private SelectDefinition selectDefinition;

    public SelectDefinitionDialog(Context context, int currentDefinition, Map<String, Integer> definitions, SelectDefinition selectDefinition) {
        super(context);
        this.selectDefinition = selectDefinition;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_dialog_select_definition);
        LinearLayout llDefinitionList = findViewById(R.id.ll_definition_list);
        if (definitions == null) {
            return;
        }
        for (final Map.Entry<String, Integer> entry : definitions.entrySet()) {
            TextView option = (TextView) LayoutInflater.from(context).inflate(R.layout.common_dialog_item_option, llDefinitionList, false);
            option.setText(entry.getKey());
            if (entry.getValue() == currentDefinition) {
                option.setTextColor(context.getResources().getColor(R.color.orange));
            }
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    SelectDefinitionDialog.this.selectDefinition.selectedDefinition(entry.getKey(), entry.getValue());
                }
            });
            llDefinitionList.addView(option);
        }
    }
}
