package com.calvenix.common_library.inter;

/**
 * Neither method checks the range of the value passed in.
 */
public interface MoreSettings {

    void setBrightness(int progress);

    void setVideoSize(int pos);
}
