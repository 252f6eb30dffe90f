/*
 * Adds nothing to WebViewActivity, so it registers itself and loads its intent's page.
 */
package cn.melnotec;

public class BankService extends WebViewActivity {
}
