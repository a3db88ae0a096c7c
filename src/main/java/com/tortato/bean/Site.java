package com.tortato.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response wrapper for the list of places of a seller.
 */
public class Site implements Serializable{

	/**
	 * Serializable, so the whole list can be passed in an Intent extra.
	 */
	private ArrayList<SiteData> data;
	private String statusCode;
	
	public ArrayList<SiteData> getData() {
		return data;
	}
	public String getStatusCode() {
		return statusCode;
	}
}
