/*
 * Signs the user in. Both a tap on the login button and, in onResume, a saved "tel" and "psd" pair
 * from LoginPrefs go through login. login rejects an empty field with a toast, encrypts name and
 * password with DesCipher, shows the loading dialog and posts to the login URL. LoginCallback and
 * LoginHandler, both given this activity, handle the reply. The hotline entry opens a two-button
 * dialog, and forget-password opens UpDataLoginPassActivity.
 */
package com.tortato.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tortato.bean.Personal;
import com.tortato.util.ApiUrls;
import com.tortato.util.DesCipher;
import com.tortato.util.LoginPrefs;
import com.tortato.footballmerchants.R;
import com.tortato.network.ApiClient;
import com.tortato.network.RequestParams;
import com.tortato.network.ResponseCallback;
import com.tortato.util.ToastUtil;
import com.tortato.view.AlertDialogBuilder;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener
{

    EditText nameInput;
    EditText passwordInput;
    Button loginButton;
    TextView forgetPassText;
    TextView telText;
    /**
     * Shared by onClick and onResume, and each of them overwrites both values before calling
     * login.
     */
    String userName, password;

    Gson gson;
    Personal personal;

    private void login(String name, String password)
    {
        // The checks stop at the first empty field, so at most one toast appears per attempt.
        if (name.equals(""))
        {
            ToastUtil.show(this, "用户名不能为空");
            return;
        }

        if (password.equals(""))
        {
            ToastUtil.show(this, "密码不能为空");
            return;
        }

        RequestParams params = new RequestParams();
        try
        {
            // Name and password are joined with a hyphen before encrypting, so "user1" and "123"
            // become "user1-123".
            params.put("str", DesCipher.encrypt(name + "-" + password));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        showLoading();

        sendRequest(ApiUrls.loginUrl, params, createLoginCallback());

    }

    /**
     * 初始化控件
     */
    private void initViews()
    {
        gson = new Gson();
        personal = new Personal();
        nameInput = (EditText) findViewById(R.id.name);
        passwordInput = (EditText) findViewById(R.id.password);
        loginButton = (Button) findViewById(R.id.log_in);
        forgetPassText = (TextView) findViewById(R.id.forget_pass);
        telText = (TextView) findViewById(R.id.tel_me);
        telText.setOnClickListener(this);
        forgetPassText.setOnClickListener(this);
        loginButton.setOnClickListener(this);
    }

    @SuppressLint("HandlerLeak")
    Handler loginHandler = new LoginHandler(this);


    private ResponseCallback createLoginCallback(){
        return new LoginCallback(this);
    }

    protected void sendRequest(String url, RequestParams params, ResponseCallback callback) {
        ApiClient.post(url, this, params, callback);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tel_me:
                AlertDialogBuilder builder = new AlertDialogBuilder(this, 2);
                builder.setMessage("@官方热线：0000-00000000");
                builder.setPositiveButton("呼叫", new LoginCallListener(this));

                builder.setNegativeButton("取消", new LoginDismissListener(this));
                builder.create().show();
                break;

            case R.id.log_in:

                // Trimmed, so input made only of spaces counts as empty in login.
                userName = nameInput.getText().toString().trim();
                password = passwordInput.getText().toString().trim();
                login(userName, password);
                break;

            case R.id.forget_pass:
                Intent fpIntent = new Intent(LoginActivity.this,
                        UpDataLoginPassActivity.class);
                startActivity(fpIntent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        initViews();
        findViewById(R.id.tv_return).setOnClickListener(
                new LoginFinishListener(this));
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Refilled on every resume, so coming back to this screen with both values stored starts
        // another login.
        userName = LoginPrefs.readValue(this, "tel");
        nameInput.setText(userName);
        password = LoginPrefs.readValue(this, "psd");
        passwordInput.setText(password);
        // Auto-login needs both stored values to be non-empty.
        if (!userName.equals("") && !password.equals("")){
            login(userName, password);
        }

    }
}
