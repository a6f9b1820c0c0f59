/*
 * Checks the login screen reached from the launcher: a successful login and what it stores,
 * refusals and local input checks, the service-phone popup with and without the call permission,
 * the user agreement route, the double back press, and the forced sign-out after a connection
 * conflict. Results are read from shared preferences, from Robolectric's latest toast and dialog,
 * and from the intents the app starts.
 */
package com.calvenix.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import com.calvenix.AppTestCase;
import com.calvenix.common_library.utils.NetUtils;
import com.calvenix.common_library.utils.SharePreUtils;
import com.calvenix.login.activity.LoginActivity;
import com.calvenix.login.activity.UserProtocolActivity;
import com.calvenix.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void knownUserIsLoggedInAndTheIdIsOfferedNextTime() {
        Activity login = launch();
        typeAndLogIn(login, "t1001", "123456");
        // The token is stored only after the answer comes back on a real thread, so it is waited
        // for before the other values are read.
        waitFor("the token", () -> !SharePreUtils.getsPreString(login, "token", "").isEmpty());

        // The session cookie is kept with its JSESSIONID= prefix.
        assertTrue(SharePreUtils.getsPreString(login, "cookie", "").startsWith("JSESSIONID="));
        assertEquals("t1001", SharePreUtils.getsPreString(login, "username", ""));
        // default_username holds the ID that a later login screen offers.
        assertEquals("t1001", SharePreUtils.getsPreString(login, "default_username", ""));
        assertEquals("王老师", SharePreUtils.getsPreString(login, "realName", ""));
        // A successful login finishes the login screen.
        assertTrue(login.isFinishing());

        Activity again = open(new Intent(login, LoginActivity.class));
        EditText id = view(again, R.id.et_login_phone);
        // The stored ID is waited for, since the field may be filled after setup.
        waitFor("the stored ID", () -> "t1001".equals(id.getText().toString()));
    }

    @Test
    public void refusedOrIncompleteLoginsSayWhy() {
        Activity login = launch();
        typeAndLogIn(login, "t1001", "wrong");
        // The wrong password reaches the server, whose message is shown, and no token is stored.
        waitFor("the server's message", () -> "教育ID或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SharePreUtils.getsPreString(login, "token", ""));

        typeAndLogIn(login, "", "123456");
        // Blank input is refused at once, with no wait, so these checks come before any request.
        assertEquals("请输入教育ID", ShadowToast.getTextOfLatestToast());
        typeAndLogIn(login, "t1001", " ");
        // A password of one space counts as empty.
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the next attempt is stopped at once with 请连接网络后登录.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        typeAndLogIn(login, "t1001", "123456");
        assertEquals("请连接网络后登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void servicePhoneDialsWhenAllowed() {
        Activity login = launch();
        click(login, R.id.tv_telphone);
        Dialog popup = ShadowDialog.getLatestDialog();
        TextView first = popup.findViewById(R.id.tv_first_phone_number);
        // Both numbers shown in the popup come from the string resources.
        assertEquals(login.getString(R.string.phone_number_1), first.getText().toString());
        assertEquals(login.getString(R.string.phone_number_2),
                ((TextView) popup.findViewById(R.id.tv_second_phone_number)).getText().toString());

        click(popup.findViewById(R.id.rl_second_phone_number));
        // Without the CALL_PHONE permission, tapping a number only shows this toast.
        assertEquals("开启权限后才能使用", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(login, R.id.tv_telphone);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_first_phone_number));
        // With the permission granted, the first number starts an ACTION_CALL intent, read from
        // the login activity's shadow.
        Intent call = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + login.getString(R.string.phone_number_1), call.getDataString());
    }

    @Test
    public void userAgreementOpensThroughItsRoute() {
        Activity login = launch();
        click(login, R.id.tv_user_protocol);
        UserProtocolActivity agreement = openNext(UserProtocolActivity.class);

        assertEquals("用户协议", this.<TextView>view(agreement, R.id.tv_toolbar_center).getText().toString());
        // The web view's last loaded URL ends with agreement.html.
        assertTrue(shadowOf(agreement.<android.webkit.WebView>findViewById(R.id.webview)).getLastLoadedUrl().endsWith("agreement.html"));
        click(agreement, R.id.iv_toolbar_left);
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void backTwiceLeavesTheLoginAndTheMainScreen() {
        Activity main = logIn("t1001", "123456");
        assertTrue(main instanceof MainActivity);
        Activity login = open(new Intent(main, LoginActivity.class));

        login.onBackPressed();
        // The first back press only shows the 再按一次退出 toast and leaves the screen open.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        login.onBackPressed();
        assertTrue(login.isFinishing());
        // The second press finishes both the login screen and the main screen opened before it.
        assertTrue(main.isFinishing());
    }

    @Test
    public void forcedSignOutClearsTheSessionAndReturnsToLogin() {
        Activity login = launch();
        // A token is set so that the conflict's clearing of it can be seen.
        SharePreUtils.putPreString(login, "token", "abc");

        NetUtils.onConnectionConflict("您的账号已在其他设备登录");
        // The notice appears only after the looper runs, so it is waited for.
        waitFor("the notice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("", SharePreUtils.getsPreString(login, "token", ""));
        assertEquals("您的账号已在其他设备登录", ((TextView) notice.findViewById(R.id.tv_tip_content)).getText().toString());

        click(notice.findViewById(R.id.rl_confirm));
        assertEquals("用户已退出", ShadowToast.getTextOfLatestToast());
        // Confirming shows 用户已退出, starts a new login screen and finishes the old one.
        Activity again = openNext(LoginActivity.class);
        assertTrue(login.isFinishing());

        // A later conflict tells its own tip and its confirm closes the screen now on top.
        NetUtils.onConnectionConflict("登录已失效");
        // The wait skips the first notice, which stays the latest dialog until a new one shows.
        waitFor("the second notice", () -> ShadowDialog.getLatestDialog() != notice && ShadowDialog.getLatestDialog().isShowing());
        Dialog second = ShadowDialog.getLatestDialog();
        assertEquals("登录已失效", ((TextView) second.findViewById(R.id.tv_tip_content)).getText().toString());
        click(second.findViewById(R.id.rl_confirm));
        // This confirm finishes the login screen opened after the first notice.
        assertTrue(again.isFinishing());
    }
}
