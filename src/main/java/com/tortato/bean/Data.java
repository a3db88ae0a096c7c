package com.tortato.bean;

import java.io.Serializable;

public class Data implements Serializable{
	private String Address;
	private String Amount;
	private String Cid;
	private String City;
	private String ID;
	private String Introduce;
	private String M_Email;
	private String M_Name;
	private String Price_d;
	private String Price_d2;
	private String Price_n;
	private String Price_n2;
	private String Province;
	private String Region;
	private String Seller;
	private String Status;
	private String active_time;
	private String banner;
	private String c_ID;
	private String company_Contact;
	private String company_Email;
	private String company_Fax;
	private String company_Name;
	private String company_Phone;
	private String company_QQ;
	private String company_Tel;
	private String content;
	private String depot;
	private String evaluation;
	private String gc;
	private String headImg;
	private String img;
	private String place_name;
	private String service;
	private String shop;
	private String time_d;
	private String time_d2;
	private String time_n;
	private String time_n2;
	private String traffic;
	private String type;
	/**
	 * @return the active_time
	 */
	public String getActive_time() {
		return active_time;
	}
	/**
	 * @return the address
	 */
	public String getAddress() {
		return Address;
	}
	/**
	 * @return the amount
	 */
	public String getAmount() {
		return Amount;
	}
	/**
	 * @return the banner
	 */
	public String getBanner() {
		return banner;
	}
	/**
	 * @return the c_ID
	 */
	public String getC_ID() {
		return c_ID;
	}
	/**
	 * @return the cid
	 */
	public String getCid() {
		return Cid;
	}
	/**
	 * @return the city
	 */
	public String getCity() {
		return City;
	}
	/**
	 * @return the company_Contact
	 */
	public String getCompany_Contact() {
		return company_Contact;
	}
	/**
	 * @return the company_Email
	 */
	public String getCompany_Email() {
		return company_Email;
	}
	/**
	 * @return the company_Fax
	 */
	public String getCompany_Fax() {
		return company_Fax;
	}
	/**
	 * @return the company_Name
	 */
	public String getCompany_Name() {
		return company_Name;
	}
	/**
	 * @return the company_Phone
	 */
	public String getCompany_Phone() {
		return company_Phone;
	}
	/**
	 * @return the company_QQ
	 */
	public String getCompany_QQ() {
		return company_QQ;
	}
	/**
	 * @return the company_Tel
	 */
	public String getCompany_Tel() {
		return company_Tel;
	}
	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}
	/**
	 * @return the depot
	 */
	public String getDepot() {
		return depot;
	}
	/**
	 * @return the evaluation
	 */
	public String getEvaluation() {
		return evaluation;
	}
	/**
	 * @return the gc
	 */
	public String getGc() {
		return gc;
	}
	/**
	 * @return the headImg
	 */
	public String getHeadImg() {
		return headImg;
	}
	/**
	 * @return the iD
	 */
	public String getID() {
		return ID;
	}
	/**
	 * @return the img
	 */
	public String getImg() {
		return img;
	}
	/**
	 * @return the introduce
	 */
	public String getIntroduce() {
		return Introduce;
	}
	/**
	 * @return the m_Email
	 */
	public String getM_Email() {
		return M_Email;
	}
	/**
	 * @return the m_Name
	 */
	public String getM_Name() {
		return M_Name;
	}
	/**
	 * @return the place_name
	 */
	public String getPlace_name() {
		return place_name;
	}
	/**
	 * @return the price_d
	 */
	public String getPrice_d() {
		return Price_d;
	}
	/**
	 * @return the price_d2
	 */
	public String getPrice_d2() {
		return Price_d2;
	}
	/**
	 * @return the price_n
	 */
	public String getPrice_n() {
		return Price_n;
	}
	/**
	 * @return the price_n2
	 */
	public String getPrice_n2() {
		return Price_n2;
	}
	/**
	 * @return the province
	 */
	public String getProvince() {
		return Province;
	}
	/**
	 * @return the region
	 */
	public String getRegion() {
		return Region;
	}
	/**
	 * @return the seller
	 */
	public String getSeller() {
		return Seller;
	}
	/**
	 * @return the service
	 */
	public String getService() {
		return service;
	}
	/**
	 * @return the shop
	 */
	public String getShop() {
		return shop;
	}
	/**
	 * @return the status
	 */
	public String getStatus() {
		return Status;
	}
	/**
	 * @return the time_d
	 */
	public String getTime_d() {
		return time_d;
	}
	/**
	 * @return the time_d2
	 */
	public String getTime_d2() {
		return time_d2;
	}
	/**
	 * @return the time_n
	 */
	public String getTime_n() {
		return time_n;
	}
	/**
	 * @return the time_n2
	 */
	public String getTime_n2() {
		return time_n2;
	}
	/**
	 * @return the traffic
	 */
	public String getTraffic() {
		return traffic;
	}
	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}
	/**
	 * @param active_time the active_time to set
	 */
	public void setActive_time(String active_time) {
		this.active_time = active_time;
	}
	/**
	 * @param address the address to set
	 */
	public void setAddress(String address) {
		Address = address;
	}
	/**
	 * @param amount the amount to set
	 */
	public void setAmount(String amount) {
		Amount = amount;
	}
	/**
	 * @param banner the banner to set
	 */
	public void setBanner(String banner) {
		this.banner = banner;
	}
	/**
	 * @param c_ID the c_ID to set
	 */
	public void setC_ID(String c_ID) {
		this.c_ID = c_ID;
	}
	/**
	 * @param cid the cid to set
	 */
	public void setCid(String cid) {
		Cid = cid;
	}
	/**
	 * @param city the city to set
	 */
	public void setCity(String city) {
		City = city;
	}
	/**
	 * @param company_Contact the company_Contact to set
	 */
	public void setCompany_Contact(String company_Contact) {
		this.company_Contact = company_Contact;
	}
	/**
	 * @param company_Email the company_Email to set
	 */
	public void setCompany_Email(String company_Email) {
		this.company_Email = company_Email;
	}
	/**
	 * @param company_Fax the company_Fax to set
	 */
	public void setCompany_Fax(String company_Fax) {
		this.company_Fax = company_Fax;
	}
	/**
	 * @param company_Name the company_Name to set
	 */
	public void setCompany_Name(String company_Name) {
		this.company_Name = company_Name;
	}
	/**
	 * @param company_Phone the company_Phone to set
	 */
	public void setCompany_Phone(String company_Phone) {
		this.company_Phone = company_Phone;
	}
	/**
	 * @param company_QQ the company_QQ to set
	 */
	public void setCompany_QQ(String company_QQ) {
		this.company_QQ = company_QQ;
	}
	/**
	 * @param company_Tel the company_Tel to set
	 */
	public void setCompany_Tel(String company_Tel) {
		this.company_Tel = company_Tel;
	}
	/**
	 * @param content the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * @param depot the depot to set
	 */
	public void setDepot(String depot) {
		this.depot = depot;
	}
	/**
	 * @param evaluation the evaluation to set
	 */
	public void setEvaluation(String evaluation) {
		this.evaluation = evaluation;
	}
	/**
	 * @param gc the gc to set
	 */
	public void setGc(String gc) {
		this.gc = gc;
	}
	/**
	 * @param headImg the headImg to set
	 */
	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}
	/**
	 * @param iD the iD to set
	 */
	public void setID(String iD) {
		ID = iD;
	}
	/**
	 * @param img the img to set
	 */
	public void setImg(String img) {
		this.img = img;
	}
	/**
	 * @param introduce the introduce to set
	 */
	public void setIntroduce(String introduce) {
		Introduce = introduce;
	}
	/**
	 * @param m_Email the m_Email to set
	 */
	public void setM_Email(String m_Email) {
		M_Email = m_Email;
	}
	/**
	 * @param m_Name the m_Name to set
	 */
	public void setM_Name(String m_Name) {
		M_Name = m_Name;
	}
	/**
	 * @param place_name the place_name to set
	 */
	public void setPlace_name(String place_name) {
		this.place_name = place_name;
	}
	/**
	 * @param price_d the price_d to set
	 */
	public void setPrice_d(String price_d) {
		Price_d = price_d;
	}
	/**
	 * @param price_d2 the price_d2 to set
	 */
	public void setPrice_d2(String price_d2) {
		Price_d2 = price_d2;
	}
	/**
	 * @param price_n the price_n to set
	 */
	public void setPrice_n(String price_n) {
		Price_n = price_n;
	}
	/**
	 * @param price_n2 the price_n2 to set
	 */
	public void setPrice_n2(String price_n2) {
		Price_n2 = price_n2;
	}
	/**
	 * @param province the province to set
	 */
	public void setProvince(String province) {
		Province = province;
	}
	/**
	 * @param region the region to set
	 */
	public void setRegion(String region) {
		Region = region;
	}
	/**
	 * @param seller the seller to set
	 */
	public void setSeller(String seller) {
		Seller = seller;
	}
	/**
	 * @param service the service to set
	 */
	public void setService(String service) {
		this.service = service;
	}
	/**
	 * @param shop the shop to set
	 */
	public void setShop(String shop) {
		this.shop = shop;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		Status = status;
	}
	/**
	 * @param time_d the time_d to set
	 */
	public void setTime_d(String time_d) {
		this.time_d = time_d;
	}
	/**
	 * @param time_d2 the time_d2 to set
	 */
	public void setTime_d2(String time_d2) {
		this.time_d2 = time_d2;
	}
	/**
	 * @param time_n the time_n to set
	 */
	public void setTime_n(String time_n) {
		this.time_n = time_n;
	}
	/**
	 * @param time_n2 the time_n2 to set
	 */
	public void setTime_n2(String time_n2) {
		this.time_n2 = time_n2;
	}
	/**
	 * @param traffic the traffic to set
	 */
	public void setTraffic(String traffic) {
		this.traffic = traffic;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}
	@Override
	public String toString() {
		return "Data [Seller=" + Seller + ", headImg=" + headImg + ", M_Name="
				+ M_Name + ", M_Email=" + M_Email + ", Amount=" + Amount
				+ "" + c_ID + ", company_Name=" + company_Name
				+ ", Province=" + Province + ", City=" + City + ", Region="
				+ Region + ", Address=" + Address + "" + gc
				+ ", Introduce=" + Introduce + ", banner=" + banner
				+ ", evaluation=" + evaluation + ", service=" + service
				+ ", shop=" + shop + ", depot=" + depot + ", traffic="
				+ traffic + ", company_Email=" + company_Email
				+ ", company_Contact=" + company_Contact + ", company_Phone="
				+ company_Phone + ", company_Tel=" + company_Tel
				+ ", company_Fax=" + company_Fax + ", company_QQ="
				+ company_QQ + "" + ID + ""+Cid + ", place_name=" + place_name
				+ ", type=" + type + ", active_time=" + active_time + ", img="
				+ img + ", content=" + content + ", time_d=" + time_d
				+ ", time_d2=" + time_d2 + ", time_n=" + time_n + ", time_n2="
				+ time_n2 + ", Price_d=" + Price_d + ", Price_d2=" + Price_d2
				+ ", Price_n=" + Price_n + ", Price_n2=" + Price_n2
				+ ", Status=" + Status + "]";
	}
	
	
}
