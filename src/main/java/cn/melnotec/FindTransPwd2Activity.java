/*
 * Only inherits BaseActivity, so propmptExit will never finish it.
 */
package cn.melnotec;

public class FindTransPwd2Activity extends BaseActivity {
}
