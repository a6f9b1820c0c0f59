/*
 * Callback receiving the selected playback speed as a float.
 */
package com.calvenix.common_library.inter;

public interface SelectSpeed {

    void selectedSpeed(float speed);
}
