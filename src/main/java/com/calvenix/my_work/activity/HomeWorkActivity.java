/*
 * Screen for writing, submitting and later viewing or resubmitting a homework title and body. With
 * no status extra the form opens blank and editable, and submit calls the presenter's addHomeWork.
 * With a status extra the form is hidden, getHomeWorkInfo is requested by hId, and
 * getHomeWorkInfoSuccess stores the returned data and lays out one of four modes from its status
 * field. onClick reads that stored data to choose between adding, editing or going back. Each
 * request opens a progress dialog that its success or failure callback dismisses, and a successful
 * add or edit posts an EventBus event before closing the screen.
 */
package com.calvenix.my_work.activity;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calvenix.common_library.base.BaseApplication;
import com.calvenix.common_library.base.BaseMVPActivity;
import com.calvenix.common_library.bean.AddHomeWorkBean;
import com.calvenix.common_library.bean.EditHomeWorkBean;
import com.calvenix.common_library.bean.HomeWorkInfoBean;
import com.calvenix.common_library.utils.AppUtil;
import com.calvenix.common_library.utils.EventUtils;
import com.calvenix.common_library.utils.ToastUtils;
import com.calvenix.my_work.R;
import com.calvenix.my_work.component.DaggerHomeWorkActivityComponent;
import com.calvenix.my_work.contract.HomeWorkContract;
import com.calvenix.my_work.module.HomeWorkActivityModule;
import com.calvenix.my_work.presenter.HomeWorkPreseneter;


import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvenix.common_library.path.RouterPath;

@Route(path = RouterPath.ROUTER_PATH_TO_HOMEWORKACTIVITY_SERVICE)
public class HomeWorkActivity extends BaseMVPActivity<HomeWorkPreseneter> implements HomeWorkContract.View, View.OnClickListener {

    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.tv_pingding_result)
    TextView tv_pingding_result;
    @BindView(R.id.tv_teacher_comment_tip)
    TextView tv_teacher_comment_tip;
    @BindView(R.id.tv_teacher_comment_content)
    TextView tv_teacher_comment_content;
    @BindView(R.id.tv_homework_require_content)
    TextView tv_homework_require_content;

    @BindView(R.id.et_homework_title)
    EditText et_homework_title;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.et_homework_content)
    EditText et_homework_content;
    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.rl_icon_my_work_content)
    RelativeLayout rl_icon_my_work_content;
    @BindView(R.id.view_null_diliver)
    View view_null_diliver;
    @BindView(R.id.view_left_diliver)
    View view_left_diliver;
    @BindView(R.id.view_right_diliver)
    View view_right_diliver;

    /**
     * Set only by a successful load in getHomeWorkInfoSuccess; onClick in edit mode does nothing
     * on submit while it is still null.
     */
    private HomeWorkInfoBean.DataBean homeWorkInfoData;

    /**
     * Id of the homework to load, sent with getHomeWorkInfo when status is non-empty.
     */
    @Autowired
    String hId;
    /**
     * Requirement text shown above the form in every mode.
     */
    @Autowired
    String requireContent;
    @Autowired
    String status; //  null为首次提交，   非null为编辑操作
    /**
     * Sent with addHomeWork and copied into both success events; it is never read for layout.
     */
    @Autowired
    String type;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_home_work;
    }

    /**
     * Must run before initialize uses mPresenter, since the Dagger component built here is what
     * assigns it.
     */
    @Override
    protected void initInject() {
        DaggerHomeWorkActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .homeWorkActivityModule(new HomeWorkActivityModule(this))
                .build()
                .inject(this);
    }

    /**
     * The mode is fixed here from the status extra alone; in edit mode the final layout waits for
     * the server's status in getHomeWorkInfoSuccess.
     */
    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("我的作业");
        tv_homework_require_content.setText("" + requireContent);
        if (TextUtils.isEmpty(status)) {  //  首次提交
            tv_pingding_result.setVisibility(View.GONE);
            tv_teacher_comment_tip.setVisibility(View.GONE);
            tv_teacher_comment_content.setVisibility(View.GONE);
            rl_icon_my_work_content.setVisibility(View.GONE);
            view_null_diliver.setVisibility(View.GONE);
            view_left_diliver.setVisibility(View.GONE);
            view_right_diliver.setVisibility(View.GONE);
            et_homework_title.setEnabled(true);
            et_homework_content.setEnabled(true);
            tv_submit.setText("提交");

            // Title styling for editable mode: single line, left-aligned, 14sp, with rounded boxes
            // around both inputs; the read-only modes undo this with multi-line, centred, 18sp
            // text and no box.
            et_homework_title.setSingleLine(true);
            et_homework_title.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            et_homework_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            et_homework_title.setTextColor(getResources().getColor(R.color.color_6));
            rl_title.setBackgroundResource(R.drawable.bt_round_rectangle_2);
            rl_content.setBackgroundResource(R.drawable.bt_round_rectangle_2);

        } else {  //  编辑
            // The whole form stays hidden until the load succeeds, so a failed load leaves only
            // the requirement text on screen.
            ll_content.setVisibility(View.GONE);
            getProgressDialog("加载中");
            mPresenter.getHomeWorkInfo("" + hId);
        }

        initEventListener();
    }

    /**
     * Only the back arrow and the submit row get click handling; both go through onClick.
     */
    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
        rl_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Returns early when AppUtil.isDoubleClick reports true, so a fast second tap cannot send
        // a second request.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.rl_submit:
                // The same three checks guard every submit path: title non-empty, body non-empty,
                // then body length of at least 500 after trim.
                if (TextUtils.isEmpty(status)) {  //  首次提交
                    String title = et_homework_title.getText().toString().trim();
                    String content = et_homework_content.getText().toString().trim();
                    if (TextUtils.isEmpty(title)) {
                        ToastUtils.showToast("请输入作业标题");
                    } else if (TextUtils.isEmpty(content)) {
                        ToastUtils.showToast("请输入作业内容");
                    } else if (("" + content).length() < 500) {
                        ToastUtils.showToast("作业内容字数不能小于500字");
                    } else {
                        getProgressDialog("加载中");
                        mPresenter.addHomeWork("" + type, "" + title, "" + content);
                    }
                } else {  //  编辑
                    // Edit mode relies on the loaded record, not the status extra, to pick the
                    // action.
                    if (homeWorkInfoData != null) {
                        // A loaded record with an empty status has never been submitted, so it
                        // goes through addHomeWork like a first submission rather than
                        // editHomeWork.
                        if (TextUtils.isEmpty(homeWorkInfoData.getStatusX())) {  //  首次提交
                            String title = et_homework_title.getText().toString().trim();
                            String content = et_homework_content.getText().toString().trim();
                            if (TextUtils.isEmpty(title)) {
                                ToastUtils.showToast("请输入作业标题");
                            } else if (TextUtils.isEmpty(content)) {
                                ToastUtils.showToast("请输入作业内容");
                            } else if (("" + content).length() < 500) {
                                ToastUtils.showToast("作业内容字数不能小于500字");
                            } else {
                                getProgressDialog("加载中");
                                mPresenter.addHomeWork("" + type, "" + title, "" + content);
                            }
                        } else {  //  编辑
                            // Status "1" and "3" are read-only and just go back; "2" resubmits
                            // through editHomeWork using the loaded record's id. Any other value
                            // does nothing.
                            switch (homeWorkInfoData.getStatusX()) {
                                case "1":  //  正在评定
                                    onBackPressed();
                                    break;
                                case "2":  //  不合格
                                    //   重新提交
                                    String title = et_homework_title.getText().toString().trim();
                                    String content = et_homework_content.getText().toString().trim();
                                    if (TextUtils.isEmpty(title)) {
                                        ToastUtils.showToast("请输入作业标题");
                                    } else if (TextUtils.isEmpty(content)) {
                                        ToastUtils.showToast("请输入作业内容");
                                    } else if (("" + content).length() < 500) {
                                        ToastUtils.showToast("作业内容字数不能小于500字");
                                    } else {
                                        getProgressDialog("加载中");
                                        // Uses the hId from the loaded record, not the hId extra,
                                        // as the id of the homework to update.
                                        mPresenter.editHomeWork("" + homeWorkInfoData.getHId(), "" + title, "" + content);
                                    }
                                    break;
                                case "3":  //  合格
                                    onBackPressed();
                                    break;
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Non-"200" responses toast the server message, and a null data block toasts the empty-data
     * text; in both cases the form stays hidden.
     */
    @Override
    public void getHomeWorkInfoSuccess(HomeWorkInfoBean homeWorkInfoBean) {
        dismissProgressDialog();
        if ("200".equals(homeWorkInfoBean.getStatus())) {
            if (homeWorkInfoBean.getData() != null) {
                // Stored before the layout is chosen so that onClick sees the same status this
                // method renders.
                homeWorkInfoData = homeWorkInfoBean.getData();
                ll_content.setVisibility(View.VISIBLE);
                // An empty server status gives the same editable layout as a first submission, and
                // it also makes the submit row visible.
                if (TextUtils.isEmpty(homeWorkInfoBean.getData().getStatusX())) {  //  首次提交
                    tv_pingding_result.setVisibility(View.GONE);
                    tv_teacher_comment_tip.setVisibility(View.GONE);
                    tv_teacher_comment_content.setVisibility(View.GONE);
                    rl_icon_my_work_content.setVisibility(View.GONE);
                    view_null_diliver.setVisibility(View.GONE);
                    view_left_diliver.setVisibility(View.GONE);
                    view_right_diliver.setVisibility(View.GONE);
                    et_homework_title.setEnabled(true);
                    et_homework_content.setEnabled(true);
                    tv_submit.setText("提交");
                    rl_submit.setVisibility(View.VISIBLE);

                    et_homework_title.setSingleLine(true);
                    et_homework_title.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    et_homework_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    et_homework_title.setTextColor(getResources().getColor(R.color.color_6));
                    rl_title.setBackgroundResource(R.drawable.bt_round_rectangle_2);
                    rl_content.setBackgroundResource(R.drawable.bt_round_rectangle_2);
                } else {  //  编辑
                    // "1" and "3" lock both inputs, show the icon block and dividers, and hide the
                    // submit row. "2" keeps the inputs editable, hides the icon block, and shows
                    // the submit row labelled for submission. A status outside these three leaves
                    // the form visible with whatever state the layout already had.
                    switch (homeWorkInfoBean.getData().getStatusX()) {
                        case "1":  //  正在评定
                            tv_pingding_result.setVisibility(View.VISIBLE);
                            tv_pingding_result.setText("园级管理员正在评定您的作业，请耐心等待。");
                            tv_pingding_result.setTextColor(getResources().getColor(R.color.color_main));
                            tv_teacher_comment_tip.setVisibility(View.GONE);
                            tv_teacher_comment_content.setVisibility(View.GONE);
                            rl_icon_my_work_content.setVisibility(View.VISIBLE);
                            view_null_diliver.setVisibility(View.VISIBLE);
                            view_left_diliver.setVisibility(View.VISIBLE);
                            view_right_diliver.setVisibility(View.VISIBLE);
                            et_homework_title.setEnabled(false);
                            et_homework_content.setEnabled(false);

                            // FROM_HTML_MODE_LEGACY needs API 24 (N), so older devices fall back
                            // to the single-argument Html.fromHtml.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                et_homework_title.setText(Html.fromHtml("" + homeWorkInfoBean.getData().getTitle(), Html.FROM_HTML_MODE_LEGACY));
                                et_homework_content.setText(Html.fromHtml("" + homeWorkInfoBean.getData().getContent(), Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                et_homework_title.setText(Html.fromHtml("" + homeWorkInfoBean.getData().getTitle()));
                                et_homework_content.setText(Html.fromHtml("" + homeWorkInfoBean.getData().getContent()));
                            }
                            tv_submit.setText("返回");
                            // The button text is set to back, but the row holding it is hidden, so
                            // this mode has no on-screen submit action.
                            rl_submit.setVisibility(View.GONE);

                            et_homework_title.setSingleLine(false);
                            et_homework_title.setGravity(Gravity.CENTER_HORIZONTAL);
                            et_homework_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                            et_homework_title.setTextColor(getResources().getColor(R.color.color_3));
                            // Clearing the backgrounds removes the input boxes so the locked text
                            // reads as plain content.
                            rl_title.setBackground(null);
                            rl_content.setBackground(null);
                            break;
                        case "2":  //  不合格
                            tv_pingding_result.setVisibility(View.VISIBLE);

                            // The message is styled through AppUtil.setTextStyleThree with two
                            // sizes (13 and 16) and two colours, instead of the plain setText used
                            // for the other statuses.
                            AppUtil.setTextStyleThree("您的作业，园级管理员评定为不合格，请重新提交", tv_pingding_result,13, getResources().getColor(R.color.color_main), 16, getResources().getColor(R.color.db_0000), getResources().getColor(R.color.color_main));

                            // The reviewer comment block appears only when the review is non-empty
                            // per AppUtil.isEmpty. The review text is still set below either way.
                            if (!AppUtil.isEmpty(homeWorkInfoBean.getData().getReview())) {
                                tv_teacher_comment_tip.setVisibility(View.VISIBLE);
                                tv_teacher_comment_content.setVisibility(View.VISIBLE);
                            } else {
                                tv_teacher_comment_tip.setVisibility(View.GONE);
                                tv_teacher_comment_content.setVisibility(View.GONE);
                            }
                            rl_icon_my_work_content.setVisibility(View.GONE);
                            view_null_diliver.setVisibility(View.GONE);
                            view_left_diliver.setVisibility(View.GONE);
                            view_right_diliver.setVisibility(View.GONE);
                            et_homework_title.setEnabled(true);
                            et_homework_content.setEnabled(true);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                et_homework_title.setText(Html.fromHtml("" + homeWorkInfoBean.getData().getTitle(), Html.FROM_HTML_MODE_LEGACY));
                                et_homework_content.setText(Html.fromHtml("" + homeWorkInfoBean.getData().getContent(), Html.FROM_HTML_MODE_LEGACY));
                                tv_teacher_comment_content.setText(Html.fromHtml("" + homeWorkInfoBean.getData().getReview(), Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                et_homework_title.setText(Html.fromHtml("" + homeWorkInfoBean.getData().getTitle()));
                                et_homework_content.setText(Html.fromHtml("" + homeWorkInfoBean.getData().getContent()));
                                tv_teacher_comment_content.setText(Html.fromHtml("" + homeWorkInfoBean.getData().getReview()));
                            }
                            tv_submit.setText("提交");
                            rl_submit.setVisibility(View.VISIBLE);

                            et_homework_title.setSingleLine(true);
                            et_homework_title.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                            et_homework_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            et_homework_title.setTextColor(getResources().getColor(R.color.color_6));
                            rl_title.setBackgroundResource(R.drawable.bt_round_rectangle_2);
                            rl_content.setBackgroundResource(R.drawable.bt_round_rectangle_2);
                            break;
                        case "3":  //  合格
                            tv_pingding_result.setVisibility(View.VISIBLE);
                            tv_pingding_result.setText("您提交的作业，园级管理员评定为合格。");
                            tv_pingding_result.setTextColor(getResources().getColor(R.color.color_main));

                            if (!AppUtil.isEmpty(homeWorkInfoBean.getData().getReview())) {
                                tv_teacher_comment_tip.setVisibility(View.VISIBLE);
                                tv_teacher_comment_content.setVisibility(View.VISIBLE);
                            } else {
                                tv_teacher_comment_tip.setVisibility(View.GONE);
                                tv_teacher_comment_content.setVisibility(View.GONE);
                            }
                            rl_icon_my_work_content.setVisibility(View.VISIBLE);
                            view_null_diliver.setVisibility(View.VISIBLE);
                            view_left_diliver.setVisibility(View.VISIBLE);
                            view_right_diliver.setVisibility(View.VISIBLE);
                            et_homework_title.setEnabled(false);
                            et_homework_content.setEnabled(false);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                et_homework_title.setText(Html.fromHtml("" + homeWorkInfoBean.getData().getTitle(), Html.FROM_HTML_MODE_LEGACY));
                                et_homework_content.setText(Html.fromHtml("" + homeWorkInfoBean.getData().getContent(), Html.FROM_HTML_MODE_LEGACY));
                                tv_teacher_comment_content.setText(Html.fromHtml("" + homeWorkInfoBean.getData().getReview(), Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                et_homework_title.setText(Html.fromHtml("" + homeWorkInfoBean.getData().getTitle()));
                                et_homework_content.setText(Html.fromHtml("" + homeWorkInfoBean.getData().getContent()));
                                tv_teacher_comment_content.setText(Html.fromHtml("" + homeWorkInfoBean.getData().getReview()));
                            }
                            tv_submit.setText("返回");
                            rl_submit.setVisibility(View.GONE);

                            et_homework_title.setSingleLine(false);
                            et_homework_title.setGravity(Gravity.CENTER_HORIZONTAL);
                            et_homework_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                            et_homework_title.setTextColor(getResources().getColor(R.color.color_3));
                            rl_title.setBackground(null);
                            rl_content.setBackground(null);
                            break;
                    }
                }
            } else {
                ToastUtils.showToast("作业数据为空");
            }
        } else {
            ToastUtils.showToast("" + homeWorkInfoBean.getMessage());
        }
    }

    /**
     * The form stays as initialize left it, hidden in edit mode, so the user can only go back.
     */
    @Override
    public void getHomeWorkInfoFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("获取作业数据失败");
    }

    @Override
    public void addHomeWorkSuccess(AddHomeWorkBean addHomeWorkBean) {
        dismissProgressDialog();
        if ("200".equals(addHomeWorkBean.getStatus())) {
            // With status "200" but no data, the dialog closes and the screen stays open with no
            // message.
            if (addHomeWorkBean.getData() != null) {
                // The new id from the response and the type extra go to subscribers before the
                // screen closes.
                EventBus.getDefault().post(new EventUtils.AddHomeWorkSuccess("" + addHomeWorkBean.getData().getHId(), "" + type));
                onBackPressed();
            }
        } else {
            ToastUtils.showToast("" + addHomeWorkBean.getMessage());
        }
    }

    @Override
    public void addHomeWorkFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("提交失败");
    }

    /**
     * The event carries the hId argument given to this callback, which here shadows the activity's
     * hId field.
     */
    @Override
    public void editHomeWorkSuccess(EditHomeWorkBean editHomeworkBean, String hId) {
        dismissProgressDialog();
        if ("200".equals(editHomeworkBean.getStatus())) {
            EventBus.getDefault().post(new EventUtils.EditHomeWorkSuccess("" + hId, "" + type));
            onBackPressed();
        } else {
            ToastUtils.showToast("" + editHomeworkBean.getMessage());
        }
    }

    @Override
    public void editHomeWorkFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("提交失败");
    }

}
