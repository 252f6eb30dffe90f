/*
 * WebViewActivity subclass with no overrides; it opens the page its intent names.
 */
package cn.melnotec;

public class WebViewCZActivity extends WebViewActivity {
}
