/*
 * Bodiless BaseActivity subclass; preferences come from the inherited onCreate.
 */
package cn.melnotec;

public class UpdatePhoneActivity extends BaseActivity {
}
