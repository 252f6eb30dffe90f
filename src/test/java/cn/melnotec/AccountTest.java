/*
 * Checks the account screens against the "yyfpos" values they read. With isAuthentication "S" both
 * status labels read 已启用 and each row opens its screen; with no value or "I" the label reads 未认证
 * or 审核中, the bank-card row opens AuthenticationActivity, and the pay-password row raises a dialog
 * whose negative button leads there too. IdCard compares the entry with the stored certId: a short
 * entry and a mismatch each toast and open nothing, a match opens FindTransPwd2Activity, and a
 * nineteenth character is refused.
 */
package cn.melnotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AccountTest extends AppTest {
	private static final String CERT_ID = "110101199003071234";

	@Test
	public void verifiedMerchantSeesStatusAndReachesThePayPassword() {
		store("isAuthentication", "S");
		MyMessageActivity info = start(MyMessageActivity.class);
		assertEquals("已启用", text(info, R.id.shiming_or_no));
		assertEquals("已启用", text(info, R.id.qiyong_or_no));
		tap(info, R.id.message_zhifumima);
		assertOpened(IdCard.class);
		tap(info, R.id.message_shimingrenzheng);
		assertOpened(AcctInfoActivity.class);
		tap(info, R.id.message_yinhangkaguanli);
		assertOpened(CardManagerActivity.class);
		// Every tap above started exactly one screen, since each opened() call consumes one entry
		// of the queue.
		assertNull(opened());
	}

	@Test
	public void unverifiedMerchantIsAskedForRealNameFirst() {
		assertEquals("未认证", text(start(MyMessageActivity.class), R.id.shiming_or_no));
		store("isAuthentication", "I");
		MyMessageActivity info = start(MyMessageActivity.class);
		assertEquals("审核中", text(info, R.id.shiming_or_no));
		tap(info, R.id.message_yinhangkaguanli);
		assertOpened(AuthenticationActivity.class);
		tap(info, R.id.message_zhifumima);
		// The pay-password row opens nothing itself; it only raises the dialog.
		assertNull(opened());
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertEquals("您未绑定收款银行卡，需要先实名才能更改！", ((TextView) prompt.findViewById(R.id.dialog_message)).getText().toString());
		tap(prompt.findViewById(R.id.dialog_negative));
		assertOpened(AuthenticationActivity.class);
	}

	@Test
	public void idNumberMustMatchTheStoredOne() {
		store("certId", CERT_ID);
		IdCard idCard = start(IdCard.class);
		EditText entry = (EditText) idCard.findViewById(R.id.id_card_edt);

		entry.setText("1101011990");
		tap(idCard, R.id.id_card_btnnext);
		assertEquals("请输入正确的身份证号！", toast());

		entry.setText("110101199003079999");
		tap(idCard, R.id.id_card_btnnext);
		assertEquals("对不起，您输入的身份证号与您实名验证的不一致", toast());
		assertNull(opened());

		entry.setText(CERT_ID);
		tap(idCard, R.id.id_card_btnnext);
		assertOpened(FindTransPwd2Activity.class);

		// Cursor at the end, so the extra digit lands after all 18.
		entry.setSelection(entry.length());
		entry.getText().insert(entry.length(), "5");
		assertEquals("您输入的已超出18位！", toast());
		assertEquals(CERT_ID, entry.getText().toString());
	}
}
