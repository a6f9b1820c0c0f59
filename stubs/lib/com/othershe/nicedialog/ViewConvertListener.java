/*
 * Stand-in for NiceDialog's ViewConvertListener (com.othershe.nicedialog), which no registry
 * serves: called once the dialog's layout is inflated, to fill it and wire its buttons.
 */
package com.othershe.nicedialog;

public interface ViewConvertListener {
    void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
