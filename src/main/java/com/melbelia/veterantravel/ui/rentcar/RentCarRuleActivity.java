/*
 * Displays a rule article from a fixed address in a WebView with JavaScript enabled. initView uses
 * atyRuleWeb without a null check, so the binding has to have run before it.
 */
package com.melbelia.veterantravel.ui.rentcar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;

/**
 * 用车规则
 */
public class RentCarRuleActivity extends BaseActivity {

    WebView atyRuleWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        atyRuleWeb.getSettings().setJavaScriptEnabled(true);
        atyRuleWeb.setWebViewClient(new WebViewClient() {
            // Returning false lets the WebView itself load every link the page opens, keeping
            // navigation on this screen.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        atyRuleWeb.loadUrl("http://rental-service.example/api/view/article/11.jhtml");
    }

    @Override
    public void doOperation(Context context) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_rent_car_rule;
    }
}
