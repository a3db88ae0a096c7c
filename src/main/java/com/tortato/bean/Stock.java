/*
 * Stores one stock entry as strings: Cid, ID, weekday, tday, time, interval, Price and Status.
 */
package com.tortato.bean;

/**
 * Not Serializable, and its fields have package access, so code in com.tortato.bean can set them
 * directly; Product keeps a list of these and TextItem keeps one.
 */
public class Stock {
	String Cid;
	String ID;
	String interval;
	String Price;
	String Status;
	String tday;
	String time;
	String weekday;
	public String getCid() {
		return Cid;
	}
	public String getID() {
		return ID;
	}
	public String getInterval() {
		return interval;
	}
	public String getPrice() {
		return Price;
	}
	public String getStatus() {
		return Status;
	}
	public String getTday() {
		return tday;
	}
	public String getTime() {
		return time;
	}
	public String getWeekday() {
		return weekday;
	}
	public void setCid(String cid) {
		Cid = cid;
	}
	public void setID(String id) {
		ID = id;
	}
	public void setInterval(String interval) {
		this.interval = interval;
	}
	public void setPrice(String price) {
		Price = price;
	}
	public void setStatus(String status) {
		Status = status;
	}
	public void setTday(String tday) {
		this.tday = tday;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setWeekday(String weekday) {
		this.weekday = weekday;
	}
}
