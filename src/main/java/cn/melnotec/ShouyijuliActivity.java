/*
 * Empty BaseActivity subclass; it is not added to allActivity.
 */
package cn.melnotec;

public class ShouyijuliActivity extends BaseActivity {
}
