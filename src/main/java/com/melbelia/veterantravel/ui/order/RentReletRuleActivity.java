/*
 * Shows the relet rules as a web page inside the app. initView enables JavaScript, keeps
 * navigation inside the WebView and loads a fixed article URL. atyRentReletRuleWeb must already be
 * bound when initView runs, or the first call throws NullPointerException.
 */
package com.melbelia.veterantravel.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;

public class RentReletRuleActivity extends BaseActivity {

    WebView atyRentReletRuleWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_rent_relet_rule;
    }

    @Override
    public void initView(View view) {
        atyRentReletRuleWeb.getSettings().setJavaScriptEnabled(true);
        atyRentReletRuleWeb.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        atyRentReletRuleWeb.loadUrl("http://app.example/api/view/article/6.jhtml");
    }

    @Override
    public void doOperation(Context context) {

    }
}
