/*
 * Checks that a first start with no stored session ends on the login screen, reached through its
 * route, with the phone field, password field and login button all visible.
 */
package com.calvenix.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.calvenix.AppTestCase;
import com.calvenix.login.R;
import com.calvenix.login.activity.LoginActivity;

import org.junit.Test;

public class SplashActivityTest extends AppTestCase {

    @Test
    public void freshInstallOpensLoginThroughItsRoute() {
        Activity screen = launch();

        assertTrue(screen instanceof LoginActivity);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.et_login_phone).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.et_login_password).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_login).getVisibility());
    }
}
