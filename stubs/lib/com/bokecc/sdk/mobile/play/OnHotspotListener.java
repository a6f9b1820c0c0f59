/*
 * Stand-in for the bokecc (CC video) player SDK's OnHotspotListener, which no registry serves:
 * receives a video's hotspots, seconds to description.
 */
package com.bokecc.sdk.mobile.play;

import java.util.TreeMap;

public interface OnHotspotListener {
    void onHotspots(TreeMap<Integer, String> hotspots);
}
