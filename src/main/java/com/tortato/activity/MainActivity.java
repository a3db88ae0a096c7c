/*
 * Hosts the main screen's three tabs, each backed by one fragment placed in content_layout.
 * onCreate turns on update checks through UmengUpdateAgent, tints the status bar, then adds
 * ValidationFragment as the first content and selects its tab. A tab tap creates that tab's
 * fragment on first use and calls switchFragment, which hides the current fragment and adds or
 * shows the target in one transaction; hidden fragments stay alive rather than being rebuilt.
 * Pressing back twice within 800 milliseconds exits the app.
 */
package com.tortato.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tortato.footballmerchants.R;
import com.tortato.fragment.SiteFragment;
import com.tortato.fragment.SumCountFragment;
import com.tortato.fragment.ValidationFragment;
import com.tortato.network.ApiClient;
import com.tortato.view.SystemBarTint;
import com.umeng.update.UmengUpdateAgent;

/**
 * 主界面
 */
@SuppressLint("InlinedApi")
public class MainActivity extends BaseActivity implements View.OnClickListener
{

    private RelativeLayout knowTab, wantKnowTab, meTab;
    private Fragment validationFragment;
    private Fragment siteFragment;
    private Fragment sumCountFragment;

    /**
     * The fragment now visible in content_layout. switchFragment hides it, so it has to be set
     * before any tab switch.
     */
    private Fragment currentFragment;

    private TextView knowText, wantKnowText, meText;
    private ImageView yzImage, cdImage, tjImage;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means there has
     * been none yet.
     */
    private long lastBackPressTime = 0;

    /**
     * 动态添加和覆盖布局
     */
    private void switchFragment(FragmentTransaction transaction, Fragment to)
    {

        // Tapping the tab that is already showing does nothing, and its transaction is never
        // committed.
        if (currentFragment != to)
        {
            // Adding only on first use keeps one instance per fragment in the container; later
            // switches just show it again.
            if (!to.isAdded())
            {
                transaction.hide(currentFragment).add(R.id.content_layout, to)
                        .commit();
            }
            else
            {
                transaction.hide(currentFragment).show(to).commit();
            }
            // Updated after the commit, so the next switch hides this fragment.
            currentFragment = to;
        }
    }

    /**
     * 初始化控件
     */
    private void initViews()
    {

        knowTab = (RelativeLayout) findViewById(R.id.rl_know);
        wantKnowTab = (RelativeLayout) findViewById(R.id.rl_want_know);
        yzImage = (ImageView) findViewById(R.id.yz_img);
        meTab = (RelativeLayout) findViewById(R.id.rl_me);
        knowText = (TextView) findViewById(R.id.tv_know);
        cdImage = (ImageView) findViewById(R.id.cd_img);
        wantKnowText = (TextView) findViewById(R.id.tv_i_want_know);
        meText = (TextView) findViewById(R.id.tv_me);
        tjImage = (ImageView) findViewById(R.id.tj_img);
        knowTab.setOnClickListener(this);
        wantKnowTab.setOnClickListener(this);
        meTab.setOnClickListener(this);

    }

    /**
     * 显示默认Fragment
     */
    private void showDefaultFragment()
    {
        if (validationFragment == null)
        {
            validationFragment = new ValidationFragment();
        }
        // Adds the first fragment without hiding anything, since nothing is current yet. It also
        // sets currentFragment, which switchFragment relies on.
        if (!validationFragment.isAdded())
        {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_layout, validationFragment).commit();
            currentFragment = validationFragment;
            wantKnowText.setTextColor(getResources().getColor(
                    R.color.txt_dark_gray));
            meText.setTextColor(getResources().getColor(R.color.txt_dark_gray));
        }
    }

    /**
     * 选择验证Tab
     */
    private void selectKnowTab()
    {

        // The fragment is created lazily; on the call from onCreate, showDefaultFragment has
        // already built it.
        if (validationFragment == null)
        {
            validationFragment = new ValidationFragment();
        }
        switchFragment(getSupportFragmentManager().beginTransaction(),
                validationFragment);

        // Each select method sets all three icons and all three labels, so the result does not
        // depend on the tab chosen before.
        yzImage.setBackgroundResource(R.drawable.ico_yz2);
        cdImage.setBackgroundResource(R.drawable.ico_cd1);
        tjImage.setBackgroundResource(R.drawable.ico_tj1);

        knowText.setTextColor(getResources().getColor(R.color.red));
        wantKnowText.setTextColor(getResources().getColor(R.color.txt_dark_gray));
        meText.setTextColor(getResources().getColor(R.color.txt_dark_gray));
    }

    /**
     * 选择场地Tab
     */
    private void selectWantKnowTab()
    {
        if (siteFragment == null)
        {
            siteFragment = new SiteFragment();
        }
        switchFragment(getSupportFragmentManager().beginTransaction(),
                siteFragment);

        yzImage.setBackgroundResource(R.drawable.ico_yz1);
        cdImage.setBackgroundResource(R.drawable.ico_cd2);
        tjImage.setBackgroundResource(R.drawable.ico_tj1);

        knowText.setTextColor(getResources().getColor(R.color.txt_dark_gray));
        wantKnowText.setTextColor(getResources().getColor(R.color.red));
        meText.setTextColor(getResources().getColor(R.color.txt_dark_gray));
    }

    /**
     * 选择自己Tab
     */
    private void selectMeTab()
    {

        if (sumCountFragment == null)
        {
            sumCountFragment = new SumCountFragment();
        }
        switchFragment(getSupportFragmentManager().beginTransaction(),
                sumCountFragment);
        yzImage.setBackgroundResource(R.drawable.ico_yz1);
        cdImage.setBackgroundResource(R.drawable.ico_cd1);
        tjImage.setBackgroundResource(R.drawable.ico_tj2);
        knowText.setTextColor(getResources().getColor(R.color.txt_dark_gray));
        wantKnowText.setTextColor(getResources().getColor(R.color.txt_dark_gray));
        meText.setTextColor(getResources().getColor(R.color.red));

    }

    /**
     * 监听Tab点击事件
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.rl_know:
            selectKnowTab();
            break;
        case R.id.rl_want_know:
            selectWantKnowTab();
            break;
        case R.id.rl_me:
            selectMeTab();
            break;
        default:
            break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Must run before setContentView, because window features are fixed once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Allows update checks on any network, not only on Wi-Fi.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(this);
        // Repeats BaseActivity's status bar setup with a red tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTint tintManager=new SystemBarTint(this);
            tintManager.setStatusBarVisible(true);
            tintManager.setStatusBarBackground(R.color.red);
        }

        initViews();
        // The order matters. showDefaultFragment sets currentFragment, so selectKnowTab then finds
        // its fragment already current and only recolours the tab.
        showDefaultFragment();
        selectKnowTab();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event){
        if(keyCode == KeyEvent.KEYCODE_BACK){
            long currentBackPressTime = System.currentTimeMillis();
            // With the first press at time t, the toast shows and the event is consumed. A second
            // press at t+500 exits, while a press at t+900 shows the toast again.
            if(currentBackPressTime-lastBackPressTime>800){
                Toast.makeText(this, "再按一次退出程序...",Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentBackPressTime;
                return true;
            }else{
                // Exits through MyApplication, cancels requests tied to this activity, then
                // finishes it; the event then falls through to the superclass.
                MyApplication.exitApp();
                ApiClient.cancelRequests(this);
                this.finish();
            }
        }
        // Keys other than back, and the exiting back press, reach the default handling.
        return super.onKeyUp(keyCode, event);
    }
}
