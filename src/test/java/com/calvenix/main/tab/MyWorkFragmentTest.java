/*
 * Drives the 我的作业 tab of a logged-in MainActivity against the test server's JSON data. It checks
 * the labels of the tab's two cards, the extras each card puts on the HomeWorkActivity intent it
 * starts, and how EventBus homework events and a refresh change the cards. The data shows the
 * ll_fansi_zongjie card following the user's type "1" record and the ll_anli card following the
 * type "2" record. Status "1" is shown as 待评定, "2" as 未通过 and "3" as 已通过. The last test stops the
 * server, so no requirements arrive and a card tap starts nothing.
 */
package com.calvenix.main.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.calvenix.AppTestCase;
import com.calvenix.common_library.utils.EventUtils;
import com.calvenix.main.R;
import com.calvenix.main.activity.MainActivity;
import com.calvenix.my_work.activity.HomeWorkActivity;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MyWorkFragmentTest extends AppTestCase {

    /**
     * Reads one string of the server's homeworkRequire object. "index" is the text shown on the
     * tab, and "a" and "b" are the requirements handed to the two cards.
     */
    private String require(String key) {
        return server.data().getAsJsonObject("homeworkRequire").get(key).getAsString();
    }

    /**
     * Clicks a card, takes the next started intent and checks that it targets HomeWorkActivity.
     * Use it only where a start is expected, because a null intent would fail here rather than in
     * an assertion.
     */
    private static Intent tapCard(View tab, int id) {
        click(tab.findViewById(id));
        Intent next = nextStarted();
        assertEquals(HomeWorkActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void cardsShowTheHomeworkStateAndOpenIt() {
        // t1002's data has a type "1" record (hId 900, status "2") and no type "2" record, so the
        // second card keeps its default label.
        View tab = loadedTab(logIn("t1002", "654321"), "我的作业");
        assertEquals(require("index") + "\n", text(tab, R.id.tv_require_content));
        assertEquals("未通过", text(tab, R.id.tv_fansi_zongjie));
        assertEquals("案例", text(tab, R.id.tv_anli));

        // A card backed by a record passes hId and status so the screen can load it. A card
        // without a record passes neither, only its requirement and type.
        Intent summary = tapCard(tab, R.id.ll_fansi_zongjie);
        assertEquals("900", summary.getStringExtra("hId"));
        assertEquals("2", summary.getStringExtra("status"));
        assertEquals(require("a"), summary.getStringExtra("requireContent"));
        assertEquals("1", summary.getStringExtra("type"));

        Intent example = tapCard(tab, R.id.ll_anli);
        assertFalse(example.hasExtra("hId") || example.hasExtra("status"));
        assertEquals(require("b"), example.getStringExtra("requireContent"));
        assertEquals("2", example.getStringExtra("type"));
    }

    @Test
    public void cardStatesFollowTheRecordsAndTheHomeworkEvents() {
        // t1001 starts with no homework records, so both cards show their default labels.
        MainActivity main = (MainActivity) logIn("t1001", "123456");
        View tab = loadedTab(main, "我的作业");
        assertEquals("反思或总结", text(tab, R.id.tv_fansi_zongjie));

        // An edit event for a card that has no record leaves its label as it was.
        EventBus.getDefault().post(new EventUtils.EditHomeWorkSuccess("1", "2"));
        assertEquals("案例", text(tab, R.id.tv_anli));
        // The add event gives the ll_anli card hId "1000" and status "1", which the next tap hands
        // on.
        EventBus.getDefault().post(new EventUtils.AddHomeWorkSuccess("1000", "2"));
        assertEquals("待评定", text(tab, R.id.tv_anli));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_anli_center).getVisibility());
        Intent added = tapCard(tab, R.id.ll_anli);
        assertEquals("1000", added.getStringExtra("hId"));
        assertEquals("1", added.getStringExtra("status"));

        // Appends two t1001 records straight to the server's homework array: 901 as a passed type
        // "1" record and 902 as a failed type "2" record.
        for (String[] record : new String[][]{{"901", "1", "3"}, {"902", "2", "2"}}) {
            JsonObject item = new JsonObject();
            item.addProperty("hId", record[0]);
            item.addProperty("username", "t1001");
            item.addProperty("type", record[1]);
            item.addProperty("status", record[2]);
            server.data().getAsJsonArray("homework").add(item);
        }
        ((MyWorkFragment) main.getSupportFragmentManager().findFragmentByTag("我的作业")).onRefresh();
        waitFor("the records", () -> "已通过".equals(text(tab, R.id.tv_fansi_zongjie)));
        // A passed card swaps its icons: the no_center icon is shown and the center icon is
        // hidden.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_fansi_zongjie_no_center).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.iv_fansi_zongjie_center).getVisibility());
        assertEquals("未通过", text(tab, R.id.tv_anli));

        // An edit event for the existing record 902 sets that card back to 待评定, and its next tap
        // passes status "1".
        EventBus.getDefault().post(new EventUtils.EditHomeWorkSuccess("902", "2"));
        assertEquals("待评定", text(tab, R.id.tv_anli));
        assertEquals("1", tapCard(tab, R.id.ll_anli).getStringExtra("status"));
    }

    @Test
    public void withoutRequirementsTheCardsOnlySaySo() {
        MainActivity main = (MainActivity) logIn("t1002", "654321");
        // The server stops after login, so the tab is opened without waiting for content. Its load
        // fails with the 获取数据失败 toast, and ll_content stays hidden.
        server.stop();
        View tab = tab(main, "我的作业");
        waitFor("the failure", () -> "获取数据失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, tab.findViewById(R.id.ll_content).getVisibility());

        // Without requirements, a card tap only shows a toast and starts no screen.
        click(tab.findViewById(R.id.ll_fansi_zongjie));
        assertEquals("暂无作业要求数据", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
