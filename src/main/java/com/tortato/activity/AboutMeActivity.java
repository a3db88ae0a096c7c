/*
 * Shows the about screen. onCreate binds the hotline text, the version text and the return button.
 * onResume refills the version label each time the screen comes back to the front. A tap on the
 * hotline opens a two-button dialog, and each button's action is handed to its own listener class.
 */
package com.tortato.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tortato.util.CommonUtil;
import com.tortato.footballmerchants.R;
import com.tortato.view.AlertDialogBuilder;

/**
 * 关于我们界面
 */
public class AboutMeActivity extends BaseActivity implements View.OnClickListener
{

    private TextView telText, versionText;

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tel_me:
                AlertDialogBuilder builder = new AlertDialogBuilder(this, 2);
                builder.setMessage("@官方热线：0000-00000000");
                builder.setPositiveButton("呼叫", new AboutMeCallListener(this));

                builder.setNegativeButton("取消", new AboutMeDismissListener(
                        this));
                builder.create().show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_we);
        telText = (TextView) findViewById(R.id.tel_me);
        telText.setOnClickListener(this);

        versionText = (TextView) findViewById(R.id.about_we_code);
        findViewById(R.id.tv_return).setOnClickListener(
                new AboutMeCloseListener(this));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The label is "版本" with the version name from CommonUtil appended, so a version name of
        // 1.2 shows as 版本1.2.
        String version = CommonUtil.getVersionName(AboutMeActivity.this);
        versionText.setText("版本" + version);
    }
}
