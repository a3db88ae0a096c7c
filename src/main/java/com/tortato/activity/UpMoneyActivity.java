/*
 * Edits a single money value for its caller: the "money" extra fills the edit text, and the save
 * and return views use UpMoneyConfirmListener and UpMoneyCancelListener. Pressing back sets result
 * code 5 with the launching intent, which UpDataSiteActivity's onActivityResult treats as no
 * change.
 */
package com.tortato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.tortato.footballmerchants.R;

public class UpMoneyActivity extends BaseActivity {

	EditText moneyEdit;
	Intent intent;

	private void initViews() {
		moneyEdit = (EditText) findViewById(R.id.editText_money);
		moneyEdit.setText(intent.getStringExtra("money"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.up_money);
		// intent must be read before initViews, which fills the field from its "money" extra.
		intent = getIntent();
		initViews();
		findViewById(R.id.tv_return).setOnClickListener(backListener);
		findViewById(R.id.baocun).setOnClickListener(saveListener);
	}

	View.OnClickListener saveListener = new UpMoneyConfirmListener(this);

	View.OnClickListener backListener = new UpMoneyCancelListener(this);

	@SuppressWarnings("static-access")
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == event.KEYCODE_BACK) {
			setResult(5, intent);
			finish();
		}
		return super.onKeyUp(keyCode, event);
	}
}
