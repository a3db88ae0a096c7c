/*
 * Screen for editing a site's name, type and four prices. initViews reads a SiteData from the
 * "info" extra, binds the views and requests the current values from placeUrl;
 * UpDataSiteLoadCallback handles that reply. Name and type are picked from a wheel dialog at the
 * bottom of the screen. Each price row opens UpMoneyActivity for a result, and the returned value
 * is written back with a 元 suffix. Save first asks for confirmation, with its positive button
 * wired to UpDataSiteSaveListener; saveSiteInfo strips the suffixes and posts to placeUpdateUrl.
 */
package com.tortato.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tortato.bean.Personal;
import com.tortato.bean.SiteData;
import com.tortato.util.ApiUrls;
import com.tortato.util.LoginPrefs;
import com.tortato.footballmerchants.R;
import com.tortato.network.ApiClient;
import com.tortato.network.RequestParams;
import com.tortato.network.ResponseCallback;
import com.tortato.view.AlertDialogBuilder;
import com.tortato.view.WheelView;

import java.util.ArrayList;

/**
 * 修改球场信息
 */
@SuppressLint("HandlerLeak")
public class UpDataSiteActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Created empty in initViews; onClick reads its price fields as the defaults for
	 * UpMoneyActivity and falls back to "0" when getData or a getter throws.
	 */
	Personal personal;
	Gson gson;
	/**
	 * Display views for the site values; each text ends in a unit suffix that saveSiteInfo cuts
	 * off, one character for the name and prices and two for the type.
	 */
	TextView nameText;
	TextView typeText;
	TextView timeDayText;
	TextView timeNightText;
	TextView timeDay2Text;
	TextView timeNight2Text;
	TextView priceDayText;
	TextView priceNightText;
	TextView priceDay2Text;
	TextView priceNight2Text;
	private RelativeLayout typeLayout;
	private RelativeLayout nameLayout;
	private RelativeLayout timeDayLayout;
	private RelativeLayout timeNightLayout;
	private RelativeLayout timeDay2Layout;
	private RelativeLayout timeNight2Layout;
	private Button saveButton;
	private Intent intent;
	private SiteData siteData;
	private ArrayList<String> options;
	Handler upDataSiteHandler = new UpDataSiteHandler(this);

	private void initViews() {
		intent = getIntent();
		personal = new Personal();
		gson = new Gson();
		// requestSiteInfo and saveSiteInfo both read siteData's cid, so starting this screen
		// without an "info" extra throws in requestSiteInfo.
		siteData = (SiteData) intent.getSerializableExtra("info");
		nameText = (TextView) findViewById(R.id.name);
		typeText = (TextView) findViewById(R.id.type);
		timeDayText = (TextView) findViewById(R.id.time_d);
		timeNightText = (TextView) findViewById(R.id.time_n);
		timeDay2Text = (TextView) findViewById(R.id.time_d2);
		timeNight2Text = (TextView) findViewById(R.id.time_n2);
		priceDayText = (TextView) findViewById(R.id.Price_d);
		priceNightText = (TextView) findViewById(R.id.Price_n);
		priceDay2Text = (TextView) findViewById(R.id.Price_d2);
		priceNight2Text = (TextView) findViewById(R.id.Price_n2);
		typeLayout = (RelativeLayout) findViewById(R.id.rel_type);
		typeLayout.setOnClickListener(this);
		nameLayout = (RelativeLayout) findViewById(R.id.rel_name);
		nameLayout.setOnClickListener(this);
		timeDayLayout = (RelativeLayout) findViewById(R.id.rel_time_d);
		timeDayLayout.setOnClickListener(this);
		timeNightLayout = (RelativeLayout) findViewById(R.id.rel_time_n);
		timeNightLayout.setOnClickListener(this);
		timeDay2Layout = (RelativeLayout) findViewById(R.id.rel_time_d2);
		timeDay2Layout.setOnClickListener(this);
		timeNight2Layout = (RelativeLayout) findViewById(R.id.rel_time_n2);
		timeNight2Layout.setOnClickListener(this);
		saveButton = (Button) findViewById(R.id.site_button);
		saveButton.setOnClickListener(this);
		// The load request is sent only after every view and listener is bound, so its reply has
		// views to fill.
		requestSiteInfo();
	}

	private void requestSiteInfo() {
		RequestParams params = new RequestParams();
		// act "one", the id stored in LoginPrefs under "id" as c_ID, and the site's CID make up
		// the load request.
		params.put("act", "one");
		params.put("c_ID", LoginPrefs.readValue(this, "id"));
		params.put("CID", siteData.getCid());
		// Loading is shown before the post; hiding it is left to the callback.
		showLoading();
		postRequest(ApiUrls.placeUrl, params, createCallback());
	}

	private ResponseCallback createCallback() {
		return new UpDataSiteLoadCallback(this);
	}

	/**
	 * Both the load and the update requests go through here to ApiClient.post, with this activity
	 * as the context.
	 */
	protected void postRequest(String requestURL, RequestParams requestParams,
			ResponseCallback callback) {
		ApiClient.post(requestURL, this, requestParams, callback);
	}

	// Strips the unit suffixes shown in the views before sending the values
	protected void saveSiteInfo() {
		RequestParams params = new RequestParams();
		params.put("c_ID", LoginPrefs.readValue(this, "id"));
		params.put("CID", siteData.getCid());
		// Each substring drops the suffix, for example "3号场" sends "3号", "5人制" sends "5" and
		// "120元" sends "120"; a text shorter than its suffix makes substring throw.
		params.put("place_name", nameText.getText().toString()
				.substring(0, nameText.getText().toString().length() - 1));
		params.put("type", typeText.getText().toString()
				.substring(0, typeText.getText().toString().length() - 2));
		params.put("Price_d", priceDayText.getText().toString()
				.substring(0, priceDayText.getText().toString().length() - 1));
		params.put("Price_d2", priceDay2Text.getText().toString()
				.substring(0, priceDay2Text.getText().toString().length() - 1));
		params.put("Price_n", priceNightText.getText().toString()
				.substring(0, priceNightText.getText().toString().length() - 1));
		params.put("Price_n2", priceNight2Text.getText().toString()
				.substring(0, priceNight2Text.getText().toString().length() - 1));
		// UpDataSiteUpdateCallback handles the reply; unlike requestSiteInfo, no loading indicator
		// is shown here.
		postRequest(ApiUrls.placeUpdateUrl, params, new UpDataSiteUpdateCallback(this));
	}

	View.OnClickListener clickListener = new UpDataSiteResultListener(this);

	/**
	 * Puts the list into a WheelView inside a dialog. UpDataSitePriceTextUpdater receives the
	 * wheel's selection events together with the target view, and the ok text dismisses the
	 * dialog.
	 */
	@SuppressLint({ "ResourceAsColor", "InflateParams" })
	private void showWheel(final ArrayList<String> list,
			final TextView view) {
		View wheelView = LayoutInflater.from(this).inflate(R.layout.wheel_view,
				null);
		WheelView wv = (WheelView) wheelView.findViewById(R.id.wheel_view_wv);
		TextView okTextView = (TextView) wheelView.findViewById(R.id.wheel_ok);
		wv.setOffset(1);
		wv.setItems(list);
		wv.setOnWheelViewListener(new UpDataSitePriceTextUpdater(this, view));
		final AlertDialog alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
				.setView(wheelView).create();
		// The window's gravity is set before show, which places the picker dialog at the bottom of
		// the screen.
		alertDialog.getWindow().setGravity(Gravity.BOTTOM);
		okTextView.setOnClickListener(new UpDataSiteDialogDismissListener(
				this, alertDialog));
		alertDialog.show();
	}

	/**
	 * Request codes 1 to 4 match the four price rows opened in onClick. UpMoneyActivity sets
	 * result code 5 on back, and such a result changes nothing. data is read before that check, so
	 * a result delivered without an Intent throws here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		String s = data.getStringExtra("retMsg");
		// For example, request code 3 with retMsg "150" shows "150元" in priceDay2Text.
		if (resultCode != 5) {
			switch (requestCode) {
			case 1:
				priceDayText.setText(s + "元");
				break;
			case 2:
				priceNightText.setText(s + "元");
				break;
			case 3:
				priceDay2Text.setText(s + "元");
				break;
			case 4:
				priceNight2Text.setText(s + "元");
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		// Built on every click, but only the four price rows start it.
		Intent intent = new Intent(UpDataSiteActivity.this,
				UpMoneyActivity.class);
		switch (view.getId()) {
		case R.id.rel_name:
			options = new ArrayList<String>();
			// i runs from 1 to 20, giving the names 1号场 to 20号场.
			for (int i = 1; i < 21; i++) {
				options.add(i + "号场");
			}
			showWheel(options, nameText);
			break;
		case R.id.rel_type:
			options = new ArrayList<String>();
			options.add("3人制");
			options.add("5人制");
			options.add("7人制");
			options.add("11人制");
			showWheel(options, typeText);
			break;
		case R.id.rel_time_d:
			try {
				// The current price goes to UpMoneyActivity as "money"; any exception while
				// reading it sends "0" instead, and request code 1 routes the answer back to
				// priceDayText.
				intent.putExtra("money", personal.getData().getPrice_d());
			} catch (Exception e) {
				intent.putExtra("money", "0");
			}
			startActivityForResult(intent, 1);
			break;
		case R.id.rel_time_n:
			try {
				intent.putExtra("money", personal.getData().getPrice_n());
			} catch (Exception e) {
				intent.putExtra("money", "0");
			}
			// Same pattern as the row above, with getPrice_n; request code 2 updates
			// priceNightText.
			startActivityForResult(intent, 2);
			break;
		case R.id.rel_time_d2:
			try {
				intent.putExtra("money", personal.getData().getPrice_d2());
			} catch (Exception e) {
				intent.putExtra("money", "0");
			}
			// Request code 3 pairs the getPrice_d2 default with priceDay2Text.
			startActivityForResult(intent, 3);
			break;
		case R.id.rel_time_n2:
			try {
				intent.putExtra("money", personal.getData().getPrice_n2());
			} catch (Exception e) {
				intent.putExtra("money", "0");
			}
			// Request code 4 pairs the getPrice_n2 default with priceNight2Text.
			startActivityForResult(intent, 4);
			break;
		// Asks for confirmation first; the positive button goes to UpDataSiteSaveListener.
		case R.id.site_button:
			AlertDialogBuilder builder = new AlertDialogBuilder(this, 2);
			builder.setMessage("确认保存?");
			builder.setPositiveButton("确定", new UpDataSiteSaveListener(this));
			builder.setNegativeButton("取消", new UpDataSiteDismissListener(this));
			builder.create().show();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.updata_site);
		// initViews must follow setContentView so that findViewById finds the layout's views.
		initViews();
		findViewById(R.id.tv_return).setOnClickListener(
				new UpDataSiteFinishListener(this));

	}

	@SuppressWarnings("static-access")
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back sets result 1 with the launching intent before finishing; super.onKeyUp is still
		// called after finish.
		if (keyCode == event.KEYCODE_BACK) {
			setResult(1, getIntent());
			finish();
		}
		return super.onKeyUp(keyCode, event);
	}
}
