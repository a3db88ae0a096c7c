/*
 * Carries a paged order-list response: status code, message, page count and sum as strings, plus a
 * list of OrderList summaries in data, so it holds many orders where OrderDetailed holds one.
 */
package com.tortato.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderInfo implements Serializable{
	
	private ArrayList<OrderList> data;
	private String message;
	private String PageCount;
	private String statusCode;
	private String sum;
	
	/**
	 * Returns the held list itself, so the caller shares it with this bean.
	 */
	public ArrayList<OrderList> getData() {
		return data;
	}
	public String getMessage() {
		return message;
	}
	public String getPageCount() {
		return PageCount;
	}
	public String getStatusCode() {
		return statusCode;
	}
	public String getSum() {
		return sum;
	}
	public void setData(ArrayList<OrderList> data) {
		this.data = data;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setPageCount(String pageCount) {
		PageCount = pageCount;
	}
	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}
	public void setSum(String sum) {
		this.sum = sum;
	}
}
