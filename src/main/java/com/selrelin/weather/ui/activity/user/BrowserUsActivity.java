/*
 * Shows a web page in an embedded WebView with a title bar, a loading progress bar and a return
 * button. The address and title come from the "URL" and "name" intent extras, and a missing or
 * empty address keeps the default page. Links open inside the same WebView, and the hardware back
 * key steps back through WebView history before leaving the activity.
 */
package com.selrelin.weather.ui.activity.user;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrelin.weather.R;
import com.selrelin.weather.util.StatusBarUtil;

/**
 * @describe 关于我们   用户协议   隐私政策
 */
public class BrowserUsActivity extends AppCompatActivity {

  ImageView bReturn;
  TextView bTitleTv;
  RelativeLayout bTitle;
  ProgressBar bProgressBarLoading;
  WebView bWebView;

  /**
   * Default page, replaced in onCreate only when the intent carries a non-empty "URL" extra.
   */
  private String URL = "https://cdn.weather-docs.example/privacy_policy.html";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_up_browser);
    StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    bReturn = findViewById(R.id.b_return);
    bTitleTv = findViewById(R.id.b_title_tv);
    bTitle = findViewById(R.id.b_title);
    bProgressBarLoading = findViewById(R.id.b_progressBarLoading);
    bWebView = findViewById(R.id.b_webView);
    // Picks black title text when the title color resource is light, meaning its luminance is at
    // least 0.5 on a 0 to 1 scale.
    if (ColorUtils.calculateLuminance(getResources().getColor(R.color.white)) >= 0.5) {
      bTitleTv.setTextColor(Color.BLACK);
    }

    try {
      String extraUrl = getIntent().getStringExtra("URL");
      if (!TextUtils.isEmpty(extraUrl)) {
        URL = extraUrl;
      }

      String name = getIntent().getStringExtra("name");
      if (!TextUtils.isEmpty(name)) {
        bTitleTv.setText(name);
      }
    } catch (Exception e) {
      // Any exception while reading the extras resets the address to the default page; the title
      // is left as the layout set it.
      URL = "https://cdn.weather-docs.example/privacy_policy.html";
    }


    // Must run after URL has been resolved above, because it loads URL.
    setProgressBar();

    bReturn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
  }


  private void setProgressBar() {
    //设置进度条的最大进度
    bProgressBarLoading.setMax(100);
    //能自适应屏幕大小
    bWebView.getSettings().setUseWideViewPort(true);
    bWebView.getSettings().setJavaScriptEnabled(true);
    bWebView.getSettings().setSupportZoom(true);
    bWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
    bWebView.loadUrl(URL);
    bWebView.setWebChromeClient(new WebChromeClientProgress());
    //添加WebViewClient对象
    bWebView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
        view.loadUrl(url);
        // A fresh progress client is attached for the new page. Returning true tells the WebView
        // this method handled the link, so no external browser is launched.
        view.setWebChromeClient(new WebChromeClientProgress());

        return true;        //返回true
      }

      @Override
      public void onPageFinished(WebView view, String url) {           //页面加载完毕
        super.onPageFinished(view, url);

      }

    });
  }

  //创建WebChromeClient子类
  private class WebChromeClientProgress extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      //每当进度发生变化是，调用此方法
      //将进度设置给进度条
      if (bProgressBarLoading != null) {
        bProgressBarLoading.setProgress(newProgress);
        // Once the bar is hidden here, nothing in this class makes it visible again.
        if (newProgress == 100) {
          bProgressBarLoading.setVisibility(View.GONE);
        }
      }
      super.onProgressChanged(view, newProgress);
    }


  }


  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back navigates WebView history while there is any; otherwise the default handling closes the
    // activity.
    if (keyCode == KeyEvent.KEYCODE_BACK &&  bWebView.canGoBack()) {
      bWebView.goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

}
