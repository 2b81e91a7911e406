/*
 * Shows a web page whose address arrives in the launching Intent under the "oderurl" extra.
 * initView blanks the toolbar title, enables JavaScript and keeps link navigation inside the
 * WebView. It loads the address only when isWebUrl accepts it; otherwise the WebView is left
 * empty.
 */
package com.melbelia.veterantravel.ui.more;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.frame.android.widget.Toolbar;

public class CurqueOderActivity extends BaseActivity{

    WebView atyQuestionWeb;
    Toolbar my_toolbar;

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
        // An empty title leaves the toolbar without text above the page.
        my_toolbar.setTitle("");
        atyQuestionWeb.getSettings().setJavaScriptEnabled(true);
        atyQuestionWeb.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 返回false，由当前WebView自己加载该链接
                return false;
            }
        });
        String url = getIntent().getStringExtra("oderurl");
        // A missing extra or a non-web address returns early, so loadUrl is never called with it.
        if (!isWebUrl(url)) {
            return;
        }
        atyQuestionWeb.loadUrl(url);
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && uri.getHost() != null && !uri.getHost().isEmpty();
    }

    @Override
    public void doOperation(Context context) {
    }

}
