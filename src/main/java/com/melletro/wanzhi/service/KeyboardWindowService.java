/*
 * Runs as a foreground service that puts a media overlay on screen while the soft keyboard is
 * shown. onCreate posts an ongoing notification and registers VideoControlReceiver for
 * KEYBOARD_SHOW and KEYBOARD_HIDE. onStartCommand and each broadcast update the shared media and
 * size fields. On show, any existing overlay is torn down and a new VideoTexturePlayer is built
 * from those fields; on hide or service destruction, removeKeyboardWindow tears it down. At most
 * one overlay is held at a time, in keyboardWindow.
 */
package com.melletro.wanzhi.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.melletro.wanzhi.R;

import app.player.BaseVideoView;
import app.player.VideoTexturePlayer;

public class KeyboardWindowService extends Service {
    /**
     * Current overlay, or null when none is shown; it is set only by the receiver and cleared only
     * by removeKeyboardWindow.
     */
    public VideoTexturePlayer keyboardWindow;
    public VideoControlReceiver receiver;
    /**
     * Size and offset passed to the next overlay. They persist across broadcasts, so an extra
     * missing from a later broadcast keeps the last value. keyboardWidth is set only by
     * broadcasts, never by onStartCommand.
     */
    public int keyboardHeight = 0;
    public int keyboardWidth = 0;
    public int distance = 0;
    public String mediaPath = "";
    public int mediaType = 0;

    
    /**
     * Detaches the overlay's view if it is attached, marks it not showing and drops any queued
     * handler callbacks so none run after removal. With no overlay it does nothing, so a repeated
     * call after the first is a no-op.
     */
    public final void removeKeyboardWindow(){
        BaseVideoView window = this.keyboardWindow;
        if(window!=null){
            View view = window.view;
            if(view!=null && window.windowManager!=null){
                if(view.isAttachedToWindow()){
                    window.windowManager.removeView(window.view);
                }
                window.isShowing = false;
            }
            Handler handler = window.handler;
            if(handler!=null){
                handler.removeCallbacksAndMessages(null);
            }
            this.keyboardWindow = null;
        }
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        // From API 26 a notification must name an existing channel, so the channel is created here
        // with the same id string the builder below uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel= new NotificationChannel("KeyboardWindowService", "Name", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Description");
            channel.setShowBadge(false);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if(notificationManager != null){
                notificationManager.createNotificationChannel(channel);
            }
        }
        String title;
        title = "欢迎使用"+getString(R.string.app_name);

        NotificationCompat.Builder builder;
        builder = new NotificationCompat.Builder(getApplicationContext(),"KeyboardWindowService")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(((BitmapDrawable)getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap())
                .setContentTitle(title)
                .setContentText("建议保留该通知，以便壁纸正常使用")
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        // 点击通知时打开应用的启动页面
        Intent notificationIntent = getApplicationContext().getPackageManager().getLaunchIntentForPackage(Utils.getApp().getPackageName());
        
        // getLaunchIntentForPackage returns null when the package has no launcher activity, so the
        // flags are added only when an intent exists.
        if (notificationIntent != null) {
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        // FLAG_IMMUTABLE is required for PendingIntents when targeting API 31 and above;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent.
        PendingIntent intent = PendingIntent.getActivity(getApplicationContext(), 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(intent);

        // 设置通知为非自动删除
        builder.setAutoCancel(false);
        Notification notification = builder.build();
        // Promotes the service to the foreground under notification id 4097; if the service was
        // started with startForegroundService, this must happen promptly or the system stops it.
        startForeground(4097, notification);

		
		// The receiver is registered only after the service is in the foreground, and it must be
		// unregistered in onDestroy.
		receiver = new VideoControlReceiver();
				// 注册键盘显示/隐藏广播
				IntentFilter filter = new IntentFilter();
				filter.addAction("KEYBOARD_SHOW");
				filter.addAction("KEYBOARD_HIDE");
				// From API 33 it is not exported, so only broadcasts from inside this app reach the
				// receiver; below that the plain call registers it with no permission, open to any
				// sender. (The androidx core here has no ContextCompat.registerReceiver with flags.)
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
				} else {
					registerReceiver(receiver, filter);
				}
    }

    @Override
    public void onDestroy() {
		// Unregistering before removal means no later broadcast is delivered to rebuild the
		// overlay once it has been removed.
		unregisterReceiver(receiver);
        removeKeyboardWindow();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        System.out.println("初始化KeyboardWindowService onStartCommand");
        // Only path, mediaType, height and distance are read here. A missing int falls back to 0,
        // while a missing path makes getString return null.
        if(intent!=null && intent.getExtras()!=null){
			this.mediaPath = intent.getExtras().getString("path");
            this.mediaType = intent.getExtras().getInt("mediaType",0);
			this.keyboardHeight = intent.getExtras().getInt("height",0);
            this.distance = intent.getExtras().getInt("distance",0);
        }
        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again with a null intent, which the check above skips.
        return START_STICKY;
    }

    public class VideoControlReceiver extends BroadcastReceiver {

        
		@Override
		public void onReceive(Context context, Intent intent) {
			//获取接到广播后的事件
			String action = intent.getAction();
            if(intent.getExtras()!=null){
                // Each extra falls back to the field's current value, so a broadcast carrying only
                // height and width, as the accessibility service sends, keeps the earlier path,
                // type and distance. Example: distance 40 from onStartCommand plus a broadcast
                // with height 800 and width 1080 gives an overlay 1080 by 800 with distance 40.
                mediaPath = intent.getExtras().getString("path",!TextUtils.isEmpty(mediaPath)?mediaPath:"");
                mediaType = intent.getExtras().getInt("mediaType",mediaType==0?0:mediaType);
                keyboardHeight = intent.getExtras().getInt("height",keyboardHeight==0?0:keyboardHeight);
                keyboardWidth = intent.getExtras().getInt("width",keyboardWidth==0?0:keyboardWidth);
                distance = intent.getExtras().getInt("distance",distance==0?0:distance);
            }
            
            System.out.println("收到通知action="+action+"\t,path="+mediaPath+
            "\t,mediaType="+mediaType+
            "\t,keyboardHeight="+keyboardHeight+
            "\t,keyboardWidth="+keyboardWidth+
            "\t,distance="+distance
            );
			if ("KEYBOARD_SHOW".equals(action)) {
                // Removing first keeps a single overlay even when KEYBOARD_SHOW arrives twice in a
                // row.
                removeKeyboardWindow();
                // The player gets the values as they stand after the extras above were merged.
                keyboardWindow = new VideoTexturePlayer(KeyboardWindowService.this, mediaPath,mediaType,keyboardWidth,keyboardHeight,distance);
                keyboardWindow.setupView();
            } else if("KEYBOARD_HIDE".equals(action)){
                
                removeKeyboardWindow();
            }
		}
	}

    /**
     * Binding is not supported; the service is only started, so onBind returns null.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
