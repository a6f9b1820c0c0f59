/*
 * Stand-in for Umeng analytics (com.umeng.analytics), an analytics service that is not rebuilt:
 * the profile calls this app makes are accepted and nothing is reported.
 */
package com.umeng.analytics;

public class MobclickAgent {

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignOff() {
    }
}
