/*
 * Holds one site record, its ID, Cid, place_name, type, active_time and Status, as strings, and
 * prints all six in toString.
 */
package com.tortato.bean;

import java.io.Serializable;

public class SiteData implements Serializable {

	private String ID;
	private String Cid;
	private String place_name;
	private String type;
	private String active_time;
	private String Status;
	public String getActive_time() {
		return active_time;
	}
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
		return Status;
	}
	public String getType() {
		return type;
	}
	public void setActive_time(String active_time) {
		this.active_time = active_time;
	}
	/**
	 * Cid and Status are capitalised fields, set without this because the parameters differ in
	 * case.
	 */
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
		Status = status;
	}
	public void setType(String type) {
		this.type = type;
	}
	@Override
	public String toString() {
		// Fields print in declaration order, not the getters' order; null ones print as null.
		return "SiteData [ID=" + ID + ", Cid=" + Cid + ", place_name="
				+ place_name + ", type=" + type + ", active_time="
				+ active_time + ", Status=" + Status + "]";
	}
	
	
}
