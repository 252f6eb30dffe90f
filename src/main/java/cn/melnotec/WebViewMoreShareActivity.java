/*
 * Behaves exactly as its WebViewActivity parent; declares no members.
 */
package cn.melnotec;

public class WebViewMoreShareActivity extends WebViewActivity {
}
