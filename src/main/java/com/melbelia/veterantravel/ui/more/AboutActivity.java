/*
 * Shows a fixed web page inside a WebView. The base class inflates the layout returned by
 * bindLayout, and AboutActivity_ViewBinding fills atyAboutWeb. initView then enables JavaScript,
 * keeps clicked links inside the same WebView and loads the page. doOperation does nothing on this
 * screen.
 */
package com.melbelia.veterantravel.ui.more;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;

public class AboutActivity extends BaseActivity{


    /**
     * Assigned only by AboutActivity_ViewBinding from R.id.aty_about_web; initView dereferences
     * it, so binding has to happen before initView runs.
     */
    WebView atyAboutWeb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void initView(View view) {
        atyAboutWeb.getSettings().setJavaScriptEnabled(true);
        atyAboutWeb.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 返回false，由当前WebView自己加载该链接
                return false;
            }
        });
        String url = "http://travel-api.example/api/view/article/2.jhtml";
        atyAboutWeb.loadUrl(url);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_about;
    }


    @Override
    public void doOperation(Context context) {

    }
}
