/*
 * Pairs a date string with its weekday string and does no parsing or checking. The fields are
 * public, so they can also be changed without the setters.
 */
package com.tortato.bean;

public class DateAndWeekDay {
	public String Date;
	public String WeekDay;
	
	public DateAndWeekDay(String Date, String WeekDay){
		this.Date = Date;
		this.WeekDay = WeekDay;
	}
	
	public void setDate(String Date){
		this.Date = Date;
	}
	public void setWeekDay(String WeekDay){
		this.WeekDay = WeekDay;
	}
	
	public String getDate(){
		return Date;
	}
	public String getWeekDay(){
		return WeekDay;
	}
}
