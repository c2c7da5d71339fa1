package app.listener;

import android.content.Context;
import android.content.SharedPreferences;

import com.melletro.wanzhi.MyApplication;
import com.melletro.wanzhi.activity.LoginWxActivity;

import app.model.NoticeBean;
import app.network.ServiceApiClient;
import app.net.client.AppUtils;
import app.net.header.ApiCallback;
import app.util.AppUtilKt;

public class LoginWxResultCallback implements ApiCallback {

    public final LoginWxActivity activity;

    public LoginWxResultCallback(LoginWxActivity activity) {
        this.activity = activity;
    }

    /**
     * The token the server issued and the user's id are stored, the cached user id is cleared and
     * the bean printed before the screen closes.
     */
    @Override
    public void onSuccess(Object data) {
        NoticeBean bean = (NoticeBean) data;
        // reset runs before the new token is stored; the client is built again on the next
        // request, so it sends the new token.
        ServiceApiClient.instance.reset();
        Context context = MyApplication.getInstance();
        SharedPreferences.Editor editor = context.getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE).edit();
        // the token the server issued for the WeChat user is kept, with the user's id
        editor.putString("token", bean.token);
        editor.putString("userId", bean.userId);
        editor.commit();
        MyApplication.setUserId(null);
        System.out.println("bean:" + AppUtilKt.toJson(bean));
        AppUtils.showToast(activity, "登录成功！");
        activity.finish();
    }

    @Override
    public void onFailure(String code, String desc, String data) {
        // The empty-string prefix turns a null desc into the text "null" rather than throwing.
        AppUtils.showToast(activity, "" + desc);
    }
}
