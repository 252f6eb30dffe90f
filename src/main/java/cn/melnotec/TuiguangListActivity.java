/*
 * Inherits BaseActivity as is; declares no members.
 */
package cn.melnotec;

public class TuiguangListActivity extends BaseActivity {
}
