/*
 * Exercises StudyCourseActivity against the test server. It covers opening a video course from
 * 我的课程 or through ARouter, the details and pick list, where playback resumes, the player controls,
 * the progress reports that update the server's progress records and the credits shown elsewhere,
 * the once-a-minute play-right check, and how the network and video service affect the start.
 * start seeds t1001's progress and network and then logs in. A list tap or route starts the
 * screen, and enter waits for its details. play advances the main looper and waits for the clock,
 * and post acts as a second client.
 */
package com.calvenix.my_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvenix.AppTestCase;
import com.calvenix.common_library.utils.SharePreUtils;
import com.calvenix.main.activity.MainActivity;
import com.calvenix.my_course.activity.StudyCourseActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

public class StudyCourseActivityTest extends AppTestCase {
    /** t1001 has chosen 101 (viewed seconds) and 102 (none viewed), both finished or not, and logs in. */
    private MainActivity start(int viewed, boolean finished, boolean wifi) {
        JsonObject user = new JsonObject();
        for (String tcId : new String[]{"101", "102"}) {
            JsonObject record = new JsonObject();
            record.addProperty("viewed", "101".equals(tcId) ? viewed : 0);
            record.addProperty("finished", finished);
            user.add(tcId, record);
        }
        server.data().getAsJsonObject("progress").add("t1001", user);
        if (wifi) {
            network(true);
        }
        return (MainActivity) logIn("t1001", "123456");
    }

    private JsonObject record(String tcId) {
        // Returns the live record the server keeps, so assertions see the reports the app has
        // sent.
        return server.data().getAsJsonObject("progress").getAsJsonObject("t1001").getAsJsonObject(tcId);
    }

    private static void network(boolean wifi) {
        // Clears every shadow network and then, for wifi, adds one connected TYPE_WIFI network.
        // network(false) therefore leaves no network at all, which the offline case relies on.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).clearAllNetworks();
        if (wifi) {
            shadowOf(manager).addNetwork(ShadowNetwork.newInstance(7), ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        }
    }

    /** Opens the study screen the app started last and waits for its details. */
    private StudyCourseActivity enter() {
        StudyCourseActivity study = openNext(StudyCourseActivity.class);
        waitFor("the details", () -> !text(study, R.id.tv_title).isEmpty());
        return study;
    }

    private StudyCourseActivity route(String tcId) {
        // Navigates with a tcId and an image address built from it, then waits for the details
        // like enter.
        ARouter.getInstance().build("/StudyCourseActivity/service").withString("tcId", tcId).withString("img", "http://app.example/img/" + tcId + ".png").navigation();
        return enter();
    }

    private void leave(StudyCourseActivity study) {
        // The back icon must finish the screen before it is closed, so the next visit opens a
        // fresh instance.
        click(study, R.id.iv_play_back);
        assertTrue(study.isFinishing());
        close(study);
    }

    /** Runs the loaded video for ms of looper time; the clock shows it at its next (real-time) tick. */
    private static void play(Activity study, long ms, String shown) {
        // Waits for the load indicator to go away first. Calling play with 0 ms only checks the
        // current clock, as after a seek or a switch.
        waitFor("the video", () -> study.findViewById(R.id.ll_load_video).getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        waitFor("the clock at " + shown, () -> shown.equals(text(study, R.id.tv_current_time)));
    }

    private static void tap(View view, float x) {
        // Sends a down and an up at x, 5. On the seek bar, x is a fraction of its width, so half
        // the width aims at the middle of the video.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
    }

    /** A request of another device. */
    private static JsonObject post(String path, String form) {
        // Writes the form as a UTF-8 body and parses the JSON answer. Any failure becomes an
        // AssertionError, so the test fails at that point.
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://app.example/" + path).openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            return new JsonParser().parse(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }


    private static RecyclerView myCourses(MainActivity main) {
        RecyclerView list = tab(main, "我的课程").findViewById(R.id.recyclerview);
        // The tests tap the item at position 1, which opens course 101.
        waitFor("my courses", () -> list.getChildCount() > 2);
        return list;
    }

    @Test
    public void openingFromMyCourseShowsTheDetailsTakesThePlayRightAndResumes() {
        // 101 has 90 of its 180 seconds viewed, is unfinished, and plays on Wi-Fi.
        click(myCourses(start(90, false, true)).getChildAt(1).findViewById(R.id.rl_item));
        StudyCourseActivity study = enter();
        assertEquals("游戏的意义", text(study, R.id.tv_title));
        assertEquals("所属课程：幼儿游戏指导", text(study, R.id.tv_belong_course));
        assertEquals("学分：必修1", text(study, R.id.tv_score));
        assertEquals("时长：03:00", text(study, R.id.tv_hour));
        assertEquals("状态：未完成", text(study, R.id.tv_finish_state));
        RecyclerView picks = study.findViewById(R.id.recyclerview);
        waitFor("the pick list", () -> picks.getChildCount() == 2);
        // The token saved at login is checked from outside. Polling until videoCheck/check answers
        // 200 shows that the screen has taken the play right.
        String token = SharePreUtils.getsPreString(study, "token", "");
        waitFor("the play right", () -> "200".equals(post("videoCheck/check", "token=" + token).get("status").getAsString()));

        // The server's study info [180, 90] puts the start at 1:30 of the player's 3:00.
        play(study, 0, "01:30");
        assertEquals("03:00", text(study, R.id.tv_video_time));
        play(study, 5000, "01:35");

        // Unfinished: no speed choice, and the seek bar swallows taps.
        assertEquals(View.GONE, study.findViewById(R.id.tv_play_speed).getVisibility());
        View bar = study.findViewById(R.id.sb_progress);
        // The tap at 90% is ignored: 5 s later the clock reads 01:40, continuing from 01:35
        // instead of jumping.
        tap(bar, bar.getWidth() * 0.9f);
        play(study, 5000, "01:40");
    }

    @Test
    public void controlsOfAFinishedCourse() {
        // Although viewed is 180, the finished video starts at 00:00, so 60 s of looper time shows
        // 01:00.
        start(180, true, true);
        StudyCourseActivity study = route("101");
        assertEquals("状态：已完成", text(study, R.id.tv_finish_state));
        play(study, 60_000, "01:00");
        // While paused, 10 s pass without moving the clock, so 5 s after resuming it reads 01:05.
        click(study, R.id.iv_play_pause);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        click(study, R.id.iv_play_pause);
        play(study, 5000, "01:05");

        View bar = study.findViewById(R.id.sb_progress);
        // A finished course allows seeking: half the bar width lands at 01:30 of 03:00.
        tap(bar, bar.getWidth() / 2f);
        play(study, 0, "01:30");

        click(study, R.id.tv_play_speed);
        ViewGroup speeds = waitForDialog(R.id.ll_speed_list).findViewById(R.id.ll_speed_list);
        click(speeds.getChildAt(5)); // 2.0x
        // At 2.0x, 10 s of looper time moves the clock 20 s, from 01:30 to 01:50.
        play(study, 10_000, "01:50");

        click(study, R.id.tv_play_definition);
        // Choosing the second definition labels it 高清 and keeps the position at 01:50.
        click(((ViewGroup) waitForDialog(R.id.ll_definition_list).findViewById(R.id.ll_definition_list)).getChildAt(1));
        assertEquals("高清", text(study, R.id.tv_play_definition));
        play(study, 0, "01:50");

        click(study, R.id.iv_video_full_screen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, study.getRequestedOrientation());
        click(study, R.id.iv_more_settings);
        Dialog settings = waitForDialog(R.id.rg_video_size);
        View video = study.findViewById(R.id.tv_video);
        // The 50% size must give exactly half the width that the fit size gives.
        click(settings.findViewById(R.id.rb_video_size_50));
        int half = video.getLayoutParams().width;
        click(settings.findViewById(R.id.rb_video_size_fit));
        assertEquals(video.getLayoutParams().width / 2, half);
        SeekBar brightness = settings.findViewById(R.id.sb_brightness);
        // The listener is called directly with progress 51, and the window brightness must become
        // 0.2.
        shadowOf(brightness).getOnSeekBarChangeListener().onProgressChanged(brightness, 51, true);
        assertEquals(0.2f, study.getWindow().getAttributes().screenBrightness, 0.001f);

        // While locked, back neither leaves full screen nor finishes the screen.
        click(study, R.id.iv_lock_or_unlock);
        study.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, study.getRequestedOrientation());
        click(study, R.id.iv_lock_or_unlock);

        // The next video has no saved position of its own: it starts at 0, not where 101 stood.
        click(study, R.id.iv_next_video);
        waitFor("the next video", () -> "角色游戏的组织".equals(text(study, R.id.tv_title)) && "00:00".equals(text(study, R.id.tv_current_time)));
        // Back from full screen returns to portrait instead of finishing.
        study.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, study.getRequestedOrientation());
        assertFalse(study.isFinishing());

        RecyclerView picks = study.findViewById(R.id.recyclerview);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(picks.getChildAt(0).findViewById(R.id.ll_item));
        // Picking 101 again resumes at 01:50, where this session left it, and next then moves on
        // from the picked video.
        waitFor("the picked video where it was left", () -> "游戏的意义".equals(text(study, R.id.tv_title)) && "01:50".equals(text(study, R.id.tv_current_time)));
        click(study, R.id.iv_next_video);
        waitFor("the video after the picked one", () -> "角色游戏的组织".equals(text(study, R.id.tv_title)));
    }

    @Test
    public void finishingAndLeavingReportTheViewedTimeAndThePositionIsKept() {
        // Both courses start unviewed and unfinished, so My Course shows 0 credits.
        MainActivity main = start(0, false, true);
        RecyclerView mine = myCourses(main);
        TextView credits = mine.findViewById(R.id.tv_top_tip);
        assertEquals("已完成0学分的微课学习", credits.getText().toString());
        click(mine.getChildAt(1).findViewById(R.id.rl_item));
        StudyCourseActivity study = enter();

        // Pausing an unfinished video reports the seconds on the clock.
        play(study, 30_000, "00:30");
        click(study, R.id.iv_play_pause);
        // The pause report sets the server's viewed count to the 30 seconds on the clock.
        waitFor("the pause report", () -> record("101").get("viewed").getAsInt() == 30);
        click(study, R.id.iv_play_pause);
        // From 00:30, 149.5 s more gives 179.5 s, shown as 02:59. One more second reaches the end,
        // which marks the course finished, and viewed is reported as 179.
        play(study, 149_500, "02:59");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("状态：已完成", text(study, R.id.tv_finish_state));
        waitFor("the finish", () -> record("101").get("finished").getAsBoolean());
        assertEquals(179, record("101").get("viewed").getAsInt());
        waitFor("the credit in My Course", () -> "已完成1学分的微课学习".equals(credits.getText().toString()));

        // Rewound and paused at the end; a finished video is no longer reported, only kept locally.
        play(study, 5000, "00:00");
        // The video stands at 00:00 until it is resumed, so 120 s later the clock shows 02:00.
        click(study, R.id.iv_play_pause);
        play(study, 120_000, "02:00");
        leave(study);
        click(mine.getChildAt(1).findViewById(R.id.rl_item));
        StudyCourseActivity again = enter();
        play(again, 0, "02:00");
        // The 02:00 resume came from local storage, because the server still holds 179.
        assertEquals(179, record("101").get("viewed").getAsInt());

        // Leaving an unfinished video reports its seconds; the next visit starts there. The
        // 12:30 video finishes at its own length.
        leave(again);
        StudyCourseActivity other = route("102");
        // Leaving 102 after 45 s reports 45, and the next visit starts at 00:45.
        play(other, 45_000, "00:45");
        leave(other);
        waitFor("the leave report", () -> record("102").get("viewed").getAsInt() == 45);
        StudyCourseActivity longer = route("102");
        play(longer, 0, "00:45");
        assertEquals("12:30", text(longer, R.id.tv_video_time));
        // 12:30 is 750 s, and 45 + 704.5 = 749.5 s shows 12:29. The last second finishes the
        // course with 749 viewed.
        play(longer, 704_500, "12:29");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("状态：已完成", text(longer, R.id.tv_finish_state));
        waitFor("the finish of 102", () -> record("102").get("finished").getAsBoolean());
        assertEquals(749, record("102").get("viewed").getAsInt());
        waitFor("the second credit in My Course", () -> "已完成2学分的微课学习".equals(credits.getText().toString()));

        // The second credit also reaches the study file tab.
        TextView state = tab(main, "学习档案").findViewById(R.id.tv_kaohe_state);
        waitFor("the study file", () -> state.getText().toString().startsWith("已获得2学分"));
    }

    @Test
    public void anotherSessionTakingThePlayRightStopsTheVideoAtTheMinuteCheck() {
        start(0, false, true);
        StudyCourseActivity study = route("101");
        play(study, 30_000, "00:30");
        // A second client logs in as t1001 and takes the play right for 101 through
        // videoCheck/set.
        String token = post("user/login", "username=t1001&password=123456").getAsJsonObject("data").get("token").getAsString();
        assertEquals("200", post("videoCheck/set", "token=" + token + "&tcId=101").get("status").getAsString());

        // The right is checked once a minute: not yet at 59 s, at 60 s.
        play(study, 29_000, "00:59");
        // After a short sleep and an idle the latest dialog is still the same object, so no tip
        // appears before the minute is up.
        Dialog latest = ShadowDialog.getLatestDialog();
        SystemClock.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(latest, ShadowDialog.getLatestDialog());
        // One more second makes 60 s, and the check shows the tip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog tip = waitForDialog(R.id.rl_confirm);
        assertEquals("请勿同时观看多个视频！", ((TextView) tip.findViewById(R.id.tv_tip_content)).getText().toString());
        // The video has stopped: 10 s later the clock still reads 01:00.
        play(study, 10_000, "01:00");
        click(tip.findViewById(R.id.rl_confirm));
        assertTrue(study.isFinishing());
        // Confirming the tip finishes the screen and sends a pause report of at least 59 s.
        waitFor("the pause report", () -> record("101").get("viewed").getAsInt() >= 59);
    }

    @Test
    public void networkAndTheVideoServiceDecideHowPlaybackStarts() {
        // Robolectric's network is mobile data only.
        start(0, false, false);
        // Without Wi-Fi, the screen first asks whether to continue on mobile data.
        StudyCourseActivity study = route("101");
        // The video service no longer knows the course's video: the stream can't be opened.
        JsonObject tiny = server.data().getAsJsonArray("courses").get(0).getAsJsonObject().getAsJsonArray("tinycourses").get(0).getAsJsonObject();
        // Changing the course's video code makes the stream fail to open once playback continues.
        tiny.addProperty("code", "VIDEO101-removed");
        click(waitForDialog(R.id.tv_mobile_network_continue).findViewById(R.id.tv_mobile_network_continue));
        waitFor("the play error", () -> study.findViewById(R.id.ll_play_error).getVisibility() == View.VISIBLE);
        assertEquals("播放出现异常（1）", text(study, R.id.tv_error_info));
        // With the code restored, the tv_operation retry plays from 00:00 to 00:05.
        tiny.addProperty("code", "VIDEO101");
        click(study, R.id.tv_operation);
        play(study, 5000, "00:05");
        leave(study);
        StudyCourseActivity refused = route("101");
        // Choosing exit in the mobile-data dialog finishes the screen.
        click(waitForDialog(R.id.tv_mobile_network_exit).findViewById(R.id.tv_mobile_network_exit));
        assertTrue(refused.isFinishing());

        network(false);
        StudyCourseActivity offline = route("101");
        // With no network the error shows at once, and a retry changes nothing.
        assertEquals(View.VISIBLE, offline.findViewById(R.id.ll_play_error).getVisibility());
        assertEquals("请检查你的网络连接", text(offline, R.id.tv_error_info));
        click(offline, R.id.tv_operation);
        assertEquals(View.VISIBLE, offline.findViewById(R.id.ll_play_error).getVisibility());
        network(true);
        // Wi-Fi is restored and the connectivity broadcast is delivered before the retry, which
        // then plays.
        offline.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        click(offline, R.id.tv_operation);
        // It resumes where the first left it, at 0:05.
        play(offline, 5000, "00:10");
        assertEquals(View.GONE, offline.findViewById(R.id.ll_play_error).getVisibility());
    }
}
