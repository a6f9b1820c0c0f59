/*
 * Stand-in for the bokecc (CC video) player SDK's OnDreamWinErrorListener, which no registry
 * serves: receives the SDK's own errors (play info, authorization) as opposed to player errors.
 */
package com.bokecc.sdk.mobile.play;

import com.bokecc.sdk.mobile.exception.HuodeException;

public interface OnDreamWinErrorListener {
    void onPlayError(HuodeException e);
}
