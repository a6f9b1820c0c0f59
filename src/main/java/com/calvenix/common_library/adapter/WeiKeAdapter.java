/*
 * Binds micro-course rows: each row shows the picture, title, credit and credit type, plus an add
 * button labelled from isChosen. A tap on the add button reaches the listener only while the
 * item's isChosen is 2 at click time, and it passes along the adapter's current type value.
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
import com.calvenix.common_library.bean.WeiKeBean;
import com.calvenix.common_library.utils.ImageLoader;

/**
 * 功能描述:微课适配器
 */

public class WeiKeAdapter extends BaseQuickAdapter<WeiKeBean.DataBean, BaseViewHolder> {

    private Activity mActivity;
    private OnItemClickListener onItemClickListener;
    /**
     * Defaults to 1. It is only forwarded to the listener and does not affect rendering.
     */
    private int type = 1;

    public interface OnItemClickListener {
        void onItemClick(WeiKeBean.DataBean bean, RelativeLayout rlAdd, int type);
    }


    public WeiKeAdapter(Activity mActivity) {
        super(R.layout.common_item_weike);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeiKeBean.DataBean item) {
        ImageView ivCoursePicture = helper.getView(R.id.iv_course_picture);
        TextView tvTitle = helper.getView(R.id.tv_title);
        //学分
        TextView tvScore = helper.getView(R.id.tv_score);
        //添加
        RelativeLayout rl_add = helper.getView(R.id.rl_add);
        //微课是否添加状态
        RelativeLayout rlAddCourseState = helper.getView(R.id.rl_add_course_state);
        //状态文本
        TextView tvAddCourseState = helper.getView(R.id.tv_add_course_state);
        //学分类型
        TextView tvScoreType = helper.getView(R.id.tv_score_type);

        // isChosen == 2 shows "添加" with bt_round_2. Every other value shows "已添加" with bt_round_4,
        // and rl_add stays visible either way.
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
        rl_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isChosen is read from the bean when the tap happens, not when the row was bound.
                // If the caller changes the bean to a value other than 2, later taps are ignored
                // even before the row is redrawn.
                if (onItemClickListener != null&&item.getIsChosen() == 2) {
                    // type is read from the field at tap time, so a setType call takes effect on
                    // the next tap without a rebind.
                    onItemClickListener.onItemClick(item, rl_add, type);
                }
            }
        });

    }

    public void setType(int type) {
        // No notifyDataSetChanged is needed here, because no bound view depends on type.
        this.type = type;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
