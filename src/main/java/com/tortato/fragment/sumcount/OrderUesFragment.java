package com.tortato.fragment.sumcount;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.tortato.adapter.OrderListAdapter;
import com.tortato.util.ApiUrls;
import com.tortato.util.LoginPrefs;
import com.tortato.bean.OrderInfo;
import com.tortato.bean.OrderList;
import com.tortato.network.ApiClient;
import com.tortato.network.RequestParams;
import com.tortato.network.ResponseCallback;
import com.tortato.util.Logger;
import com.tortato.footballmerchants.R;
import com.tortato.view.LoadingDialog;
import com.tortato.view.pullableview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/*已付款*/
public class OrderUesFragment extends BaseFragment {

	PullToRefreshListView listView;
	public Timer timer;

    Gson gson;
	OrderInfo orderInfo;
	ArrayList<OrderList> orders;
	OrderListAdapter adapter = null;
	int currentPage = 1; // 当前页
	int pageCount = 0; // 总页数
	long requestStartTime;
	LoadingDialog loadingDialog;
    /**
     * Set only when the adapter is first created, so later visibility changes do not reload the
     * first page.
     */
    boolean dataLoaded; // 判断数据是否加载，防止重复加载
    /**
     * Turns true only after onCreateView has built the dialog and list; loadData checks it so it
     * never touches those while null.
     */
    private boolean viewCreated; // 判断视图是否创建，防止空指针
    
    private void initViews(View view) {
		gson = new Gson();
		orderInfo = new OrderInfo();
		orders = new ArrayList<OrderList>();
		// A daemon timer, so it never keeps the process alive; it is cancelled by the handler on
		// the first message other than a poll tick while the loading dialog shows.
		timer = new Timer(true);
		listView = (PullToRefreshListView) view
				.findViewById(R.id.fragment_bill_all_list);
		listView.setOnRefreshListener(new UseRefreshListener(this));
		listView.setOnLoadListener(new UseLoadListener(this));
		// Page size 10 lets the list decide whether more pages exist from the result size reported
		// later.
		listView.setPageSize(10);
	}
    
    private ResponseCallback createCallback() {
		return new UseResponseListener(this);
	}
    
    TimerTask pollTask = new UsePollTask(this);
	Handler handler = new UseHandler(this); 
	/**
	 * 请求订单列表
	 */
	final void requestOrders() {
		RequestParams params = new RequestParams();
		params.put("c_ID", LoginPrefs.readValue(getActivity(),"id"));
		// Status 1 selects the orders shown on this tab; the other tabs send -1 and 3.
		params.put("status", "1");
		// CurPage is the page the handler advanced to after the last success, starting at 1.
		params.put("CurPage",currentPage+"");
		sendRequest(ApiUrls.orderUrl, params, createCallback());
	}
    
    protected void sendRequest(String url,  RequestParams params,
			ResponseCallback callback) {
		ApiClient.post(url, this, params, callback);
	}

	@Override
	protected void loadData() {
		// This will prevent executing this line of code when this fragment
		// created.
		// If view is not created and user view this fragment, the viewCreated
		// will be false.
		// So view not null, userView == true and data not loaded run, and
		// vice-versa.
		if (viewCreated && userVisible && !dataLoaded) {
			loadingDialog.show();
			// The poll task measures elapsed time against this to decide when to warn about a slow
			// network.
			requestStartTime = System.currentTimeMillis();
			requestOrders(); // Request data
		}
	}
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	super.onCreateView(inflater, container, savedInstanceState);
    	View view = inflater.inflate(R.layout.fragment_bill_all, container, false);
    	loadingDialog = new LoadingDialog(getActivity(), "", R.anim.frame2);
		loadingDialog.setCanceledOnTouchOutside(false);
    	initViews(view);
    	// A TimerTask can be scheduled only once, so each view gets a new one.
    	pollTask = new UsePollTask(this);
    	timer.schedule(pollTask, 1000, 1000);
    	viewCreated = true;
    	Logger.logInfo("FRAGMENT3", "CREATE3");
    	// Covers the case where the fragment was already visible before its view existed.
    	loadData();
    	return view;
	}
}
