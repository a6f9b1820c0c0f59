/*
 * Drives the course detail screen against the test server under Robolectric. Each test logs in,
 * opens a course from the home tab's list, and checks paging, refresh, choosing a tiny course and
 * the switch that filters to courses not yet chosen. The helpers scroll a row into place and wait
 * for its view holder before touching it. Waits run the main looper while answers arrive on real
 * threads. Which tiny courses count as chosen comes from the user's progress record in
 * server.data(), which SearchActivityTest.chosen rewrites.
 */
package com.calvenix.home;

import static com.calvenix.home.SearchActivityTest.loadMore;
import static com.calvenix.home.SearchActivityTest.myCourses;
import static com.calvenix.home.SearchActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.AppTestCase;
import com.calvenix.common_library.bean.MyCourseBean;
import com.calvenix.common_library.bean.WeiKeBean;
import com.calvenix.home.activity.CourseDetailActivity;
import com.calvenix.main.activity.MainActivity;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class CourseDetailActivityTest extends AppTestCase {

    private CourseDetailActivity openCourse(MainActivity main, int index) {
        RecyclerView courses = tab(main, "首页").findViewById(com.calvenix.main.R.id.recyclerview);
        // The home list is expected to hold three courses; waiting for that also means the adapter
        // has its data before the scroll to index.
        waitFor("the courses", () -> courses.getAdapter().getItemCount() == 3);
        courses.scrollToPosition(index);
        // A view holder exists only after the row is laid out, which needs the looper to run, so
        // the scroll is followed by a wait.
        waitFor("course " + index, () -> courses.findViewHolderForAdapterPosition(index) != null);
        click(courses.findViewHolderForAdapterPosition(index).itemView.findViewById(com.calvenix.main.R.id.rl_item));
        return openNext(CourseDetailActivity.class);
    }

    /** The switch toggles on a touch (it takes no click listener) and reports after its animation. */
    private static void tap(View view) {
        // The down and up events share one timestamp and the point (5, 5), so together they form a
        // tap in place.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        // A second of looper time lets the switch finish its animation and report, so callers can
        // read isChecked right after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static SwitchButton onlyNew(RecyclerView list) {
        // The switch lives in the header at list position 0, which may have scrolled off, so the
        // list goes back to the top first.
        list.scrollToPosition(0);
        waitFor("the switch", () -> list.findViewById(R.id.switchview_button) != null);
        return list.findViewById(R.id.switchview_button);
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void choose(RecyclerView list, int position) {
        click(row(list, position).findViewById(R.id.rl_add));
        click(waitForDialog(R.id.rl_right_confirm).findViewById(R.id.rl_right_confirm));
    }

    private static String tcId(RecyclerView list, int index) {
        // The index is into the adapter's data, which leaves out the header: data index 0 is list
        // position 1, the row that choose(list, 1) picks.
        return ((WeiKeBean.DataBean) rows(list).get(index)).getTcId();
    }

    @Test
    public void courseDetailPagesRefreshesFiltersAndChooses() {
        MainActivity main = (MainActivity) logIn("t1001", "123456");
        RecyclerView myList = myCourses(main);
        CourseDetailActivity detail = openCourse(main, 0);
        assertEquals("课程详情", text(detail, R.id.tv_toolbar_center));
        RecyclerView list = view(detail, R.id.recyclerview);
        // Page 1 brings 10 tiny courses and page 2 adds 2, making 12; a refresh drops back to page
        // 1's 10.
        waitFor("page 1", () -> rows(list).size() == 10);
        loadMore(list);
        waitFor("page 2", () -> rows(list).size() == 12);
        detail.onRefresh();
        waitFor("the refreshed page 1", () -> rows(list).size() == 10);

        // Row 0 is the header with the switch; row 1 the first tiny course.
        choose(list, 1);
        waitFor("the chosen mark", () -> "已添加".equals(text(row(list, 1), R.id.tv_add_course_state)));
        waitFor("My Course to list it", () -> rows(myList).size() == 1);
        // The chosen row holds tiny course 101, which My Course now lists first.
        assertEquals("101", ((MyCourseBean.DataBean.CoursesBean) rows(myList).get(0)).getTcId());

        SwitchButton onlyNew = onlyNew(list);
        tap(onlyNew);
        assertTrue(onlyNew.isChecked());
        // With the filter on, 101 leaves the list, so 102 comes first and page 1 still fills 10;
        // page 2 then adds one more, for 11.
        waitFor("the not chosen ones", () -> rows(list).size() == 10 && "102".equals(tcId(list, 0)));
        loadMore(list);
        waitFor("their page 2", () -> rows(list).size() == 11);
        tap(onlyNew(list));
        // Switching the filter off lists every course again, with 101 back in front.
        waitFor("all again", () -> rows(list).size() == 10 && "101".equals(tcId(list, 0)));
    }

    @Test
    public void notChosenListEmptiesAndARefusalKeepsTheRow() {
        // 117 is marked chosen before login, so course 2, whose three tiny courses are 117, 118
        // and 119, opens with its first row already added.
        JsonObject chosen = SearchActivityTest.chosen(server.data(), "117");
        CourseDetailActivity detail = openCourse((MainActivity) logIn("t1001", "123456"), 2);
        RecyclerView list = view(detail, R.id.recyclerview);
        // Three data rows plus the header make four child views.
        waitFor("the three tiny courses", () -> rows(list).size() == 3 && list.getChildCount() == 4);
        assertEquals("已添加", text(row(list, 1), R.id.tv_add_course_state));
        assertEquals("添加", text(row(list, 2), R.id.tv_add_course_state));

        // A chosen row asks nothing.
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(row(list, 1).findViewById(R.id.rl_add));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // Chosen elsewhere meanwhile: the server refuses and the row stays as it was.
        chosen.add("118", chosen.get("117"));
        // 118 is now in the server's record while its row still reads 添加, so the confirmed request
        // reaches the server and is refused.
        choose(list, 2);
        waitFor("the refusal", () -> "该微课已添加，请勿重复添加".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("添加", text(row(list, 2), R.id.tv_add_course_state));

        tap(onlyNew(list));
        // With 117 and 118 both recorded, the filter leaves only 119.
        waitFor("the one not chosen", () -> rows(list).size() == 1 && "119".equals(tcId(list, 0)));
        choose(list, 1);
        // Choosing 119 empties the filtered list, which then shows its empty view, and the
        // server's record gains 119.
        waitFor("the empty view", () -> rows(list).isEmpty() && list.findViewById(R.id.tv_empty) != null);
        assertTrue(chosen.has("119"));
        assertNotNull(list.findViewById(R.id.ll_exchange));
        // The toolbar's back arrow finishes the screen.
        click(view(detail, R.id.iv_toolbar_left));
        assertTrue(detail.isFinishing());
    }
}
