/*
 * Shows a usage-guide PDF opened from a local file path. pdfPath comes from the intent's "pdfPath"
 * extra through the ARouter autowiring class. initialize opens that file in the PDF view at the
 * first page, with vertical scrolling and annotations drawn, and keeps a progress dialog up until
 * the library reports that the document loaded or failed. The toolbar back icon closes the screen.
 */
package com.calvenix.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.calvenix.common_library.base.BaseApplication;
import com.calvenix.common_library.base.BaseMVPActivity;
import com.calvenix.common_library.utils.AppUtil;
import com.calvenix.common_library.utils.ToastUtils;
import com.calvenix.mine.R;
import com.calvenix.mine.R2;
import com.calvenix.mine.component.DaggerUseInstructionsActivityComponent;
import com.calvenix.mine.contract.UseInstructionsContract;
import com.calvenix.mine.module.UseInstructionsActivityModule;
import com.calvenix.mine.presenter.UseInstructionsPreseneter;

import java.io.File;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvenix.common_library.path.RouterPath;

/**
 * desc   : 使用指南
 */

@Route(path = RouterPath.ROUTER_PATH_TO_USEINSTRUCTIONSACTIVITY_SERVICE)
public class UseInstructionsActivity extends BaseMVPActivity<UseInstructionsPreseneter> implements UseInstructionsContract.View, View.OnClickListener {
    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R2.id.pdfview)
    PDFView pdfview;

    /**
     * Path of the PDF to show; initialize passes it to new File, which throws NullPointerException
     * if the extra was absent and the field is still null.
     */
    @Autowired
    String pdfPath;


    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_use_instructions;
    }

    @Override
    protected void initInject() {
        // Builds the component from the application-wide component and a module given this
        // activity, then injects it, which supplies the presenter.
        DaggerUseInstructionsActivityComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .useInstructionsActivityModule(new UseInstructionsActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("使用指南");
        // One of three listeners closes the dialog: onLoad after the document opens, onError when it
        // can't be opened, or onPageError when a page fails.
        getProgressDialog("加载中");
        File file=new File(pdfPath);
        // Opens the first page, draws annotations, allows swiping with vertical scrolling because
        // swipeHorizontal is false, and leaves 10 units between pages. load() starts the open, and
        // the listeners report how it ended.
        pdfview.fromFile(file)
                .defaultPage(0)
                .enableAnnotationRendering(true)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .spacing(10)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int numberOfPages) {
                        dismissProgressDialog();
                    }
                })
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.showToast("文件打开失败");
                        dismissProgressDialog();
                    }
                })
                .onPageError(new OnPageErrorListener() {
                    @Override
                    public void onPageError(int page, Throwable t) {
                        // A single failed page also closes the dialog and shows the same toast as
                        // a failure to open the whole file.
                        ToastUtils.showToast("文件打开失败");
                        dismissProgressDialog();
                    }
                })
                .load();
        // The back icon is wired after load() returns, so it responds whether or not the PDF
        // opened.
        initEventListener();
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks for which AppUtil.isDoubleClick returns true are ignored before the id is
        // checked.
        if (AppUtil.isDoubleClick()) return;
        int id = view.getId();
        if (id == R.id.iv_toolbar_left) {
            onBackPressed();
        }
    }
}
