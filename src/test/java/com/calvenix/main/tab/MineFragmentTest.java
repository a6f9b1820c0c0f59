package com.calvenix.main.tab;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvenix.AppTestCase;
import com.calvenix.common_library.service.UpdateService;
import com.calvenix.common_library.utils.ConstantUtils;
import com.calvenix.common_library.utils.SharePreUtils;
import com.calvenix.login.activity.LoginActivity;
import com.calvenix.main.R;
import com.calvenix.main.activity.MainActivity;
import com.calvenix.mine.activity.CopyrightStatementActivity;
import com.calvenix.mine.activity.UseInstructionsActivity;
import com.calvenix.mine.activity.VersionInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

public class MineFragmentTest extends AppTestCase {
    /**
     * Set only by mineTab and passed to the click and text helpers, so it stays null until mineTab
     * has run.
     */
    private MainActivity main;

    /** Logs in and chooses the 我的 tab; returns its view once the profile has loaded. */
    private View mineTab() {
        main = (MainActivity) logIn("t1001", "123456");
        View mine = tab(main, "我的");
        // A non-empty school line is taken as the sign that the profile request has come back.
        waitFor("the profile", () -> text(mine, R.id.tv_school).length() > 0);
        return mine;
    }

    /**
     * Walks the view tree depth first and reports whether any TextView contains part; a view that
     * is neither a TextView nor a ViewGroup yields false, since the loop condition fails at once.
     */
    private static boolean shows(View view, String part) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(part);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), part)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The instructions PDF where the app keeps it: PDF_PATH + the first 32 of MD5(url + key),
     * removed. PDF_PATH is external storage as of the first test that loaded ConstantUtils, so it
     * outlives each test: the download test must not find an earlier test's file.
     */
    private static File pdf() throws Exception {
        // BigInteger(1, ...) reads the digest as a positive number and %032x pads it, so a digest
        // whose first byte is 0x0a still gives 32 hex digits starting "0a", not 31.
        byte[] md5 = MessageDigest.getInstance("MD5").digest((ConstantUtils.PDF_URL + ConstantUtils.PWD_FOR_APP).getBytes(StandardCharsets.UTF_8));
        File file = new File(ConstantUtils.PDF_PATH, String.format("%032x", new BigInteger(1, md5)) + ".pdf");
        // Deleting here means each caller starts without the file, whatever an earlier test left.
        file.delete();
        return file;
    }

    /**
     * Runs after every test; pdf() deletes the file itself, so the loop has only folders left, and
     * File.delete returns false at the first one that is not empty or not there, ending the walk.
     */
    @After
    public void removePdf() throws Exception {
        // the folders of an earlier test that the download made again, up to a non-empty one
        for (File f = pdf().getParentFile(); f.delete(); f = f.getParentFile()) {
        }
    }

    private Activity openPdf() {
        click(main, R.id.rl_use_instructions);
        // The screen may start only after a download, so the test polls for a started activity
        // before opening it; idling the main looper then runs what the new screen posted while
        // being created.
        waitFor("the instructions screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        UseInstructionsActivity screen = openNext(UseInstructionsActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void profileShowsTheUserAndIsRefreshedOnTheTab() {
        View mine = mineTab();
        assertEquals("王老师", text(mine, R.id.tv_name));
        assertEquals("账号：t1001", text(mine, R.id.tv_number));
        assertEquals("阳光幼儿园", text(mine, R.id.tv_school));
        assertEquals("V1.0.0", text(mine, R.id.tv_version_name));
        assertEquals("我的", text(mine, R.id.tv_toolbar_center));
        assertEquals("阳光幼儿园", SharePreUtils.getsPreString(main, "school", ""));

        // Changing the stored name and then leaving and re-entering tab 4 must reload the profile,
        // show the new name and save it to preferences.
        server.data().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("realName", "王小老师");
        FragmentTabHost tabs = main.findViewById(R.id.tabhost);
        tabs.setCurrentTab(0);
        tabs.setCurrentTab(4);
        waitFor("the new name", () -> "王小老师".equals(text(mine, R.id.tv_name)));
        assertEquals("王小老师", SharePreUtils.getsPreString(main, "realName", ""));
        assertEquals(View.GONE, mine.findViewById(R.id.iv_icon_dot).getVisibility());

        // With the server gone, the same switch back must report the failed reload by toast.
        server.stop();
        tabs.setCurrentTab(0);
        tabs.setCurrentTab(4);
        waitFor("the failure", () -> "获取个人信息失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void instructionsPdfIsDownloadedOnceThenOpened() throws Exception {
        File pdf = pdf();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mineTab();
        Activity screen = openPdf();
        // The first open downloads the stub file to the computed path and passes that path as
        // pdfPath; the progress dialog must be closed afterwards.
        assertEquals(pdf.getPath(), screen.getIntent().getStringExtra("pdfPath"));
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/instructions.pdf").toPath()), Files.readAllBytes(pdf.toPath()));
        assertEquals("使用指南", text(screen, R.id.tv_toolbar_center));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With the server stopped a second open still gets the same path, so the file already on
        // disk is used without a new download.
        server.stop();
        assertEquals(pdf.getPath(), openPdf().getIntent().getStringExtra("pdfPath"));
    }

    @Test
    public void instructionsNeedThePermissionAndAReadableFile() throws Exception {
        File pdf = pdf();
        mineTab();
        // No storage permission yet: the tap gives a toast and starts no activity.
        click(main, R.id.rl_use_instructions);
        assertEquals("开启权限后才能使用", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.stop();
        click(main, R.id.rl_use_instructions);
        waitFor("the failed download", () -> "下载失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted());

        // The folders may have been removed by an earlier test's cleanup, so they are made before
        // writing half of the stub PDF, a file that exists but must fail to open.
        pdf.getParentFile().mkdirs();
        byte[] whole = Files.readAllBytes(new File("stubs/data/instructions.pdf").toPath());
        Files.write(pdf.toPath(), java.util.Arrays.copyOf(whole, whole.length / 2));
        openPdf();
        assertEquals("文件打开失败", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void copyrightStatementOpensAndGoesBack() {
        mineTab();
        click(main, R.id.rl_copyright_statement);
        Activity screen = openNext(CopyrightStatementActivity.class);
        assertEquals("版权声明", text(screen, R.id.tv_toolbar_center));
        // The statement text is searched across the whole window, so the check does not depend on
        // which view holds it.
        assertTrue(shows(screen.getWindow().getDecorView(), "未经内容提供方书面许可"));
        click(screen, R.id.iv_toolbar_left);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() {
        server.data().getAsJsonObject("version").addProperty("version", "2");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View mine = mineTab();
        // With a newer version the rl_hard_update dialog comes up on its own after login and the
        // tab shows the iv_icon_dot marker.
        waitForDialog(R.id.rl_hard_update);
        waitFor("the red dot", () -> mine.findViewById(R.id.iv_icon_dot).getVisibility() == View.VISIBLE);

        click(main, R.id.rl_version_info);
        // The version entry opens a dialog whose ll_soft_update section is visible, unlike the one
        // shown at login.
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.ll_soft_update) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ll_soft_update).getVisibility() == View.VISIBLE);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("修复已知问题，提升播放体验", text(offer.getWindow().getDecorView(), R.id.tv_buy_success));
        click(offer.findViewById(R.id.rl_confirm));

        // As in the main screen test, the recorded service intent is run by hand because
        // Robolectric does not run started services.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
        Dialog progress = waitForDialog(R.id.tv_percent);
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        waitFor("the installer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", nextStarted().getType());
        assertEquals("100%", text(progress.getWindow().getDecorView(), R.id.tv_percent));
        assertFalse(progress.isShowing());
    }

    @Test
    public void versionCheckComparesVersionCodesAndReportsFailures() {
        server.data().getAsJsonObject("version").addProperty("version", "2");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View mine = mineTab();
        waitForDialog(R.id.rl_hard_update);
        waitFor("the red dot", () -> mine.findViewById(R.id.iv_icon_dot).getVisibility() == View.VISIBLE);

        // Lowering the stub version to 1 makes the check report the app as current.
        server.data().getAsJsonObject("version").addProperty("version", "1");
        click(main, R.id.rl_version_info);
        waitFor("the same version", () -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        server.data().getAsJsonObject("version").addProperty("version", "2");
        // A newer version with an empty download address gets its own error toast.
        server.data().getAsJsonObject("version").addProperty("download", "");
        click(main, R.id.rl_version_info);
        waitFor("no address", () -> "更新应用地址出错".equals(ShadowToast.getTextOfLatestToast()));

        server.data().getAsJsonObject("version").addProperty("download", "http://app.example/download/Kindergarten.apk");
        click(main, R.id.rl_version_info);
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.rl_confirm) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_confirm));
        Dialog progress = waitForDialog(R.id.tv_tip);
        // Stopped once the progress dialog shows, so the check has passed but the download fails;
        // the failure must appear in the dialog tip and as a toast, and the dialog must close.
        server.stop();
        Robolectric.buildService(UpdateService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        waitFor("the failed download", () -> "下载失败，请检查网络".equals(text(progress.getWindow().getDecorView(), R.id.tv_tip)));
        assertEquals("下载失败，请检查网络", ShadowToast.getTextOfLatestToast());
        assertFalse(progress.isShowing());

        // The server is still stopped, so this time the version check itself fails.
        click(main, R.id.rl_version_info);
        waitFor("the failed check", () -> "检查更新失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void clearCacheEmptiesCacheAndFilesAndKeepsTheSession() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/a.png");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[1024]);
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "b.dat").toPath(), new byte[512]);
        View mine = mineTab();
        // 1024 bytes in the cache plus 512 in the files directory make 1536 bytes, and 1536 / 1024
        // gives the 1.50 KB shown.
        assertEquals("1.50 KB", text(mine, R.id.tv_cache_size));

        click(main, R.id.rl_clear_cache);
        Dialog confirm = waitForDialog(R.id.rl_left_cancel);
        // Cancelling closes the dialog and leaves the cached file in place.
        click(confirm.findViewById(R.id.rl_left_cancel));
        assertFalse(confirm.isShowing());
        assertTrue(cached.exists());

        click(main, R.id.rl_clear_cache);
        confirm = waitForDialog(R.id.rl_right_confirm);
        assertEquals("确定要清除应用缓存？", text(confirm.getWindow().getDecorView(), R.id.tv_tip_content));
        click(confirm.findViewById(R.id.rl_right_confirm));
        waitFor("the cache to go", () -> "0 KB".equals(text(mine, R.id.tv_cache_size)));
        assertFalse(cached.exists());
        // Both the cache and the files directory end empty while the login token survives, so
        // preferences are kept.
        assertEquals(0, RuntimeEnvironment.getApplication().getFilesDir().list().length);
        assertFalse(SharePreUtils.getsPreString(main, "token", "").isEmpty());

        click(main, R.id.rl_clear_cache);
        assertEquals("暂无缓存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signOutClearsTheSessionAndOpensLogin() {
        mineTab();
        click(main, R.id.rl_exit);
        Dialog confirm = waitForDialog(R.id.rl_right_confirm);
        assertEquals("确认退出当前账号？", text(confirm.getWindow().getDecorView(), R.id.tv_tip_content));
        // Confirming must clear the token at once, toast, finish the main screen and start the
        // login screen.
        click(confirm.findViewById(R.id.rl_right_confirm));
        assertEquals("", SharePreUtils.getsPreString(main, "token", ""));
        assertEquals("用户已退出", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        openNext(LoginActivity.class);
    }

    @Test
    public void versionInfoRouteOpensItsScreen() {
        mineTab();
        // Navigating by the route string alone must start VersionInfoActivity.
        ARouter.getInstance().build("/VersionInfoActivity/service").navigation();
        assertEquals("版本信息", text(openNext(VersionInfoActivity.class), R.id.tv_toolbar_center));
    }
}
