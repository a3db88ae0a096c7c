/*
 * Shows the merchant's account page: this month's takings and count, plus rows that open comments,
 * order lists, password change and about screens, or raise call and logout dialogs. Creating the
 * view binds every row to this fragment's onClick, fills the two figures from login preferences,
 * then posts the monthly statistics request. Requests go through request() with this fragment as
 * the cancel tag, and each gets a new SumCountRequestCallback built around this fragment.
 */
package com.tortato.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortato.activity.AboutMeActivity;
import com.tortato.activity.BillOrderAcvivity;
import com.tortato.activity.CommentListActivity;
import com.tortato.activity.UpDataLoginPassActivity;
import com.tortato.footballmerchants.R;
import com.tortato.network.ApiClient;
import com.tortato.network.RequestParams;
import com.tortato.network.ResponseCallback;
import com.tortato.util.ApiUrls;
import com.tortato.util.LoginPrefs;
import com.tortato.view.AlertDialogBuilder;

@SuppressLint("ClickableViewAccessibility")
public class SumCountFragment extends Fragment implements View.OnClickListener {

    TextView totalPriceView;
    private RelativeLayout commentListLayout;
    private RelativeLayout loginPassLayout;
    private RelativeLayout telLayout;
    private RelativeLayout aboutLayout;
    private RelativeLayout logoutLayout;
    private RelativeLayout waitUseLayout;
    private RelativeLayout waitCommentLayout;
    private RelativeLayout stopLayout;
    TextView countView;
    boolean showNetworkError = true;

    Handler handler = new SumCountFragmentHandler(this);

    /**
     * Requests the current month's figures ("act"="month") for the stored merchant id.
     */
    private void loadMonthStats() {
        RequestParams params = new RequestParams();
        params.put("act", "month");
        params.put("c_ID", LoginPrefs.readValue(getActivity(), "id"));
        request(ApiUrls.sellUrl, params, createCallback());
    }

    private void bindViews(View fv) {
        totalPriceView = (TextView) fv.findViewById(R.id.sum_money);
        countView = (TextView) fv.findViewById(R.id.sum_changshu);
        commentListLayout = (RelativeLayout) fv.findViewById(R.id.comment_list);
        commentListLayout.setOnClickListener(this);
        loginPassLayout = (RelativeLayout) fv.findViewById(R.id.uplogin_pass);
        loginPassLayout.setOnClickListener(this);
        telLayout = (RelativeLayout) fv.findViewById(R.id.tel_me);
        telLayout.setOnClickListener(this);
        aboutLayout = (RelativeLayout) fv.findViewById(R.id.about_me);
        aboutLayout.setOnClickListener(this);
        logoutLayout = (RelativeLayout) fv.findViewById(R.id.logout);
        logoutLayout.setOnClickListener(this);
        waitUseLayout = (RelativeLayout) fv.findViewById(R.id.wait_ues);
        waitUseLayout.setOnClickListener(this);
        waitCommentLayout = (RelativeLayout) fv.findViewById(R.id.wait_comments);
        waitCommentLayout.setOnClickListener(this);
        stopLayout = (RelativeLayout) fv.findViewById(R.id.per_stop);
        stopLayout.setOnClickListener(this);
        // The stored figures are written before loadMonthStats posts, so they are what the page
        // shows while that request is outstanding.
        totalPriceView.setText(LoginPrefs.readValue(getActivity(), "totalPrice"));
        countView.setText(LoginPrefs.readValue(getActivity(), "shu"));

        loadMonthStats();
    }

    private ResponseCallback createCallback() {
        // A new callback object per request, each bound to this fragment.
        return new SumCountRequestCallback(this);
    }

    protected void request(String url, RequestParams params, ResponseCallback responseCallback) {
        // The fragment is the cancel tag, so ApiClient.cancelRequests(this) drops a pending
        // statistics request.
        ApiClient.post(url, this, params, responseCallback);
    }

    @Override
    public void onClick(View v) {
        // One listener serves all eight rows and dispatches on the clicked view's id; an id not
        // listed here does nothing.
        switch (v.getId()) {
            case R.id.tel_me:
                // Two-button dialog: CallClickListener is attached to the positive button and
                // SumCountDismissListener to the other.
                AlertDialogBuilder dialog = new AlertDialogBuilder(getActivity(), 2);
                dialog.setMessage("@官方热线：0000-00000000");
                dialog.setPositiveButton("呼叫", new CallClickListener(this));
                dialog.setButton("取消", new SumCountDismissListener(this));
                dialog.create().show();
                break;
            case R.id.comment_list:
                startActivity(new Intent(getActivity(), CommentListActivity.class));
                break;
            // The three order rows open the same activity and differ only in the "type" extra: 0
            // for wait_ues, 1 for wait_comments, 2 for per_stop.
            case R.id.wait_ues:
                startActivity(new Intent(getActivity(), BillOrderAcvivity.class).putExtra("type", 0));
                break;
            case R.id.wait_comments:
                startActivity(new Intent(getActivity(), BillOrderAcvivity.class).putExtra("type", 1));
                break;
            case R.id.per_stop:
                startActivity(new Intent(getActivity(), BillOrderAcvivity.class).putExtra("type", 2));
                break;
            case R.id.uplogin_pass:
                startActivity(new Intent(getActivity(), UpDataLoginPassActivity.class));
                break;
            case R.id.about_me:
                startActivity(new Intent(getActivity(), AboutMeActivity.class));
                break;
            case R.id.logout:
                // Logout goes through a confirmation dialog; LogoutDialogListener is attached to
                // its positive button, SumCountAlertDismissListener to the cancel button.
                AlertDialogBuilder dialog1 = new AlertDialogBuilder(getActivity(), 2);
                dialog1.setMessage("是否注销该用户?");
                dialog1.setPositiveButton("确定", new LogoutDialogListener(this));
                dialog1.setButton("取消", new SumCountAlertDismissListener(this));
                dialog1.create().show();
                break;
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle state) {
        View fv = inflater.inflate(R.layout.main_sumcount_fragment, container, false);
        // bindViews also posts the monthly request, so every view creation sends a fresh one.
        bindViews(fv);
        return fv;
    }
}
