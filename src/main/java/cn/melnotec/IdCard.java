/*
 * Collects an ID number and checks it against the value stored under "certId" in sp before moving
 * on. A text watcher on the field trims input beyond 18 characters. It also makes the next button
 * blue with white text only while the length is exactly 18, and restores the button's original
 * look otherwise. The next button checks the length again, then opens FindTransPwd2Activity on a
 * match or shows a mismatch toast. The back button just finishes.
 */
package cn.melnotec;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 输入证件信息
 * */
public class IdCard extends BaseActivity implements View.OnClickListener {
    private EditText id_card_edt;
    private Button id_card_btnnext,idcard_auth_btn_back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card);
        // Registers this screen in allActivity, the list shared through BaseActivity.
        allActivity.add(this);
        id_card_btnnext = (Button)findViewById(R.id.id_card_btnnext);
        id_card_btnnext.setOnClickListener(this);
        idcard_auth_btn_back = (Button)findViewById(R.id.idcard_auth_btn_back);
        idcard_auth_btn_back.setOnClickListener(this);
        id_card_edt = (EditText)findViewById(R.id.id_card_edt);
        // The watcher reads id_card_btnnext when it is built, so the button lookup above must run
        // before this line.
        id_card_edt.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本
            private int editStart;//光标开始位置
            private int editEnd;//光标结束位置
            private final int charMaxNum = 18;
            // Captured once when the watcher is built, so the button's starting background and
            // text colors can be put back whenever the length moves off 18.
            private final Drawable normalBackground = id_card_btnnext.getBackground();
            private final ColorStateList normalTextColor = id_card_btnnext.getTextColors();
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // temp is the only state carried from before a change to after it;
                // afterTextChanged judges the length from it.
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = id_card_edt.getSelectionStart();
                editEnd = id_card_edt.getSelectionEnd();
                // When over 18, deletes from one character before the cursor to the selection end,
                // which removes the character just typed. It then sets the text back and restores
                // the cursor position.
                if (temp.length() > charMaxNum) {
                    Toast.makeText(getApplicationContext(), "您输入的已超出" + charMaxNum + "位！",
                            Toast.LENGTH_SHORT).show();
                    s.delete(editStart-1, editEnd);
                    int tempSelection = editStart;
                    id_card_edt.setText(s);
                    id_card_edt.setSelection(tempSelection);
                }
                if(temp.length() == charMaxNum){
                    id_card_btnnext.setBackgroundResource(R.drawable.shapeblue);
                    id_card_btnnext.setTextColor(getResources().getColor(R.color.whilte));
                }else{
                    id_card_btnnext.setBackground(normalBackground);
                    id_card_btnnext.setTextColor(normalTextColor);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.idcard_auth_btn_back:
                finish();
                break;
            case R.id.id_card_btnnext:
                // Checks the length again because the button is clickable whatever its color.
                if(id_card_edt.length()==18){
                    String idcard = sp.getString("certId", "");

                    // log only the stored keys, never their values
                    Log.d("idcare000000",sp.getAll().keySet()+"");
                    // Concatenating with "" turns the Editable into a String, so equals compares
                    // the typed text with the stored value.
                    if(idcard.equals(""+ id_card_edt.getText())) {
                        Intent i = new Intent(IdCard.this,FindTransPwd2Activity .class);
                        startActivity(i);
                    }else {
                        Toast.makeText(IdCard.this, "对不起，您输入的身份证号与您实名验证的不一致", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(getApplicationContext(), "请输入正确的身份证号！",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
