package com.tortato.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response wrapper for the stock list: the places of one day, each with its time slots.
 */
public class Result implements Serializable{

	private ArrayList<Product> data;
	/**
	 * The raw status string from the response; compare it with equals.
	 */
	private String statusCode;
	
	public ArrayList<Product> getData() {
		return data;
	}
	public String getStatusCode() {
		return statusCode;
	}
}
