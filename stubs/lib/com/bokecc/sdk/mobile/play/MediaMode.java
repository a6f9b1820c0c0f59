/*
 * Stand-in for the bokecc (CC video) player SDK's MediaMode, which no registry serves: what a
 * stream is played as.
 */
package com.bokecc.sdk.mobile.play;

public enum MediaMode {
    VIDEO
}
