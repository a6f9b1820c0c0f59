/*
 * Binds home-page course rows: each row loads the course picture and shows the name, micro-course
 * count, study hours and credits. A click listener built on each bind captures that row's item, so
 * tapping the row routes through ARouter to "/CourseDetailActivity/service" with that course's cId
 * as a string extra.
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
import com.calvenix.common_library.bean.HomeCourseBean;
import com.calvenix.common_library.utils.ImageLoader;

/**
 * 功能描述:首页课程适配器
 */

public class HomeCourseAdapter extends BaseQuickAdapter<HomeCourseBean.DataBean, BaseViewHolder> {

    private Activity mActivity;

    public HomeCourseAdapter(Activity mActivity) {
        super(R.layout.common_item_home_course);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCourseBean.DataBean item) {
        ImageView ivCoursePicture = helper.getView(R.id.iv_course_picture);
        TextView tvTitle = helper.getView(R.id.tv_title);
        //学分
        TextView tvScore = helper.getView(R.id.tv_score);
        //微课数
        TextView tvCourseNum = helper.getView(R.id.tv_course_num);
        //学时数
        TextView tvHourNum = helper.getView(R.id.tv_hour_num);
        //点击课程进入课程详情
        RelativeLayout rlItem = helper.getView(R.id.rl_item);
        // Replaced on every bind, so a recycled row always navigates to the course it currently
        // shows rather than an earlier one.
        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Appending "" turns the cId into a string, so a null id is sent as the text
                // "null".
                ARouter.getInstance().build("/CourseDetailActivity/service").withString("cId",item.getCId()+"").navigation();
            }
        });

        // The empty-string concatenation means a null image URL is passed as the text "null", and
        // default_course_img is the fallback drawable handed to ImageLoader.
        ImageLoader.loadAllNoPlaceHolder(mActivity, item.getImg() + "", ivCoursePicture, R.drawable.default_course_img);
        tvTitle.setText(item.getCName() + "");
        tvCourseNum.setText("微课数：" + item.getTinycourseNum());
        tvHourNum.setText("学时数：" + item.getStudyTime());
        tvScore.setText("学分数：" + item.getCredit());

    }


}
