/*
 * Builds a merchant's booking grid for one day. onCreate works out today's local midnight as epoch
 * seconds, fills a seven-day date strip, and asks the server for stocks from that start to one day
 * later; the reply goes to ManagementDataCallback. initTable lays the grid out from products,
 * startHour and slotCount: one row per hour slot and one column per product, with each cell styled
 * and given a click listener according to its stock status. A fixed hour column sits on the left
 * and a product title row on top. onScrollChanged keeps the horizontal scrolling of the title row
 * and the grid body in step.
 */
package com.tortato.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.google.gson.Gson;
import com.tortato.adapter.DateAdapter;
import com.tortato.util.ApiUrls;
import com.tortato.util.LoginPrefs;
import com.tortato.util.CommonUtil;
import com.tortato.bean.DateAndWeekDay;
import com.tortato.bean.OrderChoosedBean;
import com.tortato.bean.Product;
import com.tortato.bean.Stock;
import com.tortato.bean.TextItem;
import com.tortato.network.ApiClient;
import com.tortato.network.RequestParams;
import com.tortato.network.ResponseCallback;
import com.tortato.util.Logger;
import com.tortato.footballmerchants.R;
import com.tortato.view.HScrollView;
import com.tortato.view.HorizontalListView;
import com.tortato.view.MessageDialog;
import com.tortato.view.ScrollListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint({ "SimpleDateFormat", "HandlerLeak" })
public class ManagementActivity extends BaseActivity implements ScrollListener {
	Gson gson = new Gson();
	// Columns of the grid; for each product, stock number i belongs to row i.
	List<Product> products = new ArrayList<Product>();
	SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	int todayStamp;// 今日0点的时间戳
	List<DateAndWeekDay> weekDays = new ArrayList<DateAndWeekDay>();
	DateAdapter dateAdapter;// 中心横向日期的adapter
	private HorizontalListView dateList;
	int selectedIndex = 0;// 用来标记日期的索引值的变量
	int startTime;// 请求有效时间的开始时间
	int secondsPerDay = 60 * 60 * 24;// 一天的秒数
	private LinearLayout contentLayout = null;// 表格内容所在的layout
	private HScrollView gridScroll = null;// 表格区域水平滚动条
	GestureDetector gestureDetector = null;// 手势监听对象
	private HScrollView titleScroll = null;// 表格区域标题处水平滚动条
	private ArrayList<TextItem> items = new ArrayList<TextItem>();// 表格中的项目集合，每一个为一个产品的一个时间断项目
	private ScrollView bodyScroll = null;// 表格左边时间和表格体的竖直滚动条
	private int itemWidth;
	private int itemHeight;
	// Hour shown on the first grid row; row i is labelled startHour + i.
	int startHour;
	// Number of hour rows that initTable builds.
	int slotCount;
	RelativeLayout errorLayout;
	// Midnight timestamp in seconds, kept as text by getTodayStamp.
	private String dayStartStamp;

	// Formats the current time, keeps only the date part, appends " 00:00:00" and parses it back,
	// which gives local midnight in milliseconds. Keeping the first 10 digits turns a 13-digit
	// millisecond value into seconds, so 1700000000000 becomes 1700000000. The returned number is
	// read back from dayStartStamp.
	private int getTodayStamp() {
		try {
			long nowMiles = System.currentTimeMillis();
			Date targetDate = new Date(nowMiles);
			String todayTime = dateTimeFormat.format(targetDate);
			String[] todaySplits = todayTime.split(" ");
			StringBuilder builder = new StringBuilder(todaySplits[0]);
			builder.append(" 00:00:00");
			long todayStamp = dateTimeFormat.parse(builder.toString())
					.getTime();
			String ts = String.valueOf(todayStamp);
			ts = ts.substring(0, 10);
			dayStartStamp = ts;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return Integer.parseInt(dayStartStamp);
	}

	/**
	 * 用来添加一周7天之内的日期到数据源集合中
	 */
	private void fillWeekDays() {
		// Entry i is today plus i days, for i from 0 to 6, written as MM-dd with its week day;
		// weekDays is appended to and never cleared here.
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
		// 添加从今天开始一个星期内的日期
		for (int i = 0; i < 7; i++) {
			DateAndWeekDay dateAndWeekDay = new DateAndWeekDay(
					sdf.format(CommonUtil.addDays(new Date(), i)),
					CommonUtil.getWeekDay(CommonUtil.addDays(
							new Date(), i)));
			weekDays.add(dateAndWeekDay);// 往集合中填入数据
		}
	}

	/**
	 * 用来从服务器请求场地的数据(stocks)
	 */
	final void loadStocks() {
		showLoading();
		RequestParams params = new RequestParams();
		params.put("c_ID", LoginPrefs.readValue(context, "id"));
		params.put("time", startTime + "");
		// startTime + secondsPerDay is added as ints before it becomes text, so a startTime of
		// 1700000000 gives an upper bound of "1700086400".
		params.put("time2", startTime + secondsPerDay + "");
		Logger.logInfo("PROS", "c_id==" + params.getParam("c_ID") + "time=="
				+ params.getParam("time"));
		// The reply is handled by ManagementDataCallback.
		postRequest(ApiUrls.stockUrl, params,
				new ManagementDataCallback(this));
	}

	/**
	 * 用来初始化视图,包括设置日期的adapter
	 */
	private void initViews() {
		// Seven cells fit across the screen; on a screen 1080 pixels wide a cell is 154 wide and
		// (int)(154 * 0.7) = 107 high.
		itemWidth = CommonUtil.getScreenWidth() / 7;
		itemHeight = (int) (itemWidth * 0.7);
		contentLayout = (LinearLayout) findViewById(R.id.mylinea);
		contentLayout = (LinearLayout) findViewById(R.id.mylinea);
		errorLayout = (RelativeLayout) findViewById(R.id.error_rel);
		dateList = (HorizontalListView) findViewById(R.id.gallery1);
		dateAdapter = new DateAdapter(context, weekDays);
		dateList.setAdapter(dateAdapter);
		// The date strip is 1.2 cells tall, which is 128 pixels in the example above.
		int viewHeight = (int) (itemHeight * 1.2);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, viewHeight);
		dateList.setLayoutParams(layoutParams);
		dateList.setOnItemClickListener(new ManagementItemClickListener(this));
	}

	/**
	 * 用来设置某个场地stock的状态
	 */
	void updateStockStatus(int stockStatue, String id) {
		RequestParams params = new RequestParams();
		params.put("c_ID", LoginPrefs.readValue(context, "id"));
		params.put("ID", id);
		params.put("Status", stockStatue + "");
		Logger.logInfo("stocks", "ID==" + params.getParam("ID") + "Status=="
				+ params.getParam("Status") + "cid==" + params.getParam("c_ID"));
		// The server's answer to the status change goes to ManagementChangeCallback.
		postRequest(ApiUrls.stockUpdateUrl, params,
				new ManagementChangeCallback(this));
	}

	// 状态为1的表格项的点击监听器
	View.OnClickListener stockClickListener = new SoldOutClickListener(this);

	// 状态为-2的表格项的点击监听器
	View.OnClickListener pendingClickListener = new BookedClickListener(this);

	@Override
	public void onScrollChanged(HScrollView view, int x, int y, int oldx,
			int oldy) {
		if (view == gridScroll) {
			// 如果是表格体的水平滚动条发生变化，则同步移动表格标题头水平滚动条
			titleScroll.scrollTo(x, y);
		} else if (view == titleScroll) {
			// 如果是表格标题头的水平滚动条发生变化，则同步移动体水平滚动条
			gridScroll.scrollTo(x, y);
		}
	}

	// new Handler() binds to the calling thread's Looper, so this must be called from a thread
	// that has one, such as the UI thread.
	protected void runDelayed(MessageDialog dialog) {
		// 延迟1秒执行
		new Handler().postDelayed(new DismissDialogRunnable(this, dialog), 1000);
	}

	// Sends each request of this screen through ApiClient, with the activity as its context.
	protected void postRequest(String url, RequestParams params,
			ResponseCallback callback) {
		ApiClient.post(url, this, params,
				callback);
	}

	Handler managementHandler = new ManagementHandler(this);

	GestureDetector.SimpleOnGestureListener gestureListener = new HorizontalScrollListener(
			this);

	/**
	 * 用来初始化表格(TextItem)
	 */
	protected void initTable() {
		// 创建和设置显示表格体的滚动面板对象
		gridScroll = new HScrollView(this, gestureDetector);
		// Registers this activity so that scroll changes of the grid body reach onScrollChanged.
		gridScroll.setListener(this);
		LinearLayout gridLayout = new LinearLayout(this);
		gridLayout.setOrientation(LinearLayout.VERTICAL);
		// 表格体，按行和列遍历生成表格，同时存放到items表格集合中
		items.clear();// 每次刷新数据后全部重新读取数据添加
		// Reading products.get(0) means initTable expects at least one product.
		Logger.logInfo("TIME",
				"今天所有的时间段个数是" + products.get(0).getStocks().size());
		Logger.logInfo("TIME", "拥有场地类型个数是" + products.size());
		Logger.logInfo("TIME", "时间段个数为==" + slotCount);
		// Rows are hour slots and columns are products; each row is a horizontal LinearLayout
		// holding one cell per product.
		for (int i = 0; i < slotCount; i++) {
			LinearLayout linearLayout = new LinearLayout(this);
			for (int j = 0; j < products.size(); j++) {
				final OrderChoosedBean choosedBean = new OrderChoosedBean();
				final TextItem item = new TextItem(this);
				item.setGravity(Gravity.CENTER);
				// 判断该场地类型有没有项目
				if (products.get(j).getStocks() == null || products.get(j).getStocks().size() <= i) {
					item.setText(" ");
					item.setClickable(false);
					item.setVisibility(View.INVISIBLE);
					Logger.logInfo("sjca", "没有加载");
				} else {
					Logger.logInfo("TIME", "stocksize-===" + slotCount);
					Logger.logInfo("TIME", "当前的I是==" + i);
					// This local startHour shadows the field, which is why the row hour is written
					// as this.startHour.
					int startHour = 0;
					// A product with fewer stocks than slotCount takes its first hour from the
					// interval of its first stock, and rows before that hour are hidden. With
					// this.startHour 8, a first interval of "10" and i = 1, the row hour is 9,
					// which is below 10, so the cell is hidden.
					if (products.get(j).getStocks().size() < slotCount) {
						startHour = Integer.parseInt(products.get(j)
								.getStocks().get(0).getInterval());
						if (startHour > this.startHour + i) {
							item.setVisibility(View.INVISIBLE);
						}
					}
					final Stock stocks = products.get(j).getStocks().get(i);
					item.setStocks(products.get(j).getStocks().get(i));
					// 如果跳过了这里就没有值了从0开始,所以得加上前面的小时数
					item.setHour(this.startHour + i);
					item.setChoosedBean(choosedBean);
					item.setInfo(products.get(j).getStocks().get(i).getID());
					choosedBean.setProduct_name(products.get(j)
							.getPlace_name());
					choosedBean.setInterval(products.get(j).getStocks()
							.get(i).getInterval());
					choosedBean
							.setProduct_id(products.get(j).getID());
					choosedBean.setPrice(products.get(j).getStocks()
							.get(i).getPrice());
					// The status sets the look. "-2" is yellow with the pending listener, "0" is
					// blue with sold-out text, "-1" uses a drawable with no text, "1" is white
					// with the price and the stock listener, "3" uses the completed drawable and
					// "-10" is hidden. Any other value keeps the default look with no listener.
					if (stocks.getStatus().equals("-2")) {
						item.setBackgroundResource(R.drawable.yellow);
						item.setStocks(products.get(j).getStocks()
								.get(i));
						// 如果跳过了这里就没有值了从0开始,所以得加上前面的小时数
						item.setHour(this.startHour + i);
						if (stocks.getStatus().equals("-2")) {
							item.setOnClickListener(pendingClickListener);
						}
						item.setTextColor(Color.WHITE);
					} else if (stocks.getStatus().equals("0")) {
						item.setBackgroundColor(0xff157efb);
						item.setText(context.getResources().getString(
								R.string.sold_out));
						item.setStocks(products.get(j).getStocks()
								.get(i));
						// 如果跳过了这里就没有值了从0开始,所以得加上前面的小时数
						item.setHour(this.startHour + i);
						item.setTextColor(Color.WHITE);
					} else if (stocks.getStatus().equals("-1")) {
						item.setBackgroundResource(R.drawable.sold_2);
						item.setText("");
						item.setStocks(products.get(j).getStocks()
								.get(i));
						// 如果跳过了这里就没有值了从0开始,所以得加上前面的小时数
						item.setHour(this.startHour + i);
						item.setTextColor(Color.WHITE);
					} else if (stocks.getStatus().equals("1")) {
						item.setBackgroundColor(Color.WHITE);
						item.setText("￥"
								+ products.get(j).getStocks().get(i)
										.getPrice());
						item.setStocks(products.get(j).getStocks()
								.get(i));
						// 如果跳过了这里就没有值了从0开始,所以得加上前面的小时数
						item.setHour(this.startHour + i);
						item.setOnClickListener(stockClickListener);
						item.setTextColor(Color.BLACK);
					} else if (stocks.getStatus().equals("3")) {
						item.setBackgroundResource(R.drawable.red_complete);
						item.setStocks(products.get(j).getStocks()
								.get(i));
						// 如果跳过了这里就没有值了从0开始,所以得加上前面的小时数
						item.setHour(this.startHour + i);
						item.setTextColor(Color.WHITE);
					} else if (stocks.getStatus().equals("-10")) {
						item.setVisibility(View.INVISIBLE);
					}
				}
				// Every cell, hidden or not, is added with the same size and 1-pixel margins, so
				// rows and columns line up with the hour column and the title row.
				LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
						itemWidth, itemHeight);
				linearParams.setMargins(1, 1, 1, 1);
				items.add(item);
				item.setTextSize(12);
				item.setMaxEms(2);
				item.setEllipsize(TextUtils.TruncateAt.END);
				item.setSingleLine();
				linearLayout.addView(item, linearParams);
			}
			gridLayout.addView(linearLayout);
		}
		gridScroll.addView(gridLayout);
		// 创建和设置表格左边的时间列的滚动面板对象，将用于在contentLayout内显示,只需竖直滚动
		bodyScroll = new ScrollView(this);
		LinearLayout hourLayout = new LinearLayout(this);
		LinearLayout leftLayout = new LinearLayout(this);
		leftLayout.setOrientation(LinearLayout.VERTICAL);
		leftLayout.setBackgroundColor(0xffebebeb);
		// The hour column uses the same cell size and margins as the grid, so label i sits beside
		// row i; with startHour 8 the labels read 8:00, 9:00 and so on.
		for (int i = 0; i < slotCount; i++) {
			final TextItem item = new TextItem(this);
			item.setGravity(Gravity.CENTER);
			item.setBackgroundColor(0xffebebeb);
			item.setText(this.startHour + i + ":" + "00");
			item.setTextSize(12);
			LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(itemWidth,
					itemHeight);
			linearParams.setMargins(1, 1, 1, 1);
			leftLayout.addView(item, linearParams);
		}
		hourLayout.addView(leftLayout);
		// Putting the hour column and the horizontally scrolling grid side by side inside one
		// vertical ScrollView makes both move together vertically, while only the grid moves
		// sideways.
		hourLayout.addView(gridScroll);
		bodyScroll.addView(hourLayout);
		// 创建和设置表格上面的标题头滚动条，将用于在contentLayout内显示,只水平滚动
		LinearLayout titleLayout = new LinearLayout(this);
		titleScroll = new HScrollView(this, gestureDetector);
		// Registered in the same way as gridScroll, so either scroll view can drive the other.
		titleScroll.setListener(this);
		LinearLayout scrollLayout = new LinearLayout(this);
		for (int i = 0; i < products.size(); i++) {
			final TextItem item = new TextItem(this);
			item.setGravity(Gravity.CENTER);
			// Each title shows the place name and, on a second line, its type followed by "人场".
			item.setText(products.get(i).getPlace_name() + "\n"
					+ products.get(i).getType() + "人场");
			item.setBackgroundColor(0xffebebeb);
			item.setTextSize(12);
			LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(itemWidth,
					itemHeight);
			linearParams.setMargins(1, 1, 1, 1);
			scrollLayout.addView(item, linearParams);
		}
		titleScroll.addView(scrollLayout);
		// 标题头上的左上角不随滚动的item
		TextItem leftItem = new TextItem(this);
		// The blank corner cell is as wide as the hour column, so the titles start above the first
		// grid column.
		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(itemWidth,
				itemHeight);
		titleLayout.setBackgroundColor(0xffebebeb);
		titleLayout.addView(leftItem, linearParams);
		titleLayout.addView(titleScroll);
		// 获取内容框的容器对象，并将表格头标题的滚动区添加进去
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		// Removing the previous title and body lets a later call replace the grid instead of
		// stacking a second one below it.
		if (contentLayout.getChildCount() != 0) {
			contentLayout.removeAllViews();
			Logger.logInfo("PROS", "清空所有子元素");
		}
		contentLayout.addView(titleLayout);
		contentLayout.addView(bodyScroll);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_management);
		// 设置返回按钮
		findViewById(R.id.tv_return).setOnClickListener(
				new ManagementCloseListener(this));
		// 今天0点的时间戳作为开始时间
		todayStamp = getTodayStamp();
		// startTime must be set before loadStocks, which uses it as the start of the requested
		// window.
		startTime = todayStamp;
		// The date list is filled before initViews hands it to DateAdapter.
		fillWeekDays();
		// 初始化视图
		initViews();
		// 用来读取数据
		loadStocks();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
