package app.callback;

public interface ResultCallback {
    void onError();// 失败
    void success();// 成功

}
