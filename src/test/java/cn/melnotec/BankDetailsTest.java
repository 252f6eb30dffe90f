/*
 * Starts BankDetails with a bankname extra and checks each row's popup: call rows start
 * ACTION_CALL to the service number, and the bill row composes an SMS with a preset body. With
 * unresolvable intents refused, a call only toasts and closes the popup. A bank that lacks a
 * service toasts for each such row and opens nothing.
 */
package cn.melnotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

public class BankDetailsTest extends AppTest {

	static BankDetails bank(String name) {
		return start(BankDetails.class, new Intent().putExtra("bankname", name));
	}

	@Test
	public void rowsDialAndComposeTheBanksNumbers() {
		BankDetails bank = bank("招商银行");
		assertEquals("4008205555", ((TextView) bank.findViewById(R.id.bank_kefudianhuaphone)).getText().toString());

		tap(bank, R.id.bank_kefudh_rl);
		tap(popup().getContentView().findViewById(R.id.pw_call));
		// ACTION_CALL dials straight away instead of opening the dialer.
		Intent dial = opened();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:4008205555", dial.getDataString());
		tap(bank, R.id.bank_kefurx_rl);
		tap(popup().getContentView().findViewById(R.id.pw_call));
		assertEquals("tel:4008205555", opened().getDataString());

		tap(bank, R.id.bank_chaxunzhangdan_rl);
		tap(popup().getContentView().findViewById(R.id.pw_copy));
		Intent sms = opened();
		assertEquals("smsto:1065795555", sms.getDataString());
		assertEquals("#ZD", sms.getStringExtra("sms_body"));

		// From here startActivity throws for an intent no activity handles, which the screen must
		// turn into the toast checked below.
		shadowOf(bank.getApplication()).checkActivities(true);
		tap(bank, R.id.bank_jinjiguashi_rl);
		tap(popup().getContentView().findViewById(R.id.pw_call));
		assertEquals("无法拨打电话", toast());
		assertEquals(false, popup().isShowing());

		tap(bank, R.id.bankservice_btn_back);
		assertEquals(true, bank.isFinishing());
	}

	@Test
	public void serviceTheBankLacksIsRefused() {
		BankDetails bank = bank("农业银行");
		// The three query rows share one refusal message.
		for (int row : new int[] { R.id.bank_chaxunzhangdan_rl, R.id.bank_chaxunedu_rl, R.id.bank_jifenchaxun_rl }) {
			tap(bank, row);
			assertEquals("该银行暂未开通该服务", toast());
		}
		assertNull(opened());
	}
}
