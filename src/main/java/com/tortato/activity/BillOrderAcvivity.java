/*
 * Shows bill orders on three swipeable pages with three tab strips above them. onCreate finds the
 * views, builds the pager with its three fragments and sizes the underline to a third of the
 * screen. It then opens the page named by the intent's "type" extra. Tab taps move the pager by
 * index. Page changes go to BillOrderPageChangeListener, which is given this activity and can
 * reach resetTabColors, screenWidth and tabIndex.
 */
package com.tortato.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortato.adapter.FragmentMeOrderAdapter;
import com.tortato.footballmerchants.R;
import com.tortato.fragment.sumcount.OrderStopFragment;
import com.tortato.fragment.sumcount.OrderSuccessFragment;
import com.tortato.fragment.sumcount.OrderUesFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单详情
 */
@SuppressLint("ResourceAsColor")
public class BillOrderAcvivity extends BaseActivity implements
        View.OnClickListener {

    private Intent intent;

    private ViewPager viewPager;
    /**
     * The add order fixes the page indices: 0 is OrderUesFragment, 1 is OrderSuccessFragment and 2
     * is OrderStopFragment. These match the tab cases in onClick.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private OrderUesFragment ongoingFragment;
    private OrderStopFragment stopFragment;
    private OrderSuccessFragment successFragment;
    private FragmentMeOrderAdapter orderAdapter;

    private LinearLayout tabUes;
    private LinearLayout tabSuccess;
    private LinearLayout tabStop;

    ImageView tabLineImage;
    TextView allBillText;
    TextView successBillText;
    TextView stopBillText;

    /**
     * Display width in pixels, filled by initTabLineWidth.
     */
    int screenWidth;
    /**
     * Package-private and never set in this class, so it can be reached from helpers in the same
     * package.
     */
    int tabIndex;

    /**
     * 初始化控件
     */
    private void initViews()
    {
        tabUes = (LinearLayout) findViewById(R.id.id_tab_lin_ues);
        tabUes.setOnClickListener(this);
        tabSuccess = (LinearLayout) findViewById(R.id.id_tab_lin_success);
        tabSuccess.setOnClickListener(this);
        tabStop = (LinearLayout) findViewById(R.id.id_tab_lin_stop);
        tabStop.setOnClickListener(this);
        tabLineImage = (ImageView) findViewById(R.id.id_tab_line_iv);
        allBillText = (TextView) findViewById(R.id.id_bill_all);
        successBillText = (TextView) findViewById(R.id.id_bill_sr);
        stopBillText = (TextView) findViewById(R.id.id_bill_zc);
        viewPager = (ViewPager) findViewById(R.id.bill_detail_page_vp);
    }

    private void initPager()
    {

        ongoingFragment = new OrderUesFragment();
        successFragment = new OrderSuccessFragment();
        stopFragment = new OrderStopFragment();
        fragments.add(ongoingFragment);
        fragments.add(successFragment);
        fragments.add(stopFragment);
        orderAdapter = new FragmentMeOrderAdapter(fragments, getSupportFragmentManager());
        viewPager.setAdapter(orderAdapter);
        // Keeps one page on each side of the current page alive; with three pages, sitting on the
        // middle page holds all three.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setOnPageChangeListener(new BillOrderPageChangeListener(this));
    }

    /**
     * Sets all three tab labels to grey and leaves none highlighted.
     */
    final void resetTabColors()
    {
        allBillText.setTextColor(Color.GRAY);
        successBillText.setTextColor(Color.GRAY);
        stopBillText.setTextColor(Color.GRAY);
    }

    private void initTabLineWidth()
    {
        DisplayMetrics dpMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay()
                .getMetrics(dpMetrics);
        screenWidth = dpMetrics.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabLineImage.getLayoutParams();
        // The underline spans one tab. On a 1080-pixel-wide screen it becomes 360 pixels, and
        // integer division drops any remainder.
        lp.width = screenWidth / 3;
        tabLineImage.setLayoutParams(lp);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.id_tab_lin_ues:
                viewPager.setCurrentItem(0);
                break;
            case R.id.id_tab_lin_success:
                viewPager.setCurrentItem(1);
                break;
            case R.id.id_tab_lin_stop:
                viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before initViews, which looks up views in this layout; BaseActivity also opens
        // its transaction here.
        setContentView(R.layout.activity_bill_details);
        initViews();
        initPager();
        // Runs after initViews, because it needs tabLineImage.
        initTabLineWidth();

        intent = getIntent();
        // Opens page 0 when the extra is absent, while 1 or 2 open the other pages; the pager
        // clamps values outside 0 to 2.
        viewPager.setCurrentItem(intent.getIntExtra("type", 0));

        findViewById(R.id.tv_return).setOnClickListener(
                new BillOrderFinishListener(this));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }
}
