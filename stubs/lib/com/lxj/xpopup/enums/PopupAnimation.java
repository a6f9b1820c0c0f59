/*
 * Stand-in for XPopup 1.x's animation names (see com.lxj.xpopup.XPopup).
 */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}
