/*
 * Records microphone audio to an AMR-NB file and plays audio files back, holding at most one
 * MediaRecorder and one MediaPlayer. start and stop bracket a recording, and getAmplitude is
 * polled in between. play and play1 both go through startPlayer, and their completion callbacks
 * reset the UI and release the player. An optional listener is told when play1 playback ends.
 */
package com.elvano.healthyarchives.com.jklc.utils;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.elvano.healthyarchives.R;

/**
 * 录音(AMR)与语音播放
 */
public class SoundMeter {

    private MediaRecorder mRecorder;
    private MediaPlayer mPlayer;
    private OnPlayingFinishedListener mFinishedListener;

    /**
     * 语音播放完成的监听
     */
    public interface OnPlayingFinishedListener {
        void setOnPlayingFinishedListener();
    }

    public void setFinishedListener(OnPlayingFinishedListener listener) {
        mFinishedListener = listener;
    }

    /**
     * 开始录音,保存到 path
     */
    public void start(String path) {
        // A second start while recording is ignored, so the first file keeps recording.
        if (mRecorder != null) {
            return;
        }
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // MediaRecorder requires the output format and encoder to be set after the audio
            // source and before prepare.
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(path);
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            LogUtil.e("SoundMeter", e.toString());
            // On failure the recorder is released and cleared, so a later start can try again.
            mRecorder.release();
            mRecorder = null;
        }
    }

    /**
     * 停止录音
     */
    public void stop() {
        if (mRecorder != null) {
            try {
                // stop throws when no audio has been captured yet. The error is logged and the
                // recorder is still released.
                mRecorder.stop();
            } catch (Exception e) {
                LogUtil.e("SoundMeter", e.toString());
            }
            mRecorder.release();
            mRecorder = null;
        }
    }

    /**
     * 当前音量,约 0 ~ 12
     */
    public double getAmplitude() {
        if (mRecorder != null) {
            // getMaxAmplitude returns the peak since the last call, up to 32767, so dividing by
            // 2700 gives roughly 0 to 12. The first call after start returns 0.
            return mRecorder.getMaxAmplitude() / 2700.0;
        }
        return 0;
    }

    /**
     * 播放刚录好的语音,播放完按钮恢复为播放图标
     */
    public void play(String path, final ImageButton button) {
        startPlayer(path, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The icon is reset before the player is released. Because startPlayer also calls
                // this on a setup failure, the button returns to the play icon either way.
                button.setImageResource(R.drawable.play_detail);
                playStop();
            }
        });
    }

    /**
     * 播放评论中的语音,播放时显示动画,播放完停止动画
     */
    public void play1(String path, final AnimationDrawable animation, final ImageView imageView) {
        startPlayer(path, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The animation goes back to frame 0 and the view is redrawn. Then the player is
                // released, and only then is the listener told.
                stopAnimation(animation);
                imageView.invalidate();
                playStop();
                if (mFinishedListener != null) {
                    mFinishedListener.setOnPlayingFinishedListener();
                }
            }
        });
    }

    /**
     * 停止播放
     */
    public void playStop() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * 停止播放评论语音并停止其动画
     */
    public void playStop1(AnimationDrawable animation) {
        playStop();
        stopAnimation(animation);
    }

    /**
     * 停止播放评论语音(播放自己录的语音前调用)
     */
    public void playStop2(AnimationDrawable animation) {
        // Behaves exactly like playStop1.
        playStop1(animation);
    }

    private void startPlayer(String path, MediaPlayer.OnCompletionListener listener) {
        // Releasing first means a new clip cuts off the one already playing. The old clip's
        // completion callback does not run, so its UI is not reset here.
        playStop();
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(path);
            mPlayer.setOnCompletionListener(listener);
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            LogUtil.e("SoundMeter", e.toString());
            // On any setup failure the completion listener runs at once, so the caller's UI resets
            // as if playback had ended. mPlayer may still hold the half-prepared player, and that
            // listener's playStop releases it.
            listener.onCompletion(mPlayer);
        }
    }

    private void stopAnimation(AnimationDrawable animation) {
        if (animation != null) {
            animation.stop();
            // Stopping alone would leave the current frame showing; selecting frame 0 returns the
            // icon to its resting image.
            animation.selectDrawable(0);
        }
    }
}
