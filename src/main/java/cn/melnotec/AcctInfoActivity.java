/*
 * Inherits BaseActivity unchanged: onCreate loads the "yyfpos" preferences into sp.
 */
package cn.melnotec;

public class AcctInfoActivity extends BaseActivity {
}
