/*
 * Plain BaseActivity subclass: gets sp on creation and nothing else.
 */
package cn.melnotec;

public class CardManagerActivity extends BaseActivity {
}
