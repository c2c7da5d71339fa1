/*
 * Shows one of four web documents, chosen by an integer "type" extra passed through start.
 * initView configures the WebView, then maps types 0, 1, 4 and 5 to a title and a page under
 * AppUtils.getPageBase(). The first two pages also get query parameters from getAppParams.
 */
package com.melletro.wanzhi.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.BaseActivity;

import app.text.builder.support.StringHelper;
import app.net.client.AppUtils;
import app.network.monitor.AppPrefs;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webView)
    public WebView webView;

    public int pageType = 0;

    /**
     * Puts the number under "type", the key that initView reads.
     */
    public static void start(Context ctx,int i){
        ctx.startActivity(new Intent(ctx,WebViewActivity.class).putExtra("type",i));
    }

    @Override
    public int getLayoutId() {
        return  com.melletro.wanzhi.R.layout.activity_web_view;
    }

    @Override
    public void initView(){
        if(!AppPrefs.isAgreed(this)){
            this.enabled = false;
        }
        this.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setBlockNetworkImage(false);
        this.webView.getSettings().setMixedContentMode(0);
        // Without extras nothing loads and pageType stays 0. With extras but no "type" key, getInt
        // returns 0 and the user agreement loads. Any other type, such as 2 or 3, sets no title
        // and loads nothing.
        if(getIntent().getExtras() != null){
            int iI = getIntent().getExtras().getInt("type");
            this.pageType = iI;
            if(iI != 0){
                if(iI != 1){
                    if(iI != 4){
                        if(iI == 5){
                            setTitle("SDK共享清单");
                            this.webView.loadUrl(AppUtils.getPageBase() + "/docs/sdk.html");
                        }
                    }else {
                        setTitle("个人信息收集清单");
                        this.webView.loadUrl(AppUtils.getPageBase() + "/docs/info.html");
                    }
                }else {
                    setTitle("隐私政策");
                    // "&recommended=1" is appended after getAppParams, which already opens the
                    // query with "?".
                    String secretServiceUrl = AppUtils.getPageBase() + "/docs/ysxy.html" + getAppParams() + "&recommended=1";
                    Log.d("WebViewActivity", "getSecretServiceUrl: " + secretServiceUrl);
                    this.webView.loadUrl(secretServiceUrl);
                }
            }else {
                setTitle("用户协议");
                String serviceUrl = AppUtils.getPageBase() + "/docs/yhxy.html" + getAppParams();
                this.webView.loadUrl(serviceUrl);
            }
        }
    }

    /**
     * Builds the query from "?appName=", the app name, "&", and an appTheme pair joined with "="
     * by StringHelper.appendAndBuild.
     */
    public String getAppParams(){
        return StringHelper.appendAndBuild(StringHelper.newBuilder("?appName=").append(getString(R.string.app_name)).append("&").append("appTheme"), "=", "示例单位");
    }
}
