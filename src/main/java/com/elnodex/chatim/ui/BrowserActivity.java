/*
 * Full-screen WebView activity that shows a URL under a title label. showBrowser puts both values
 * into an Intent, and onCreate reads them back and loads the page. Links clicked in the page open
 * in the same WebView, JavaScript and zoom controls are enabled, and load progress drives the
 * window progress indicator.
 */
package com.elnodex.chatim.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.hyphenate.chatuidemo.ui.BaseActivity;
import com.elnodex.chatim.R;

public class BrowserActivity extends BaseActivity{
    /**
     * The keys are private, so showBrowser is the only way to start this activity with the extras
     * it expects.
     */
    private static final String URL_KEY="URL_KEY";
    private static final String LABEL_KEY="LABEL_KEY";
    private static String TAG=BrowserActivity.class.getSimpleName();

    private WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sky_browser);

        webView=findViewById(R.id.webView);

        String url=getIntent().getStringExtra(URL_KEY);
        String label=getIntent().getStringExtra(LABEL_KEY);
        webView.loadUrl(url);
        TextView webLabel=findViewById(R.id.webLabel);
        webLabel.setText(label);

        // 设置Web视图
        webView.setWebViewClient(new webViewClient ());
        webView.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Activity.setProgress uses a 0 to 10000 scale while WebView reports 0 to 100, so
                // 50 percent becomes 5000.
                setProgress(newProgress*100);
            }

        });
        WebSettings websettings = webView.getSettings(); // 对WebView进行配置
        websettings.setJavaScriptEnabled(true); // 允许执行JavaScript脚本
        websettings.setBuiltInZoomControls(true);

    }



    /**
     * Loading the URL itself and returning true keeps clicked links inside this WebView rather
     * than handing them to another app.
     */
    private class webViewClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Static launcher that packs the URL and label under the private keys read in onCreate.
     */
    public static void showBrowser(Activity activity,String url,String label){
        Intent intent=new Intent(activity,BrowserActivity.class);
        intent.putExtra(URL_KEY,url);
        intent.putExtra(LABEL_KEY,label);

        activity.startActivity(intent);
    }
}
