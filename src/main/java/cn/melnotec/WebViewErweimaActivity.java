/*
 * Adds nothing to WebViewActivity: same title, same page loading.
 */
package cn.melnotec;

public class WebViewErweimaActivity extends WebViewActivity {
}
