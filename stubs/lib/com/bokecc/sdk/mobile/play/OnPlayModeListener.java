/*
 * Stand-in for the bokecc (CC video) player SDK's OnPlayModeListener, which no registry serves:
 * told the mode a prepared stream plays in.
 */
package com.bokecc.sdk.mobile.play;

public interface OnPlayModeListener {
    void onPlayMode(MediaMode mediaMode);
}
