/*
 * A TextView that carries extra state: an info string, an hour, one Stock and one
 * OrderChoosedBean, each a public field with matching accessors.
 */
package com.tortato.bean;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextItem extends TextView {
	public String info;
	/**
	 * Public fields, so the setters and direct assignment reach the same storage and either path
	 * may be used.
	 */
	public int hour;
	public Stock stocks;

	public OrderChoosedBean choosedBean;

	private Context context = null;
	boolean click = false;

	public TextItem(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * The AttributeSet form lets the view be inflated from an XML layout; both constructors keep
	 * the Context they are given.
	 */
	public TextItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public OrderChoosedBean getChoosedBean() {
		return choosedBean;
	}

	public int getHour() {
		return hour;
	}

	public String getInfo() {
		return info;
	}

	public Stock getStocks() {
		return stocks;
	}

	public void setChoosedBean(OrderChoosedBean choosedBean) {
		this.choosedBean = choosedBean;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setStocks(Stock stocks) {
		this.stocks = stocks;
	}

}
