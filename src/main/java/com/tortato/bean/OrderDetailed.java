/*
 * Wraps one order's detail response: a status code, message, page count and sum next to a single
 * Order, which holds contact data, status, total price and two lists, one of Comment items and one
 * of OrderDetail lines. Order and OrderDetail are non-static inner classes, so each Order belongs
 * to an enclosing OrderDetailed and each OrderDetail to an enclosing Order; building them by hand
 * takes the form outer.new Order(). Every scalar value, numbers included, is kept as a String, and
 * none of these beans parse or check anything.
 */
package com.tortato.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderDetailed implements Serializable{
	
	/**
	 * The single order this response carries; it stays null until setData is called.
	 */
	private Order data;
	private String message;
	/**
	 * Capitalised field; setPageCount assigns it without this because its parameter, pageCount,
	 * differs in case, so renaming the parameter to PageCount would turn the assignment into a
	 * self-assignment and leave the field null.
	 */
	private String PageCount;
	private String statusCode;
	private String sum;
	public Order getData() {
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
	public void setData(Order data) {
		this.data = data;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setPageCount(String pageCount) {
		PageCount = pageCount;
	}
	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}
	public void setSum(String sum) {
		this.sum = sum;
	}

	/**
	 * 订单明细
	 */
	public class Order implements Serializable{
		/**
		 * The field shares its name with its element type; Java keeps field names and type names
		 * apart, so both uses resolve.
		 */
		private ArrayList<Comment> Comment;
		private String Contact;
		private String ID;
		private String Mobile;
		private String Order_DateTime;
		private String Order_No;
		private String Order_Status;
		private String company_Address;
		private String sort;
		/**
		 * Total held as text; callers must parse it before any arithmetic.
		 */
		private String totalPrice;
		private String img;
		
		private ArrayList<OrderDetail> OrderDetail; 
		
		/**
		 * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
		 * this order.
		 */
		public ArrayList<Comment> getComment() {
			return Comment;
		}
		
		public String getCompany_Address() {
			return company_Address;
		}
		public String getContact() {
			return Contact;
		}
		public String getID() {
			return ID;
		}
		public String getImg() {
			return img;
		}
		public String getMobile() {
			return Mobile;
		}
		public ArrayList<OrderDetail> getOrderDetail() {
			return OrderDetail;
		}
		public String getOrder_DateTime() {
			return Order_DateTime;
		}
		public String getOrder_No() {
			return Order_No;
		}
		public String getOrder_Status() {
			return Order_Status;
		}
		public String getSort() {
			return sort;
		}
		public String getTotalPrice() {
			return totalPrice;
		}
		public void setComment(ArrayList<Comment> comment) {
			Comment = comment;
		}
		public void setCompany_Address(String companyAddress) {
			company_Address = companyAddress;
		}
		public void setContact(String contact) {
			Contact = contact;
		}
		public void setID(String id) {
			ID = id;
		}
		public void setImg(String img) {
			this.img = img;
		}
		public void setMobile(String mobile) {
			Mobile = mobile;
		}
		public void setOrderDetail(ArrayList<OrderDetail> orderDetail) {
			OrderDetail = orderDetail;
		}
		public void setOrder_DateTime(String orderDateTime) {
			Order_DateTime = orderDateTime;
		}
		public void setOrder_No(String orderNo) {
			Order_No = orderNo;
		}
		public void setOrder_Status(String orderStatus) {
			Order_Status = orderStatus;
		}
		public void setSort(String sort) {
			this.sort = sort;
		}
		public void setTotalPrice(String totalPrice) {
			this.totalPrice = totalPrice;
		}

		/**
		 * One line of the order, repeating Order_No and adding weekday, tday, time, interval and
		 * Price; as an inner class, serializing it also serializes the enclosing Order it points
		 * to.
		 */
		public class OrderDetail implements Serializable {
			private String Cid;
			private String ID;
			private String Od_ID;
			private String Order_No;
			private String Price;
			private String Status;
			private String interval;
			private String place_name;
			private String tday;
			private String time;
			private String type;
			private String weekday;
			
			public String getCid() {
				return Cid;
			}
			public String getID() {
				return ID;
			}
			public String getInterval() {
				return interval;
			}
			public String getOd_ID() {
				return Od_ID;
			}
			public String getOrder_No() {
				return Order_No;
			}
			public String getPlace_name() {
				return place_name;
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
			public String getType() {
				return type;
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
			public void setOd_ID(String odId) {
				Od_ID = odId;
			}
			public void setOrder_No(String orderNo) {
				Order_No = orderNo;
			}
			public void setPlace_name(String place_name) {
				this.place_name = place_name;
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
			public void setType(String type) {
				this.type = type;
			}
			public void setWeekday(String weekday) {
				this.weekday = weekday;
			}
			
		}
	}
}
