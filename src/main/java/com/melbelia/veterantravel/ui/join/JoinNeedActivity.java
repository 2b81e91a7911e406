/*
 * Shows the joining requirements page inside an embedded WebView with JavaScript enabled.
 * bindLayout supplies the layout. initView configures the WebView and starts loading a fixed
 * article address.
 */
package com.melbelia.veterantravel.ui.join;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;

public class JoinNeedActivity extends BaseActivity {
    @BindView(R.id.aty_need_web)
    WebView atyNeedWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_join_need;
    }

    @Override
    public void initView(View view) {
        WebSettings webSettings = atyNeedWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置js可用
        // With this client set, links open inside atyNeedWeb; returning false means no address is
        // blocked or handled specially.
        atyNeedWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }//拦截url,不使用默认浏览器显示页面
        });
        // The address is fixed here, so showing a different page means changing this string.
        atyNeedWeb.loadUrl("http://webapp.example/api/view/article/8.jhtml");
    }

    @Override
    public void doOperation(Context context) {

    }
}
