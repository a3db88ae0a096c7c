/*
 * Groups a place's Cid, ID, place_name, status and type with a list of Stock entries; unlike the
 * response beans it does not implement Serializable.
 */
package com.tortato.bean;

import java.util.ArrayList;

public class Product {
	/**
	 * Package access lets other classes in com.tortato.bean read and write these fields without
	 * the accessors.
	 */
	String Cid;
	String ID;
	String place_name;
	String status;
	ArrayList<Stock> stocks;
	String type;
	public String getCid() {
		return Cid;
	}
	public String getID() {
		return ID;
	}
	public String getPlace_name() {
		return place_name;
	}
	public String getStatus() {
		return status;
	}
	public ArrayList<Stock> getStocks() {
		return stocks;
	}
	public String getType() {
		return type;
	}
	public void setCid(String cid) {
		Cid = cid;
	}
	public void setID(String id) {
		ID = id;
	}
	public void setPlace_name(String place_name) {
		this.place_name = place_name;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setStocks(ArrayList<Stock> stocks) {
		this.stocks = stocks;
	}
	public void setType(String type) {
		this.type = type;
	}
}
