/*
 * Drives the main screen against a stub server whose data each test edits before the screen
 * starts. It covers the five bottom tabs and the EventBus events their switching posts, and the
 * update path from the dialog through UpdateService to the install intent. It also covers the
 * removal of a leftover APK, the two-step back exit, and the return to login once the server no
 * longer knows the stored token. Versions and permissions are set before login because the checks
 * run as the screen opens.
 */
package com.calvenix.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.calvenix.AppTestCase;
import com.calvenix.common_library.service.UpdateService;
import com.calvenix.common_library.utils.EventUtils;
import com.calvenix.common_library.utils.SharePreUtils;
import com.calvenix.host.StubServer;
import com.calvenix.login.activity.LoginActivity;
import com.calvenix.main.R;
import com.calvenix.main.tab.HomeFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends AppTestCase {

    /**
     * Subscribes to Object, so it records every event posted on the bus while registered, in
     * posting order; the tab test reads the list by index.
     */
    public static class Events {
        final List<Object> posted = new ArrayList<>();

        @Subscribe
        public void on(Object event) {
            posted.add(event);
        }
    }

    private FragmentTabHost tabs(Activity main) {
        return main.findViewById(R.id.tabhost);
    }

    @Test
    public void loginAndStoredTokenOpenTheFiveTabs() {
        // Logging in must land on the main screen, and the cast of the second launch shows the
        // stored token leads straight there again.
        assertTrue(logIn("t1001", "123456") instanceof MainActivity);
        MainActivity main = (MainActivity) launch();

        ShadowTabHost tabs = shadowOf(tabs(main));
        // The tags double as indicator labels, so each spec looked up by its tag must show that
        // same text and a non-null icon.
        for (String name : new String[]{"首页", "我的课程", "我的作业", "学习档案", "我的"}) {
            View tab = shadowOf(tabs.getSpecByTag(name)).getIndicatorAsView();
            assertEquals(name, ((TextView) tab.findViewById(R.id.textview)).getText().toString());
            assertNotNull(((ImageView) tab.findViewById(R.id.imageview)).getDrawable());
        }

        Events events = new Events();
        // Registered only around the two switches and dropped in finally, so a failing switch
        // never leaves the subscriber on the process-wide default bus for later tests.
        EventBus.getDefault().register(events);
        try {
            tabs(main).setCurrentTab(4);
            tabs(main).setCurrentTab(1);
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // Index 0 comes from the switch to tab 4 and index 1 from the switch to tab 1, so the
        // event types must follow that order.
        assertTrue(events.posted.get(0) instanceof EventUtils.ClickTabMine);
        assertTrue(events.posted.get(1) instanceof EventUtils.ClickTabMyCourse);
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() {
        // Raising the version in the stub data makes the server report a newer build; the storage
        // permission is granted before login because the check runs as the screen opens.
        server.data().getAsJsonObject("version").addProperty("version", "2");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = (MainActivity) logIn("t1001", "123456");

        Dialog dialog = waitForDialog(R.id.tv_buy_success);
        assertEquals("修复已知问题，提升播放体验", ((TextView) dialog.findViewById(R.id.tv_buy_success)).getText().toString());
        click(dialog.findViewById(R.id.rl_hard_update));

        // Robolectric records services started with startService but does not run them, so the
        // test takes the recorded intent and runs UpdateService by hand.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
        Dialog progress = waitForDialog(R.id.tv_percent);
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        // The download ends by starting the installer activity, so the test polls for a started
        // activity before reading it.
        waitFor("the installer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.calvenix.kindergarten.fileProvider", install.getData().getAuthority());
        assertEquals("100%", ((TextView) progress.findViewById(R.id.tv_percent)).getText().toString());
        assertFalse(progress.isShowing());
        assertEquals(65656, new File(main.getFilesDir(), "Kindergarten.apk").length());
    }

    @Test
    public void failedDownloadIsShownAndAnOldApkIsDeletedWhenNothingIsNewer() throws Exception {
        // An APK left in the files directory must be removed after login while the stub still
        // reports the unchanged version.
        File leftover = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Kindergarten.apk");
        assertTrue(leftover.createNewFile());
        logIn("t1001", "123456");
        waitFor("the leftover apk to go", () -> !leftover.exists());

        server.data().getAsJsonObject("version").addProperty("version", "2");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launch();
        click(waitForDialog(R.id.rl_hard_update).findViewById(R.id.rl_hard_update));
        Dialog progress = waitForDialog(R.id.tv_tip);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Stopping the server after the service intent is recorded but before the service runs
        // makes the download fail rather than the version check.
        server.stop();
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);

        TextView tip = progress.findViewById(R.id.tv_tip);
        waitFor("the failure message", () -> "下载失败，请检查网络".equals(tip.getText().toString()));
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = (MainActivity) logIn("t1001", "123456");
        // The first press only shows a toast and keeps the activity; the second, straight after,
        // finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void expiredSessionReturnsToLogin() throws Exception {
        // A fresh start with a stored token that the server doesn't know.
        SharePreUtils.putPreString(RuntimeEnvironment.getApplication(), "token", "expired");
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        waitFor("the sign-out", main::isFinishing);
        assertEquals("", SharePreUtils.getsPreString(main, "token", ""));
        assertTrue(ShadowToast.showedToast("用户已退出"));
        Activity login = openNext(LoginActivity.class);

        // A refresh after the server forgets its sessions.
        typeAndLogIn(login, "t1001", "123456");
        waitFor("the login", () -> !SharePreUtils.getsPreString(login, "token", "").isEmpty());
        MainActivity again = openNext(MainActivity.class);
        server.stop();
        // A new stub server knows no sessions, so the login's token is now unknown; resetting the
        // toasts keeps the first sign-out toast from satisfying the check below.
        server = StubServer.start();
        ShadowToast.reset();
        ((HomeFragment) again.getSupportFragmentManager().findFragmentByTag("首页")).onRefresh();
        waitFor("the second sign-out", again::isFinishing);
        assertEquals("", SharePreUtils.getsPreString(again, "token", ""));
        assertTrue(ShadowToast.showedToast("用户已退出"));
        openNext(LoginActivity.class);
    }
}
