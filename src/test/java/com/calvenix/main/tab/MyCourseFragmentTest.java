/*
 * Covers the 我的课程 tab against the stub server, whose per-user progress data the static choose
 * helper rewrites to decide which courses the user has and which are finished. The tests read the
 * adapter, whose first row is a header with the finished-credit line. They check where rows and
 * search lead and follow paged loading as pullUp asks for more. They also watch the list refill on
 * EventBus events and on refresh. The stub is edited before each load so that the next request
 * sees the new data.
 */
package com.calvenix.main.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.AppTestCase;
import com.calvenix.common_library.adapter.MyCourseAdapter;
import com.calvenix.common_library.utils.EventUtils;
import com.calvenix.home.activity.SearchActivity;
import com.calvenix.host.StubServer;
import com.calvenix.main.R;
import com.calvenix.main.activity.MainActivity;
import com.calvenix.my_course.activity.StudyCourseActivity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MyCourseFragmentTest extends AppTestCase {

    /** Gives the user count tiny courses from 101 on, the first finished ones finished. */
    static void choose(StubServer server, String user, int count, int finished) {
        // Builds a fresh map keyed by course id as a string and replaces the user's entry,
        // dropping earlier choices; with count 2 and finished 1, "101" is finished with viewed 600
        // and "102" is not, with viewed 30.
        JsonObject mine = new JsonObject();
        for (int i = 0; i < count; i++) {
            JsonObject record = new JsonObject();
            record.addProperty("viewed", i < finished ? 600 : 30);
            record.addProperty("finished", i < finished);
            mine.add(String.valueOf(101 + i), record);
        }
        server.data().getAsJsonObject("progress").add(user, mine);
    }


    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pulls the list up past its bottom, as a user asking for more does. */
    private static void pullUp(RecyclerView list) {
        // Scrolling up a little first lets the large downward scroll move the list even when it
        // already rests at the bottom.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
    }

    @Test
    public void myCourseListsTheChosenCoursesAndLeadsOn() {
        choose(server, "t1001", 2, 1);
        MainActivity main = (MainActivity) logIn("t1001", "123456");
        View tab = tab(main, "我的课程");
        RecyclerView list = tab.findViewById(R.id.recyclerview);
        // Two chosen courses give three items because row 0 is the header with the credit line.
        waitFor("the courses", () -> list.getAdapter().getItemCount() == 3);

        assertEquals("已完成1学分的微课学习", text(row(list, 0), R.id.tv_top_tip));
        View first = row(list, 1);
        assertEquals("游戏的意义", text(first, R.id.tv_title));
        assertEquals("所属课程：幼儿游戏指导", text(first, R.id.tv_belong_course));
        assertEquals("学分：1", text(first, R.id.tv_score));
        assertEquals("学分类型：必修", text(first, R.id.tv_score_type));
        assertEquals("时长：03:00", text(first, R.id.tv_hour));
        assertEquals(View.GONE, first.findViewById(R.id.rl_finish_state).getVisibility());
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.rl_finish_state).getVisibility());

        // A row bound again to a course without study info shows no duration of the one before.
        MyCourseAdapter adapter = (MyCourseAdapter) list.getAdapter();
        // Clearing the first course's study info and binding it at adapter position 1 into the
        // holder that showed the second course checks that the duration falls back to the bare
        // label.
        adapter.getData().get(0).getStudyInfo().clear();
        adapter.onBindViewHolder((BaseViewHolder) list.findViewHolderForAdapterPosition(2), 1);
        assertEquals("时长：", text(row(list, 2), R.id.tv_hour));

        click(first.findViewById(R.id.rl_item));
        Intent study = nextStarted();
        assertEquals(StudyCourseActivity.class.getName(), study.getComponent().getClassName());
        // The row passes course 101 as tcId together with its image address.
        assertEquals("101", study.getStringExtra("tcId"));
        assertEquals("http://app.example/img/101.png", study.getStringExtra("img"));

        click(tab.findViewById(R.id.rl_search));
        Intent search = nextStarted();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertFalse(search.hasExtra("isFromHome"));
    }

    @Test
    public void pagesLoadOnUntilAnEmptyPageAndAFailedOrRefusedPageIsAskedAgain() throws Exception {
        choose(server, "t1001", 12, 0);
        MainActivity main = (MainActivity) logIn("t1001", "123456");
        RecyclerView list = tab(main, "我的课程").findViewById(R.id.recyclerview);
        MyCourseAdapter adapter = (MyCourseAdapter) list.getAdapter();
        // Twelve chosen courses arrive ten per page, so the first load stops at 10.
        waitFor("page 1", () -> adapter.getData().size() == 10);

        // Without the courses key the page 2 request fails; the adapter must stop loading and keep
        // its 10 items.
        JsonElement courses = server.data().remove("courses");
        pullUp(list);
        assertTrue(adapter.isLoading());
        waitFor("the failed page 2", () -> !adapter.isLoading());
        assertEquals(10, adapter.getData().size());
        // Inside this block the refused page 2 must end loading and show the 服务器繁忙 toast.
        try (AutoCloseable busy = answerEveryRequestWith("500", "服务器繁忙")) {
            pullUp(list);
            waitFor("the refused page 2", () -> !adapter.isLoading() && "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
        }

        server.data().add("courses", courses);
        pullUp(list);
        waitFor("page 2 again", () -> adapter.getData().size() == 12);
        // Page 2 starts at the eleventh course, id 101 + 10 = 111.
        assertEquals("111", adapter.getData().get(10).getTcId());

        pullUp(list);
        assertTrue(adapter.isLoading());
        // Page 3 comes back empty, which ends paging: a further pull starts no load and the count
        // stays at 12.
        waitFor("the empty page 3", () -> !adapter.isLoading());
        pullUp(list);
        assertFalse("asked past the end", adapter.isLoading());
        assertEquals(12, adapter.getData().size());
    }

    @Test
    public void noCoursesShowTheWayHomeAndChangesRefreshTheList() {
        MainActivity main = (MainActivity) logIn("t1001", "123456");
        RecyclerView list = tab(main, "我的课程").findViewById(R.id.recyclerview);
        MyCourseAdapter adapter = (MyCourseAdapter) list.getAdapter();
        waitFor("the empty view", () -> list.findViewById(R.id.iv_go_to_choose_course) != null);
        // With no courses, the empty view offers the choose-course button and hides tv_empty,
        // while the header still shows 0 credits.
        assertEquals(View.GONE, list.findViewById(R.id.tv_empty).getVisibility());
        assertEquals("已完成0学分的微课学习", text(row(list, 0), R.id.tv_top_tip));
        click(list.findViewById(R.id.iv_go_to_choose_course));
        assertEquals("首页", ((FragmentTabHost) main.findViewById(R.id.tabhost)).getCurrentTabTag());

        // The button moved to 首页, so the tab is chosen again before the events are posted.
        tab(main, "我的课程");
        choose(server, "t1001", 1, 0);
        // Adding a course and finishing a video each post an event that must make the list reload
        // from the edited stub data.
        EventBus.getDefault().post(new EventUtils.AddCourseSuccess());
        waitFor("the chosen course", () -> adapter.getData().size() == 1 && list.findViewById(R.id.iv_go_to_choose_course) == null);

        choose(server, "t1001", 1, 1);
        EventBus.getDefault().post(new EventUtils.VideoPlayCompletion());
        waitFor("the finished credit", () -> "已完成1学分的微课学习".equals(text(row(list, 0), R.id.tv_top_tip)));

        // An empty progress map plus a manual refresh must bring the empty view back.
        choose(server, "t1001", 0, 0);
        ((MyCourseFragment) main.getSupportFragmentManager().findFragmentByTag("我的课程")).onRefresh();
        waitFor("the empty view again", () -> adapter.getData().isEmpty() && list.findViewById(R.id.iv_go_to_choose_course) != null);
    }
}
