/*
 * Shows the reward rules article from a fixed remote page in a WebView. The view binding fills the
 * field. initView then enables JavaScript, keeps link navigation inside the WebView and loads the
 * page; doOperation does nothing.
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
 * 功能：奖励规则
 */
public class AwardRuleActivity extends BaseActivity {
    /**
     * Assigned by AwardRuleActivity_ViewBinding; it is null before that runs.
     */
    WebView atyAwardRuleWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_award_rule;
    }

    @Override
    public void initView(View view) {
        atyAwardRuleWeb.getSettings().setJavaScriptEnabled(true);
        atyAwardRuleWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // False means the WebView handles every link itself rather than opening an
                // external browser.
                return false;
            }
        });
        atyAwardRuleWeb.loadUrl("http://travel-api.example/api/view/article/5.jhtml");
    }

    @Override
    public void doOperation(Context context) {

    }
}
