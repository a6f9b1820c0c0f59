/*
 * Binds "my course" rows: each row shows the image, title, credit type, credit, parent course name
 * and a duration taken from the item's studyInfo list. The finish-state overlay is hidden only for
 * finished items. Tapping the row routes through ARouter to "/StudyCourseActivity/service",
 * carrying the item's tcId and image URL as string extras.
 */
package com.calvenix.common_library.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvenix.common_library.R;
import com.calvenix.common_library.bean.MyCourseBean;
import com.calvenix.common_library.utils.AppUtil;
import com.calvenix.common_library.utils.ImageLoader;

/**
 * 功能描述:我的课程适配器
 */

public class MyCourseAdapter extends BaseQuickAdapter<MyCourseBean.DataBean.CoursesBean, BaseViewHolder> {

    private Activity mActivity;

    public MyCourseAdapter(Activity mActivity) {
        super(R.layout.common_item_my_course);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseBean.DataBean.CoursesBean item) {
        ImageView ivCoursePicture = helper.getView(R.id.iv_course_picture);
        TextView tvTitle = helper.getView(R.id.tv_title);
        //学分
        TextView tvScore = helper.getView(R.id.tv_score);
        //所属课程
        TextView tvBelongCourse = helper.getView(R.id.tv_belong_course);
        //时长
        TextView tvHour = helper.getView(R.id.tv_hour);
        //点击课程进入课程详情
        RelativeLayout rlItem = helper.getView(R.id.rl_item);
        RelativeLayout rlFinishState = helper.getView(R.id.rl_finish_state);
        //学分类别
        TextView tvScoreType = helper.getView(R.id.tv_score_type);

        ImageLoader.loadAllNoPlaceHolder(mActivity, item.getImg() + "", ivCoursePicture, R.drawable.default_course_img);
        tvTitle.setText(item.getTName() + "");
        tvScoreType.setText("学分类型："+ item.getCreditType()+"");
        tvScore.setText("学分：" + item.getCredit());
        tvBelongCourse.setText("所属课程：" + item.getCName());
        // Only the first studyInfo element is used. When the list is null or empty, tvHour shows no
        // duration, so a recycled row keeps none of another course's.
        if (item.getStudyInfo() != null && item.getStudyInfo().size() > 0) {
            // AppUtil.getTimeFormat is called only on a non-null first element.
            if (item.getStudyInfo().get(0) != null) {
                tvHour.setText("时长：" + AppUtil.getTimeFormat(item.getStudyInfo().get(0)));
            } else {
                // This branch is reached only when the element is null, so String.valueOf yields
                // the text "null" after the label.
                tvHour.setText("时长：" + String.valueOf(item.getStudyInfo().get(0)));
            }
        } else {
            tvHour.setText("时长：");
        }
        // Only the exact string "1" hides the overlay. Calling equals on the literal keeps a null
        // isFinish from throwing, and it shows the overlay like any other value.
        if ("1".equals(item.getIsFinish())) {
            rlFinishState.setVisibility(View.GONE);
        } else {
            // Set explicitly in both branches so a recycled row does not inherit another item's
            // visibility.
            rlFinishState.setVisibility(View.VISIBLE);
        }

        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtil.isDoubleClick()) return;
                // Both extras go through "" concatenation, so null fields arrive as the text
                // "null".
                ARouter.getInstance().build("/StudyCourseActivity/service").withString("tcId", item.getTcId() + "")
                        .withString("img", item.getImg() + "").navigation();
            }
        });

    }


}
