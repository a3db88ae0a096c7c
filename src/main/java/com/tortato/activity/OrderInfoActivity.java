/*
 * Shows an order's details fetched from the server. The "info" intent extra carries only the order
 * number. initViews finds every view, shows the loading state and posts c_ID and Order_No to the
 * order detail endpoint. OrderInfoRequestCallback handles the reply, and the view fields stay
 * empty until it does.
 */
package com.tortato.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tortato.adapter.OrderDetailAdapter;
import com.tortato.util.ApiUrls;
import com.tortato.util.LoginPrefs;
import com.tortato.bean.OrderDetailed;
import com.tortato.network.ApiClient;
import com.tortato.network.RequestParams;
import com.tortato.network.ResponseCallback;
import com.tortato.footballmerchants.R;
import com.tortato.view.CircleImageView;
import com.tortato.view.MeRatingBar;
import com.tortato.view.pullableview.MyListView;

@SuppressLint("ResourceAsColor")
public class OrderInfoActivity extends BaseActivity {
	Gson gson;
	OrderDetailed order;
	TextView nameView, timeView, addressView, orderTimeView,
			orderNumView, moneyView, commentView;
	CircleImageView headImage;
	OrderDetailAdapter detailAdapter;
	MyListView addressList;
	MeRatingBar ratingBar;
	LinearLayout commentLayout;
	ImageView image;
	RelativeLayout errorLayout;
	private Intent intent;

	@SuppressLint("HandlerLeak")
	Handler orderInfoHandler = new OrderInfoHandler(this);

	/**
	 * The merchant id comes from LoginPrefs under "id"; the reply goes to
	 * OrderInfoRequestCallback.
	 */
	private void loadOrder(String orderNo) {
		RequestParams params = new RequestParams();
		params.put("c_ID",
				LoginPrefs.readValue(OrderInfoActivity.this, "id"));
		params.put("Order_No", orderNo);
		postRequest(ApiUrls.orderDetailUrl, params,
				new OrderInfoRequestCallback(this));
	}
	
	private void initViews() {
		
		   gson = new Gson();
		   order = new OrderDetailed();
		   nameView = (TextView) findViewById(R.id.name);
		   commentView = (TextView) findViewById(R.id.comment_text);
		   timeView = (TextView) findViewById(R.id.time);
		   addressView = (TextView)findViewById(R.id.address);
		   orderTimeView = (TextView) findViewById(R.id.order_time);
		   orderNumView = (TextView) findViewById(R.id.order_num);
		   moneyView = (TextView) findViewById(R.id.money);
		   headImage = (CircleImageView) findViewById(R.id.head_img);
		   ratingBar = (MeRatingBar) findViewById(R.id.score_img);
		   commentLayout = (LinearLayout) findViewById(R.id.lin_pl);
		   addressList = (MyListView) findViewById(R.id.list_address);
		   errorLayout = (RelativeLayout) findViewById(R.id.error_rel);
		   image = (ImageView) findViewById(R.id.img);
		   intent = getIntent();
		   // Unlike the order screen, the extra here is just the order number string, not a
		   // serialized order.
		   String orderNo = intent.getStringExtra("info");
		   // The loading state starts only after every view has been found, just before the
		   // request.
		   showLoading();
		   loadOrder(orderNo);
	}
	
	protected void postRequest(String url, RequestParams params,ResponseCallback callback) {
		ApiClient.post(url, OrderInfoActivity.this, params,callback);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_info);
		// 设置返回按钮
		findViewById(R.id.tv_return).setOnClickListener(new OrderInfoCloseListener(this));
		initViews();
	}
}
