package com.sollaro.ctms_drivers.home.my;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.tools.SPUtils;

/**
 * 个性化通知设置：通知声音开关与音量
 */
public class SetNotificationActivity extends BasesActivity {

    @BindView(R.id.switch_button)
    Switch mSwitch;
    @BindView(R.id.seek_bar)
    SeekBar seek_bar;
    private AudioManager mAudioManager;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_set_notification;
    }

    @Override
    protected void initView() {
        appBar("个性化通知设置");

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        seek_bar.setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION));
        //关闭声音时保留上次设置的音量
        seek_bar.setProgress((Integer) SPUtils.get(this, "notification_volume", volume));
        mSwitch.setChecked(volume > 0);
        seek_bar.setEnabled(volume > 0);

        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                seek_bar.setEnabled(isChecked);
                setVolume(isChecked ? seek_bar.getProgress() : 0);
            }
        });
        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    SPUtils.put(SetNotificationActivity.this, "notification_volume", progress);
                    setVolume(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void setVolume(int volume) {
        mAudioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, volume, AudioManager.FLAG_PLAY_SOUND);
    }

    @OnClick({R.id.rl_layout})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_layout:
                mSwitch.toggle();
                break;
        }
    }
}
