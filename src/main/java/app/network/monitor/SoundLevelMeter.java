/*
 * Samples the microphone at 8000 Hz in 16-bit PCM on a background thread, turns each buffer into a
 * rough decibel figure, and shows it on the noise test screen. start opens the AudioRecord and
 * launches a loop. Each pass reads a buffer, computes the level, posts it to LevelHandler and
 * waits about 100 ms. The loop runs until recording becomes false, then stops and frees the
 * recorder. LevelHandler runs on the Looper of the thread that built it and writes the number,
 * progress, pointer angle and band highlight into the activity it reaches through the listener.
 */
package app.network.monitor;

import android.app.Activity;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.callback.Marker;

import com.melletro.wanzhi.activity.RecordCallbackImpl;
import com.melletro.wanzhi.activity.TestNoiceActivity;

import java.lang.ref.WeakReference;

public class SoundLevelMeter {
    /**
     * Smallest buffer size the device accepts for this rate and format. The same number serves as
     * the short-array length and as the read size.
     */
    public static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);
    public AudioRecord recorder;
    public boolean recording;
    public Marker listener;
    public Object lock = new Object();// 互斥锁，控制录音暂停
    public LevelHandler handler;


    public SoundLevelMeter(Context context, Marker listener) {
        this.listener = listener;
        handler = new LevelHandler(context);

    }

    public class LevelHandler extends Handler {
        public WeakReference<Activity> activityRef;

        public LevelHandler(Context context) {
            // The context must be an Activity, or this cast throws. Holding it weakly lets the
            // activity be collected while messages are still pending.
            activityRef = new WeakReference<Activity>((Activity) context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity activity = activityRef.get();

            if (null != activity) {

                // msg.what carries the level truncated toward zero to an int.
                int result = msg.what;

                if (null != listener) {

                    // The listener must be a RecordCallbackImpl, whose activity supplies the views
                    // to update.
                    RecordCallbackImpl listenerImpl = (RecordCallbackImpl) listener;
                    TestNoiceActivity testNoiceActivity = listenerImpl.getActivity();

                    testNoiceActivity.tv_result.setText(result + "");

                    // Levels map to 0 to 100 against a top of 160. For example, 80 gives 50 and an
                    // angle of 60 + 120 = 180 degrees, while 200 is clamped to 100 and gives 300
                    // degrees.
                    int pro = (result * 100) / 160;
                    if (pro > 100) {
                        pro = 100;
                    }
                    testNoiceActivity.progressBar.setProgress(pro);
                    int rotateAngle = 60 + (pro * 240) / 100;
                    testNoiceActivity.img_marker.setRotation(rotateAngle);

                    //0-20  21-60  61-80 81-120  121-140  141-160
                    int selectedIndex = 0;
                    // Picks one of six bands. Values above 160 match no branch and keep index 0.
                    if (result < 0 || result <= 20) {
                        selectedIndex = 0;
                    } else if (result > 20 && result <= 60) {
                        selectedIndex = 1;
                    } else if (result > 60 && result <= 80) {
                        selectedIndex = 2;
                    } else if (result > 80 && result <= 120) {
                        selectedIndex = 3;
                    } else if (result > 120 && result <= 140) {
                        selectedIndex = 4;
                    } else if (result > 140 && result <= 160) {
                        selectedIndex = 5;
                    }

                    // Only the chosen band's TextView is selected; every other one is cleared.
                    for (int i = 0; i < testNoiceActivity.textViews.size(); i++) {
                        testNoiceActivity.textViews.get(i).setSelected(i == selectedIndex);
                    }
                }
            }
        }
    }


    /**
     * 获取多媒体中的每次采样的值,放去线程
     */
    public void start() {
        // A second start while the loop is still running is ignored.
        if (recording) {
            Log.e("AudioRecord", "还在录着呢");
            return;
        }
        recorder = new AudioRecord(
                MediaRecorder.AudioSource.MIC, 8000,
                AudioFormat.CHANNEL_IN_DEFAULT,
                AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE);// recorder此处不应为空
        // a recorder that could not open the microphone (no permission, busy) is given back
        if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
            Log.e("sound", "mAudioRecord初始化失败");
            recorder.release();
            recorder = null;
            return;
        }
        // Set before the thread starts, so the loop condition is already true at its first check.
        recording = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                recorder.startRecording();
                short[] buffer = new short[BUFFER_SIZE];
                while (recording) {
                    //r是实际读取的数据长度
                    int r = recorder.read(buffer, 0, BUFFER_SIZE);
                    long v = 0;
                    // 将 buffer 内容取出，进行平方和运算
                    for (int i = 0; i < buffer.length; i++) {
                        // Each square of a 16-bit sample fits in an int, but their sum over the
                        // buffer may not, so it is kept in a long.
                        v += buffer[i] * buffer[i];
                    }
                    // Mean power in dB: 10 * log10(sum / samples read). For example, a sum of
                    // 1,000,000 over 1000 samples gives 10 * log10(1000) = 30.
                    double db = 10 * Math.log10(v / (double) r);
                    Message message = new Message();
                    message.what = (int) db;
                    handler.sendMessage(message);

                    Log.d("AudioRecord", "分贝值:" + db);
                    synchronized (lock) {
                        try {
                            // Waiting on the lock with a timeout paces reads to about one per 100
                            // ms, and a notify on the lock ends a wait early.
                            lock.wait(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Stop and release run on this thread once the loop ends; clearing the field lets
                // a later start create a new recorder.
                recorder.stop();
                recorder.release();
                recorder = null;
            }
        }).start();
    }
}
