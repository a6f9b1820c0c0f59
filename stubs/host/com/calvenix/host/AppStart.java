/*
 * The start (host piece, not app code): under Robolectric it opens the launcher activity that the
 * manifest declares, lets the app route as it does, and prints the screen it lands on. The stub
 * API server runs beside it and the app is pointed at it. With -Duser=... -Dpassword=... it logs
 * in on the login screen first and prints the screen that opens.
 * Run: mvn -q test -Dtest=AppStart [-Duser=t1001 -Dpassword=123456]
 */
package com.calvenix.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calvenix.login.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(launcher);
        System.out.println("launcher: " + screen.getClass().getName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null) {
            screen = open(next);
        }
        if (System.getProperty("user") != null) {
            ((EditText) screen.findViewById(R.id.et_login_phone)).setText(System.getProperty("user"));
            ((EditText) screen.findViewById(R.id.et_login_password)).setText(System.getProperty("password"));
            screen.findViewById(R.id.rl_login).performClick();
            settle();
            next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                screen = open(next);
            }
        }
        settle();
        System.out.println("screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView(), "  ");
    }

    /** Lets the app's requests answer: about a second of looper turns. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + " text='" + text.getText()
                    + "'" + (text.getHint() == null ? "" : " hint='" + text.getHint() + "'"));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
