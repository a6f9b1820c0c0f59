/*
 * Opens HomeWorkActivity from the 我的作业 cards and checks how it shows and submits a user's homework
 * record in the server's homework array. The screen's mode follows the record's status. No record
 * or status "2" gives an editable form with a submit button, while "1" and "3" give a read-only
 * view with a review line; "2" and "3" also show the reviewer's comment. Submissions check the
 * title, then the content, then a 500-character minimum. A successful one finishes the screen and
 * turns the card to 待评定. myWork holds the tab from openCard, so tap can reuse it.
 */
package com.calvenix.my_work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;


import com.calvenix.AppTestCase;
import com.calvenix.my_work.activity.HomeWorkActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeWorkActivityTest extends AppTestCase {

    /**
     * Exactly 500 copies of 字, the minimum length. LONG passes, and any shorter text fails.
     */
    private static final String LONG = new String(new char[500]).replace('\0', '字');

    /**
     * Set by openCard. tap and the card-label checks need openCard to have run first.
     */
    private View myWork;

    /** Logs in, taps the 我的作业 tab, waits for its cards and taps one; returns the screen it opens. */
    private HomeWorkActivity openCard(String user, String password, int card) {
        myWork = loadedTab(logIn(user, password), "我的作业");
        return tap(card);
    }

    /** Taps a My Work card and waits for the screen it opens to show its form. */
    private HomeWorkActivity tap(int card) {
        // Waits for ll_content, so it can't be used for a screen whose load is refused; that case
        // opens the screen directly.
        click(myWork.findViewById(card));
        HomeWorkActivity work = openNext(HomeWorkActivity.class);
        waitFor("the record", () -> shown(work, R.id.ll_content));
        return work;
    }

    /**
     * Covers rejected submissions: the toast must match and the screen must stay open.
     */
    private void submit(HomeWorkActivity work, String title, String content, String toast) {
        fill(work, title, content);
        click(work, R.id.rl_submit);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(work.isFinishing());
    }

    private static boolean shown(HomeWorkActivity work, int id) {
        return work.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void fill(HomeWorkActivity work, String title, String content) {
        ((TextView) work.findViewById(R.id.et_homework_title)).setText(title);
        ((TextView) work.findViewById(R.id.et_homework_content)).setText(content);
    }

    /**
     * Returns the first record of that user and type, or null if there is none. The object is
     * live, so editing it changes the server's data.
     */
    private JsonObject record(String user, String type) {
        for (JsonElement e : server.data().getAsJsonArray("homework")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("username").getAsString().equals(user) && r.get("type").getAsString().equals(type)) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void firstHomeworkIsSubmittedAndShownBeingReviewed() {
        HomeWorkActivity work = openCard("t1001", "123456", com.calvenix.main.R.id.ll_fansi_zongjie);
        assertEquals("我的作业", text(work, R.id.tv_toolbar_center));
        assertEquals("结合本学期的微课学习，写一篇教学反思或总结，不少于500字。", text(work, R.id.tv_homework_require_content));
        assertTrue(work.findViewById(R.id.et_homework_title).isEnabled());
        assertTrue(work.findViewById(R.id.et_homework_content).isEnabled());
        assertFalse(shown(work, R.id.tv_pingding_result));
        assertEquals("提交", text(work, R.id.tv_submit));

        // The padded title is stored trimmed.
        fill(work, " 我的反思 ", LONG);
        click(work, R.id.rl_submit);
        waitFor("the submission", work::isFinishing);
        JsonObject added = record("t1001", "1");
        assertEquals("我的反思", added.get("title").getAsString());
        assertEquals(LONG, added.get("content").getAsString());
        // A new record is saved with status "1", and the card reads 待评定.
        assertEquals("1", added.get("status").getAsString());
        assertEquals("待评定", text(myWork, com.calvenix.main.R.id.tv_fansi_zongjie));
    }

    @Test
    public void passedHomeworkIsShownReadOnly() {
        // Passes t1002's type "1" record before login, so the screen opens read-only.
        record("t1002", "1").addProperty("status", "3");
        HomeWorkActivity work = openCard("t1002", "654321", com.calvenix.main.R.id.ll_fansi_zongjie);
        assertEquals("游戏观察反思", text(work, R.id.et_homework_title));
        assertEquals("本学期我在区域游戏中观察幼儿的表现。", text(work, R.id.et_homework_content));
        assertEquals("您提交的作业，园级管理员评定为合格。", text(work, R.id.tv_pingding_result));
        assertTrue(shown(work, R.id.tv_teacher_comment_tip));
        assertEquals("内容过短，请结合具体案例展开，字数不少于500字。", text(work, R.id.tv_teacher_comment_content));
        assertTrue(shown(work, R.id.rl_icon_my_work_content));
        assertFalse(work.findViewById(R.id.et_homework_title).isEnabled());
        assertFalse(work.findViewById(R.id.et_homework_content).isEnabled());
        assertFalse(shown(work, R.id.rl_submit));
        click(work, R.id.iv_toolbar_left);
        assertTrue(work.isFinishing());
    }

    @Test
    public void failedHomeworkIsResubmittedAndShownBeingReviewed() {
        // t1002's type "1" record (hId 900) starts with status "2".
        HomeWorkActivity work = openCard("t1002", "654321", com.calvenix.main.R.id.ll_fansi_zongjie);
        assertEquals("未通过", text(myWork, com.calvenix.main.R.id.tv_fansi_zongjie));
        assertEquals("您的作业，园级管理员评定为不合格，请重新提交", text(work, R.id.tv_pingding_result));
        assertEquals("内容过短，请结合具体案例展开，字数不少于500字。", text(work, R.id.tv_teacher_comment_content));
        assertTrue(shown(work, R.id.tv_teacher_comment_content));
        assertFalse(shown(work, R.id.rl_icon_my_work_content));
        assertTrue(work.findViewById(R.id.et_homework_content).isEnabled());
        assertEquals("游戏观察反思", text(work, R.id.et_homework_title));
        assertEquals("提交", text(work, R.id.tv_submit));

        ((TextView) work.findViewById(R.id.et_homework_content)).setText(LONG);
        click(work, R.id.rl_submit);
        waitFor("the resubmission", work::isFinishing);
        JsonObject edited = record("t1002", "1");
        // The resubmission edits record 900 rather than adding a new one.
        assertEquals("900", edited.get("hId").getAsString());
        assertEquals(LONG, edited.get("content").getAsString());
        assertEquals("1", edited.get("status").getAsString());
        assertEquals("待评定", text(myWork, com.calvenix.main.R.id.tv_fansi_zongjie));
    }

    @Test
    public void bothFormsCheckTitleContentAndLengthInOrder() {
        HomeWorkActivity first = openCard("t1002", "654321", com.calvenix.main.R.id.ll_anli);
        assertEquals("记录一个你在班级中遇到的教育案例，写出分析与做法，不少于500字。", text(first, R.id.tv_homework_require_content));
        // A title of spaces counts as empty.
        submit(first, "  ", LONG, "请输入作业标题");
        submit(first, "案例", " ", "请输入作业内容");
        // Padding with spaces gives 501 characters, but 499 remain after trimming, so it is too
        // short.
        submit(first, "案例", " " + LONG.substring(1) + " ", "作业内容字数不能小于500字");
        // None of the rejected submissions created a type "2" record.
        assertNull(record("t1002", "2"));
        click(first, R.id.iv_toolbar_left);

        HomeWorkActivity failed = tap(com.calvenix.main.R.id.ll_fansi_zongjie);
        submit(failed, "", LONG, "请输入作业标题");
        submit(failed, "反思", "", "请输入作业内容");
        submit(failed, "反思", LONG.substring(1), "作业内容字数不能小于500字");
        // The rejected resubmissions leave the failed record's status at "2".
        assertEquals("2", record("t1002", "1").get("status").getAsString());
    }

    @Test
    public void reviewStatesAndServerRefusals() {
        JsonObject record = record("t1002", "1");
        // The live record is changed in place, and the next load sees it.
        record.addProperty("status", "1");
        HomeWorkActivity work = openCard("t1002", "654321", com.calvenix.main.R.id.ll_fansi_zongjie);
        assertEquals("园级管理员正在评定您的作业，请耐心等待。", text(work, R.id.tv_pingding_result));
        assertFalse(shown(work, R.id.tv_teacher_comment_content));
        assertTrue(shown(work, R.id.rl_icon_my_work_content));
        assertFalse(work.findViewById(R.id.et_homework_title).isEnabled());
        assertFalse(shown(work, R.id.rl_submit));
        click(work, R.id.iv_toolbar_left);

        record.addProperty("status", "2");
        // An empty review hides the comment tip while keeping the form editable.
        record.addProperty("review", "");
        work = tap(com.calvenix.main.R.id.ll_fansi_zongjie);
        assertTrue(shown(work, R.id.tv_pingding_result));
        assertFalse(shown(work, R.id.tv_teacher_comment_tip));
        assertTrue(work.findViewById(R.id.et_homework_title).isEnabled());
        click(work, R.id.iv_toolbar_left);

        // The card still opens the screen for the removed record, and the server refuses to load
        // it, so the form stays hidden.
        server.data().getAsJsonArray("homework").remove(record);
        click(myWork.findViewById(com.calvenix.main.R.id.ll_fansi_zongjie));
        HomeWorkActivity gone = openNext(HomeWorkActivity.class);
        waitFor("the refusal", () -> ShadowToast.showedToast("作业不存在"));
        assertFalse(shown(gone, R.id.ll_content));
        click(gone, R.id.iv_toolbar_left);

        HomeWorkActivity twice = tap(com.calvenix.main.R.id.ll_anli);
        // A type "2" copy added behind the open form's back makes the server refuse the submission
        // with 该作业已提交, and the screen stays open.
        JsonObject other = record.deepCopy();
        other.addProperty("type", "2");
        server.data().getAsJsonArray("homework").add(other);
        fill(twice, "案例", LONG);
        click(twice, R.id.rl_submit);
        waitFor("the refusal", () -> ShadowToast.showedToast("该作业已提交"));
        assertFalse(twice.isFinishing());
    }
}
