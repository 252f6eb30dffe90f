/*
 * A BaseActivity with no members, so it never adds itself to allActivity.
 */
package cn.melnotec;

public class AuthenticationActivity extends BaseActivity {
}
