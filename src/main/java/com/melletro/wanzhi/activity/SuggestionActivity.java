/*
 * Collects free-text feedback and sends it when the title bar's right-hand action, labelled 提交 in
 * initView, is tapped. onTitleRightClick trims the input and posts it with the user id through the
 * service API. The outcome is shown in a toast, and on success the screen closes.
 */
package com.melletro.wanzhi.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.melletro.wanzhi.MyApplication;
import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.BaseActivity;

import java.util.HashMap;

import app.model.TaskBean;
import app.network.ServiceApiClient;
import app.net.header.ApiCallback;
import app.util.AppUtilKt;
import app.network.monitor.AppPrefs;
import app.net.client.AppUtils;

public class SuggestionActivity extends BaseActivity {



    @BindView(R.id.editText)
    public EditText editText;

    @Override
    public void onTitleRightClick() {

        // Input that is blank or only whitespace is not sent. The field's hint is shown as the
        // toast instead, so editText needs a hint in the layout.
        if (!TextUtils.isEmpty(editText.getText().toString().trim())) {

            String msg = editText.getText().toString().trim();

            // Success thanks the user and closes the screen; a failed submit says so and keeps the
            // typed feedback on screen.
            ApiCallback listener = new ApiCallback() {
                @Override
                public void onSuccess(Object result) {

                    AppUtils.showToast(SuggestionActivity.this, "提交成功！非常感谢您的意见反馈，我们会及时查阅改进！");

                    finish();
                }

                @Override
                public void onFailure(String code, String msg, String responseBody) {
                    AppUtils.showToast(SuggestionActivity.this, "提交失败，请稍后再试！");
                }
            };


            HashMap map = new HashMap<>();
            map.put("feedbackDesc",msg +"");


            // The cached user id is refilled from stored preferences when it is empty. The
            // refilled value is kept in MyApplication for later calls.
            if (TextUtils.isEmpty(MyApplication.userId)) {
                MyApplication.userId = AppPrefs.getUserId(MyApplication.instance);
            }
            map.put("userId",MyApplication.userId);
            // The map becomes the request body, and the reply is parsed as TaskBean before the
            // listener above runs.
            AppUtilKt.enqueueTyped(ServiceApiClient.getApi().uploadAdvice(AppUtilKt.toRequestBody(map)), listener, TaskBean.class);

        } else
            AppUtils.showToast(SuggestionActivity.this, editText.getHint().toString());
    }

    @Override
    public void initView() {

        setTitleText("意见反馈");

        if(!TextUtils.isEmpty("提交"))
            tv_titleRight.setText("提交");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestion;
    }
}
