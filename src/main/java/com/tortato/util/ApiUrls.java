/*
 * Holds the endpoint address of each merchant API call, from login, password change and place
 * editing to orders, stock, presale goods, comments, ticket checking and order confirmation. The
 * fields are public static and not final, so any code can reassign one at runtime, and every later
 * request that reads it will go to the new address.
 */
package com.tortato.util;

public class ApiUrls {


	// 登陆
	public static String loginUrl = "http://api.merchant.example/Business/Login";
	// 修改密码
	public static String pwdUpdateUrl = "http://api.merchant.example/Business/PwdUpdate";
	// 商家地点
	public static String placeUrl = "http://api.merchant.example/Business/Place";
	// 招商政策
	public static String sellerUrl = "http://api.merchant.example/Business/Seller";
	// 编辑地点
	public static String placeUpdateUrl = "http://api.merchant.example/Business/PlaceUpdate";
	// 预订订单列表
	public static String orderUrl = "http://api.merchant.example/Business/Order";
	// 预订库存
	public static String stockUrl = "http://api.merchant.example/Business/Stock";
	// 预售商品
	public static String sellUrl = "http://api.merchant.example/Business/Sell";
	// 订单详情
	public static String orderDetailUrl = "http://api.merchant.example/Business/OrderDetail";
	// 评论
	public static String commentUrl = "http://api.merchant.example/Business/Comment";
	// 订单检票
	public static String orderVerifyUrl = "http://api.merchant.example/Business/OrderVerify";
	// 订单确认
	public static String orderConfirmUrl = "http://api.merchant.example/Business/OrderConfirm";
	// 修改库存
	public static String stockUpdateUrl="http://api.merchant.example/Business/stockUpdate";
}
