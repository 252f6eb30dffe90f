/*
 * BaseActivity subclass with no behaviour of its own beyond sp.
 */
package cn.melnotec;

public class MerListActivity extends BaseActivity {
}
