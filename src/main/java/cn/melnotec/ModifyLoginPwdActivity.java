/*
 * Inherits only BaseActivity's onCreate and propmptExit; adds no fields.
 */
package cn.melnotec;

public class ModifyLoginPwdActivity extends BaseActivity {
}
