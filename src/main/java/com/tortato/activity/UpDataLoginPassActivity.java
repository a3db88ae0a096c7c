/*
 * Lets a merchant change the login password. The phone field is filled in from the saved "tel"
 * value. On submit the screen reads the new password twice and asks for confirmation only when
 * both entries match and are not empty. The confirm listener receives the old password that was
 * typed, and submitPasswordChange encrypts the phone-and-new-password and phone-and-old-password
 * pairs with DesCipher and posts them; UpDataLoginPassCallback handles the reply.
 */
package com.tortato.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.tortato.util.ApiUrls;
import com.tortato.util.DesCipher;
import com.tortato.util.LoginPrefs;
import com.tortato.bean.Personal;
import com.tortato.network.ApiClient;
import com.tortato.network.RequestParams;
import com.tortato.network.ResponseCallback;
import com.tortato.footballmerchants.R;
import com.tortato.view.AlertDialogBuilder;

public class UpDataLoginPassActivity extends BaseActivity implements View.OnClickListener {

	@SuppressLint("HandlerLeak")
	Handler upDataLoginPassHandler = new UpDataLoginPassHandler(this);
	
	private EditText phoneEdit,oldPassEdit,enterCodeEdit,confirmCodeEdit;
	private Button submitButton;
	Personal personal;
	Gson gson;
	String phone,code;
	
	/**
	 * Each value is "phone-password" before DES encryption: phone p and new password n give the
	 * text "p-n", sent as str, and str2 holds the old password the same way. If encryption throws,
	 * the stack trace is printed and the request is still posted with whatever was already set.
	 */
	void submitPasswordChange(String phoneNum,String oldPass,String newPass) {
		RequestParams requestParams = new RequestParams();
		try {
			requestParams.put("str",DesCipher.encrypt(phoneNum + "-" + newPass));
			requestParams.put("str2", DesCipher.encrypt(phoneNum + "-" + oldPass));
		} catch (Exception e) {
			e.printStackTrace();
		}
		postRequest(ApiUrls.pwdUpdateUrl, requestParams,
		new UpDataLoginPassCallback(this));
	}
	
	
	private void initViews(){
		   gson = new Gson();
		   personal = new Personal();
		   submitButton = (Button) findViewById(R.id.up_pass_button);
		   submitButton.setOnClickListener(this);
		   phoneEdit = (EditText) findViewById(R.id.upPass_phone_number);
		   oldPassEdit = (EditText) findViewById(R.id.upPass_old);
		   enterCodeEdit = (EditText) findViewById(R.id.upPass_enter_code);
		   confirmCodeEdit = (EditText) findViewById(R.id.upPass_confirm_code);
		   phoneEdit.setText(LoginPrefs.readValue(this, "tel"));
	}
	
	protected void postRequest(String url, RequestParams params,
			ResponseCallback callback) {
		ApiClient.post(url, UpDataLoginPassActivity.this, params, callback);
	}
	
	@Override
	public void onClick(View arg0) {
		switch(arg0.getId()){
		case R.id.up_pass_button:
			// Inputs are trimmed, so spaces around a password are not part of it.
			phone = phoneEdit.getText().toString().trim();
			code = enterCodeEdit.getText().toString().trim();
			String code2 = confirmCodeEdit.getText().toString().trim();
			final String oldPass = oldPassEdit.getText().toString().trim();
			// 两次输入的新密码一致且不为空时才弹出确认框
			if(code.equals(code2) && !code.equals("")){
				AlertDialogBuilder builder = new AlertDialogBuilder(UpDataLoginPassActivity.this, 2);
				builder.setMessage("确认修改密码?");
				builder.setPositiveButton("确定", new UpDataLoginPassConfirmListener(this, oldPass));
				builder.setNegativeButton("取消", new UpDataLoginPassDismissListener(this));
				builder.create().show();
			}
			// When the two new passwords differ or are empty, nothing happens and no message is
			// shown.
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.updata_login_pass);
		initViews();
		findViewById(R.id.tv_return).setOnClickListener(
				new UpDataLoginPassFinishListener(this));
	}

}
