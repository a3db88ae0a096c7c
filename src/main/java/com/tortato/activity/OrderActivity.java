/*
 * Shows one order, handed over as a serialized OrderDetailed in the "info" intent extra, and lets
 * the merchant confirm it. initViews finds the views, reads the extra and calls bindData, which
 * fills the contact name, total price, order number, order time, address, avatar and the list of
 * order details. Pressing the button shows the loading state and posts the order number with every
 * detail id to the confirm endpoint, and the reply goes to OrderRequestCallback.
 */
package com.tortato.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tortato.adapter.OrderDetailAdapter;
import com.tortato.util.ApiUrls;
import com.tortato.util.ImageLoaderHelper;
import com.tortato.util.LoginPrefs;
import com.tortato.bean.OrderDetailed;
import com.tortato.network.ApiClient;
import com.tortato.network.RequestParams;
import com.tortato.network.ResponseCallback;
import com.tortato.footballmerchants.R;
import com.tortato.view.CircleImageView;
import com.tortato.view.pullableview.MyListView;

@SuppressLint("ResourceAsColor")
public class OrderActivity extends BaseActivity implements View.OnClickListener{

	Handler orderHandler = new OrderHandler(this);
   private OrderDetailAdapter detailAdapter;
   private OrderDetailed order;
   private Intent intent;
   private TextView nameView,timeView,addressView,orderTimeView,orderNumView,moneyView;
   private CircleImageView headImage;
   private MyListView addressList;
   private Button payButton;
   
   private void initViews() {
	   order = new OrderDetailed();
	   nameView = (TextView) findViewById(R.id.name);
	   timeView = (TextView) findViewById(R.id.time);
	   addressView = (TextView)findViewById(R.id.address);
	   orderTimeView = (TextView) findViewById(R.id.order_time);
	   orderNumView = (TextView) findViewById(R.id.order_num);
	   moneyView = (TextView) findViewById(R.id.money);
	   headImage = (CircleImageView) findViewById(R.id.head_img);
	   addressList = (MyListView) findViewById(R.id.list_address);
	   payButton = (Button)findViewById(R.id.button);
	   payButton.setOnClickListener(this);
	   intent = getIntent();
	   // Replaces the empty OrderDetailed made above; bindData must run after this and after every
	   // view has been found.
	   order = (OrderDetailed) intent.getSerializableExtra("info");
	   bindData();
   }
   
   private void bindData() {
	   nameView.setText(order.getData().getContact()); //联系人姓名
	   moneyView.setText(order.getData().getTotalPrice() + "元");//应付总价
	   orderNumView.setText(order.getData().getOrder_No());//订单编号
	   orderTimeView.setText(order.getData().getOrder_DateTime());//下订单日期
	   addressView.setText(order.getData().getCompany_Address());//公司地址
	   ImageLoaderHelper.displayImage(order.getData().getImg(),headImage);//公司头像
	   String times = order.getData().getOrder_DateTime();
	   // The date view shows only the text before the first space of the order time.
	   String[] timess = times.split(" ");
	   timeView.setText(timess[0]);
	
	   detailAdapter = new OrderDetailAdapter(this, order.getData().getOrderDetail());
	   addressList.setAdapter(detailAdapter);
   }
   
    private void submitOrder() {
		RequestParams params = new RequestParams();
		params.put("c_ID", LoginPrefs.readValue(OrderActivity.this,"id"));
		params.put("Order_No", order.getData().getOrder_No());
		// Detail ids are joined with a trailing '-', so ids 12 and 15 give "12-15-".
		String OdID=new String();
		for (OrderDetailed.Order.OrderDetail orders : order.getData().getOrderDetail()) {
			OdID+=orders.getOd_ID()+"-";
		}
		params.put("OdID", OdID);
		System.out.println("OdID=="+OdID);
		postRequest(ApiUrls.orderConfirmUrl, params, new OrderRequestCallback(this));
    }
    
   protected void postRequest(String url, RequestParams params, ResponseCallback callback) {
		    ApiClient.post(url,OrderActivity.this, params,callback);
	} 
   
	@Override
	public void onClick(View arg0) {
		switch(arg0.getId()){
		case R.id.button:
			// The loading state is shown before the request is sent.
			showLoading();
			submitOrder();
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_activity);
		//设置返回按钮
		findViewById(R.id.tv_return).setOnClickListener(
				new OrderCloseListener(this));
		initViews();	
	}
   
}
