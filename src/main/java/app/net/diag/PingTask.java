/*
 * Runs one system ping to a host in the background, parses its summary lines into a PingSample and
 * folds that sample into the running totals shown on the ping screen. doInBackground returns null
 * when the input is unusable or ping prints nothing, and onPostExecute then only shows a toast.
 * Otherwise it updates counters, delays, gauge and status text, and posts a TestPingRunnable one
 * second later.
 */
package app.net.diag;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.melletro.wanzhi.activity.TestPingActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;

import app.callback.Tagged;
import app.listener.TestPingRunnable;
import app.model.PingSample;
import app.net.client.AppUtils;

public class PingTask extends AsyncTask<String, PingSample, PingSample> {

    public WeakReference<Context> contextRef;
    public Tagged callback;

    public PingTask(Context context, Tagged callback) {
        contextRef = new WeakReference<>(context);
        this.callback = callback;
    }


    @Override
    public PingSample doInBackground(String... params) {
        // Blank input, or input starting with "-", returns null, so ping can never read the target
        // as an option.
        if (params == null || params.length == 0) return null;
        String ping = "";
        PingSample sample = null;
        String ipAddress = params[0];
        if (ipAddress == null) return null;
        String target = ipAddress.trim();
        if (target.isEmpty() || target.startsWith("-")) return null;
        Process process = null;
        BufferedReader reader = null;
        try {
            System.out.println("进来测试Task");
            // An argument array runs ping without a shell, and "-c 1" sends a single packet.
            process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", target});
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String rec = "";
            String line;
            // The first output line, ping's header, is read and dropped; a sample is created only
            // when that line is non-empty.
            if (!TextUtils.isEmpty(reader.readLine())) {
                sample = new PingSample();
                sample.host = ipAddress;
            } else {
                System.out.println("获取为空");
            }
            while ((line = reader.readLine()) != null) {
                System.out.println("readLine:" + line);

                // E.g. "1 packets transmitted, 1 received, 0% packet loss" gives sent 1 from the
                // text before "packets" and received 1 from between the first comma and
                // "received".
                if (line.contains("packet loss")) {
                    int indexOfPacket = line.indexOf("packets");
                    int indexOfReceived = line.indexOf("received");
                    int indexOfPercent = line.indexOf("%");
                    String sendStr = line.substring(0, indexOfPacket).trim();
                    String receiveStr = line.substring(line.indexOf(",") + 1, indexOfReceived).trim();
                    System.out.println("sendStr:" + sendStr);
                    System.out.println("receiveStr:" + receiveStr);
                    sample.sent = Integer.parseInt(sendStr);
                    sample.received = Integer.parseInt(receiveStr);
                    System.out.println("丢包率:" + line.substring(indexOfReceived + 10, indexOfPercent + 1));
                    line.substring(indexOfReceived + 10, indexOfPercent + 1);
                }
                // E.g. "rtt min/avg/max/mdev = 10.2/15.7/20.9/1.1 ms" gives numstr
                // "10.2/15.7/20.9/1.1", so minDelay 10, lost 15 (the second value) and maxDelay
                // 20, each truncated to int.
                if (line.contains("avg")) {
                    int indexOfequal = line.indexOf("=");
                    int indexOfm = line.indexOf("ms");
                    String numstr = line.substring(indexOfequal + 1, indexOfm).trim();
                    System.out.println("numstr:" + numstr);
                    String[] temp = numstr.split("/");
                    sample.minDelay = (int) Double.parseDouble(temp[0]);
                    sample.lost = (int) Double.parseDouble(temp[1]);
                    sample.maxDelay = (int) Double.parseDouble(temp[2]);
                    int indexOfFirst = line.indexOf("/", 20);
                    int indexOfPoint = line.indexOf(".", indexOfFirst);
                    System.out.println("延迟:" + line.substring(indexOfFirst + 1, indexOfPoint));
                    line.substring(indexOfFirst + 1, indexOfPoint);
                }
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("NetworkPingTask 报错：" + e.getMessage());
        } finally {
            // Each stream is closed in its own try, so one failing close does not stop the others.
            if (process != null) {
                try {
                    process.getOutputStream().close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    process.getInputStream().close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    process.getErrorStream().close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sample;
    }

    @Override
    public void onPostExecute(PingSample aVoid) {
        super.onPostExecute(aVoid);
        // A missing screen, callback or sample ends with the no-response toast, shown on the
        // callback's activity.
        if (contextRef.get() == null || callback == null || aVoid == null) {
            AppUtils.showToast(((TestPingActivity.PingCallback) callback).activity, "抱歉，输入的地址未响应！");
            return;
        }
        aVoid.timestamp = System.currentTimeMillis();
        TestPingActivity activity = ((TestPingActivity.PingCallback) callback).activity;
        activity.ll_edit.setVisibility(View.GONE);
        activity.ll_result.setVisibility(View.VISIBLE);
        // currentResult accumulates across repeated pings: sent and received are summed.
        activity.ll_networkStatus.setVisibility(View.VISIBLE);
        //计算累计信息
        activity.currentResult.sent += aVoid.sent;
        // Next, a stored max or min delay of 0 counts as unset, so the first sample is taken;
        // after that the larger max and the smaller min win. lost becomes the mean of its stored
        // value and the sample's: 0 and 20 give 10, then 30 gives 20.
        activity.currentResult.received += aVoid.received;

        //最大延迟
        activity.currentResult.maxDelay = ((activity.currentResult.maxDelay <= aVoid.maxDelay) || activity.currentResult.maxDelay == 0) ? aVoid.maxDelay : activity.currentResult.maxDelay;

        //最小延迟
        activity.currentResult.minDelay = ((activity.currentResult.minDelay >= aVoid.minDelay) || activity.currentResult.minDelay == 0) ? aVoid.minDelay : activity.currentResult.minDelay;

        //平均延迟
        activity.currentResult.lost = (activity.currentResult.lost + aVoid.lost) / 2;

        //主机
        activity.currentResult.host = aVoid.host;
        activity.currentResult.timestamp = aVoid.timestamp;
        // Loss percent in integer math: 3 sent and 2 received give 100 / 3 = 33%.
        activity.tv_percent.setText(((activity.currentResult.sent - activity.currentResult.received) * 100 / activity.currentResult.sent) + "%");
        activity.tv_sendCount.setText("" + activity.currentResult.sent);
        activity.tv_receiveCount.setText("" + activity.currentResult.received);

        //更新指示器
        int angle = aVoid.lost;
        // Capped at 100 so the gauge stays in range: 50 ms turns the marker to 60 + 240 * 50 / 100
        // = 180 degrees, and 100 ms or more turns it to 300.
        angle = angle > 100 ? 100 : angle;      //乱套了，统一归100
        activity.progressBar.setProgress(angle);
        activity.img_marker.setRotation(60 + 240 * angle / 100);
        activity.tv_result.setText(aVoid.lost + "ms");
        int lost = aVoid.lost;
        // Bands use the latest sample's value, not the running one: e.g. 45 gives the second label
        // and 70 the fourth, while a negative value leaves the text unchanged.
        if (lost >= 0 && lost <= 30) {
            activity.tv_status.setText("网络极好");
        } else if (lost > 30 && lost <= 50) {
            activity.tv_status.setText("网络很好");
        } else if (lost > 50 && lost <= 60) {
            activity.tv_status.setText("网络一般");
        } else if (lost > 60 && lost <= 80) {
            activity.tv_status.setText("网络差");
        } else if (lost > 80) {
            activity.tv_status.setText("网络极差");
        }
        activity.tv_address.setText(aVoid.host);
        // After the button text changes, a Handler on this main thread runs TestPingRunnable with
        // the activity after 1000 ms.
        activity.tv_open.setText("停止");
        //延迟一秒
        new Handler().postDelayed(new TestPingRunnable(activity), 1000);
    }
}
