package com.calvenix.common_library.data;

/**
 * The last playback position of one video, in milliseconds.
 */
public class VideoPosition {
    private String videoId;
    private int position;

    public VideoPosition(String videoId, int position) {
        this.videoId = videoId;
        this.position = position;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
