/*
 * Shows a fixed web page in a WebView, using the same activity_question layout as
 * CurqueOderActivity. initView enables JavaScript, keeps link navigation inside the WebView and
 * loads the page. No Intent data is read, and doOperation does nothing.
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

public class QuestionActivity extends BaseActivity{


    /**
     * Assigned only by QuestionActivity_ViewBinding from R.id.aty_question_web, and used by
     * initView.
     */
    WebView atyQuestionWeb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_question;
    }

    @Override
    public void initView(View view) {
        atyQuestionWeb.getSettings().setJavaScriptEnabled(true);
        atyQuestionWeb.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 返回false，由当前WebView自己加载该链接
                return false;
            }
        });
        String url = "http://travel-api.example/api/view/article/4.jhtml";
        atyQuestionWeb.loadUrl(url);
    }

    @Override
    public void doOperation(Context context) {
    }

}
