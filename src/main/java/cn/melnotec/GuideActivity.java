/*
 * An empty BaseActivity subclass; its preferences come from the inherited onCreate.
 */
package cn.melnotec;

public class GuideActivity extends BaseActivity {
}
