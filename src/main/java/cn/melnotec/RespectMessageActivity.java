/*
 * Declares nothing; all it does comes from BaseActivity's onCreate.
 */
package cn.melnotec;

public class RespectMessageActivity extends BaseActivity {
}
