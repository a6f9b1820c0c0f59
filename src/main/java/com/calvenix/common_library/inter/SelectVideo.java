/*
 * Callback receiving a chosen video's course title, MP4 address and source id.
 */
package com.calvenix.common_library.inter;

public interface SelectVideo {

    void selectedVideo(String courseTitle, String mp4Address, String sourceId);
}
