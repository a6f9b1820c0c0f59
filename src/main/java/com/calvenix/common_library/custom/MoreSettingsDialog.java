package com.calvenix.common_library.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.calvenix.common_library.R;
import com.calvenix.common_library.inter.MoreSettings;

/**
 * Brightness (0..255, applied to the owning activity's window) and picture size (0 full screen,
 * 1 fitted, 2 75%, 3 50%), each reported to MoreSettings as it changes.
 */
public class MoreSettingsDialog extends Dialog {
    private static final int[] VIDEO_SIZE_IDS = {R.id.rb_video_size_full, R.id.rb_video_size_fit,
            R.id.rb_video_size_75, R.id.rb_video_size_50};

    private final Context context;
    private MoreSettings moreSettings;

    public MoreSettingsDialog(Context context, int videoSizePos, int brightness, MoreSettings moreSettings) {
        super(context);
        this.context = context;
        this.moreSettings = moreSettings;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_dialog_more_settings);

        SeekBar sbBrightness = findViewById(R.id.sb_brightness);
        sbBrightness.setProgress(brightness);
        sbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    applyBrightness(progress);
                    MoreSettingsDialog.this.moreSettings.setBrightness(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        RadioGroup rgVideoSize = findViewById(R.id.rg_video_size);
        if (videoSizePos >= 0 && videoSizePos < VIDEO_SIZE_IDS.length) {
            rgVideoSize.check(VIDEO_SIZE_IDS[videoSizePos]);
        }
        rgVideoSize.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < VIDEO_SIZE_IDS.length; i++) {
                    if (VIDEO_SIZE_IDS[i] == checkedId) {
                        MoreSettingsDialog.this.moreSettings.setVideoSize(i);
                    }
                }
            }
        });
    }

    private void applyBrightness(int brightness) {
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.screenBrightness = Math.max(1, brightness) / 255f;
            window.setAttributes(lp);
        }
    }
}
