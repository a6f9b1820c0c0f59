package com.calvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTabHost;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvenix.common_library.base.BaseApplication;
import com.calvenix.common_library.utils.SharePreUtils;
import com.calvenix.host.StubServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Each test gets a fresh stub server and app; the screens it opened are destroyed after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected StubServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        // Robolectric keeps static state between tests but gives each its own data directory:
        // FileProvider's cached roots would still point at an earlier test's.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void closeApp() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            close(opened.get(i).get());
        }
        server.stop();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /** Starts the app from its launcher activity and returns the screen it routes to. */
    protected Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launcher);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return openNext(null);
    }

    /**
     * Points the app at a second server that answers every request with the status and message,
     * as a busy server does; closing it points the app back at the stub server.
     */
    protected static AutoCloseable answerEveryRequestWith(String status, String message) throws IOException {
        String stubPort = System.getProperty("http.proxyPort");
        HttpServer busy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        busy.createContext("/", exchange -> {
            byte[] body = ("{\"status\":\"" + status + "\",\"message\":\"" + message + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        busy.start();
        // A pooled connection would still reach the server it was opened to.
        BaseApplication.getAppComponent().getOkHttpClient().connectionPool().evictAll();
        System.setProperty("http.proxyPort", String.valueOf(busy.getAddress().getPort()));
        return () -> {
            busy.stop(0);
            BaseApplication.getAppComponent().getOkHttpClient().connectionPool().evictAll();
            System.setProperty("http.proxyPort", stubPort);
        };
    }

    /** Logs the user in through the login screen and returns the screen it opens. */
    protected Activity logIn(String username, String password) {
        Activity login = launch();
        typeAndLogIn(login, username, password);
        waitFor("the login", () -> !SharePreUtils.getsPreString(login, "token", "").isEmpty());
        return openNext(null);
    }

    /** Types the ID and password into the login screen and taps 登录. */
    protected static void typeAndLogIn(Activity login, String username, String password) {
        AppTestCase.<EditText>view(login, com.calvenix.login.R.id.et_login_phone).setText(username);
        AppTestCase.<EditText>view(login, com.calvenix.login.R.id.et_login_password).setText(password);
        click(login, com.calvenix.login.R.id.rl_login);
    }

    /** The next intent the app started an activity with, or null; it is taken off the list. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the activity the app started last; checks its class when one is given. */
    protected <T extends Activity> T openNext(Class<T> expected) {
        Intent next = nextStarted();
        assertNotNull("no screen was started", next);
        if (expected != null) {
            assertEquals(expected.getName(), next.getComponent().getClassName());
        }
        @SuppressWarnings("unchecked")
        T activity = (T) open(next);
        return activity;
    }

    protected Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            opened.add(controller);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Takes an opened screen through pause, stop and destroy, as the system does once it finishes. */
    protected void close(Activity activity) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == activity && !activity.isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static <V extends View> V view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static long lastClick;

    /** Taps a view once the app's double-click guard (500 ms of real time) has passed. */
    protected static void click(View view) {
        long wait = lastClick + 510 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        lastClick = System.currentTimeMillis();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Shows a tab of the main screen, as a tap on it does, and returns the tab's view. */
    protected static View tab(Activity main, String tag) {
        ((FragmentTabHost) main.findViewById(com.calvenix.main.R.id.tabhost)).setCurrentTabByTag(tag);
        FragmentManager fragments = ((FragmentActivity) main).getSupportFragmentManager();
        waitFor(tag, () -> fragments.findFragmentByTag(tag) != null && fragments.findFragmentByTag(tag).getView() != null);
        return fragments.findFragmentByTag(tag).getView();
    }

    /** Shows a tab of the main screen and waits for its content to load. */
    protected static View loadedTab(Activity main, String tag) {
        View tab = tab(main, tag);
        waitFor(tag + " loaded", () -> tab.findViewById(com.calvenix.main.R.id.ll_content).getVisibility() == View.VISIBLE);
        return tab;
    }

    /** Waits for a showing dialog that holds the view, and returns the latest such. */
    protected static Dialog waitForDialog(int viewId) {
        Dialog[] found = new Dialog[1];
        waitFor("a dialog with view " + viewId, () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Runs the main looper until the condition holds; requests answer on real threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        for (int tries = 0; tries < 500; tries++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }
}
