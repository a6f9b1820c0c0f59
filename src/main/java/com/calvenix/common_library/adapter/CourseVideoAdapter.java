/*
 * Binds course-video rows: each row loads the item's picture, shows its title and credit, and
 * colours the title orange when the item's tcId matches the one last passed to
 * setCurrentSelectTcId, otherwise color_3. Taps on a row go to the optional OnItemClickListener
 * with that row's bean. Every bind also resizes the picture view so that two pictures fit across
 * the screen at a fixed aspect ratio.
 */
package com.calvenix.common_library.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvenix.common_library.R;
import com.calvenix.common_library.bean.StudyCourseBean;
import com.calvenix.common_library.custom.roundImage.MultiShapeView;
import com.calvenix.common_library.utils.AppUtil;
import com.calvenix.common_library.utils.ImageLoader;

/**
 * 功能描述:课程视频列表适配器
 */

public class CourseVideoAdapter extends BaseQuickAdapter<StudyCourseBean.DataBean, BaseViewHolder> {

    private Activity mActivity;
    private OnItemClickListener onItemClickListener;
    /**
     * Starts as null until setCurrentSelectTcId is called. The comparison in convert concatenates
     * it with "", so while it is unset it compares as the text "null".
     */
    private String tcId;

    public interface OnItemClickListener {
        void onItemClick(StudyCourseBean.DataBean bean);
    }


    public CourseVideoAdapter(Activity mActivity) {
        super(R.layout.common_item_course_video);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyCourseBean.DataBean item) {
        LinearLayout llItem = helper.getView(R.id.ll_item);
        MultiShapeView ivPicture = helper.getView(R.id.iv_picture);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvScore = helper.getView(R.id.tv_score);

        ImageLoader.loadAllNoPlaceHolder(mActivity, item.getImg() + "", ivPicture, R.drawable.default_course_img);
        tvTitle.setText(item.getTName() + "");
        tvScore.setText("学分：" + item.getCredit());

        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtil.isDoubleClick()) return;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
            }
        });
        // Both branches set a colour, so a recycled row never keeps the highlight from the item it
        // showed before.
        if ((tcId + "").equals(item.getTcId())) {
            tvTitle.setTextColor(mActivity.getResources().getColor(R.color.orange));
        } else {
            tvTitle.setTextColor(mActivity.getResources().getColor(R.color.color_3));
        }


        // Runs on every bind. The size depends only on screen width, so each row gets the same
        // size whatever its image.
        setPictureWidthAndHeight(ivPicture);

    }

    /**
     * 根据屏幕宽度设置ImageView宽度
     *
     * @param view
     */
    private void setPictureWidthAndHeight(View view) {
        int screenWidth = AppUtil.getScreenWidth();
        int widthPx = screenWidth - AppUtil.dp2px(mActivity, 40);
        // Example: with a 1080 px screen and 40 dp at 120 px, (1080 - 120) / 2 = 480.
        int width = widthPx / 2; //*1/2的屏幕宽度
        ViewGroup.LayoutParams img_params = view.getLayoutParams();
        img_params.width = width;// 设置图片宽度
        // Integer arithmetic keeps a 33:20 ratio. For a width of 480 this gives 9600 / 33 = 290,
        // because the fraction is dropped.
        img_params.height = img_params.width * 20 / 33;// 源图按该比例生成到相应imageview
        view.setLayoutParams(img_params);
    }

    public void setCurrentSelectTcId(String tcId) {
        this.tcId = tcId;
        // Rebinds every visible row so convert re-evaluates the highlight colour against the new
        // id.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
