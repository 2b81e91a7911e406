/*
 * Shows one fixed remote article page inside the screen's WebView. The field is filled by the
 * matching view binding, and initView enables JavaScript, keeps link taps inside the WebView and
 * loads the page.
 */
package com.melbelia.veterantravel.ui.share;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;

/**
 * 功能：挂靠说明
 */
public class AffiliatedExplainActivity extends BaseActivity {

    /**
     * Null until the view binding assigns it, so initView relies on the binding having run first.
     */
    WebView atyAffiliatedExplainWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_affiliated_explain;
    }

    @Override
    public void initView(View view) {
        atyAffiliatedExplainWeb.getSettings().setJavaScriptEnabled(true);
        atyAffiliatedExplainWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load the tapped link itself instead of handing
                // it to another app.
                return false;
            }
        });
        atyAffiliatedExplainWeb.loadUrl("http://travel-api.example/api/view/article/3.jhtml");
    }

    @Override
    public void doOperation(Context context) {

    }
}
