/*
 * Binds micro-course search rows: each row shows the picture, title, credit and credit type, plus
 * an add button whose text and background reflect the item's isChosen value. Taps on the add
 * button go to the optional listener with the row's bean and its add view, whatever the chosen
 * state.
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
import com.calvenix.common_library.utils.ImageLoader;

/**
 * 功能描述:搜索适配器
 */

public class SearchAdapter extends BaseQuickAdapter<SearchResultBean.DataBean, BaseViewHolder> {

    private Activity mActivity;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(SearchResultBean.DataBean bean, RelativeLayout rlAdd);
    }


    public SearchAdapter(Activity mActivity) {
        super(R.layout.common_item_weike);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.DataBean item) {
        ImageView ivCoursePicture = helper.getView(R.id.iv_course_picture);
        TextView tvTitle = helper.getView(R.id.tv_title);
        //学分
        TextView tvScore = helper.getView(R.id.tv_score);
        //学分类型
        TextView tvScoreType = helper.getView(R.id.tv_score_type);
        //添加
        RelativeLayout rl_add = helper.getView(R.id.rl_add);
        //微课是否添加状态
        RelativeLayout rlAddCourseState = helper.getView(R.id.rl_add_course_state);
        //状态文本
        TextView tvAddCourseState = helper.getView(R.id.tv_add_course_state);

        // Only isChosen == 2 shows "添加" with bt_round_2. Any other value shows "已添加" with
        // bt_round_4. The add view is made visible in both cases.
        if (item.getIsChosen() == 2) {
            rl_add.setVisibility(View.VISIBLE);
            tvAddCourseState.setText("添加");
            rlAddCourseState.setBackgroundResource(R.drawable.bt_round_2);
        } else {
            rl_add.setVisibility(View.VISIBLE);
            tvAddCourseState.setText("已添加");
            rlAddCourseState.setBackgroundResource(R.drawable.bt_round_4);
        }
        tvTitle.setText(item.getTName() + "");
        tvScore.setText("学分：" + item.getCredit());
        tvScoreType.setText("学分类型："+ item.getCreditType()+"");

        ImageLoader.loadAllNoPlaceHolder(mActivity, item.getImg() + "", ivCoursePicture, R.drawable.default_course_img);
        // Unlike WeiKeAdapter, this fires the callback even when the item already shows as added.
        // The caller receives the bean and must check isChosen itself.
        rl_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item, rl_add);
                }
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
