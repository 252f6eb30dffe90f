/*
 * Registers itself for propmptExit, then fills webview_title from its intent and loads the
 * intent's page in a WebView with JavaScript enabled.
 */
package cn.melnotec;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * Shows the "title" extra and loads the "url" extra.
 */
public class WebViewActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		allActivity.add(this);
		((TextView) findViewById(R.id.webview_title)).setText(getIntent().getStringExtra("title"));
		WebView webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// Without a WebViewClient, followed links would be handed to another app; with one they
		// load inside this view.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
