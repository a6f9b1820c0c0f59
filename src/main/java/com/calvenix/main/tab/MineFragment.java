package com.calvenix.main.tab;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.calvenix.common_library.base.BaseApplication;
import com.calvenix.common_library.base.BaseMVPFragment;
import com.calvenix.common_library.bean.PersonInfoBean;
import com.calvenix.common_library.bean.UpdateVersionBean;
import com.calvenix.common_library.bean.UseInstructionBean;
import com.calvenix.common_library.custom.CircularImage;
import com.calvenix.common_library.custom.popupwindow.CancelAndConfirmPopup;
import com.calvenix.common_library.service.UpdateService;
import com.calvenix.common_library.utils.AppUtil;
import com.calvenix.common_library.utils.CacheClear;
import com.calvenix.common_library.utils.ConstantUtils;
import com.calvenix.common_library.utils.EventUtils;
import com.calvenix.common_library.utils.FileUtils;
import com.calvenix.common_library.utils.SharePreUtils;
import com.calvenix.common_library.utils.SpUtils;
import com.calvenix.common_library.utils.ToastUtils;
import com.calvenix.main.R;
import com.calvenix.main.R2;
import com.calvenix.main.component.DaggerMineFragmentComponent;
import com.calvenix.main.contract.MineContract;
import com.calvenix.main.module.MineFragmentModule;
import com.calvenix.main.presenter.MinePreseneter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseMVPFragment<MinePreseneter> implements MineContract.View, View.OnClickListener {
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R2.id.tv_number)
    TextView tv_number;
    @BindView(R2.id.circularImage)
    CircularImage circularImage;
    @BindView(R2.id.tv_name)
    TextView tv_name;
    @BindView(R2.id.tv_school)
    TextView tv_school;
    @BindView(R2.id.rl_use_instructions)
    RelativeLayout rl_use_instructions;
    @BindView(R2.id.rl_copyright_statement)
    RelativeLayout rl_copyright_statement;
    @BindView(R2.id.rl_version_info)
    RelativeLayout rl_version_info;
    @BindView(R2.id.iv_icon_dot)
    ImageView iv_icon_dot;
    @BindView(R2.id.rl_clear_cache)
    RelativeLayout rl_clear_cache;
    @BindView(R2.id.tv_cache_size)
    TextView tv_cache_size;
    @BindView(R2.id.rl_exit)
    RelativeLayout rl_exit;
    @BindView(R2.id.tv_version_name)
    TextView tv_version_name;

    /**
     * Message codes that clearAppCache sends and the handler switches on.
     */
    private final int CLEAN_SUC = 1001;
    private final int CLEAN_FAIL = 1002;

    /**
     * Views of the download progress dialog; they stay null until showProgressDialog has built
     * that dialog, which is why setProgress and showUpdateFail check them first.
     */
    private NumberProgressBar pb_progressbar;
    private TextView tv_tip;
    private TextView tv_percent;

    /**
     * Filled by checkUpdateSuccess and read later when the update dialog's confirm button starts
     * UpdateService, so a download uses the values from the most recent successful check.
     */
    private String appname;
    private String updateurl;
    private String versionName;

    /**
     * Created in initialize; the guide path and the update path both request storage permissions
     * through it.
     */
    private RxPermissions rxPermissions;

    @Override
    protected int getLayoutId() {
        // Registration here is paired with the unregister in onDestroy; without it the @Subscribe
        // methods below receive no tab-click, progress or failure events.
        EventBus.getDefault().register(this);
        return R.layout.common_layout_fragment_mine;
    }

    @Override
    protected void initInject() {
        // Builds the component from the application-wide component plus a module bound to the host
        // activity; inject fills mPresenter, which initialize calls right after.
        DaggerMineFragmentComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .mineFragmentModule(new MineFragmentModule(mActivity))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        rxPermissions = new RxPermissions(mActivity);
        tv_toolbar_center.setText("\u6211\u7684");
        String dataSize = getDataSize();
        // A size formatted as 0.0Byte is shown as 0 KB instead, the exact text onClick checks to
        // skip the clear-cache dialog.
        tv_cache_size.setText(dataSize.equals("0.0Byte") ? "0 KB" : dataSize);
        circularImage.setImageResource(R.drawable.icon_defalut_header);
        tv_version_name.setText("V" + AppUtil.getVersionName(mActivity));
        // The loading dialog opened here is closed by getPersonInfoSuccess or getPersonInfoFailed;
        // checkNewUpdate runs without a dialog, and its callbacks only toggle the red dot.
        getProgressDialog("\u52a0\u8f7d\u4e2d");
        mPresenter.getPersonInfo();
        mPresenter.checkNewUpdate();
        initEventListener();
    }

    private void initEventListener() {
        rl_use_instructions.setOnClickListener(this);
        rl_copyright_statement.setOnClickListener(this);
        rl_version_info.setOnClickListener(this);
        rl_clear_cache.setOnClickListener(this);
        rl_exit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // ignore rapid repeated clicks
        if (AppUtil.isDoubleClick()) return;
        int i = v.getId();
        if (i == R.id.rl_use_instructions) {
            // The guide needs read and write storage; the consumer receives true only when every
            // requested permission was granted.
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                String pdfUrlMd5 = "";
                                // The signature of the guide URL, cut to at most 32 characters,
                                // becomes the local file name, so the same URL maps to the same
                                // cached PDF and a later tap opens it without downloading.
                                if (AppUtil.getSign(ConstantUtils.PDF_URL) != null) {
                                    if (AppUtil.getSign(ConstantUtils.PDF_URL).length() > 32) {
                                        pdfUrlMd5 = AppUtil.getSign(ConstantUtils.PDF_URL).substring(0, 32);
                                    } else {
                                        pdfUrlMd5 = AppUtil.getSign(ConstantUtils.PDF_URL);
                                    }
                                }
                                String pdfPath = ConstantUtils.PDF_PATH + pdfUrlMd5 + ".pdf";
                                File file = new File(pdfPath);
                                if (file.exists()) {// open the already downloaded file
                                    ARouter.getInstance()
                                            .build("/UseInstructionsActivity/service")
                                            .withString("pdfPath", pdfPath)
                                            .navigation();
                                } else {
                                    // downloadPdf closes this dialog on both success and failure.
                                    getProgressDialog("\u4e0b\u8f7d\u4e2d...");
                                    downloadPdf(ConstantUtils.PDF_URL, pdfUrlMd5, false);
                                }
                            } else {
                                ToastUtils.showToast("\u5f00\u542f\u6743\u9650\u540e\u624d\u80fd\u4f7f\u7528");
                            }
                        }
                    });
        } else if (i == R.id.rl_copyright_statement) {
            ARouter.getInstance()
                    .build("/CopyrightStatementActivity/service")
                    .navigation();
        } else if (i == R.id.rl_version_info) {
            if (mPresenter != null) {
                getProgressDialog("\u52a0\u8f7d\u4e2d");
                // The dialog is closed in checkUpdateSuccess or checkUpdateFailed; a numeric,
                // newer version opens the update dialog there.
                mPresenter.checkUpdate();
            }
        } else if (i == R.id.rl_clear_cache) {
            // Relies on the 0 KB text that initialize, onClickTabMine and the handler write when
            // the measured size formats as 0.0Byte.
            if ("0 KB".equals(tv_cache_size.getText().toString())) {
                ToastUtils.showToast("\u6682\u65e0\u7f13\u5b58");
            } else {
                showClearCacheDialog("\u786e\u5b9a\u8981\u6e05\u9664\u5e94\u7528\u7f13\u5b58\uff1f");
            }
        } else if (i == R.id.rl_exit) {
            showSafeExitDialog("\u786e\u8ba4\u9000\u51fa\u5f53\u524d\u8d26\u53f7\uff1f");
        }
    }


    @Override
    public void getPersonInfoSuccess(PersonInfoBean infoBean) {
        dismissProgressDialog();
        // Status is compared as the string "200"; any other status shows the server's message.
        // Prefixing with an empty string turns a null field into the text null instead of
        // throwing, both on screen and in the saved preferences.
        if ("200".equals(infoBean.getStatus())) {
            if (infoBean.getData() != null) {
                SharePreUtils.putPreString(mActivity, "realName", "" + infoBean.getData().getRealname());
                SharePreUtils.putPreString(mActivity, "school", "" + infoBean.getData().getNName());
                tv_name.setText("" + infoBean.getData().getRealname());// real name
                // The account comes from stored preferences, not from the response.
                tv_number.setText("\u8d26\u53f7\uff1a" + SpUtils.getSpUsername());// account
                tv_school.setText("" + infoBean.getData().getNName());// organization
            } else {
                ToastUtils.showToast("\u4e2a\u4eba\u4fe1\u606f\u6570\u636e\u4e3a\u7a7a");
            }
        } else {
            ToastUtils.showToast("" + infoBean.getMessage());
        }
    }

    @Override
    public void getPersonInfoFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("\u83b7\u53d6\u4e2a\u4eba\u4fe1\u606f\u5931\u8d25");
    }

    @Override
    public void checkNewUpdateSuccess(UpdateVersionBean infoBean) {
        // Only a "200" status with data and a numeric version string changes the dot; anything
        // else leaves it as it was. Example: local version code 12 and server "13" shows the dot,
        // while "12" or "11" hides it.
        if ("200".equals(infoBean.getStatus()) && infoBean.getData() != null) {
            int localVersion = AppUtil.getLocalVersion(mActivity);
            if (AppUtil.isNumeric(infoBean.getData().getVersion())) {
                int version = Integer.parseInt(infoBean.getData().getVersion());// latest version code from the server
                if (localVersion < version) {
                    iv_icon_dot.setVisibility(View.VISIBLE);// show the red dot: a newer version is available
                } else {
                    iv_icon_dot.setVisibility(View.GONE);// hide the red dot: already up to date
                }
            }
        }
    }

    /**
     * A failed background check changes nothing on screen.
     */
    @Override
    public void checkNewUpdateFailed() {
    }

    @Override
    public void checkUpdateSuccess(UpdateVersionBean infoBean) {
        dismissProgressDialog();
        // Same comparison as checkNewUpdateSuccess, but it answers the user's tap. A newer version
        // with a download URL opens the update dialog, while a newer version without a URL and a
        // same-or-older version each show a toast. A non-numeric version shows nothing beyond
        // closing the dialog. Any exception is printed and swallowed.
        if ("200".equals(infoBean.getStatus()) && infoBean.getData() != null) {
            try {
                int localVersion = AppUtil.getLocalVersion(mActivity);
                if (AppUtil.isNumeric(infoBean.getData().getVersion())) {
                    int version = Integer.parseInt(infoBean.getData().getVersion());// latest version code from the server
                    // These three fields are stored before the comparison, so they are overwritten
                    // even when no update is offered.
                    appname = getResources().getString(R.string.app_name);// app name
                    updateurl = infoBean.getData().getDownload();// download address
                    versionName = infoBean.getData().getVersionName();// version name
                    if (localVersion < version) {
                        if (!TextUtils.isEmpty(updateurl)) {
                            showUpdateDialog("" + infoBean.getData().getMessageX());
                        } else {
                            ToastUtils.showToast("\u66f4\u65b0\u5e94\u7528\u5730\u5740\u51fa\u9519");
                        }
                    } else {
                        ToastUtils.showToast("\u5f53\u524d\u5df2\u662f\u6700\u65b0\u7248\u672c");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void checkUpdateFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("\u68c0\u67e5\u66f4\u65b0\u5931\u8d25");
    }

    @Override
    public void getUseInstructionsSuccess(UseInstructionBean useInstructionBean) {
        // Only closes the dialog; the response is not used.
        dismissProgressDialog();
    }

    @Override
    public void getUseInstructionsFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("\u83b7\u53d6\u4f7f\u7528\u6307\u5357\u6570\u636e\u5931\u8d25");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickTabMine(EventUtils.ClickTabMine clickTabMine) {
        // refresh the page
        String dataSize = getDataSize();
        // Each ClickTabMine event re-measures the cache and reloads the profile; the person-info
        // callbacks close the loading dialog.
        tv_cache_size.setText(dataSize.equals("0.0Byte") ? "0 KB" : dataSize);
        getProgressDialog("\u52a0\u8f7d\u4e2d");
        mPresenter.getPersonInfo();
    }

    /**
     * Clears the app cache; the actual cleaning happens in the handler.
     */
    public void clearAppCache() {
        // The thread only picks a message code; the deletion and the re-measure run in
        // handleMessage, on the handler's Looper.
        final Thread thread = new Thread() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    msg.what = CLEAN_SUC;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = CLEAN_FAIL;
                }
                handler.sendMessage(msg);
            }
        };
        thread.start();
    }


    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructed the fragment; the view updates in handleMessage depend on that being the main
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CLEAN_SUC:// cleaning succeeded
                    // Clears the data through CacheClear, then re-measures so the label shows what
                    // remains.
                    CacheClear.cleanApplicationDataNoSP(mActivity);
                    String dataSize = getDataSize();
                    tv_cache_size.setText(dataSize.equals("0.0Byte") ? "0 KB" : dataSize);
                    ToastUtils.showToast("\u6e05\u9664\u6210\u529f");
                    break;
                case CLEAN_FAIL:// cleaning failed
                    ToastUtils.showToast("\u6e05\u9664\u5931\u8d25");
                    break;
            }
        }
    };


    /**
     * Returns the total cache size.
     *
     * @return the formatted size of the files and cache directories
     */
    private String getDataSize() {
        // Sums the sizes of the app's files and cache directories and formats the total; callers
        // turn a formatted 0.0Byte into 0 KB.
        long size = 0;
        // /data/data/packagename/files
        File filesDir = BaseApplication.getInstance().getFilesDir();
        // /data/data/packagename/cache
        File cacheDir = BaseApplication.getInstance().getCacheDir();
        size += CacheClear.getDirSize(filesDir);
        size += CacheClear.getDirSize(cacheDir);
        return CacheClear.getFormatSize(size);
    }


    /**
     * Shows the logout confirmation popup.
     */
    public void showSafeExitDialog(String content) {
        // The popup's views exist only inside onInitPopup, so the text and both buttons are wired
        // there.
        CancelAndConfirmPopup showSafeExitPopup = new CancelAndConfirmPopup(mActivity);
        showSafeExitPopup.setOnInitPopupListener(new CancelAndConfirmPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(final CancelAndConfirmPopup reportPopup) {
                TextView tv_tip_content = reportPopup.findViewById(R.id.tv_tip_content);
                tv_tip_content.setText("" + content);
                reportPopup.findViewById(R.id.rl_left_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportPopup.dismiss();
                    }
                });
                reportPopup.findViewById(R.id.rl_right_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportPopup.dismiss();
                        // An empty stored token means nobody is logged in, so only a toast is
                        // shown. Otherwise the stored data is cleared, the login route opens and
                        // the host activity finishes, with the push-left pair applied to the new
                        // screen and the push-right pair to the finish.
                        if (TextUtils.isEmpty(SpUtils.getSpToken())) {
                            ToastUtils.showToast("\u5c1a\u672a\u767b\u5f55\uff01");
                        } else {
                            // logged in: clear the user data
                            SpUtils.clearSpData(mActivity);
                            ToastUtils.showToast("\u7528\u6237\u5df2\u9000\u51fa");
                            // go to the login page
                            ARouter.getInstance().build("/LoginActivity/service").navigation();
                            mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            mActivity.finish();
                            mActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                        }
                    }
                });
            }
        });
        // With back and outside taps disabled, the popup closes only through its two buttons.
        XPopup.get(mActivity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)// the back key does not close the popup
                .dismissOnTouchOutside(false)// touching outside does not close the popup
                .asCustom(showSafeExitPopup)
                .show();
    }

    /**
     * Shows the clear cache confirmation popup.
     */
    public void showClearCacheDialog(String content) {
        // Same popup type and wiring as the logout dialog; only the confirm action differs.
        CancelAndConfirmPopup clearCachePopup = new CancelAndConfirmPopup(mActivity);
        clearCachePopup.setOnInitPopupListener(new CancelAndConfirmPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(final CancelAndConfirmPopup reportPopup) {
                TextView tv_tip_content = reportPopup.findViewById(R.id.tv_tip_content);
                tv_tip_content.setText("" + content);
                reportPopup.findViewById(R.id.rl_left_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportPopup.dismiss();
                    }
                });
                // Confirming closes the popup and then starts clearAppCache; cancelling only
                // closes it.
                reportPopup.findViewById(R.id.rl_right_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportPopup.dismiss();
                        // clear the file cache
                        clearAppCache();
                    }
                });
            }
        });
        XPopup.get(mActivity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)// the back key does not close the popup
                .dismissOnTouchOutside(false)// touching outside does not close the popup
                .asCustom(clearCachePopup)
                .show();
    }

    /**
     * Held so the button listeners can close the dialog; each showUpdateDialog call replaces it
     * with a new instance.
     */
    private NiceDialog mUpdateTipDialog;

    public void showUpdateDialog(String describe) {
        mUpdateTipDialog = NiceDialog.init();
        mUpdateTipDialog.setLayoutId(R.layout.common_layout_normal_update_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(com.othershe.nicedialog.ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tv_describe = holder.getView(R.id.tv_buy_success);// update message
                        LinearLayout ll_soft_update = holder.getView(R.id.ll_soft_update);// optional update layout
                        RelativeLayout rl_hard_update = holder.getView(R.id.rl_hard_update);// forced update layout
                        tv_describe.setText("" + describe);
                        // The optional layout is shown and the forced one hidden, so this dialog
                        // always offers a cancel button.
                        ll_soft_update.setVisibility(View.VISIBLE);
                        rl_hard_update.setVisibility(View.GONE);
                        holder.setOnClickListener(R.id.rl_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mUpdateTipDialog.dismiss();
                                // The dialog closes before the permission prompt. If permission is
                                // refused, the same dialog opens again with the same text, so the
                                // user stays in this loop until granting or cancelling.
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                if (aBoolean) {
                                                    // The extras carry the name, URL and version name
                                                    // stored by checkUpdateSuccess; the progress dialog
                                                    // opens right after, so later progress events find
                                                    // its views.
                                                    Intent intent = new Intent(mActivity, UpdateService.class);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    intent.putExtra("appname", appname);
                                                    intent.putExtra("appurl", updateurl);
                                                    intent.putExtra("versionName", versionName);
                                                    mActivity.startService(intent);
                                                    showProgressDialog();
                                                } else {
                                                    ToastUtils.showToast("\u5f00\u542f\u6743\u9650\u540e\u624d\u80fd\u4f7f\u7528");
                                                    showUpdateDialog(describe);
                                                }
                                            }
                                        });
                            }
                        });
                        holder.setOnClickListener(R.id.rl_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mUpdateTipDialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setOutCancel(false)
                .show(getFragmentManager());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowUpdateMessage(EventUtils.onShowUpdateMessage onShowUpdateMessage) {
        // Forwards the message to showUpdateFail, which shows it only once the progress dialog has
        // been built.
        showUpdateFail(onShowUpdateMessage.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickSettingUpdate(EventUtils.onClickSettingUpdate ClickSettingUpdate) {
        // Forwards the byte counts and the progress text to setProgress.
        setProgress(ClickSettingUpdate.getDownSize(), ClickSettingUpdate.getAllSize(), ClickSettingUpdate.getPercent());
    }


    /**
     * The download progress dialog; setProgress closes it at 100 percent and showUpdateFail closes
     * it on failure.
     */
    private NiceDialog mShowProgressDialog;

    private void showProgressDialog() {
        mShowProgressDialog = NiceDialog.init();
        mShowProgressDialog.setLayoutId(R.layout.common_layout_progress_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(com.othershe.nicedialog.ViewHolder holder, BaseNiceDialog dialog) {
                        // Captured into fields so later progress events can update the dialog's
                        // views.
                        pb_progressbar = holder.getView(R.id.pb_progressbar);// progress bar
                        tv_percent = holder.getView(R.id.tv_percent);// progress percentage
                        tv_tip = holder.getView(R.id.tv_tip);// update hint
                    }
                })
                .setDimAmount(0.3f)
                .setOutCancel(false)
                .show(getFragmentManager());
    }

    /**
     * Download progress.
     *
     * @param downSize // downloaded size
     * @param allSize  // total size
     * @param percent  // progress text
     */
    public void setProgress(long downSize, long allSize, String percent) {
        // Precondition: allSize must be above zero, since a zero total makes the integer division
        // throw ArithmeticException. The percentage is truncated: 512 of 2048 bytes gives 51200 /
        // 2048 = 25, and 2047 of 2048 gives 99, so the dialog closes only once downSize reaches
        // allSize. Multiplying in long keeps large byte counts from overflowing before the
        // division.
        if (pb_progressbar != null) {
            pb_progressbar.setProgress((int) ((downSize * 100) / allSize));
        }
        if ((int) ((downSize * 100) / allSize) == 100) {
            if (mShowProgressDialog != null) {
                mShowProgressDialog.dismiss();
            }
        }
        if (tv_percent != null) {
            tv_percent.setText(percent);
        }
    }

    public void showUpdateFail(final String message) {
        // Posted to the UI thread so it can be called from any thread. While tv_tip is null,
        // before the progress dialog was built, the message is dropped without a toast.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tv_tip != null) {
                    tv_tip.setText(message);
                    ToastUtils.showToast("" + message);
                    if (mShowProgressDialog != null) {
                        mShowProgressDialog.dismiss();
                    }
                }
            }
        });

    }

    /**
     * Downloads a pdf file, saves it locally and opens it.
     *
     * @param urlString // download address
     * @param filename  // file name without the ".pdf" extension
     * @param isOpen    // unused
     */
    public void downloadPdf(final String urlString, final String filename, final boolean isOpen) {
        // Network and file work run on a new thread; every outcome ends in a runOnUiThread call
        // that closes the loading dialog opened in onClick.
        new Thread() {
            @Override
            public void run() {
                super.run();
                URL url = null;
                HttpURLConnection connection = null;
                FileOutputStream fileOutputStream = null;
                try {
                    url = new URL(urlString);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setDoInput(true);
                    connection.setDoOutput(false);
                    connection.setUseCaches(false);
                    // Connecting and reading each time out after 5 seconds; a timeout surfaces as
                    // an IOException and takes the failure path below.
                    connection.setConnectTimeout(5 * 1000);
                    connection.setReadTimeout(5 * 1000);
                    connection.connect();
                    int retcode = connection.getResponseCode();
                    // Any status other than 200 skips the download and falls through to the
                    // failure path.
                    if (retcode == HttpURLConnection.HTTP_OK) {
                        InputStream inputStream = connection.getInputStream();
                        // Reads one byte per call into an in-memory buffer, so the whole PDF is
                        // held in memory before anything is written. Closing bout flushes its
                        // buffer into bytestream before toByteArray reads it.
                        byte[] bs = new byte[1];
                        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
                        BufferedOutputStream bout = new BufferedOutputStream(bytestream);
                        // read the whole response into memory
                        int len = -1;
                        while ((len = inputStream.read(bs)) > 0) {
                            bout.write(bs);
                        }
                        bout.close();
                        inputStream.close();
                        // write the bytes to the pdf file
                        FileUtils.isExist(ConstantUtils.PDF_PATH);
                        // Uses the same PDF_PATH plus filename scheme as onClick, so the next tap
                        // finds this file and opens it directly.
                        final String pdfPath = ConstantUtils.PDF_PATH + filename + ".pdf";
                        File file = new File(pdfPath);
                        fileOutputStream = new FileOutputStream(file);
                        fileOutputStream.write(bytestream.toByteArray());
                        fileOutputStream.close();
                        connection.disconnect();

                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                ARouter.getInstance()
                                        .build("/UseInstructionsActivity/service")
                                        .withString("pdfPath", pdfPath)
                                        .navigation();
                            }
                        });
                        // Returning here skips the failure handling below, which would otherwise
                        // also disconnect and show the failure toast.
                        return;
                    }
                } catch (IOException e) {
                    // A download that breaks off releases its file.
                    try {
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    } catch (IOException ignored) {
                    }
                }
                // A failed or refused download releases its connection, and the input stream with
                // it.
                if (connection != null) {
                    // Reached only after a non-200 response or an IOException.
                    connection.disconnect();
                }
                // A failed or refused download closes the dialog and says so.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        ToastUtils.showToast("\u4e0b\u8f7d\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                    }
                });
            }
        }.start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registration made in getLayoutId, so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

}
