/*
 * Binds search-result rows using the same item layout as the "my course" list, filling the image,
 * title, credit, credit type, parent course name and length from the result bean. The finish-state
 * overlay is always hidden. A tap on the whole row goes to the optional listener together with
 * that row's add view.
 */
package com.calvenix.common_library.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvenix.common_library.R;
import com.calvenix.common_library.bean.SearchResultBean;
import com.calvenix.common_library.utils.AppUtil;
import com.calvenix.common_library.utils.ImageLoader;

/**
 * 功能描述:搜索适配器
 */

public class MySearchAdapter extends BaseQuickAdapter<SearchResultBean.DataBean, BaseViewHolder> {

    private Activity mActivity;
    /**
     * Stays null until setOnItemClickListener is called. Until then, row taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(SearchResultBean.DataBean bean, RelativeLayout rlAdd);
    }


    public MySearchAdapter(Activity mActivity) {
        // Same layout as MyCourseAdapter, which is why the views below, including rl_finish_state,
        // share its ids.
        super(R.layout.common_item_my_course);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.DataBean item) {
        ImageView ivCoursePicture = helper.getView(R.id.iv_course_picture);
        TextView tvTitle = helper.getView(R.id.tv_title);
        //所属课程
        TextView tvBelongCourse = helper.getView(R.id.tv_belong_course);
        //学分
        TextView tvScore = helper.getView(R.id.tv_score);
        //时长
        TextView tvHour = helper.getView(R.id.tv_hour);
        //添加
        RelativeLayout rl_add = helper.getView(R.id.rl_add);
        //点击课程进入课程详情
        RelativeLayout rlItem = helper.getView(R.id.rl_item);
        RelativeLayout rlFinishState = helper.getView(R.id.rl_finish_state);
        //学分类别
        TextView tvScoreType = helper.getView(R.id.tv_score_type);

        ImageLoader.loadAllNoPlaceHolder(mActivity, item.getImg() + "", ivCoursePicture, R.drawable.default_course_img);
        tvTitle.setText(item.getTName() + "");
        //学分
        tvScore.setText("学分：" + item.getCredit());
        //学分类别
        tvScoreType.setText("学分类型："+ item.getCreditType()+"");
        //所属课程
        tvBelongCourse.setText("所属课程：" + item.getcName());
        //时长
        tvHour.setText("时长：" + item.getLength());

        // Hidden on every bind. The shared layout carries the overlay, but search results have no
        // finish field to drive it.
        rlFinishState.setVisibility(View.GONE);
        // The listener sits on the whole row, not on rl_add. rl_add is only handed to the
        // callback, so that the caller receives the view belonging to the tapped row.
        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtil.isDoubleClick()) return;
                if (onItemClickListener != null) {
                    // The captured item and rl_add belong to the latest bind of this row, because
                    // the listener is replaced each time convert runs.
                    onItemClickListener.onItemClick(item, rl_add);
                }
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
