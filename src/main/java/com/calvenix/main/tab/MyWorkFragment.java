/*
 * Shows two assignment cards, one for items of type "1" and one for items of type "2", plus a
 * requirement text, and opens "/HomeWorkActivity/service" through ARouter when a card is tapped.
 * initialize hides the content and starts the requirement request and the work-list request
 * together. The presenter answers through four success/failure callbacks, which share the
 * isLoadingRequire and isLoadingWork flags so the dialog and spinner stop only after the second
 * answer. The work list fills mFansiZongJieData and mAnLiData and styles each card from its
 * status. The requirement answer fills homeWorkRequireData, and onClick reads all three fields.
 * EventBus add and edit events move a card to status "1" without a reload.
 */
package com.calvenix.main.tab;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvenix.common_library.base.BaseApplication;
import com.calvenix.common_library.base.BaseMVPFragment;
import com.calvenix.common_library.bean.HomeWorkRequireBean;
import com.calvenix.common_library.bean.MyWorkBean;
import com.calvenix.common_library.utils.AppUtil;
import com.calvenix.common_library.utils.EventUtils;
import com.calvenix.common_library.utils.ToastUtils;
import com.calvenix.main.R;
import com.calvenix.main.R2;
import com.calvenix.main.component.DaggerMyWorkFragmentComponent;
import com.calvenix.main.contract.MyWorkContract;
import com.calvenix.main.module.MyWorkFragmentModule;
import com.calvenix.main.presenter.MyWorkPreseneter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * My Work tab showing the type "1" and type "2" assignment cards with their review status and the
 * shared requirement text. Two requests run side by side, and the loading UI ends only when both
 * have answered.
 */
public class MyWorkFragment extends BaseMVPFragment<MyWorkPreseneter> implements MyWorkContract.View,
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Kept GONE from initialize until a success callback arrives as the later of the two answers;
     * the failure callbacks leave its visibility unchanged.
     */
    @BindView(R2.id.ll_content)
    LinearLayout ll_content;
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R2.id.iv_fansi_zongjie_center)
    ImageView iv_fansi_zongjie_center;
    @BindView(R2.id.iv_fansi_zongjie_no_center)
    ImageView iv_fansi_zongjie_no_center;
    @BindView(R2.id.ll_fansi_zongjie)
    LinearLayout ll_fansi_zongjie;
    @BindView(R2.id.tv_fansi_zongjie)
    TextView tv_fansi_zongjie;
    @BindView(R2.id.ll_anli)
    LinearLayout ll_anli;
    @BindView(R2.id.iv_anli_center)
    ImageView iv_anli_center;
    @BindView(R2.id.iv_anli_no_center)
    ImageView iv_anli_no_center;
    @BindView(R2.id.tv_anli)
    TextView tv_anli;
    @BindView(R2.id.tv_require_content)
    TextView tv_require_content;
    @BindView(R2.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    @Override
    protected int getLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.common_layout_fragment_my_work;
    }

    /**
     * Builds the Dagger component from the app component and a module holding mActivity, then
     * injects this fragment; injection is what sets the mPresenter that initData calls.
     */
    @Override
    protected void initInject() {
        DaggerMyWorkFragmentComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .myWorkFragmentModule(new MyWorkFragmentModule(mActivity))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        ll_content.setVisibility(View.GONE);
        tv_toolbar_center.setText("我的作业");
        swiperefreshlayout.setColorSchemeResources(R.color.color_main);
        // The spinner starts off because the first load shows a progress dialog instead; only
        // onRefresh relies on the spinner.
        swiperefreshlayout.setRefreshing(false);
        swiperefreshlayout.setOnRefreshListener(this);

        initData();
        initEventListener();
    }

    /**
     * Both flags are set before either request starts, so each callback finds the other flag still
     * true until that answer is in.
     */
    private void initData() {
        getProgressDialog("加载中");
        isLoadingRequire = true;
        isLoadingWork = true;
        mPresenter.getRequireData();
        mPresenter.getMyWorkData();
    }

    private void initEventListener() {
        ll_fansi_zongjie.setOnClickListener(this);
        ll_anli.setOnClickListener(this);
    }

    /**
     * The last item of type "1" and of type "2" seen in the work list, or built by an EventBus
     * handler. While one is null, a tap on its card opens the homework screen without hId and
     * status.
     */
    private MyWorkBean.DataBean mFansiZongJieData;
    private MyWorkBean.DataBean mAnLiData;

    /**
     * Returns early when AppUtil.isDoubleClick() reports true. A tap does nothing but show a toast
     * until homeWorkRequireData is set, even when a cached item exists.
     */
    @Override
    public void onClick(View v) {
        if (AppUtil.isDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.ll_fansi_zongjie) {
            //反思总结
            if (homeWorkRequireData != null) {
                if (mFansiZongJieData != null) {
                    // Every extra is built as "" + value, so a null value arrives as the text
                    // "null" rather than being absent.
                    ARouter.getInstance()
                            .build("/HomeWorkActivity/service")
                            .withString("hId", ("" + mFansiZongJieData.getHId()))
                            .withString("status", ("" + mFansiZongJieData.getStatusX()))
                            .withString("requireContent", ("" + homeWorkRequireData.getA()))
                            .withString("type", "1")
                            .navigation();
                } else {
                    // With no cached item, only requireContent and type are sent, so the target
                    // screen gets no hId or status extra.
                    ARouter.getInstance()
                            .build("/HomeWorkActivity/service")
                            .withString("requireContent", ("" + homeWorkRequireData.getA()))
                            .withString("type", "1")
                            .navigation();
                }
            } else {
                ToastUtils.showToast("暂无作业要求数据");
            }
        } else if (v.getId() == R.id.ll_anli) {
            //案例
            if (homeWorkRequireData != null) {
                if (mAnLiData != null) {
                    // The type "2" card sends getB() as requireContent, where the type "1" card
                    // sends getA().
                    ARouter.getInstance()
                            .build("/HomeWorkActivity/service")
                            .withString("hId", ("" + mAnLiData.getHId()))
                            .withString("status", ("" + mAnLiData.getStatusX()))
                            .withString("requireContent", ("" + homeWorkRequireData.getB()))
                            .withString("type", "2")
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/HomeWorkActivity/service")
                            .withString("requireContent", ("" + homeWorkRequireData.getB()))
                            .withString("type", "2")
                            .navigation();
                }
            } else {
                ToastUtils.showToast("暂无作业要求数据");
            }
        }
    }

    /**
     * Each flag is true while its request is outstanding. Example: the requirement answer arrives
     * first and clears isLoadingRequire while isLoadingWork is still true, so only the later work
     * answer closes the dialog and stops the spinner.
     */
    private boolean isLoadingRequire = false;
    private boolean isLoadingWork = false;
    private HomeWorkRequireBean.DataBean homeWorkRequireData;

    @Override
    public void getMyWorkDataSuccess(MyWorkBean data) {
        // The flag is cleared and the loading UI is handled before the status check, so a
        // non-"200" answer still ends loading if it is the later one.
        isLoadingWork = false;
        if (!isLoadingRequire) {
            dismissProgressDialog();
            swiperefreshlayout.setRefreshing(false);
            ll_content.setVisibility(View.VISIBLE);
        }
        // The status is compared as the string "200". Any other value shows the server message and
        // leaves cards and cached items as they were.
        if ("200".equals(data.getStatus())) {
            if (data.getData() != null && data.getData().size() > 0) {
                // Items are read in order, so if two items share a type, the later one sets both
                // the cached field and the card style. A type absent from the list keeps its
                // previous card and cached item, since nothing here resets them.
                for (int i = 0; i < data.getData().size(); i++) {
                    //"type":"1",    1：反思总结，2：案例
                    if ("1".equals(data.getData().get(i).getType())) {
                        mFansiZongJieData = data.getData().get(i);
                        // TextUtils.isEmpty treats null and "" alike. A status outside empty, "1",
                        // "2" and "3" changes no view, though the item is still cached.
                        if (TextUtils.isEmpty(data.getData().get(i).getStatusX())) {
                            //未提交
                            iv_fansi_zongjie_no_center.setVisibility(View.GONE);
                            iv_fansi_zongjie_center.setVisibility(View.VISIBLE);
                            iv_fansi_zongjie_center.setImageResource(R.drawable.icon_fansi_and_zongjie);
                            tv_fansi_zongjie.setText("反思或总结");
                            tv_fansi_zongjie.setTextColor(mActivity.getResources().getColor(R.color.color_00D580));
                            ll_fansi_zongjie.setBackgroundResource(R.drawable.bt_round_5);
                        } else if ("1".equals(data.getData().get(i).getStatusX())) {
                            //待评定
                            iv_fansi_zongjie_no_center.setVisibility(View.GONE);
                            iv_fansi_zongjie_center.setVisibility(View.VISIBLE);
                            iv_fansi_zongjie_center.setImageResource(R.drawable.icon_daipingding);
                            tv_fansi_zongjie.setText("待评定");
                            tv_fansi_zongjie.setTextColor(mActivity.getResources().getColor(R.color.color_FF9800F));
                            ll_fansi_zongjie.setBackgroundResource(R.drawable.bt_round_7);
                        } else if ("2".equals(data.getData().get(i).getStatusX())) {
                            //未通过
                            iv_fansi_zongjie_no_center.setVisibility(View.GONE);
                            iv_fansi_zongjie_center.setVisibility(View.VISIBLE);
                            iv_fansi_zongjie_center.setImageResource(R.drawable.icon_weitongguo);
                            tv_fansi_zongjie.setText("未通过");
                            tv_fansi_zongjie.setTextColor(mActivity.getResources().getColor(R.color.color_E54A14));
                            ll_fansi_zongjie.setBackgroundResource(R.drawable.bt_round_8);
                        } else if ("3".equals(data.getData().get(i).getStatusX())) {
                            //已通过
                            iv_fansi_zongjie_no_center.setVisibility(View.VISIBLE);
                            iv_fansi_zongjie_center.setVisibility(View.GONE);
                            iv_fansi_zongjie_no_center.setImageResource(R.drawable.icon_yitongguo);
                            tv_fansi_zongjie.setText("已通过");
                            tv_fansi_zongjie.setTextColor(mActivity.getResources().getColor(R.color.color_07D784));
                            ll_fansi_zongjie.setBackgroundResource(R.drawable.bt_round_5);
                        }
                    } else if ("2".equals(data.getData().get(i).getType())) {
                        mAnLiData = data.getData().get(i);
                        if (TextUtils.isEmpty(data.getData().get(i).getStatusX())) {
                            //未提交
                            iv_anli_no_center.setVisibility(View.VISIBLE);
                            iv_anli_center.setVisibility(View.GONE);
                            iv_anli_no_center.setImageResource(R.drawable.icon_anli);
                            tv_anli.setText("案例");
                            tv_anli.setTextColor(mActivity.getResources().getColor(R.color.color_00B4FF));
                            ll_anli.setBackgroundResource(R.drawable.bt_round_6);
                        } else if ("1".equals(data.getData().get(i).getStatusX())) {
                            //待评定
                            iv_anli_no_center.setVisibility(View.GONE);
                            iv_anli_center.setVisibility(View.VISIBLE);
                            iv_anli_center.setImageResource(R.drawable.icon_daipingding);
                            tv_anli.setText("待评定");
                            tv_anli.setTextColor(mActivity.getResources().getColor(R.color.color_FF9800F));
                            ll_anli.setBackgroundResource(R.drawable.bt_round_7);
                        } else if ("2".equals(data.getData().get(i).getStatusX())) {
                            //未通过
                            iv_anli_no_center.setVisibility(View.GONE);
                            iv_anli_center.setVisibility(View.VISIBLE);
                            iv_anli_center.setImageResource(R.drawable.icon_weitongguo);
                            tv_anli.setText("未通过");
                            tv_anli.setTextColor(mActivity.getResources().getColor(R.color.color_E54A14));
                            ll_anli.setBackgroundResource(R.drawable.bt_round_8);
                        } else if ("3".equals(data.getData().get(i).getStatusX())) {
                            //已通过
                            iv_anli_no_center.setVisibility(View.VISIBLE);
                            iv_anli_center.setVisibility(View.GONE);
                            iv_anli_no_center.setImageResource(R.drawable.icon_yitongguo);
                            tv_anli.setText("已通过");
                            tv_anli.setTextColor(mActivity.getResources().getColor(R.color.color_07D784));
                            ll_anli.setBackgroundResource(R.drawable.bt_round_5);
                        }
                    }
                }
            }
        } else {
            ToastUtils.showToast("" + data.getMessage());
        }
    }

    @Override
    public void getMyWorkDataFailed() {
        // The toast appears only when this answer is the later one. If the other request is still
        // loading, its callback ends the loading UI and reports its own result instead.
        isLoadingWork = false;
        if (!isLoadingRequire) {
            dismissProgressDialog();
            swiperefreshlayout.setRefreshing(false);
            ToastUtils.showToast("获取数据失败");
        }
    }

    @Override
    public void getRequireDataSuccess(HomeWorkRequireBean data) {
        isLoadingRequire = false;
        if (!isLoadingWork) {
            dismissProgressDialog();
            swiperefreshlayout.setRefreshing(false);
            ll_content.setVisibility(View.VISIBLE);
        }
        if ("200".equals(data.getStatus())) {
            // Stored even when getData() is null, which makes onClick show the no-requirement
            // toast for both cards.
            homeWorkRequireData = data.getData();
            if (data.getData() != null) {
                StringBuilder stringBuilder = new StringBuilder();
                // getIndex() is written with a trailing <br/> and parsed as HTML, so markup in it
                // is rendered; a null getIndex() shows as the text "null".
                stringBuilder.append("" + data.getData().getIndex());
                stringBuilder.append("<br/>");
                // API 24 and later use the overload that takes a flags argument; older releases
                // get the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv_require_content.setText(Html.fromHtml(stringBuilder.toString(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tv_require_content.setText(Html.fromHtml(stringBuilder.toString()));
                }
            } else {
                tv_require_content.setText("");
            }
        } else {
            ToastUtils.showToast("" + data.getMessage());
        }
    }

    @Override
    public void getRequireDataFailed() {
        // Mirrors getMyWorkDataFailed with the flags swapped, so whichever request answers later
        // decides whether the loading UI ends.
        isLoadingRequire = false;
        if (!isLoadingWork) {
            dismissProgressDialog();
            swiperefreshlayout.setRefreshing(false);
            ToastUtils.showToast("获取数据失败");
        }
    }

    /**
     * Sends the same two requests as initData but shows no progress dialog, because the swipe
     * layout already shows its spinner; the later callback turns that spinner off.
     */
    @Override
    public void onRefresh() {
        isLoadingRequire = true;
        isLoadingWork = true;
        mPresenter.getRequireData();
        mPresenter.getMyWorkData();
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, which these view updates need. A type other
     * than "1" or "2" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddHomeWorkSuccess(EventUtils.AddHomeWorkSuccess message) {
        String hId = message.gethId();
        String type = message.getType();
        if("1".equals(type)){
            //反思总结
            mFansiZongJieData = new MyWorkBean.DataBean();
            mFansiZongJieData.setHId(""+hId);
            mFansiZongJieData.setStatusX("1");
            iv_fansi_zongjie_no_center.setVisibility(View.GONE);
            iv_fansi_zongjie_center.setVisibility(View.VISIBLE);
            iv_fansi_zongjie_center.setImageResource(R.drawable.icon_daipingding);
            tv_fansi_zongjie.setText("待评定");
            tv_fansi_zongjie.setTextColor(mActivity.getResources().getColor(R.color.color_FF9800F));
            ll_fansi_zongjie.setBackgroundResource(R.drawable.bt_round_7);
        }else if("2".equals(type)){
            //案例
            mAnLiData = new MyWorkBean.DataBean();
            mAnLiData.setHId(""+hId);
            mAnLiData.setStatusX("1");
            iv_anli_no_center.setVisibility(View.GONE);
            iv_anli_center.setVisibility(View.VISIBLE);
            iv_anli_center.setImageResource(R.drawable.icon_daipingding);
            tv_anli.setText("待评定");
            tv_anli.setTextColor(mActivity.getResources().getColor(R.color.color_FF9800F));
            ll_anli.setBackgroundResource(R.drawable.bt_round_7);
        }
    }

    /**
     * Only changes the cached status to "1" and restyles the card. With no cached item of that
     * type, the event is ignored, so an edit takes effect here only after a list load or an add
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditHomeWorkSuccess(EventUtils.EditHomeWorkSuccess message) {
        String type = message.getType();
        if("1".equals(type)){
            //反思总结
            if(mFansiZongJieData != null){
                mFansiZongJieData.setStatusX("1");
                iv_fansi_zongjie_no_center.setVisibility(View.GONE);
                iv_fansi_zongjie_center.setVisibility(View.VISIBLE);
                iv_fansi_zongjie_center.setImageResource(R.drawable.icon_daipingding);
                tv_fansi_zongjie.setText("待评定");
                tv_fansi_zongjie.setTextColor(mActivity.getResources().getColor(R.color.color_FF9800F));
                ll_fansi_zongjie.setBackgroundResource(R.drawable.bt_round_7);
            }
        }else if("2".equals(type)){
            //案例
            if(mAnLiData != null){
                mAnLiData.setStatusX("1");
                iv_anli_no_center.setVisibility(View.GONE);
                iv_anli_center.setVisibility(View.VISIBLE);
                iv_anli_center.setImageResource(R.drawable.icon_daipingding);
                tv_anli.setText("待评定");
                tv_anli.setTextColor(mActivity.getResources().getColor(R.color.color_FF9800F));
                ll_anli.setBackgroundResource(R.drawable.bt_round_7);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in getLayoutId; without it, EventBus would keep delivering
        // events to this destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
