package com.tortato.bean;

import java.io.Serializable;

public class OrderChoosedBean implements Serializable{

	private static final long serialVersionUID = 24L;
	String timeid;
	String interval;
	String price;
	String product_name;
	String product_id;
	
	public OrderChoosedBean(){
		
	}

	/**
	 * @return the interval
	 */
	public String getInterval() {
		return interval;
	}

	/**
	 * @return the price
	 */
	public String getPrice() {
		return price;
	}

	/**
	 * @return the product_id
	 */
	public String getProduct_id() {
		return product_id;
	}

	/**
	 * @return the product_name
	 */
	public String getProduct_name() {
		return product_name;
	}

	/**
	 * @return the timeid
	 */
	public String getTimeid() {
		return timeid;
	}

	/**
	 * @param interval the interval to set
	 */
	public void setInterval(String interval) {
		this.interval = interval;
	}

	/**
	 * @param price the price to set
	 */
	public void setPrice(String price) {
		this.price = price;
	}

	/**
	 * @param product_id the product_id to set
	 */
	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	/**
	 * @param product_name the product_name to set
	 */
	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	/**
	 * @param timeid the timeid to set
	 */
	public void setTimeid(String timeid) {
		this.timeid = timeid;
	}
	
	
}
