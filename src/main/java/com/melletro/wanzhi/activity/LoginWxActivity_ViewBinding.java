/*
 * Connects LoginWxActivity to its inflated layout: the constructor finds five required views,
 * stores img_check on the activity, and routes every click to target.clickView, while unbind
 * reverses all of it. Each view is kept in a field so unbind can detach its listener later.
 */
package com.melletro.wanzhi.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletro.wanzhi.R;

public class LoginWxActivity_ViewBinding implements Unbinder {
  public LoginWxActivity target;

  public View viewImgCheck;

  public View viewImgBack;

  public View viewWxLogin;

  public View viewUserAgreement;

  public View viewPrivacyPolicy;

  @UiThread
  public LoginWxActivity_ViewBinding(final LoginWxActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_check, "field 'img_check' and method 'clickView'");
    target.img_check = Utils.castView(view, R.id.img_check, "field 'img_check'", ImageView.class);
    viewImgCheck = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has handled
    // the previous one, so a rapid second tap on any bound view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'clickView'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wxlogin, "method 'clickView'");
    viewWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'clickView'");
    viewUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'clickView'");
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginWxActivity target = this.target;
    // Clearing target first makes a second unbind call fail with this exception instead of
    // touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field and the listeners stops the views and the anonymous listeners, which
    // capture target, from keeping the activity reachable.
    target.img_check = null;

    viewImgCheck.setOnClickListener(null);
    viewImgCheck = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewWxLogin.setOnClickListener(null);
    viewWxLogin = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
  }
}
