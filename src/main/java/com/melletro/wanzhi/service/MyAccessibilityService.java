/*
 * Watches accessibility events to tell when a soft keyboard window appears or disappears, and
 * broadcasts that change. On each event it also broadcasts BROADCAST_OF_ACCESSIBILITY whenever the
 * active window belongs to this app. The keyboard check scans getWindows for an input-method
 * window and compares its presence with the one stored in keyboardWindow. Only transitions produce
 * KEYBOARD_SHOW, carrying the keyboard's pixel height and width, or KEYBOARD_HIDE, the actions
 * KeyboardWindowService listens for. The static instance is set on connection and cleared on
 * interrupt or destroy.
 */
package com.melletro.wanzhi.service;

import android.accessibilityservice.AccessibilityService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import java.util.List;

public class MyAccessibilityService extends AccessibilityService {

	private final String TAG = getClass().getName();
	/**
	 * Id of the active window's root at the last event; it stays -1 until the first event that has
	 * a root.
	 */
	public int lastWindowId = -1;

	/**
	 * Input-method window seen at the last change, or null when no keyboard was present; it is
	 * compared on each event to detect show and hide.
	 */
	public AccessibilityWindowInfo keyboardWindow = null;

	/**
	 * Set in onServiceConnected and cleared in onInterrupt and onDestroy. ServiceStateReceiver
	 * reads settings through it, so it must be set whenever that receiver runs.
	 */
	public static MyAccessibilityService instance;
	public ServiceStateReceiver screenReceiver;

	private final String OPEN_smallyinD_WINDOW = "OPEN_smallyinD_WINDOW";

	/**
	 * 监听事件回调方法
	 * 
	 * @param event
	 */
	@Override
	public void onAccessibilityEvent(final AccessibilityEvent event) {
		AccessibilityNodeInfo info = getRootInActiveWindow();
		// Events that arrive with no active window root are ignored entirely, so neither broadcast
		// is sent for them.
		if (info == null)
			return;

		int currentWindowId = info.getWindowId();
		System.out.println("当前页面包名："+info.getPackageName());
		// 当前页面为本应用时发送广播
		if (info.getPackageName().equals(getPackageName())) {
			Intent intent = new Intent();
			intent.setAction("BROADCAST_OF_ACCESSIBILITY");
			sendBroadcast(intent);
		}

		// Both branches leave lastWindowId equal to the current window id.
		if (-1 == lastWindowId) {
			lastWindowId = currentWindowId;
		} else if (lastWindowId != currentWindowId) {
			lastWindowId = currentWindowId;
		}
		List<AccessibilityWindowInfo> windows = getWindows();
		AccessibilityWindowInfo window = null;
		if(windows!=null && windows.size() > 0){
			for (int i=0;i<windows.size();i++) {
				AccessibilityWindowInfo window_temp = windows.get(i);
				// The first input-method window in the list is taken, and any later ones are
				// ignored.
				if (window_temp.getType() == AccessibilityWindowInfo.TYPE_INPUT_METHOD) {
					window = window_temp;

					break;
				}
			}
		}
		
		// 键盘状态未变化时不处理
		if(
			(keyboardWindow==null || window!=null)
			&& (keyboardWindow!=null || window==null)
		){
			return;
		}

		System.out.println("存在键盘："+(window!=null));
		keyboardWindow = window;
		if(keyboardWindow!=null){
			Rect bounds = new Rect();
			// Bounds are in screen pixels, so a keyboard spanning y 1500 to 2340 across 1080
			// pixels sends height 840 and width 1080.
			keyboardWindow.getBoundsInScreen(bounds);

			Intent intent = new Intent();
			intent.setAction("KEYBOARD_SHOW");
			intent.putExtra("height",bounds.height());
			intent.putExtra("width",bounds.width());
			sendBroadcast(intent);
		}
		else{
			Intent intent = new Intent();
			intent.setAction("KEYBOARD_HIDE");
			sendBroadcast(intent);
		}

		"android.inputmethodservice.SoftInputWindow".equals(event.getClassName());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		instance = null;
		unregisterReceiver(this.screenReceiver);
	}

	/**
	 * 中断服务回调
	 */
	@Override
	public void onInterrupt() {
		instance = null;
	}

	// 连接服务后会调用此方法
	@Override
	public void onServiceConnected() {
		super.onServiceConnected();

		// Publishing the instance before registering the receiver lets ServiceStateReceiver use it
		// as soon as it can run.
		instance = this;

		screenReceiver = new ServiceStateReceiver();
		IntentFilter filter = new IntentFilter();
			registerReceiver(screenReceiver, filter);

	}

	public class OpensmallyindReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context paramContext, Intent paramIntent) {
			OPEN_smallyinD_WINDOW.equals(paramIntent.getAction());
		}
	}

	public class ServiceStateReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			boolean serviceEnabled = false;

			try {
				// 检测无障碍服务是否启用
				int accessibilityEnabled = Settings.Secure.getInt(instance.getContentResolver(),
					Settings.Secure.ACCESSIBILITY_ENABLED);

				// A setting value of 1 means accessibility is on, and only then is the
				// enabled-services list checked. A missing setting throws and leaves
				// serviceEnabled false.
				if (accessibilityEnabled == 1) {
					String serviceString = Settings.Secure.getString(instance.getContentResolver(),
						Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);

					if (serviceString != null) {
						// 遍历检查无障碍服务列表
						TextUtils.SimpleStringSplitter stringSplitter = new TextUtils.SimpleStringSplitter(':');
						stringSplitter.setString(serviceString);

						while (stringSplitter.hasNext()) {
							String componentName = stringSplitter.next();
							if (componentName.contains(MyAccessibilityService.class.getSimpleName())) {
								serviceEnabled = true;
								break;
							}
						}
					}
				}

			} catch (Settings.SettingNotFoundException e) {
			} 
			// Stops unless this service is listed as enabled. After that it passes the action and
			// the active window id to the hooks below, returning early if there is no active root.
			if(serviceEnabled==false){
				return;
			}
			onIntentReceived(intent.getAction());
			AccessibilityNodeInfo rootwindow = getRootInActiveWindow();
			if(rootwindow==null){
				return;
			}
			int windowId = rootwindow.getWindowId();
			onWindowChanged(windowId);
			
	
			
		}
	}

	private void onIntentReceived(String action) {
		// 暂无处理
	}

	private void onWindowChanged(int wId) {}
}
