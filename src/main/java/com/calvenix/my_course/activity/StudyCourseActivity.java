/*
 * Plays one course video at a time on a TextureView and lists the user's other course videos in a
 * two-column grid below it. A video-detail response drives the screen: it fills the info labels
 * and decides whether seeking and speed are allowed, which only finished videos get. It then hands
 * the video's tcId to checkNetworkAndPlay, which leads to playVideoOrAudio and then to the
 * player's onPrepared callback. One DWIjkMediaPlayer is created once and reset for each new video
 * or definition, while fields such as isPrepared, switchDefPos, netWorkStatus and isNoNetPause
 * carry state between the player callbacks, the network receiver and the dialogs. Progress is
 * reported to the presenter on pause, completion and exit and is also saved locally per video id,
 * and a check about once a minute can end the screen.
 */
package com.calvenix.my_course.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bokecc.sdk.mobile.exception.HuodeException;
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.MediaMode;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.bokecc.sdk.mobile.play.OnHotspotListener;
import com.bokecc.sdk.mobile.play.OnPlayModeListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.calvenix.common_library.adapter.CourseVideoAdapter;
import com.calvenix.common_library.base.BaseApplication;
import com.calvenix.common_library.base.BaseMVPActivity;
import com.calvenix.common_library.bean.CheckVideoBean;
import com.calvenix.common_library.bean.SetCurrentPlayVideoBean;
import com.calvenix.common_library.bean.SetPlayEventBackBean;
import com.calvenix.common_library.bean.StudyCourseBean;
import com.calvenix.common_library.bean.VideoDetailBean;
import com.calvenix.common_library.custom.ErrorView;
import com.calvenix.common_library.custom.HotspotSeekBar;
import com.calvenix.common_library.custom.IsUseMobileNetworkDialog;
import com.calvenix.common_library.custom.MoreSettingsDialog;
import com.calvenix.common_library.custom.SelectDefinitionDialog;
import com.calvenix.common_library.custom.SelectSpeedDialog;
import com.calvenix.common_library.custom.SpaceItemDecoration;
import com.calvenix.common_library.custom.popupwindow.TipPopup;
import com.calvenix.common_library.data.ObjectBox;
import com.calvenix.common_library.data.VideoPosition;
import com.calvenix.common_library.data.VideoPositionDBHelper;
import com.calvenix.common_library.inter.IsUseMobieNetwork;
import com.calvenix.common_library.inter.MoreSettings;
import com.calvenix.common_library.inter.SelectDefinition;
import com.calvenix.common_library.inter.SelectSpeed;
import com.calvenix.common_library.utils.AppUtil;
import com.calvenix.common_library.utils.EventUtils;
import com.calvenix.common_library.utils.ImageLoader;
import com.calvenix.common_library.utils.MultiUtils;
import com.calvenix.common_library.utils.SpUtils;
import com.calvenix.common_library.utils.ToastUtils;
import com.calvenix.my_course.R;
import com.calvenix.my_course.component.DaggerStudyCourseActivityComponent;
import com.calvenix.my_course.contract.StudyCourseContract;
import com.calvenix.my_course.module.StudyCourseActivityModule;
import com.calvenix.my_course.presenter.StudyCoursePreseneter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvenix.common_library.path.RouterPath;

/**
 * Plays one course video chosen by the route extra tcId and lists the other course videos
 * below it; a tap on a list item loads that video in place.
 *
 * @Description 播放课程
 */
@Route(path = RouterPath.ROUTER_PATH_TO_STUDYCOURSEACTIVITY_SERVICE)
public class StudyCourseActivity extends BaseMVPActivity<StudyCoursePreseneter> implements StudyCourseContract.View, SwipeRefreshLayout.OnRefreshListener, TextureView.SurfaceTextureListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener, OnDreamWinErrorListener, IMediaPlayer.OnErrorListener, View.OnClickListener {
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private CourseVideoAdapter courseVideoAdapter;
    /**
     * Grid column count, shared by the layout manager and the spacing decoration so both agree.
     */
    final int column = 2;

    @BindView(R.id.iv_back)
    ImageView iv_back;//返回按钮
    @BindView(R.id.tv_operation)
    TextView tv_operation;//重试按钮

    @BindView(R.id.iv_corver_image)
    ImageView iv_corver_image;//封面图片
    @BindView(R.id.tv_video)
    TextureView tv_video;//播放控件

    @BindView(R.id.tv_title)
    TextView tv_title;//视频标题
    @BindView(R.id.tv_belong_course)
    TextView tv_belong_course;//所属课程
    @BindView(R.id.tv_score)
    TextView tv_score;//学分
    @BindView(R.id.tv_hour)
    TextView tv_hour;//课时
    @BindView(R.id.tv_finish_state)
    TextView tv_finish_state;//完成状态

    private Surface playSurface;
    private DWIjkMediaPlayer player;
    /**
     * Written by regNetworkReceiver, NetChangedReceiver, onInfo and onError; read by
     * checkNetworkAndPlay and by the retry button that onError installs.
     */
    private int netWorkStatus = 1;//0无网络,1wifi,2移动网络,3两者都有
    /**
     * Set in onInfo and onError and cleared on BUFFERING_END; resumePlay and the mobile-data
     * dialog reload the source only while it is true.
     */
    private boolean isNoNetPause = false;//无网络导致的暂停，在网络恢复之后需要重新播放
    /**
     * True while the dialog from checkNetworkAndPlay is open, so showIsUseMobileNetwork does not
     * stack a second one on top.
     */
    private boolean isShowUseMobie = false;//显示一次是否使用移动网络的提示
    private int videoHeight;//视频高度
    private int videoWidth;//视频宽度

    @BindView(R.id.ll_load_video)
    LinearLayout ll_load_video;//加载视频布局
    @BindView(R.id.ll_play_error)
    LinearLayout ll_play_error;//播放出错布局

    @BindView(R.id.iv_play_back)
    ImageView iv_play_back;//播放返回按钮
    @BindView(R.id.ll_title_and_audio)
    LinearLayout ll_title_and_audio;//标题和仅播放音频切换

    @BindView(R.id.iv_play_pause)
    ImageView iv_play_pause;//播放暂停按钮
    @BindView(R.id.iv_next_video)
    ImageView iv_next_video;//下一个视频按钮
    @BindView(R.id.tv_current_time)
    TextView tv_current_time;//当前播放时长
    @BindView(R.id.tv_video_time)
    TextView tv_video_time;//视频总时长
    @BindView(R.id.sb_progress)
    HotspotSeekBar sb_progress;//播放进度
    @BindView(R.id.iv_video_full_screen)
    ImageView iv_video_full_screen;//全屏/退出全屏
    @BindView(R.id.ll_progress_and_fullscreen)
    LinearLayout ll_progress_and_fullscreen;
    @BindView(R.id.ll_speed_def_select)
    LinearLayout ll_speed_def_select;
    @BindView(R.id.tv_play_speed)
    TextView tv_play_speed;//倍速
    @BindView(R.id.tv_play_definition)
    TextView tv_play_definition;//清晰度
    @BindView(R.id.tv_video_select)
    TextView tv_video_select;
    @BindView(R.id.iv_more_settings)
    ImageView iv_more_settings;//更多设置
    @BindView(R.id.rl_top_view)
    RelativeLayout rl_top_view;//顶部区域布局
    @BindView(R.id.rl_play_video)
    RelativeLayout rl_play_video;//视频播放布局
    @BindView(R.id.iv_lock_or_unlock)
    ImageView iv_lock_or_unlock;//锁住或者解锁布局
    @BindView(R.id.tv_video_title)
    TextView tv_video_title;//视频标题
    @BindView(R.id.tv_error_info)
    TextView tv_error_info;//播放错误时显示错误原因
    /**
     * Tracks the play/pause state set through playOrPauseVideo; showIsUseMobileNetwork pauses the
     * video only when this is true.
     */
    private boolean isPlayVideo = true;//是否在播放视频

    private boolean isFullScreen = false;//全屏切换
    private int portraitMarginTop;//竖屏模式的topMargin
    private int portraitHeight;//竖屏模式的height
    /**
     * Set in onPrepared and cleared at the start of playVideoOrAudio; it gates the tap that
     * toggles the controls and the saving of the local position.
     */
    private boolean isPrepared = false;//视频文件是否加载完成
    private boolean isLock = false;//是否隐藏掉所有的控件(即：锁屏)
    /**
     * Counts down once per tick of controlHideTask, and the controls hide when it reaches 0;
     * showViews and controlHideView set it back to 8.
     */
    private int controlHide = 8;//8秒后隐藏

    /**
     * Milliseconds, refreshed each second by VideoTask and written to the local position store by
     * updateLastPlayPosition.
     */
    private long currentPosition = 0;//当前播放的时间点
    private long videoDuration = 0;//视频总时长
    private Timer timer;//控制更新video时间
    private VideoTask videoTask;

    private Timer hideTimer;
    private controlHideTask controlHideTask;//8秒钟后隐藏所有控制控件

    private Timer adTimer;

    /**
     * Taken from the system brightness in getVideoDetailSuccess and passed to MoreSettingsDialog,
     * which reports changes back into it.
     */
    private int currentBrightness;//当前视频亮度

    /**
     * Size choice passed to MoreSettingsDialog and stored by setSize: 0 fills the screen, 1 fits,
     * 2 is 75 percent and 3 is 50 percent.
     */
    private int currentVideoSizePos = 1;

    private VideoPositionDBHelper videoPositionDBHelper;
    /**
     * Position record of the video last loaded by getLastVideoPostion; during playVideoOrAudio it
     * still belongs to the outgoing video when updateLastPlayPosition runs.
     */
    private VideoPosition lastVideoPosition;

    /**
     * Milliseconds read from the local store for the current videoId; onPrepared seeks here when
     * no server progress applies.
     */
    private int lastPlayPosition = 0;//上一次播放的位置
    private float currentSpeed = 1.0f;//播放速度,默认1.0
    /**
     * Set by a definition switch; while non-zero, onPrepared seeks here instead of to the saved
     * progress. Starting a new video clears it through isSelectedDef.
     */
    private long switchDefPos = 0;//切换清晰度保存当前的位置,达到同步播放状态

    /**
     * Cover image URL from the route extra, shown in iv_corver_image until a video detail arrives
     * and hides it.
     */
    @Autowired
    String img;
    /**
     * Server code of the video; it is passed to setVideoPlayInfo and also keys the local position
     * record.
     */
    private String videoId;//视频id
    private String videoTitle = "";//视频标题
    /**
     * Id sent with every setPlayEventBack progress report.
     */
    private String tuId;
    private String videoCover = "https://4-img.bokecc.com/comimage/391E6E3340A00767/2019-05-13/2477AD327B256E5C9C33DC5901307461-1.jpg";
    /**
     * Compared with the values of definitions in onPrepared to pick the button label;
     * selectDefinition replaces it.
     */
    private int currentDefinition = DWIjkMediaPlayer.NORMAL_DEFINITION;//默认是标清
    private String verificationCode;
    /**
     * Map from definition label to the player's definition code, read from the player again on
     * every onPrepared.
     */
    private Map<String, Integer> definitions;//清晰度
    /**
     * Filled by the player's hotspot callback; onPrepared hands it to the seekbar together with
     * the duration in seconds.
     */
    private TreeMap<Integer, String> hotSpotDatas;//视频提示点
    /**
     * Ordered tcIds for the next-video button: the list response adds its ids in order, and a
     * detail response or a list tap appends any id not yet present.
     */
    private List<String> tcIdList = new ArrayList<>();
    private VideoDetailBean.DataBean videoDetailData;

    /**
     * Index in tcIdList of the video now shown; playNextVideo steps it forward and wraps it to 0.
     */
    private int playIndex;

    /**
     * True until the first playVideoOrAudio call. Until then network broadcasts do not open the
     * mobile-data dialog, because checkNetworkAndPlay asks on its own.
     */
    private boolean isFirstEnter = true;

    /**
     * Seconds counted by runnable since the last checkVideo call.
     */
    private int total = 0;
    /**
     * Main-thread handler used only to schedule runnable; handleMessage adds nothing of its own.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Runs once a second from initialize; every 60th run resets the count and calls checkVideo, so
     * the server is asked about once a minute whether this playback may continue. It reschedules
     * itself until onDestroy removes the handler's callbacks.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            total++;
            if (total == 60) {
                total = 0;
                mPresenter.checkVideo(tcId + "");
            }
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Derives netWorkStatus again on each connectivity broadcast; a switch to wifi alone calls
     * resumePlay, a switch to mobile alone calls showIsUseMobileNetwork, and every other state
     * only updates the status.
     */
    class NetChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Before Lollipop the state is read per transport type through the legacy
            // getNetworkInfo(int) lookups.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mMobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (wifiNetworkInfo.isConnected() && mMobileNetworkInfo.isConnected()) {
                    netWorkStatus = 3;
                } else if (wifiNetworkInfo.isConnected() && !mMobileNetworkInfo.isConnected()) {
                    netWorkStatus = 1;
                    resumePlay();
                } else if (!wifiNetworkInfo.isConnected() && mMobileNetworkInfo.isConnected()) {
                    netWorkStatus = 2;
                    showIsUseMobileNetwork();
                } else {
                    netWorkStatus = 0;
                }
            } else {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                Network[] networks = connectivityManager.getAllNetworks();
                // Each network adds a flag: 1 for a disconnected mobile, 2 for a connected mobile,
                // 4 for any wifi. A lone idle mobile entry sums to 1 (no network), a lone connected
                // mobile to 2, wifi next to an idle mobile entry to 5 (wifi) and wifi next to a
                // connected mobile to 6 (both). A sum not listed in the switch leaves
                // netWorkStatus as it was.
                int networkFlags = 0;
                for (int i = 0; i < networks.length; i++) {
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(networks[i]);
                    if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && !networkInfo.isConnected()) {
                        networkFlags += 1;
                    }
                    if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && networkInfo.isConnected()) {
                        networkFlags += 2;
                    }
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        networkFlags += 4;
                    }
                }
                switch (networkFlags) {
                    case 0:
                    case 1:
                        netWorkStatus = 0;
                        break;
                    case 2:
                        netWorkStatus = 2;
                        showIsUseMobileNetwork();
                        break;
                    case 4:
                    case 5:
                        netWorkStatus = 1;
                        resumePlay();
                        break;
                    case 6:
                        netWorkStatus = 3;
                        break;
                }

            }
        }
    }

    private NetChangedReceiver netReceiver;

    private void regNetworkReceiver() {
        // Seeds the status before any broadcast arrives, since checkNetworkAndPlay branches on it.
        netWorkStatus = MultiUtils.getNetWorkStatus(this);
        // The receiver instance is reused if this runs again; onDestroy unregisters it.
        if (netReceiver == null) {
            netReceiver = new NetChangedReceiver();
        }
        //实例化过滤器并设置要过滤的广播
        IntentFilter intentFilter = new IntentFilter();
        // CONNECTIVITY_ACTION broadcasts drive NetChangedReceiver until onDestroy unregisters it.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, intentFilter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_study_course;
    }

    @Override
    protected void initInject() {
        // Builds the Dagger component from the app component and a module that wraps this view,
        // then injects this activity.
        DaggerStudyCourseActivityComponent.builder().appComponent(BaseApplication.getAppComponent()).studyCourseActivityModule(new StudyCourseActivityModule(this)).build().inject(this);
    }

    /**
     * Video id from the route's tcId extra; getVideoDetailSuccess and playNextVideo later
     * overwrite it with the id of the video being played.
     */
    @Autowired
    String tcId;


    /**
     * Sets up the screen in order: network status first, then the 16:9 player area and the list,
     * then the two requests, the click handlers and the player, and last the once-a-minute check
     * loop.
     */
    @Override
    protected void initialize() {
        MultiUtils.setStatusBarColor(this, R.color.color_black, false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        regNetworkReceiver();
        // 16:9 height for the player area: on a 1080 px wide screen, 1080 * 9 / 16 = 607 px. The
        // cover image reuses the same LayoutParams object, so it covers exactly that area.
        portraitHeight = AppUtil.getScreenWidth() * 9 / 16;

        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) rl_play_video.getLayoutParams();
        rl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rl.height = portraitHeight;
        rl_play_video.setLayoutParams(rl);
        iv_corver_image.setLayoutParams(rl);
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) rl_top_view.getLayoutParams();
        ll.width = ViewGroup.LayoutParams.MATCH_PARENT;
        ll.height = portraitHeight;
        rl_top_view.setLayoutParams(ll);

        // Appending "" turns a null img into the text "null" instead of passing null to the
        // loader.
        ImageLoader.loadAll(this, img + "", iv_corver_image, R.drawable.default_course_img);
        swiperefreshlayout.setColorSchemeResources(R.color.color_main);
        swiperefreshlayout.setRefreshing(false);
        swiperefreshlayout.setOnRefreshListener(this);
        courseVideoAdapter = new CourseVideoAdapter(this);
        recyclerview.setLayoutManager(new GridLayoutManager(this, column));
        recyclerview.setAdapter(courseVideoAdapter);
        int spacingInPixels = AppUtil.dp2px(this, 10);
        recyclerview.addItemDecoration(new SpaceItemDecoration(spacingInPixels, column));
        courseVideoAdapter.setEnableLoadMore(false);
        // The progress dialog is dismissed by getVideoDetailSuccess or getVideoDetailFailed.
        getProgressDialog("加载中");
        mPresenter.getVideoDetail(tcId + "");
        mPresenter.getStudyCourseList();
        initEventListener();
        // playVideoOrAudio uses player directly, so the player and its listeners must be set up
        // here.
        initPlayer();
        // Starts the check loop in runnable one second from now.
        handler.postDelayed(runnable, 1000);
    }

    private void initEventListener() {
        iv_back.setOnClickListener(this);
        iv_video_full_screen.setOnClickListener(this);
        iv_next_video.setOnClickListener(this);
        iv_play_pause.setOnClickListener(this);
        tv_play_speed.setOnClickListener(this);
        tv_play_definition.setOnClickListener(this);
        tv_video_select.setOnClickListener(this);
        iv_more_settings.setOnClickListener(this);
        iv_play_back.setOnClickListener(this);
        iv_lock_or_unlock.setOnClickListener(this);
        tv_video.setSurfaceTextureListener(this);
        // Seeking is allowed only once videoDetailData marks the video finished (isFinish "1").
        // For any other video a touch listener that consumes every event is installed, so the bar
        // cannot be dragged.
        sb_progress.setOnSeekBarChangeListener(new HotspotSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(HotspotSeekBar hotspotSeekBar) {
                if ((videoDetailData != null && !"1".equals(videoDetailData.getIsFinish()))) {
                    hotspotSeekBar.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
                } else {
                    hotspotSeekBar.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }
                    });
                }
            }

            @Override
            public void onStopTrackingTouch(HotspotSeekBar hotspotSeekBar, float progress) {
                if ((videoDetailData != null && !"1".equals(videoDetailData.getIsFinish()))) {
                    hotspotSeekBar.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
                } else {
                    hotspotSeekBar.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }
                    });
                    // progress is a fraction of the bar from 0 to 1; 0.25 on a 600000 ms video
                    // seeks to 150000 ms.
                    int seekTo = (int) (progress * player.getDuration());
                    player.seekTo(seekTo);
                }
            }
        });
        sb_progress.setOnIndicatorTouchListener(new HotspotSeekBar.OnIndicatorTouchListener() {
            @Override
            public void onIndicatorTouch(int pos) {
                // Hotspot indicator positions are in seconds, so 90 becomes a seek to 90000 ms.
                player.seekTo(pos * 1000);
            }
        });
        // Taps on the video toggle the controls once the video is prepared. The visibility of
        // iv_back serves as the shown/hidden flag, and while locked only the lock icon comes back.
        rl_play_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isPrepared) return;
                if (iv_back.getVisibility() == View.VISIBLE) {
                    hideViews();
                } else {
                    if (isFullScreen) {
                        iv_lock_or_unlock.setVisibility(View.VISIBLE);
                    }
                    if (isLock) {
                        iv_lock_or_unlock.setImageResource(R.mipmap.iv_lock);
                        iv_lock_or_unlock.setVisibility(View.VISIBLE);
                    } else {
                        iv_lock_or_unlock.setImageResource(R.mipmap.iv_unlock);
                        showViews();
                    }
                }
            }
        });
        // A tapped item's tcId is appended to tcIdList if it is missing; the detail response then
        // starts playback and sets playIndex.
        courseVideoAdapter.setOnItemClickListener(new CourseVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(StudyCourseBean.DataBean dataBean) {
                if (!tcIdList.contains(dataBean.getTcId() + "")) {
                    tcIdList.add(dataBean.getTcId() + "");
                    playIndex = tcIdList.indexOf(dataBean.getTcId() + "");
                }
                mPresenter.getVideoDetail(dataBean.getTcId() + "");
            }
        });
    }

    /**
     * Creates the single player and registers this activity as its prepared, info, buffering,
     * completion and error listener; playVideoOrAudio and selectDefinition reset and reuse it
     * instead of creating a new one.
     */
    private void initPlayer() {
        player = new DWIjkMediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnInfoListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnCompletionListener(this);
        player.setOnDreamWinErrorListener(this);
        player.setOnErrorListener(this);
        player.setCustomId("YOUR_CUSTOM_ID");
        player.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IMediaPlayer iMediaPlayer) {

            }
        });
        // The hotspot map arrives from the player and is drawn on the seekbar in onPrepared.
        player.setOnHotspotListener(new OnHotspotListener() {
            @Override
            public void onHotspots(TreeMap<Integer, String> map) {
                hotSpotDatas = map;
            }
        });
        // The player reaches the app's DRM server on this port; that server is reset before each
        // prepare, and its stream is closed in onDestroy.
        player.setDRMServerPort(BaseApplication.getDrmServerPort());
    }

    /**
     * Starts playback of tcId according to netWorkStatus. With no network it shows a retry that
     * runs this check again; on mobile data alone it asks first; for wifi, both, or any other
     * status it plays at once. Each play call here passes isSelectedDef true, which clears any
     * pending definition-switch position.
     */
    private void checkNetworkAndPlay(final String tcId) {
        if (netWorkStatus == 0) {
            tv_error_info.setText("请检查你的网络连接");
            showPlayErrorView();
            hideOtherOperations();
            tv_operation.setText("重试");
            tv_operation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hidePlayErrorView();
                    checkNetworkAndPlay(tcId);
                }
            });
        } else if (netWorkStatus == 2) {
            // The dialog cannot be cancelled, so the user must pick exit or continue.
            // isShowUseMobie stays true until then, so network broadcasts do not open a second
            // dialog.
            IsUseMobileNetworkDialog mobileNetworkDialog = new IsUseMobileNetworkDialog(this, new IsUseMobieNetwork() {
                @Override
                public void exit() {
                    StudyCourseActivity.this.finish();
                    isShowUseMobie = false;
                }

                @Override
                public void continuePlay() {
                    playVideoOrAudio(false, true, tcId);
                    isShowUseMobie = false;
                }
            });
            mobileNetworkDialog.setCancelable(false);
            mobileNetworkDialog.setCanceledOnTouchOutside(false);
            if (!mobileNetworkDialog.isShowing()) {
                mobileNetworkDialog.show();
                isShowUseMobie = true;
            }
        } else {
            playVideoOrAudio(false, true, tcId);
        }
    }

    /**
     * Called when prepareAsync finishes. The start position is chosen in this order: a pending
     * definition-switch position; then, for an unfinished video, the server's study progress; then
     * the locally saved position. A finished video seeks straight to the saved position.
     */
    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        isPrepared = true;
        if (switchDefPos > 0) {
            player.seekTo(switchDefPos);
        } else {
            if (videoDetailData != null && !"1".equals(videoDetailData.getIsFinish())) {
                if (videoDetailData != null && videoDetailData.getStudyInfo() != null && videoDetailData.getStudyInfo().size() == 2) {
                    // studyInfo holds two numbers, and the server progress is their ratio applied
                    // to the real duration: with studyInfo [1200, 300] and a 1200000 ms video, 300
                    // * 1200000 / 1200 = 300000 ms.
                    long studyPosition = videoDetailData.getStudyInfo().get(1) * player.getDuration() / videoDetailData.getStudyInfo().get(0);
                    if (studyPosition > 0) {
                        player.seekTo(studyPosition);
                    } else {
                        player.start();
                    }
                } else {
                    if (lastPlayPosition > 0) {
                        player.seekTo(lastPlayPosition);
                    } else {
                        player.start();
                    }
                }
            } else {
                player.seekTo(lastPlayPosition);
            }
        }
        hidePlayErrorView();
        // The video size is known only after prepare; both sizing methods do nothing while the
        // height is 0.
        videoHeight = player.getVideoHeight();
        videoWidth = player.getVideoWidth();
        if (!isFullScreen) {
            setPortVideo();
        } else {
            // In full screen, setSize(1) refits the video and resets any size chosen in more
            // settings back to the fit size.
            setSize(1);
        }

        ll_load_video.setVisibility(View.GONE);
        // The label whose code equals currentDefinition goes on the definition button; with no
        // match the button keeps its previous text.
        definitions = player.getDefinitions();
        if (definitions != null) {
            Set<String> keySet = definitions.keySet();
            Iterator<String> k = keySet.iterator();
            while (k.hasNext()) {
                String key = k.next();
                int value = definitions.get(key);
                if (currentDefinition == value) {
                    tv_play_definition.setText(key);
                }
            }
        }
        videoDuration = player.getDuration();
        tv_video_time.setText(MultiUtils.millsecondsToMinuteSecondStr(videoDuration));
        showOtherOperations();
        // The progress timer and the hide countdown start only now, once the duration is known.
        startVideoTimer();
        controlHideView();
        if (hotSpotDatas != null && hotSpotDatas.size() > 0) {
            // The seekbar gets the duration in seconds here, the same unit the hotspot indicator
            // positions use.
            sb_progress.setHotSpotPosition(hotSpotDatas, videoDuration / 1000);
        }
    }

    /**
     * Buffering start reads the network again. With no network, playback is marked as a no-network
     * pause and an error view with a retry button appears; otherwise the loading view shows.
     */
    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                netWorkStatus = MultiUtils.getNetWorkStatus(this);
                if (netWorkStatus == 0) {
                    isNoNetPause = true;
                    showPlayErrorView();
                    hideOtherOperations();
                    tv_error_info.setText("请检查你的网络连接");
                    tv_operation.setText("重试");
                    tv_operation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hidePlayErrorView();
                            // Retry reloads the source with isSelectedDef false, so a pending
                            // definition-switch position is kept.
                            playVideoOrAudio(false, false, tcId);
                        }
                    });
                } else {
                    ll_load_video.setVisibility(View.VISIBLE);
                }
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                isNoNetPause = false;
                ll_load_video.setVisibility(View.GONE);
                break;
        }
        return false;
    }

    /**
     * The views are updated inside runOnUiThread, so the callback's thread does not matter.
     * Returning true reports the error to the player as handled.
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, final int what, int extra) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                netWorkStatus = MultiUtils.getNetWorkStatus(StudyCourseActivity.this);
                if (netWorkStatus == 0) {
                    isNoNetPause = true;
                }
                tv_error_info.setText("播放出现异常（" + what + "）");
                showPlayErrorView();
                hideOtherOperations();
                tv_operation.setVisibility(View.VISIBLE);
                tv_operation.setText("重试");
                tv_operation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // netWorkStatus is read when the button is tapped, so a broadcast that
                        // restored the network since the error lets the retry through.
                        if (netWorkStatus == 0) {
                            MultiUtils.showToast(StudyCourseActivity.this, "请检查你的网络连接");
                            return;
                        }
                        hidePlayErrorView();
                        playVideoOrAudio(false, false, tcId);
                    }
                });
            }
        });
        return true;
    }

    @Override
    public void onPlayError(final HuodeException e) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only error code 104 is shown, as an authorization failure with no retry button;
                // other codes leave the screen unchanged.
                if (e.getIntErrorCode() == 104) {
                    tv_error_info.setText("授权验证失败（" + e.getIntErrorCode() + "）");
                    showPlayErrorView();
                    hideOtherOperations();
                    tv_operation.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        // The buffered percentage is drawn as the seekbar's secondary progress.
        sb_progress.setSecondaryProgress(percent);
    }

    /**
     * The first completion of an unfinished video marks it finished locally and reports progress
     * with finish true, which makes setPlayEventBackSuccess post VideoPlayCompletion. Every
     * completion then rewinds to 0 and pauses.
     */
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        if (videoDetailData != null && !"1".equals(videoDetailData.getIsFinish())) {
            videoDetailData.setIsFinish("1");
            tv_finish_state.setText("状态：已完成");
            // The seconds sent are parsed from the displayed current-time text, which VideoTask
            // updates each second.
            mPresenter.setPlayEventBack(tuId + "", AppUtil.timeToSeconds(tv_current_time.getText().toString().trim()) + "", true);
        }
        currentPosition = 0;
        player.seekTo(currentPosition);
        player.pause();
        iv_play_pause.setImageResource(R.mipmap.iv_play);
    }

    /**
     * Stops any pull-to-refresh spinner, then merges the course tcIds into tcIdList in response
     * order; ids already present keep their place, so the next-video button walks the list.
     */
    @Override
    public void getStudyCourseListSuccess(StudyCourseBean bean) {
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            courseVideoAdapter.setEnableLoadMore(true);
        }
        if (courseVideoAdapter != null && courseVideoAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }
        if ("200".equals(bean.getStatus())) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                for (int i = 0; i < bean.getData().size(); i++) {
                    String tcId = bean.getData().get(i).getTcId() + "";
                    if (!tcIdList.contains(tcId)) {
                        tcIdList.add(tcId);
                    }
                }
                courseVideoAdapter.setNewData(bean.getData());
            } else {
                // An empty list clears the adapter and shows the empty layout.
                courseVideoAdapter.setNewData(null);
                courseVideoAdapter.setEmptyView(R.layout.common_layout_empty_view, recyclerview);
            }
        } else {
            ToastUtils.showToast(bean.getMessage() + "");
        }
    }

    @Override
    public void getStudyCourseListFailed() {
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("获取课程数据失败");
        courseVideoAdapter.setNewData(null);
        // The error view's reload calls refresh, which requests both the detail and the list
        // again.
        courseVideoAdapter.setEmptyView(ErrorView.getInstance().getErrorView(recyclerview, new ErrorView.OnReloadClickListener() {
            @Override
            public void onReloadClick() {
                refresh();
            }
        }));
    }

    /**
     * On status "200" with data, fills the labels, locks seeking and speed for an unfinished
     * video, makes the returned video current in tcId, videoId and tuId, and starts it through
     * checkNetworkAndPlay. Any other status, or empty data, only shows a toast.
     */
    @Override
    public void getVideoDetailSuccess(VideoDetailBean bean) {
        dismissProgressDialog();
        if ("200".equals(bean.getStatus())) {
            if (bean.getData() != null) {
                tv_title.setText(bean.getData().getTName() + "");
                tv_belong_course.setText("所属课程：" + bean.getData().getCName());
                tv_score.setText("学分：" + bean.getData().getCreditType() + bean.getData().getCredit());
                tv_hour.setText("时长：" + bean.getData().getLength());
                if ("1".equals(bean.getData().getIsFinish())) {
                    tv_finish_state.setText("状态：已完成");
                } else {
                    tv_finish_state.setText("状态：未完成");
                }
                videoDetailData = bean.getData();
                // An unfinished video hides the speed button and swallows all seekbar touches; a
                // finished one gets both back. initEventListener applies the same rule again at
                // each drag.
                if (videoDetailData != null && !"1".equals(videoDetailData.getIsFinish())) {
                    tv_play_speed.setVisibility(View.GONE);
                    sb_progress.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
                } else {
                    tv_play_speed.setVisibility(View.VISIBLE);
                    sb_progress.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }
                    });
                }
                videoId = bean.getData().getCode() + "";
                videoTitle = bean.getData().getTName() + "";
                // The field now holds the server's tcId, and the uses of tcId below read this
                // field.
                this.tcId = bean.getData().getTcId() + "";
                tuId = bean.getData().getTuId() + "";
                iv_corver_image.setVisibility(View.GONE);
                if (!tcIdList.contains(tcId)) {
                    tcIdList.add(tcId);
                }
                // playIndex follows the video now shown, whether it came from playNextVideo, a
                // list tap or the route extra.
                playIndex = tcIdList.indexOf(tcId);
                verificationCode = SpUtils.getVerificationCode();
                currentBrightness = MultiUtils.getSystemBrightness(this);
                // getLastVideoPostion needs this helper before playVideoOrAudio runs; a new one is
                // built for each detail.
                videoPositionDBHelper = new VideoPositionDBHelper(ObjectBox.get());
                // Highlights the current video in the list.
                courseVideoAdapter.setCurrentSelectTcId(tcId + "");
                // Playback starts through the network checks in checkNetworkAndPlay.
                checkNetworkAndPlay(tcId + "");
            } else {
                ToastUtils.showToast("课程数据为空");
            }
        } else {
            ToastUtils.showToast(bean.getMessage() + "");
        }
    }

    @Override
    public void getVideoDetailFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("获取课程数据失败");
    }

    /**
     * Only a finishing report posts VideoPlayCompletion on EventBus; pause and exit reports have
     * no follow-up.
     */
    @Override
    public void setPlayEventBackSuccess(SetPlayEventBackBean bean, boolean finish) {
        if (finish) {
            EventBus.getDefault().post(new EventUtils.VideoPlayCompletion());
        }
    }

    @Override
    public void setPlayEventBackFailed() {
    }

    @Override
    public void setCurrentPlayVideoSuccess(SetCurrentPlayVideoBean bean) {

    }

    @Override
    public void setCurrentPlayVideoFailed() {

    }

    /**
     * Any status other than "200" stops playback here: the video is paused if it is playing, and a
     * dialog that can only finish the activity is shown.
     */
    @Override
    public void checkVideoSuccess(CheckVideoBean bean) {
        if (!"200".equals(bean.status)) {
            if (player.isPlaying()) {
                playOrPauseVideo();
            }
            showSafeExitDialog("请勿同时观看多个视频！");
        }
    }

    @Override
    public void checkVideoFailed() {

    }

    /**
     * Pull-to-refresh reloads only the list and leaves the current video playing.
     */
    @Override
    public void onRefresh() {
        mPresenter.getStudyCourseList();
    }

    /**
     * Used by the list error view: shows the spinner and reloads both the list and the current
     * video's detail, so getVideoDetailSuccess starts that video again.
     */
    private void refresh() {
        swiperefreshlayout.setRefreshing(true);
        mPresenter.getVideoDetail(tcId + "");
        mPresenter.getStudyCourseList();
    }

    /**
     * The surface is kept in playSurface because playVideoOrAudio and selectDefinition set it on
     * the player again after each reset.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        playSurface = new Surface(surfaceTexture);
        player.setSurface(playSurface);
    }

    /**
     * Returning false leaves the release of the SurfaceTexture to the app instead of TextureView.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    /**
     * Ignores rapid repeat taps, then routes by view id; the back and full-screen buttons leave
     * full screen first instead of finishing.
     */
    @Override
    public void onClick(View v) {
        if (AppUtil.isDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_play_back) {
            finish();
        } else if (id == R.id.iv_back) {
            if (isFullScreen)
                setPortrait();
            else
                finish();
        } else if (id == R.id.iv_video_full_screen) {
            if (isFullScreen)
                setPortrait();
            else
                setLandScape();
        } else if (id == R.id.iv_more_settings) {
            showMoreSettings();
        } else if (id == R.id.iv_next_video) {
            playNextVideo();
        } else if (id == R.id.tv_play_speed) {
            hideViews();
            // The chosen speed is kept in currentSpeed because playVideoOrAudio and
            // selectDefinition apply it again after each reset.
            SelectSpeedDialog selectSpeedDialog = new SelectSpeedDialog(this, currentSpeed, new SelectSpeed() {
                @Override
                public void selectedSpeed(float speed) {
                    player.setSpeed(speed);
                    currentSpeed = speed;
                }
            });
            selectSpeedDialog.show();
        } else if (id == R.id.tv_play_definition) {
            hideViews();
            selectDefinition();
        } else if (id == R.id.iv_play_pause) {
            playOrPauseVideo();
        } else if (id == R.id.iv_lock_or_unlock) {
            // Locking hides the controls; while locked, the video tap brings back only the lock
            // icon and onBackPressed ignores back.
            if (isLock) {
                isLock = false;
                iv_lock_or_unlock.setImageResource(R.mipmap.iv_unlock);
                showViews();
            } else {
                isLock = true;
                iv_lock_or_unlock.setImageResource(R.mipmap.iv_lock);
                hideViews();
            }
        }
    }

    /**
     * Hides the controls, the back button and the lock icon; iv_back being GONE is what the video
     * tap reads as controls hidden.
     */
    private void hideViews() {
        hideOtherOperations();
        iv_back.setVisibility(View.GONE);
        iv_lock_or_unlock.setVisibility(View.GONE);
    }

    /**
     * Resets the hide countdown to 8; the countdown timer keeps ticking, so the controls hide
     * again 8 ticks later.
     */
    private void showViews() {
        controlHide = 8;
        showOtherOperations();
        if (isFullScreen) {
            iv_lock_or_unlock.setVisibility(View.VISIBLE);
        }
        iv_back.setVisibility(View.VISIBLE);
    }


    /**
     * In full screen the title bar replaces the inline back button; inline, it is the other way
     * round.
     */
    private void showOtherOperations() {
        ll_progress_and_fullscreen.setVisibility(View.VISIBLE);
        if (isFullScreen) {
            iv_play_back.setVisibility(View.GONE);
            ll_title_and_audio.setVisibility(View.VISIBLE);
            ll_title_and_audio.setBackgroundColor(getResources().getColor(R.color.play_ope_bac_color));
        } else {
            ll_title_and_audio.setVisibility(View.GONE);
            iv_play_back.setVisibility(View.VISIBLE);
        }
        iv_back.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE keeps the space of these rows in the layout, unlike GONE.
     */
    private void hideOtherOperations() {
        ll_progress_and_fullscreen.setVisibility(View.INVISIBLE);
        ll_title_and_audio.setVisibility(View.INVISIBLE);
        iv_play_back.setVisibility(View.GONE);
    }

    /**
     * Runs when the receiver sees wifi; only a no-network pause reloads the source, so a running
     * video is left alone.
     */
    private void resumePlay() {
        if (isNoNetPause) {
            if (tv_error_info.getVisibility() == View.VISIBLE) {
                hidePlayErrorView();
            }
            playVideoOrAudio(false, false, tcId);
        }
    }

    private void showIsUseMobileNetwork() {
        // Skipped before the first playback, when checkNetworkAndPlay asks by itself, and while
        // that dialog is open.
        if (isFirstEnter) return;
        if (isShowUseMobie) return;
        // continuePlay either reloads a source that stopped for lack of network or resumes the
        // paused video; exit finishes the activity.
        IsUseMobileNetworkDialog mobileNetworkDialog = new IsUseMobileNetworkDialog(this, new IsUseMobieNetwork() {
            @Override
            public void exit() {
                StudyCourseActivity.this.finish();
            }

            @Override
            public void continuePlay() {
                if (tv_error_info.getVisibility() == View.VISIBLE) {
                    hidePlayErrorView();
                }
                if (isNoNetPause) {//表示：播放过程中，出现异常导致的暂停，需要重新播放
                    isPlayVideo = true;
                    iv_play_pause.setImageResource(R.mipmap.iv_pause);
                    playVideoOrAudio(false, false, tcId);
                } else {
                    ll_load_video.setVisibility(View.GONE);
                    playOrPauseVideo();
                }
            }
        });
        mobileNetworkDialog.setCancelable(false);
        mobileNetworkDialog.setCanceledOnTouchOutside(false);
        if (!mobileNetworkDialog.isShowing()) {
            mobileNetworkDialog.show();
        }
        // A playing video is paused while the dialog waits for the user's choice.
        if (isPlayVideo)
            playOrPauseVideo();
    }

    /**
     * Hiding the error view shows the loading view, because each caller starts loading right
     * after.
     */
    private void hidePlayErrorView() {
        ll_load_video.setVisibility(View.VISIBLE);
        ll_play_error.setVisibility(View.GONE);
    }

    /**
     * Toggles according to the player's own state; pausing an unfinished video also reports the
     * shown position to the server with finish false.
     */
    private void playOrPauseVideo() {
        if (player.isPlaying()) {
            player.pause();
            isPlayVideo = false;
            iv_play_pause.setImageResource(R.mipmap.iv_play);
            if (videoDetailData != null && !"1".equals(videoDetailData.getIsFinish())) {
                mPresenter.setPlayEventBack(tuId + "", AppUtil.timeToSeconds(tv_current_time.getText().toString().trim()) + "", false);
            }
        } else {
            player.start();
            isPlayVideo = true;
            iv_play_pause.setImageResource(R.mipmap.iv_pause);
        }
    }

    /**
     * Loads and prepares the current videoId, and onPrepared continues once prepareAsync
     * completes. Every call in this class passes false for isPlayAudio.
     */
    private void playVideoOrAudio(boolean isPlayAudio, boolean isSelectedDef, String tcId) {
        iv_back.setVisibility(View.VISIBLE);
        if (isSelectedDef) {
            switchDefPos = 0;
        }
        // Runs while isPrepared still describes the outgoing video, so its position is saved
        // before isPrepared is cleared and the record for the new video is loaded.
        updateLastPlayPosition();
        isPrepared = false;
        getLastVideoPostion();
        if (isFullScreen)
            iv_more_settings.setVisibility(View.VISIBLE);
        tv_play_definition.setVisibility(View.VISIBLE);
        player.setDefaultPlayMode(MediaMode.VIDEO, new OnPlayModeListener() {
            @Override
            public void onPlayMode(MediaMode mediaMode) {
            }
        });
        ll_load_video.setVisibility(View.VISIBLE);
        hideOtherOperations();
        tv_video_title.setText(videoTitle);
        // The player is stopped and reset before new play info is set; the surface, DRM server,
        // speed and audio flag are then applied again before prepareAsync.
        player.pause();
        player.stop();
        player.reset();
        player.setVideoPlayInfo(videoId, "YOUR_USER_ID", "YOUR_API_KEY", verificationCode, this);
        player.setSurface(playSurface);
        BaseApplication.getDRMServer().reset();
        player.setSpeed(currentSpeed);
        player.setAudioPlay(isPlayAudio);
        player.prepareAsync();
        // From here on, network broadcasts may open the mobile-data dialog.
        isFirstEnter = false;
        // Tells the server which video is now playing.
        mPresenter.setCurrentPlayVideo(tcId);
    }

    /**
     * Leaves full screen: restores the margin and height that setLandScape saved and refits the
     * video inline. Before any full screen, portraitMarginTop is 0 and portraitHeight is the value
     * from initialize.
     */
    private void setPortrait() {
        iv_play_back.setVisibility(View.VISIBLE);
        ll_title_and_audio.setVisibility(View.GONE);
        iv_video_full_screen.setVisibility(View.VISIBLE);
        ll_speed_def_select.setVisibility(View.GONE);
        iv_next_video.setVisibility(View.GONE);
        iv_lock_or_unlock.setVisibility(View.GONE);
        iv_more_settings.setVisibility(View.GONE);
        sb_progress.setHotspotShown(false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) rl_play_video.getLayoutParams();
        rl.topMargin = portraitMarginTop;
        rl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rl.height = portraitHeight;
        rl_play_video.setLayoutParams(rl);
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) rl_top_view.getLayoutParams();
        ll.width = ViewGroup.LayoutParams.MATCH_PARENT;
        ll.height = portraitHeight;
        rl_top_view.setLayoutParams(ll);
        setPortVideo();
        isFullScreen = false;
    }

    /**
     * Enters full screen: both containers become MATCH_PARENT and the video is fitted to the
     * landscape screen.
     */
    private void setLandScape() {
        iv_play_back.setVisibility(View.GONE);
        ll_title_and_audio.setVisibility(View.VISIBLE);
        iv_video_full_screen.setVisibility(View.GONE);
        ll_speed_def_select.setVisibility(View.VISIBLE);
        iv_next_video.setVisibility(View.VISIBLE);
        iv_more_settings.setVisibility(View.VISIBLE);
        iv_lock_or_unlock.setVisibility(View.VISIBLE);
        sb_progress.setHotspotShown(true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) rl_play_video.getLayoutParams();
        // Saves the inline geometry for setPortrait before switching both views to MATCH_PARENT.
        portraitHeight = rl.height;
        portraitMarginTop = rl.topMargin;
        rl.topMargin = 0;
        rl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rl_play_video.setLayoutParams(rl);
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) rl_top_view.getLayoutParams();
        ll.width = ViewGroup.LayoutParams.MATCH_PARENT;
        ll.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rl_top_view.setLayoutParams(ll);
        setLandScapeVideo();
        isFullScreen = true;
    }

    /**
     * Fits the video inside the screen's long side by short side. The sizes are swapped when the
     * screen is wider than tall, so the result is the same whether or not the rotation has taken
     * effect yet.
     */
    private void setLandScapeVideo() {
        if (videoHeight > 0) {
            ViewGroup.LayoutParams lp = tv_video.getLayoutParams();
            int swidth = MultiUtils.getScreenWidth(this);
            int sheight = MultiUtils.getScreenHeight(this);
            int dwidth = MultiUtils.getScreenWidth(this);
            int dheight = MultiUtils.getScreenHeight(this);
            if (dwidth > dheight) {
                swidth = dheight;
                sheight = dwidth;
            }
            // On a 1080 x 1920 screen, a 1280 x 720 video gets height 1080 and width 1080 * 1280 /
            // 720 = 1920, which fits. A 2000 x 720 video would need width 3000, so it is clamped
            // to 1920 wide and 1920 * 720 / 2000 = 691 high.
            int height = swidth;
            int width = height * videoWidth / videoHeight;
            if (width > sheight) {
                height = sheight * videoHeight / videoWidth;
                width = sheight;
            }
            lp.height = height;
            lp.width = width;
            tv_video.setLayoutParams(lp);
        }
    }

    /**
     * Fits the video into the inline 16:9 area: height is 9/16 of the screen width and width
     * follows the aspect ratio. When the video's pixel width reaches the screen's shorter side,
     * the video is fitted to that width instead.
     */
    private void setPortVideo() {
        if (videoHeight > 0) {
            ViewGroup.LayoutParams lp = tv_video.getLayoutParams();
            int height = AppUtil.getScreenWidth() * 9 / 16;
            int width = height * videoWidth / videoHeight;
            int swidth = MultiUtils.getScreenWidth(this);
            int sheight = MultiUtils.getScreenHeight(this);
            if (swidth > sheight) {
                swidth = sheight;
            }
            // On a 1080 px wide screen, a 1280 x 720 video becomes 1080 x 607, while a 640 x 480
            // video stays 607 high and 607 * 640 / 480 = 809 wide.
            if (videoWidth >= swidth) {
                height = swidth * videoHeight / videoWidth;
                width = swidth;
            }
            lp.height = height;
            lp.width = width;
            tv_video.setLayoutParams(lp);
        }
    }

    /**
     * The old timer is cancelled first, so repeated onPrepared calls do not leave several timers
     * updating the progress.
     */
    private void startVideoTimer() {
        cancelVideoTimer();
        timer = new Timer();
        videoTask = new VideoTask();
        timer.schedule(videoTask, 0, 1000);
    }

    /**
     * Each second, reads the player's position on the UI thread and updates the time text and
     * seekbar; it does nothing once the activity is no longer alive.
     */
    class VideoTask extends TimerTask {
        @Override
        public void run() {
            if (MultiUtils.isActivityAlive(StudyCourseActivity.this)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        currentPosition = player.getCurrentPosition();
                        tv_current_time.setText(MultiUtils.millsecondsToMinuteSecondStr(currentPosition));
                        sb_progress.setProgress((int) currentPosition, (int) videoDuration);
                    }
                });
            }
        }
    }

    /**
     * A cancelled Timer cannot be scheduled again, which is why startVideoTimer creates a new one
     * each time.
     */
    private void cancelVideoTimer() {
        if (timer != null) {
            timer.cancel();
        }

        if (videoTask != null) {
            videoTask.cancel();
        }
    }

    /**
     * First fits the video to the full screen: height is the screen height, width follows the
     * aspect ratio and is clamped to the screen width. Then pos 0 stretches to the whole screen, 2
     * and 3 scale the fit by 0.75 and 0.5, and 1 or any other value keeps it. On a 1920 x 1080
     * screen a 1280 x 720 video fits at 1920 x 1080, and pos 2 gives 1440 x 810.
     */
    private void setSize(int pos) {
        currentVideoSizePos = pos;
        if (videoHeight > 0) {
            ViewGroup.LayoutParams lp = tv_video.getLayoutParams();
            int height = MultiUtils.getScreenHeight(this);
            int width = height * videoWidth / videoHeight;
            int swidth = MultiUtils.getScreenWidth(this);
            if (width > swidth) {
                height = swidth * videoHeight / videoWidth;
                width = swidth;
            }
            if (pos == 0) {
                height = MultiUtils.getScreenHeight(this);
                width = MultiUtils.getScreenWidth(this);
            } else if (pos == 1) {
                height = height * 1;
                width = width * 1;
            } else if (pos == 2) {
                height = (int) (height * 0.75);
                width = (int) (width * 0.75);
            } else if (pos == 3) {
                height = (int) (height * 0.5);
                width = (int) (width * 0.5);
            }
            lp.height = height;
            lp.width = width;
            tv_video.setLayoutParams(lp);
        }
    }

    /**
     * While locked, back does nothing; in full screen it returns to portrait before it can close
     * the activity.
     */
    @Override
    public void onBackPressed() {
        if (isLock) {
            return;
        }
        if (isFullScreen) {
            setPortrait();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Switching definition saves the current position in switchDefPos, so the next onPrepared
     * seeks there; the player is reset, and the surface, DRM server and speed are applied again as
     * in playVideoOrAudio.
     */
    private void selectDefinition() {
        SelectDefinitionDialog selectDefinitionDialog = new SelectDefinitionDialog(this, currentDefinition, definitions, new SelectDefinition() {
            @Override
            public void selectedDefinition(String definitionName, int currentDefinition) {
                tv_play_definition.setText(definitionName);
                try {
                    StudyCourseActivity.this.currentDefinition = currentDefinition;
                    switchDefPos = player.getCurrentPosition();
                    ll_load_video.setVisibility(View.VISIBLE);
                    hideOtherOperations();
                    player.pause();
                    player.stop();
                    player.reset();
                    player.setSurface(playSurface);
                    BaseApplication.getDRMServer().reset();
                    player.setDefaultDefinition(currentDefinition);//设置默认视频清晰度
                    player.setDefinition(StudyCourseActivity.this, currentDefinition);//切换清晰度
                    player.setSpeed(currentSpeed);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        selectDefinitionDialog.show();
    }

    /**
     * Size changes take effect at once through setSize, and the brightness value is kept for the
     * next dialog; the controls hide while the dialog is open and return when it is dismissed.
     */
    private void showMoreSettings() {
        MoreSettingsDialog moreSettingsDialog = new MoreSettingsDialog(this, currentVideoSizePos, currentBrightness, new MoreSettings() {
            @Override
            public void setVideoSize(int pos) {
                setSize(pos);
            }

            @Override
            public void setBrightness(int progress) {
                currentBrightness = progress;
            }
        });
        moreSettingsDialog.show();
        hideViews();
        moreSettingsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                showOtherOperations();
            }
        });
    }

    /**
     * Loads the saved position for videoId. With no record, it starts from 0 and prepares an
     * unsaved record, unless videoId is empty; in that case lastVideoPosition stays null and
     * nothing is saved later.
     */
    private void getLastVideoPostion() {
        lastVideoPosition = videoPositionDBHelper.getVideoPosition(videoId);
        if (lastVideoPosition == null) {
            lastPlayPosition = 0;
            if (TextUtils.isEmpty(videoId))
                return;
            lastVideoPosition = new VideoPosition(videoId, 0);
        } else {
            lastPlayPosition = lastVideoPosition.getPosition();
        }
    }

    /**
     * Saves currentPosition into lastVideoPosition only when a video id is set and the video has
     * finished preparing, so a video that never loaded does not overwrite its saved position.
     */
    private void updateLastPlayPosition() {
        if (!TextUtils.isEmpty(videoId)) {
            if (lastVideoPosition != null && isPrepared) {
                lastVideoPosition.setPosition((int) currentPosition);
                videoPositionDBHelper.updateVideoPosition(lastVideoPosition);
            }
        }
    }

    /**
     * Steps to the next tcId and wraps at the end: with 3 ids and playIndex 2, the index becomes 3
     * and wraps to 0. The detail response then starts that video.
     */
    private void playNextVideo() {
        resetInfo();
        playIndex = playIndex + 1;
        if (playIndex >= tcIdList.size()) {
            playIndex = 0;
        }
        this.tcId = tcIdList.get(playIndex);
        updateLastPlayPosition();
        mPresenter.getVideoDetail(tcId + "");
    }

    /**
     * Clears the old video's hotspot markers so they do not show on the next video before its own
     * map arrives.
     */
    private void resetInfo() {
        if (hotSpotDatas != null) {
            hotSpotDatas.clear();
            sb_progress.clearHotSpots();
        }
    }

    private void showPlayErrorView() {
        ll_load_video.setVisibility(View.GONE);
        ll_play_error.setVisibility(View.VISIBLE);
    }

    /**
     * Restarts the countdown from 8 with a new timer that ticks every second; the first tick runs
     * at once, so the controls hide after about 7 seconds.
     */
    private void controlHideView() {
        cancelControlHideView();
        controlHide = 8;
        hideTimer = new Timer();
        controlHideTask = new controlHideTask();
        hideTimer.schedule(controlHideTask, 0, 1000);
    }

    /**
     * Decrements controlHide on the UI thread and hides the controls only when it reaches exactly
     * 0; below 0 it keeps counting without hiding again until showViews resets it.
     */
    class controlHideTask extends TimerTask {

        @Override
        public void run() {
            if (MultiUtils.isActivityAlive(StudyCourseActivity.this)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        controlHide--;
                        if (controlHide == 0) hideViews();
                    }
                });
            }
        }
    }

    private void cancelControlHideView() {
        if (hideTimer != null) {
            hideTimer.cancel();
        }

        if (controlHideTask != null) {
            controlHideTask.cancel();
        }
    }

    /**
     * Shows a popup that neither back nor an outside tap can dismiss; its confirm button closes
     * the popup and finishes the activity.
     */
    public void showSafeExitDialog(String tip) {
        TipPopup reportPopup = new TipPopup(this);
        reportPopup.setOnInitPopupListener(new TipPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(final TipPopup reportPopup) {
                TextView tv_tip_content = reportPopup.findViewById(R.id.tv_tip_content);
                tv_tip_content.setText(tip + "");
                reportPopup.findViewById(R.id.rl_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportPopup.dismiss();
                        StudyCourseActivity.this.finish();
                    }
                });
            }
        });
        XPopup.get(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(reportPopup).show();
    }

    /**
     * Stops the check loop, reports the shown position for an unfinished video, closes the DRM
     * stream and saves the local position. The timers are cancelled before the player is released,
     * because VideoTask reads the player on every tick; the receiver is unregistered last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (videoDetailData != null && !"1".equals(videoDetailData.getIsFinish())) {
            mPresenter.setPlayEventBack(tuId + "", AppUtil.timeToSeconds(tv_current_time.getText().toString().trim()) + "", false);
        }
        BaseApplication.getDRMServer().disconnectCurrentStream();//关闭video文件所属的流
        updateLastPlayPosition();
        cancelVideoTimer();
        cancelControlHideView();
        if (player != null) {
            player.pause();
            player.stop();
            player.release();
        }
        if (netReceiver != null)
            unregisterReceiver(netReceiver);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public boolean isBaseStatusBarEnabled() {
        return false;
    }

}
