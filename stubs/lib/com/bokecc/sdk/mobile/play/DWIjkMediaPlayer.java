/*
 * Stand-in for the bokecc (CC video) player SDK's DWIjkMediaPlayer, which no registry serves. It
 * is a player without a decoder. Like the real one, prepareAsync asks a video service for the
 * video's play information, here only its length: it GETs PLAY_INFO_URL + the video id off the
 * main thread (runs reach the service through http.proxyHost/http.proxyPort) and prepares a
 * stream of the length answered, or reports onError when the service doesn't know the id or can't
 * be reached. A prepared stream's position runs with SystemClock.uptimeMillis() times the speed
 * while playing, and the callbacks come on the main looper as a real player's would. No picture
 * is fetched, decrypted or drawn.
 */
package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class DWIjkMediaPlayer implements IMediaPlayer {
    public static final int NORMAL_DEFINITION = 10;
    private static final int HIGH_DEFINITION = 20;

    /**
     * The video service's play information for a video id: {"duration": seconds}.
     */
    private static final String PLAY_INFO_URL = "http://video.example/playinfo?videoid=";

    /**
     * onError what when there is nothing to prepare or the stream can't be opened (ijk's
     * "unknown" error).
     */
    private static final int MEDIA_ERROR_UNKNOWN = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private OnPreparedListener onPreparedListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnPlayModeListener onPlayModeListener;

    private String videoId;
    private MediaMode playMode = MediaMode.VIDEO;
    private boolean audioPlay;
    private int definition = NORMAL_DEFINITION;
    private float speed = 1.0f;

    /**
     * Length of the prepared stream (ms).
     */
    private long duration;
    /**
     * Counts prepareAsync and stop calls, so that only the latest prepare's answer is used.
     */
    private int prepareCount;
    private boolean prepared;
    private boolean playing;
    /**
     * Position at playStart while playing, the frozen position otherwise (ms).
     */
    private long position;
    private long playStart;

    private final Runnable errorTask = new Runnable() {
        @Override
        public void run() {
            if (onErrorListener != null) {
                onErrorListener.onError(DWIjkMediaPlayer.this, MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    };

    /**
     * Prepares a stream of the length the video service gave (ms), or reports the error when it
     * gave none.
     */
    private void prepare(long length) {
        if (length <= 0) {
            errorTask.run();
            return;
        }
        duration = length;
        prepared = true;
        position = 0;
        if (onPlayModeListener != null) {
            onPlayModeListener.onPlayMode(playMode);
        }
        // Like ijkplayer, playback starts as soon as the stream is prepared.
        start();
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(DWIjkMediaPlayer.this);
        }
        // Nothing is downloaded, so the whole stream counts as buffered.
        if (onBufferingUpdateListener != null) {
            onBufferingUpdateListener.onBufferingUpdate(DWIjkMediaPlayer.this, 100);
        }
    }

    /**
     * The length the video service gives the video (ms), or 0 when it gives none.
     */
    private static long fetchDuration(String id) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(PLAY_INFO_URL + URLEncoder.encode(id, "UTF-8")).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return 0;
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                return new JSONObject(body.toString("UTF-8")).getLong("duration") * 1000L;
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JSONException e) {
            return 0;
        }
    }

    private final Runnable completionTask = new Runnable() {
        @Override
        public void run() {
            position = duration;
            playing = false;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(DWIjkMediaPlayer.this);
            }
        }
    };

    private final Runnable seekCompleteTask = new Runnable() {
        @Override
        public void run() {
            if (onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete(DWIjkMediaPlayer.this);
            }
        }
    };

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    /**
     * Nothing buffers, so there is no info to report.
     */
    public void setOnInfoListener(OnInfoListener listener) {
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        this.onBufferingUpdateListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        this.onSeekCompleteListener = listener;
    }

    /**
     * The stand-in has no account check that could raise the SDK's own errors.
     */
    public void setOnDreamWinErrorListener(OnDreamWinErrorListener listener) {
    }

    /**
     * Stand-in streams carry no hotspot list.
     */
    public void setOnHotspotListener(OnHotspotListener listener) {
    }

    /**
     * Nothing is reported or decrypted, so the custom id and the DRM port are not used.
     */
    public void setCustomId(String customId) {
    }

    public void setDRMServerPort(int port) {
    }

    /**
     * Names the stream the next prepareAsync opens. The account values are not checked.
     */
    public void setVideoPlayInfo(String videoId, String userId, String apiKey, String verificationCode, Context context) {
        this.videoId = videoId;
    }

    /**
     * Nothing is drawn.
     */
    public void setSurface(Surface surface) {
    }

    public void setDefaultPlayMode(MediaMode mode, OnPlayModeListener listener) {
        this.playMode = mode;
        this.onPlayModeListener = listener;
    }

    /**
     * Audio only: the stream then has no picture size.
     */
    public void setAudioPlay(boolean audioPlay) {
        this.audioPlay = audioPlay;
    }

    /**
     * Definition the next prepareAsync opens.
     */
    public void setDefaultDefinition(int definition) {
        this.definition = definition;
    }

    /**
     * Reopens the current stream at another definition; onPrepared follows.
     */
    public void setDefinition(Context context, int definition) throws IOException {
        if (TextUtils.isEmpty(videoId)) {
            throw new IOException("no video to switch");
        }
        if (!definitionsOffered().containsValue(definition)) {
            throw new IOException("definition " + definition + " is not offered");
        }
        this.definition = definition;
        reset();
        prepareAsync();
    }

    /**
     * Definition names to values of the prepared stream, or null before it is prepared.
     */
    public Map<String, Integer> getDefinitions() {
        return prepared ? definitionsOffered() : null;
    }

    private static Map<String, Integer> definitionsOffered() {
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("标清", NORMAL_DEFINITION);
        map.put("高清", HIGH_DEFINITION);
        return map;
    }

    /**
     * onPrepared comes on the main looper once the video service has answered, or onError when no
     * video was named or the service gives it no length.
     */
    public void prepareAsync() {
        final int count = ++prepareCount;
        final String id = videoId;
        if (TextUtils.isEmpty(id)) {
            handler.post(errorTask);
            return;
        }
        new Thread() {
            @Override
            public void run() {
                final long length = fetchDuration(id);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A later prepareAsync or stop makes this answer stale.
                        if (count == prepareCount) {
                            prepare(length);
                        }
                    }
                });
            }
        }.start();
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (position >= duration) {
            position = 0;
        }
        playing = true;
        playStart = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    public void pause() {
        if (!playing) {
            return;
        }
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(completionTask);
    }

    public void stop() {
        pause();
        prepared = false;
        prepareCount++;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Back to the unprepared state at position 0; the named video is kept.
     */
    public void reset() {
        stop();
        position = 0;
    }

    public void release() {
        reset();
        onPreparedListener = null;
        onBufferingUpdateListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        onSeekCompleteListener = null;
        onPlayModeListener = null;
    }

    /**
     * Clamped to the stream; ignored before it is prepared. onSeekComplete follows.
     */
    public void seekTo(long msec) {
        if (!prepared) {
            return;
        }
        position = Math.max(0, Math.min(msec, duration));
        if (playing) {
            playStart = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
        handler.post(seekCompleteTask);
    }

    /**
     * Rate the position runs at, e.g. 1.5f for one and a half times.
     */
    public void setSpeed(float speed) {
        if (speed <= 0) {
            return;
        }
        if (playing) {
            position = getCurrentPosition();
            playStart = SystemClock.uptimeMillis();
        }
        this.speed = speed;
        if (playing) {
            scheduleCompletion();
        }
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completionTask);
        long remaining = (long) Math.ceil((duration - position) / speed);
        handler.postDelayed(completionTask, remaining);
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getDuration() {
        return prepared ? duration : 0;
    }

    public long getCurrentPosition() {
        if (!playing) {
            return position;
        }
        long run = (long) ((SystemClock.uptimeMillis() - playStart) * speed);
        return Math.min(position + run, duration);
    }

    public int getVideoWidth() {
        if (!prepared || audioPlay) {
            return 0;
        }
        return definition == HIGH_DEFINITION ? 1280 : 640;
    }

    public int getVideoHeight() {
        if (!prepared || audioPlay) {
            return 0;
        }
        return definition == HIGH_DEFINITION ? 720 : 360;
    }
}
