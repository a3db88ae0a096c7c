/*
 * Holds one page of comments together with the status code, message, page count and total that
 * come with it. Every value is kept as a String, so callers must parse the count and total
 * themselves.
 */
package com.tortato.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentList implements Serializable{

	private ArrayList<Comment> data;
	private String message;
	private String PageCount;
	private String statusCode;
	private String sum;
	
	public ArrayList<Comment> getData() {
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
	public void setData(ArrayList<Comment> data) {
		this.data = data;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	/**
	 * The field name begins with a capital, so no this. is needed here.
	 */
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
