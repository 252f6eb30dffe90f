/*
 * No members beyond BaseActivity; sp is ready after the inherited onCreate.
 */
package cn.melnotec;

public class LoginAndRegActivity extends BaseActivity {
}
