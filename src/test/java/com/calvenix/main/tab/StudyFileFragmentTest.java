/*
 * Checks the 学习档案 tab, which shows the assessment standard from the server's standard object and
 * credit and online-course lines built from the user's chosen courses. It also checks a colored
 * span on the 已达标 part and an HTML table loaded into its WebView. choose, shared with
 * MyCourseFragmentTest, seeds the server's choices. The second test changes them after login and
 * relies on a VideoPlayCompletion event to reload the tab, then stops the server to see a refresh
 * fail.
 */
package com.calvenix.main.tab;

import static com.calvenix.main.tab.MyCourseFragmentTest.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.calvenix.AppTestCase;
import com.calvenix.common_library.utils.EventUtils;
import com.calvenix.main.R;
import com.calvenix.main.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StudyFileFragmentTest extends AppTestCase {

    @Test
    public void studyFileShowsTheStandardAndTheScore() {
        // With this choice the tab reports 3 courses and 3 credits, and both lines count as
        // reached.
        choose(server, "t1001", 4, 3);
        View tab = loadedTab(logIn("t1001", "123456"), "学习档案");
        assertEquals("考核标准", text(tab, R.id.tv_title_standard));
        // The standard is shown as the server's content followed by a newline.
        assertEquals(server.data().getAsJsonObject("standard").get("content").getAsString() + "\n",
                text(tab, R.id.tv_kaohe_standard_content));
        assertEquals("我的学分", text(tab, R.id.tv_score_title));
        assertEquals("线上学习3门微课，已达标", text(tab, R.id.tv_online_state));

        // Only the 已达标 suffix carries a color span, 0xFF6EAB70. The unreached text in the second
        // test carries none.
        Spanned result = (Spanned) ((TextView) tab.findViewById(R.id.tv_kaohe_state)).getText();
        assertEquals("已获得3学分，已达标", result.toString());
        ForegroundColorSpan[] spans = result.getSpans(0, result.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0xFF6EAB70, spans[0].getForegroundColor());
        assertEquals("已达标", result.subSequence(result.getSpanStart(spans[0]), result.getSpanEnd(spans[0])).toString());

        // The table is read back through the shadow's last loadDataWithBaseURL call. Under this
        // choice it has a row for 建构游戏的指导 and none for 表演游戏的开展.
        String table = shadowOf((WebView) tab.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(table, table.contains("<td>建构游戏的指导</td>") && !table.contains("表演游戏的开展"));
    }

    @Test
    public void aFinishedVideoRefreshesAndAFailureIsTold() {
        MainActivity main = (MainActivity) logIn("t1001", "123456");
        View tab = loadedTab(main, "学习档案");
        // With nothing chosen the tab reports 0 credits, not reached.
        assertEquals("已获得0学分，未达标", text(tab, R.id.tv_kaohe_state));
        assertEquals(0, ((Spanned) ((TextView) tab.findViewById(R.id.tv_kaohe_state)).getText())
                .getSpans(0, 9, ForegroundColorSpan.class).length);

        // choose changes only the server's data. The tab sees the change because the posted event
        // reloads it, which is why the new score is polled.
        choose(server, "t1001", 1, 1);
        EventBus.getDefault().post(new EventUtils.VideoPlayCompletion());
        waitFor("the new score", () -> "已获得1学分，未达标".equals(text(tab, R.id.tv_kaohe_state)));
        assertEquals("线上学习1门微课，未达标", text(tab, R.id.tv_online_state));

        // Stopping the server and refreshing directly shows the failure as a toast.
        server.stop();
        ((StudyFileFragment) main.getSupportFragmentManager().findFragmentByTag("学习档案")).onRefresh();
        waitFor("the failure", () -> "获取数据失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
