/*
 * Displays an order cancellation rule page in a WebView. It loads a relative path joined to a
 * fixed base address, and the intent extra ruleUrl can replace that path.
 */
package com.melbelia.veterantravel.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;

public class OrderCancelRuleActivity extends BaseActivity {

    WebView atyOrderCancelRuleWeb;


    private String ruleUrl = "api/view/article/7.jhtml";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_order_cancel_rule;
    }

    @Override
    public void initView(View view) {
        // Only a non-null, non-empty extra replaces the default; an empty string keeps the
        // built-in rule path.
        if (getIntent().getStringExtra("ruleUrl") != null && !getIntent().getStringExtra("ruleUrl").equals("")) {
            ruleUrl = getIntent().getStringExtra("ruleUrl");
        }
        atyOrderCancelRuleWeb.getSettings().setJavaScriptEnabled(true);
        atyOrderCancelRuleWeb.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load tapped links itself instead of passing
                // them to another app.
                return false;
            }
        });
        atyOrderCancelRuleWeb.loadUrl("http://veterantravel.example/" + ruleUrl);
    }

    @Override
    public void doOperation(Context context) {

    }
}
