/*
 * Exercises the search screen opened from the home and My Course tabs. It covers paging with a
 * refused page, choosing a result through its confirm dialog, the server's refusal of a repeat, My
 * Course results that open the study screen, and the stored search history. Its static helpers are
 * shared with CourseDetailActivityTest: rows reads a BaseQuickAdapter's data, chosen rewrites the
 * server's progress record for the test user, loadMore scrolls until the adapter is loading, and
 * myCourses opens the My Course tab. Every test logs in first and waits on the main looper for
 * answers that come back on real threads.
 */
package com.calvenix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.AppTestCase;
import com.calvenix.common_library.bean.MyCourseBean;
import com.calvenix.common_library.utils.SharePreUtils;
import com.calvenix.home.activity.SearchActivity;
import com.calvenix.main.activity.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class SearchActivityTest extends AppTestCase {

    /**
     * getData holds only the adapter's items, without header rows, so its size can be one less
     * than the list's child count, as on the course detail screen.
     */
    static List<?> rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** Makes the tiny courses t1001's on the server; returns t1001's record of them. */
    static JsonObject chosen(JsonObject data, String... tcIds) {
        // A new object replaces the user's whole record, so any earlier choices are dropped; each
        // id is stored with viewed 0 and finished false.
        JsonObject user = new JsonObject();
        for (String tcId : tcIds) {
            user.add(tcId, new JsonParser().parse("{\"viewed\":0,\"finished\":false}"));
        }
        data.getAsJsonObject("progress").add("t1001", user);
        // The live record is returned, so a later add by the caller changes what the server
        // answers, as CourseDetailActivityTest does with 118.
        return user;
    }

    /** Scrolls to the bottom until the list asks for its next page. */
    static void loadMore(RecyclerView list) {
        waitFor("a request for the next page", () -> {
            // The one-pixel step up means the big step down always moves the list, even when it
            // already sits at the bottom, so each try can prompt a new load.
            list.scrollBy(0, -1);
            list.scrollBy(0, 100000);
            return ((BaseQuickAdapter<?, ?>) list.getAdapter()).isLoading();
        });
    }


    /** Opens the My Course tab and waits for its list. */
    static RecyclerView myCourses(MainActivity main) {
        RecyclerView list = tab(main, "我的课程").findViewById(com.calvenix.main.R.id.recyclerview);
        // Either rows arrive or the empty state's button for choosing courses appears; both mean
        // the first load has ended.
        waitFor("my courses", () -> !rows(list).isEmpty() || list.findViewById(R.id.iv_go_to_choose_course) != null);
        return list;
    }

    private SearchActivity searchFromHome(MainActivity main) {
        click(tab(main, "首页").findViewById(com.calvenix.main.R.id.rl_search));
        return openNext(SearchActivity.class);
    }

    private static void search(Activity search, String words) {
        ((EditText) search.findViewById(R.id.et_search_input_content)).setText(words);
        click(search, R.id.tv_search_button);
    }

    @Test
    public void searchFromHomeListsTheMatchesPageByPage() throws Exception {
        SearchActivity search = searchFromHome((MainActivity) logIn("t1001", "123456"));
        RecyclerView list = view(search, R.id.recyclerview);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        search(search, "游戏");
        // The child count check also waits for layout, since getChildAt(0) is read next.
        waitFor("page 1", () -> rows(list).size() == 10 && list.getChildCount() > 0);
        View first = list.getChildAt(0);
        assertEquals("游戏的意义", text(first, R.id.tv_title));
        assertEquals("学分：1", text(first, R.id.tv_score));
        assertEquals("添加", text(first, R.id.tv_add_course_state));

        // A refused page 2 is asked for again.
        try (AutoCloseable busy = answerEveryRequestWith("500", "服务器繁忙")) {
            // Inside the block, the second server answers this page 2 request with status 500 and
            // 服务器繁忙.
            loadMore(list);
            // Waiting for loading to stop as well as for the toast means the refusal is fully
            // handled before closing the block points the app back at the test server.
            waitFor("the refusal", () -> !adapter.isLoading() && "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
        }
        // Asked again against the test server, page 2 arrives: 10 plus 2 makes 12.
        loadMore(list);
        waitFor("page 2", () -> rows(list).size() == 12);
        // Page 3 is empty: loading ends and the rows stay.
        loadMore(list);
        waitFor("the end of the list", () -> !adapter.isLoading());
        // Page 3 added nothing, so the 12 rows stay and no empty view replaces them.
        assertEquals(12, rows(list).size());
        assertNull(list.findViewById(R.id.tv_empty));
    }

    @Test
    public void choosingAResultAddsItToMyCourseOnce() {
        MainActivity main = (MainActivity) logIn("t1001", "123456");
        RecyclerView myList = myCourses(main);
        SearchActivity search = searchFromHome(main);
        RecyclerView list = view(search, R.id.recyclerview);
        search(search, "意义");
        // 意义 matches one course; a child count of 1 also means its row is laid out.
        waitFor("the result", () -> rows(list).size() == 1 && list.getChildCount() == 1);

        click(list.getChildAt(0).findViewById(R.id.rl_add));
        Dialog ask = waitForDialog(R.id.tv_tip_content);
        // The tip is read through the dialog's decor view.
        assertTrue(text(ask.getWindow().getDecorView(), R.id.tv_tip_content).startsWith("添加该门课程后"));
        click(ask.findViewById(R.id.rl_left_cancel));
        assertFalse(ask.isShowing());
        // Cancel sent nothing, so 101 is still missing from the user's record on the server.
        assertFalse(server.data().getAsJsonObject("progress").getAsJsonObject("t1001").has("101"));

        click(list.getChildAt(0).findViewById(R.id.rl_add));
        click(waitForDialog(R.id.rl_right_confirm).findViewById(R.id.rl_right_confirm));
        // The chosen mark is waited for, since it follows the server's answer.
        waitFor("the chosen mark", () -> "已添加".equals(text(list.getChildAt(0), R.id.tv_add_course_state)));
        waitFor("My Course to list it", () -> rows(myList).size() == 1);
        assertEquals("101", ((MyCourseBean.DataBean.CoursesBean) rows(myList).get(0)).getTcId());

        // Asked again, the server refuses and says why.
        click(list.getChildAt(0).findViewById(R.id.rl_add));
        click(waitForDialog(R.id.rl_right_confirm).findViewById(R.id.rl_right_confirm));
        waitFor("the refusal", () -> "该微课已添加，请勿重复添加".equals(ShadowToast.getTextOfLatestToast()));
        // The refused repeat leaves My Course with its single row.
        assertEquals(1, rows(myList).size());
    }

    @Test
    public void searchOverMyCoursesOpensTheStudyScreen() {
        // Marks 101 and 113 as chosen before login, so the search from My Course finds 游戏 only in
        // 101.
        chosen(server.data(), "101", "113");
        MainActivity main = (MainActivity) logIn("t1001", "123456");
        myCourses(main);
        click(tab(main, "我的课程").findViewById(com.calvenix.main.R.id.rl_search));
        SearchActivity search = openNext(SearchActivity.class);
        RecyclerView list = view(search, R.id.recyclerview);

        search(search, "游戏");
        waitFor("my match", () -> rows(list).size() == 1 && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("游戏的意义", text(row, R.id.tv_title));
        assertEquals("所属课程：幼儿游戏指导", text(row, R.id.tv_belong_course));
        assertEquals("时长：03:00", text(row, R.id.tv_hour));

        click(row.findViewById(R.id.rl_item));
        // The study screen is not opened; only the intent's target class and extras are checked.
        Intent study = nextStarted();
        assertEquals("com.calvenix.my_course.activity.StudyCourseActivity", study.getComponent().getClassName());
        assertEquals("101", study.getStringExtra("tcId"));
        // The extras carry the tiny course's id and its image URL from the server data.
        assertEquals("http://app.example/img/101.png", study.getStringExtra("img"));
    }

    @Test
    public void emptyWordsNoMatchAndTheHistory() {
        MainActivity main = (MainActivity) logIn("t1001", "123456");
        // Five words are stored before the screen opens, and the screen shows one label per word.
        SharePreUtils.putPreString(main, "searchWords", "家访,午睡,游戏,进餐,家长");
        SearchActivity search = searchFromHome(main);
        RecyclerView list = view(search, R.id.recyclerview);
        FlexboxLayout labels = view(search, R.id.flexboxlayout);
        EditText input = view(search, R.id.et_search_input_content);
        assertEquals(5, labels.getChildCount());

        search(search, "");
        // The empty search is refused with a toast that is checked at once, with no wait, and the
        // empty word never enters the history.
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());

        search(search, "没有这门课");
        // A word with no match shows the empty view, and it is still stored at the front of the
        // history.
        waitFor("the empty view", () -> list.findViewById(R.id.tv_empty) != null);

        // Tapping a label searches it again and moves it to the front; a sixth word drops the oldest.
        input.setText("");
        // After the no-match search the history reads 没有这门课,家访,午睡,游戏,进餐, with 家长 dropped from the
        // end, so label 3 is 游戏; tapping it fills the input and searches it.
        click(labels.getChildAt(3).findViewById(R.id.tv_search_label));
        assertEquals("游戏", input.getText().toString());
        waitFor("the label's search", () -> rows(list).size() == 10);
        // 游戏 moves to the front and the other words keep their order.
        assertEquals("游戏,没有这门课,家访,午睡,进餐", SharePreUtils.getsPreString(main, "searchWords", ""));
        input.setText("");
        // Clearing the input shows the history panel again, now led by 游戏.
        assertEquals(View.VISIBLE, view(search, R.id.rl_search_record_content).getVisibility());
        assertEquals("游戏", text(labels.getChildAt(0), R.id.tv_search_label));

        click(search, R.id.tv_clear_history);
        Dialog ask = waitForDialog(R.id.tv_tip_content);
        assertEquals("确认要清除搜索历史？", text(ask.getWindow().getDecorView(), R.id.tv_tip_content));
        click(ask.findViewById(R.id.rl_left_cancel));
        // Cancelling the clear-history dialog keeps all five labels.
        assertEquals(5, labels.getChildCount());
        click(search, R.id.tv_clear_history);
        click(waitForDialog(R.id.rl_right_confirm).findViewById(R.id.rl_right_confirm));
        assertEquals(0, labels.getChildCount());
        // Confirming removes every label and stores an empty string.
        assertEquals("", SharePreUtils.getsPreString(main, "searchWords", ""));
    }
}
