package com.valrora.gyl.view.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.base.BasePresenter;

/**
 * Web page screen. Extras: "news_title" (title bar text), "news_url" (page to load) and
 * "show_bottom" (every caller passes false, so no bottom bar exists).
 */
public class NewsDetailsActivity extends BaseMvpActivity {
    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_details;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        setCenterTitleName(getIntent().getStringExtra("news_title"));
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("news_url"));
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
