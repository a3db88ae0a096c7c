/*
 * Holds one summary row of an order list: ID, order number, date-time, status, total price,
 * place_name, type and smap, all as strings with plain accessors and no checks.
 */
package com.tortato.bean;

import java.io.Serializable;

public class OrderList implements Serializable{
	/**
	 * Capitalised fields are set through parameters whose names differ in case, which is why those
	 * setters need no this prefix.
	 */
	private String ID;
	private String Order_DateTime;
	private String Order_No;
	private String Order_Status;
	private String place_name;
	private String smap;
	/**
	 * Total kept as unparsed text.
	 */
	private String totalPrice;
	private String type;
	
	public String getID() {
		return ID;
	}
	public String getOrder_DateTime() {
		return Order_DateTime;
	}
	public String getOrder_No() {
		return Order_No;
	}
	public String getOrder_Status() {
		return Order_Status;
	}
	public String getPlace_name() {
		return place_name;
	}
	public String getSmap() {
		return smap;
	}
	public String getTotalPrice() {
		return totalPrice;
	}
	public String getType() {
		return type;
	}
	public void setID(String id) {
		ID = id;
	}
	public void setOrder_DateTime(String orderDateTime) {
		Order_DateTime = orderDateTime;
	}
	public void setOrder_No(String orderNo) {
		Order_No = orderNo;
	}
	public void setOrder_Status(String orderStatus) {
		Order_Status = orderStatus;
	}
	public void setPlace_name(String place_name) {
		this.place_name = place_name;
	}
	public void setSmap(String smap) {
		this.smap = smap;
	}
	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}
	public void setType(String type) {
		this.type = type;
	}
	
}
