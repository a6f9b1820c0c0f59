/*
 * Logs in and exercises the home tab's course list against the stub server. It covers row
 * contents, where a row, the search bar and the study-file image lead, and how the list moves
 * between error, empty and filled states. Those states follow the stub's course data as it is
 * removed, emptied and restored. Each step waits on view state rather than on the network.
 */
package com.calvenix.main.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.AppTestCase;
import com.calvenix.home.activity.CourseDetailActivity;
import com.calvenix.home.activity.SearchActivity;
import com.calvenix.main.R;
import com.calvenix.main.activity.MainActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeFragmentTest extends AppTestCase {

    @Test
    public void homeListsTheCoursesAndLeadsOn() {
        MainActivity main = (MainActivity) logIn("t1001", "123456");
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("首页");
        RecyclerView list = home.getView().findViewById(R.id.recyclerview);
        // Three adapter items alone do not mean rows are laid out; waiting for a child as well
        // lets getChildAt(0) return the first row.
        waitFor("the courses", () -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);

        View first = list.getChildAt(0);
        assertEquals("幼儿游戏指导", text(first, R.id.tv_title));
        assertEquals("学分数：12", text(first, R.id.tv_score));
        assertEquals("微课数：12", text(first, R.id.tv_course_num));
        assertEquals("学时数：120", text(first, R.id.tv_hour_num));

        click(first.findViewById(R.id.rl_item));
        Intent detail = nextStarted();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the first course as the cId extra "1", a string.
        assertEquals("1", detail.getStringExtra("cId"));

        click(home.getView().findViewById(R.id.rl_search));
        Intent search = nextStarted();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // Search opened from home carries isFromHome set to true; the course tab's search leaves
        // the extra out.
        assertTrue(search.getBooleanExtra("isFromHome", false));

        click(home.getView().findViewById(R.id.iv_study_file_image));
        // The image switches the tab host instead of starting an activity, so the check reads the
        // current tab tag.
        assertEquals("学习档案", ((FragmentTabHost) main.findViewById(R.id.tabhost)).getCurrentTabTag());
        View studyFile = main.getSupportFragmentManager().findFragmentByTag("学习档案").getView();
        waitFor("the study file", () -> studyFile.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
    }

    @Test
    public void emptyAndFailedListsShowTheirViews() {
        MainActivity main = (MainActivity) logIn("t1001", "123456");
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("首页");
        RecyclerView list = home.getView().findViewById(R.id.recyclerview);
        waitFor("the courses", () -> list.getAdapter().getItemCount() == 3);

        // Removing the courses key makes the next load fail; the array is kept so it can be put
        // back later.
        JsonArray courses = (JsonArray) server.data().remove("courses");
        home.onRefresh();
        waitFor("the error view", () -> list.findViewById(R.id.tv_reload) != null);
        assertEquals("获取课程数据失败", ShadowToast.getTextOfLatestToast());

        server.data().add("courses", new JsonArray());
        // Reloading from the error view now that the array is empty must yield the empty view, not
        // the error view again.
        click(list.findViewById(R.id.tv_reload));
        waitFor("the empty view", () -> list.findViewById(R.id.tv_empty) != null);

        server.data().add("courses", courses);
        home.onRefresh();
        // The empty view must also be gone once the courses return.
        waitFor("the courses again", () -> list.getAdapter().getItemCount() == 3 && list.findViewById(R.id.tv_empty) == null);
        assertNotNull(list.getChildAt(0).findViewById(R.id.tv_title));
    }
}
