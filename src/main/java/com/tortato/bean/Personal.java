/*
 * Wraps a response with a status code, message, sum and a single Data payload, and prints all four
 * in toString.
 */
package com.tortato.bean;

import java.io.Serializable;

public class Personal implements Serializable {

	private Data data;
	private String message;
	private String statusCode;
	private String sum;
	public Data getData() {
		return data;
	}
	public String getMessage() {
		return message;
	}
	public String getStatusCode() {
		return statusCode;
	}
	public String getSum() {
		return sum;
	}
	public void setData(Data data) {
		this.data = data;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}
	public void setSum(String sum) {
		this.sum = sum;
	}
	@Override
	public String toString() {
		// Concatenation calls data's own toString, and any null field prints as the text null
		// instead of throwing.
		return "Personal [statusCode=" + statusCode + ", message=" + message
				+ ", sum=" + sum + ", data=" + data + "]";
	}
	
	
}
