package com.tortato.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * A stand-in for the merchant server (api.merchant.example), which can't be had here. It serves the
 * app's requests on this machine from stubs/server/merchant-data.json: the data is loaded into
 * memory at start, every answer is worked out from it and the request's form fields, and requests
 * that change something (password, pitch, stock, order confirmation) change the in-memory data.
 * <p>
 * Day fields in the data file ("placed", "day") are offsets in days from the day the server starts.
 * A stock's ID is the date (yyyyMMdd), the pitch's Cid (3 digits) and the hour (2 digits), so it
 * stays the same for a (pitch, day, hour); an order detail row's ID is the ID of the stock it
 * booked. Every answer is URL-encoded JSON, as the app URL-decodes each body before parsing it.
 */
public class MerchantServer {

	public static final String DES_KEY = "tortato8";

	private static final DateTimeFormatter STOCK_DAY = DateTimeFormatter.BASIC_ISO_DATE;
	private static final String[] WEEKDAYS = { "周一", "周二", "周三", "周四", "周五", "周六", "周日" };

	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private final HttpServer server;
	private final JsonObject account;
	private final JsonObject merchant;
	private final List<JsonObject> pitches = new ArrayList<JsonObject>();
	private final List<JsonObject> orders = new ArrayList<JsonObject>();
	private final List<JsonObject> comments = new ArrayList<JsonObject>();
	/** Stock ID to the status the data file or a stockUpdate gave it. */
	private final Map<String, String> stockStatuses = new HashMap<String, String>();

	private MerchantServer(JsonObject data) throws IOException {
		LocalDate today = LocalDate.now();
		account = data.getAsJsonObject("account");
		merchant = data.getAsJsonObject("merchant");
		for (JsonElement e : data.getAsJsonArray("pitches")) {
			pitches.add(e.getAsJsonObject());
		}
		for (JsonElement e : data.getAsJsonArray("stocks")) {
			JsonObject s = e.getAsJsonObject();
			stockStatuses.put(stockId(s.get("Cid").getAsString(), today.plusDays(s.get("day").getAsInt()),
					s.get("interval").getAsInt()), s.get("Status").getAsString());
		}
		for (JsonElement e : data.getAsJsonArray("orders")) {
			JsonObject o = e.getAsJsonObject();
			LocalDate playDay = today.plusDays(o.remove("day").getAsInt());
			o.addProperty("Order_DateTime", today.plusDays(o.remove("placed").getAsInt()) + " " + o.remove("at").getAsString());
			BigDecimal total = BigDecimal.ZERO;
			for (JsonElement r : o.getAsJsonArray("OrderDetail")) {
				JsonObject row = r.getAsJsonObject();
				int hour = row.get("interval").getAsInt();
				row.addProperty("ID", stockId(o.get("Cid").getAsString(), playDay, hour));
				row.addProperty("Cid", o.get("Cid").getAsString());
				row.addProperty("Order_No", o.get("Order_No").getAsString());
				row.addProperty("Status", o.get("Order_Status").getAsString());
				row.addProperty("tday", playDay.toString());
				row.addProperty("time", String.valueOf(epochSecond(playDay, hour)));
				row.addProperty("weekday", WEEKDAYS[playDay.getDayOfWeek().getValue() - 1]);
				total = total.add(new BigDecimal(row.get("Price").getAsString()));
			}
			o.addProperty("totalPrice", total.stripTrailingZeros().toPlainString());
			o.addProperty("smap", o.getAsJsonArray("OrderDetail").get(0).getAsJsonObject().get("time").getAsString());
			orders.add(o);
		}
		for (JsonElement e : data.getAsJsonArray("comments")) {
			JsonObject c = e.getAsJsonObject();
			c.addProperty("creatTime", today.plusDays(c.remove("day").getAsInt()) + " " + c.remove("at").getAsString());
			comments.add(c);
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> handle(exchange));
	}

	/**
	 * Loads the data file fresh (the file named by the system property merchant.data if set, else
	 * stubs/server/merchant-data.json under the working directory) and starts serving on a free
	 * port of 127.0.0.1.
	 */
	public static MerchantServer start() throws IOException {
		String path = System.getProperty("merchant.data", "stubs/server/merchant-data.json");
		String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
		MerchantServer merchantServer = new MerchantServer(JsonParser.parseString(text).getAsJsonObject());
		merchantServer.server.start();
		return merchantServer;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The account's current password, or null when the phone is not the account's. */
	public synchronized String password(String phone) {
		return account.get("phone").getAsString().equals(phone) ? account.get("password").getAsString() : null;
	}

	/** The status the Stock answer gives the stock with that ID, or null when there is no such stock. */
	public synchronized String stockStatus(String stockId) {
		return stockExists(stockId) ? statusOf(stockId) : null;
	}

	/** The order's status (1 paid, 3 used, -1 stopped), or null when there is no such order. */
	public synchronized String orderStatus(String orderNo) {
		JsonObject order = order(orderNo);
		return order == null ? null : order.get("Order_Status").getAsString();
	}

	/** A field of the pitch with that Cid (place_name, type, Price_d, ...), or null. */
	public synchronized String pitchField(String cid, String field) {
		JsonObject pitch = pitch(cid);
		return pitch == null || !pitch.has(field) ? null : pitch.get(field).getAsString();
	}

	/** Sets a field of the pitch with that Cid (time_d, Status, ...), as the data file would give it. */
	public synchronized void setPitchField(String cid, String field, String value) {
		pitch(cid).addProperty(field, value);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			Map<String, String> p = form(exchange.getRequestBody());
			JsonObject answer;
			try {
				answer = answer(path.substring(path.lastIndexOf('/') + 1), p);
			} catch (RuntimeException e) {
				e.printStackTrace();
				exchange.sendResponseHeaders(500, -1);
				return;
			}
			if (answer == null) {
				exchange.sendResponseHeaders(404, -1);
				return;
			}
			byte[] body = URLEncoder.encode(gson.toJson(answer), "UTF-8").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		} finally {
			exchange.close();
		}
	}

	/** The answer to the request named by the URL's last segment, or null for no such request. */
	private JsonObject answer(String name, Map<String, String> p) {
		boolean known = merchant.get("c_ID").getAsString().equals(p.get("c_ID"));
		List<JsonObject> rows = new ArrayList<JsonObject>();
		switch (name) {
		case "Login": return login(p);
		case "PwdUpdate": return pwdUpdate(p);
		case "Seller": return known ? result("1", "成功", "data", merchantData()) : result("0", "商家不存在");
		case "Place": return place(known, p);
		case "PlaceUpdate": return placeUpdate(known, p);
		case "Stock": return stock(known, p);
		case "stockUpdate": return stockUpdate(known, p);
		case "Sell": return sell(known, p);
		case "OrderConfirm": return orderConfirm(known, p);
		case "OrderDetail":
		case "OrderVerify":
			JsonObject order = known ? order(p.get("Order_No")) : null;
			return order == null ? result("0", "订单不存在") : result("1", "成功", "data", orderDetail(order));
		case "Order":
			for (JsonObject o : known ? orders : Collections.<JsonObject>emptyList()) {
				if (o.get("Order_Status").getAsString().equals(p.get("status"))) {
					rows.add(orderRow(o));
				}
			}
			return page(rows, "Order_DateTime", p);
		case "Comment":
			for (JsonObject c : known ? comments : Collections.<JsonObject>emptyList()) {
				rows.add(commentRow(c));
			}
			return page(rows, "creatTime", p);
		default: return null;
		}
	}

	/** str is DES of "phone-password". */
	private JsonObject login(Map<String, String> p) {
		String[] login = decrypt(p.get("str"));
		if (login == null) {
			return result("-102", "参数不正确");
		} else if (!login[0].equals(account.get("phone").getAsString())) {
			return result("-6", "用户不存在");
		} else if (!login[1].equals(account.get("password").getAsString())) {
			return result("-2", "账户或密码错误");
		}
		String status = account.get("status").getAsString();
		return status.equals("1") ? result("1", "登录成功", "data", merchantData()) : result(status, "账户不可用");
	}

	/** str is DES of "phone-new", str2 DES of "phone-old". */
	private JsonObject pwdUpdate(Map<String, String> p) {
		String[] next = decrypt(p.get("str"));
		String[] old = decrypt(p.get("str2"));
		if (next == null || old == null || next[1].isEmpty()) {
			return result("-102", "参数不正确");
		} else if (!next[0].equals(account.get("phone").getAsString())) {
			return result("-6", "用户不存在");
		} else if (!old[0].equals(next[0]) || !old[1].equals(account.get("password").getAsString())) {
			return result("-2", "原密码错误");
		}
		account.addProperty("password", next[1]);
		return result("1", "修改成功");
	}

	private JsonObject place(boolean known, Map<String, String> p) {
		if (!known) {
			return result("0", "商家不存在", "data", new JsonArray());
		} else if ("one".equals(p.get("act"))) {
			JsonObject pitch = pitch(p.get("CID"));
			return pitch == null ? result("0", "场地不存在") : result("1", "成功", "data", pitch.deepCopy());
		} else if (!"all".equals(p.get("act"))) {
			return result("-102", "参数不正确");
		}
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject pitch : pitches) {
			JsonObject row = new JsonObject();
			for (String key : new String[] { "ID", "Cid", "place_name", "type", "active_time", "Status" }) {
				row.add(key, pitch.get(key));
			}
			rows.add(row);
		}
		return page(rows, null, p);
	}

	private JsonObject placeUpdate(boolean known, Map<String, String> p) {
		JsonObject pitch = known ? pitch(p.get("CID")) : null;
		if (pitch == null) {
			return result("-101", "修改失败");
		}
		String[] numbers = { "type", "Price_d", "Price_d2", "Price_n", "Price_n2" };
		if (p.get("place_name") == null || p.get("place_name").trim().isEmpty()) {
			return result("-102", "参数不正确");
		}
		for (String key : numbers) {
			if (number(p.get(key)) == null || (key.equals("type") && number(p.get(key)).scale() > 0)) {
				return result("-102", "参数不正确");
			}
		}
		for (JsonObject other : pitches) {
			if (other != pitch && other.get("place_name").getAsString().equals(p.get("place_name").trim())) {
				return result("2", "已有相同名称");
			}
		}
		pitch.addProperty("place_name", p.get("place_name").trim());
		for (String key : numbers) {
			pitch.addProperty(key, number(p.get(key)).toPlainString());
		}
		return result("1", "修改成功");
	}

	/** time and time2 are the start and end of the wanted day(s), in Unix seconds. */
	private JsonObject stock(boolean known, Map<String, String> p) {
		BigDecimal time = number(p.get("time"));
		BigDecimal time2 = number(p.get("time2"));
		if (!known) {
			return result("0", "商家不存在", "data", new JsonArray());
		} else if (time == null || time2 == null) {
			return result("-102", "参数不正确", "data", new JsonArray());
		}
		ZoneId zone = ZoneId.systemDefault();
		LocalDate first = Instant.ofEpochSecond(time.longValue()).atZone(zone).toLocalDate();
		JsonArray products = new JsonArray();
		for (JsonObject pitch : pitches) {
			if (!pitch.get("Status").getAsString().equals("1")) {
				continue;
			}
			String cid = pitch.get("Cid").getAsString();
			JsonArray stocks = new JsonArray();
			for (LocalDate day = first; epochSecond(day, 0) < time2.longValue(); day = day.plusDays(1)) {
				for (int hour = 0; hour < 24; hour++) {
					String price = price(pitch, day, hour);
					if (price == null) {
						continue;
					}
					String id = stockId(cid, day, hour);
					JsonObject stock = new JsonObject();
					stock.addProperty("Cid", cid);
					stock.addProperty("ID", id);
					stock.addProperty("interval", String.valueOf(hour));
					stock.addProperty("Price", price);
					stock.addProperty("Status", statusOf(id));
					stock.addProperty("tday", day.toString());
					stock.addProperty("time", String.valueOf(epochSecond(day, hour)));
					stock.addProperty("weekday", WEEKDAYS[day.getDayOfWeek().getValue() - 1]);
					stocks.add(stock);
				}
			}
			JsonObject product = new JsonObject();
			for (String key : new String[] { "Cid", "ID", "place_name", "type" }) {
				product.add(key, pitch.get(key));
			}
			product.add("status", pitch.get("Status"));
			product.add("stocks", stocks);
			products.add(product);
		}
		return result(products.size() > 0 ? "1" : "0", products.size() > 0 ? "成功" : "暂无场地", "data", products);
	}

	private JsonObject stockUpdate(boolean known, Map<String, String> p) {
		BigDecimal status = number(p.get("Status"));
		if (!known || !stockExists(p.get("ID"))) {
			return result("0", "库存不存在");
		} else if (status == null || status.scale() > 0) {
			return result("-102", "参数不正确");
		}
		stockStatuses.put(p.get("ID"), status.toPlainString());
		return result("1", "修改成功");
	}

	/** Takings and number of the paid (1) and used (3) orders placed in the current month. */
	private JsonObject sell(boolean known, Map<String, String> p) {
		if (!known) {
			return result("0", "商家不存在");
		} else if (!"month".equals(p.get("act"))) {
			return result("-102", "参数不正确");
		}
		String month = LocalDate.now().toString().substring(0, 7);
		BigDecimal total = BigDecimal.ZERO;
		int count = 0;
		for (JsonObject o : orders) {
			String status = o.get("Order_Status").getAsString();
			if (o.get("Order_DateTime").getAsString().startsWith(month) && (status.equals("1") || status.equals("3"))) {
				total = total.add(new BigDecimal(o.get("totalPrice").getAsString()));
				count++;
			}
		}
		JsonObject data = new JsonObject();
		data.addProperty("totalPrice", total.stripTrailingZeros().toPlainString());
		data.addProperty("shu", String.valueOf(count));
		return result("1", "成功", "data", data);
	}

	/** OdID is "id-id-...": those rows of the order, still unused, become used (3). */
	private JsonObject orderConfirm(boolean known, Map<String, String> p) {
		JsonObject order = known ? order(p.get("Order_No")) : null;
		if (order == null) {
			return result("0", "订单不存在");
		} else if (order.get("Order_Status").getAsString().equals("-1")) {
			return result("-1", "该订单已停用");
		}
		List<String> ids = new ArrayList<String>();
		for (String id : (p.get("OdID") == null ? "" : p.get("OdID")).split("-")) {
			ids.add(id.trim());
		}
		int matched = 0;
		int confirmed = 0;
		boolean allUsed = true;
		for (JsonElement r : order.getAsJsonArray("OrderDetail")) {
			JsonObject row = r.getAsJsonObject();
			if (ids.contains(row.get("Od_ID").getAsString())) {
				matched++;
				if (row.get("Status").getAsString().equals("1")) {
					row.addProperty("Status", "3");
					confirmed++;
				}
			}
			allUsed &= row.get("Status").getAsString().equals("3");
		}
		if (allUsed) {
			order.addProperty("Order_Status", "3");
		}
		if (matched == 0) {
			return result("0", "订单明细不存在");
		}
		return confirmed > 0 ? result("1", "验证成功，共" + confirmed + "场") : result("3", "该订单已使用");
	}

	private JsonObject merchantData() {
		JsonObject data = merchant.deepCopy();
		int sum = 0;
		for (JsonObject c : comments) {
			sum += c.get("score").getAsInt();
		}
		data.addProperty("evaluation", String.valueOf(comments.isEmpty() ? 0 : Math.round((float) sum / comments.size())));
		return data;
	}

	private JsonObject orderRow(JsonObject o) {
		JsonObject pitch = pitch(o.get("Cid").getAsString());
		JsonObject row = new JsonObject();
		for (String key : new String[] { "ID", "Order_DateTime", "Order_No", "Order_Status", "smap", "totalPrice" }) {
			row.add(key, o.get(key));
		}
		row.add("place_name", pitch.get("place_name"));
		row.add("type", pitch.get("type"));
		return row;
	}

	private JsonObject orderDetail(JsonObject o) {
		JsonObject pitch = pitch(o.get("Cid").getAsString());
		JsonObject data = o.deepCopy();
		data.remove("Cid");
		data.add("company_Address", merchant.get("Address"));
		data.add("img", merchant.get("headImg"));
		for (JsonElement row : data.getAsJsonArray("OrderDetail")) {
			row.getAsJsonObject().add("place_name", pitch.get("place_name"));
			row.getAsJsonObject().add("type", pitch.get("type"));
		}
		JsonArray comment = new JsonArray();
		for (JsonObject c : comments) {
			if (c.get("Order_No").getAsString().equals(o.get("Order_No").getAsString())) {
				comment.add(commentRow(c));
			}
		}
		data.add("Comment", comment);
		return data;
	}

	private JsonObject commentRow(JsonObject c) {
		JsonObject row = new JsonObject();
		for (String key : new String[] { "content", "creatTime", "img", "name", "score" }) {
			row.add(key, c.get(key));
		}
		return row;
	}

	/** One page (PageSize, default 10; CurPage from 1) of rows, newest first by sortKey if given. */
	private JsonObject page(List<JsonObject> rows, final String sortKey, Map<String, String> p) {
		if (sortKey != null) {
			Collections.sort(rows, new Comparator<JsonObject>() {
				@Override
				public int compare(JsonObject a, JsonObject b) {
					return b.get(sortKey).getAsString().compareTo(a.get(sortKey).getAsString());
				}
			});
		}
		BigDecimal size = number(p.get("PageSize"));
		BigDecimal cur = number(p.get("CurPage"));
		int pageSize = size == null || size.intValue() < 1 ? 10 : size.intValue();
		int from = ((cur == null || cur.intValue() < 1 ? 1 : cur.intValue()) - 1) * pageSize;
		JsonArray data = new JsonArray();
		for (int i = from; i < Math.min(rows.size(), from + pageSize); i++) {
			data.add(rows.get(i));
		}
		JsonObject answer = data.size() > 0 ? result("1", "成功", "data", data) : result("0", "暂无数据", "data", data);
		answer.addProperty("PageCount", String.valueOf((rows.size() + pageSize - 1) / pageSize));
		answer.addProperty("sum", String.valueOf(rows.size()));
		return answer;
	}

	private JsonObject result(String statusCode, String message) {
		JsonObject answer = new JsonObject();
		answer.addProperty("statusCode", statusCode);
		answer.addProperty("message", message);
		return answer;
	}

	private JsonObject result(String statusCode, String message, String key, JsonElement value) {
		JsonObject answer = result(statusCode, message);
		answer.add(key, value);
		return answer;
	}

	private JsonObject pitch(String cid) {
		for (JsonObject pitch : pitches) {
			if (pitch.get("Cid").getAsString().equals(cid)) {
				return pitch;
			}
		}
		return null;
	}

	private JsonObject order(String orderNo) {
		for (JsonObject o : orders) {
			if (o.get("Order_No").getAsString().equals(orderNo)) {
				return o;
			}
		}
		return null;
	}

	/** The pitch's price for that hour of that day (weekend: the "2" fields), or null when closed. */
	private String price(JsonObject pitch, LocalDate day, int hour) {
		boolean weekend = day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY;
		String suffix = weekend ? "2" : "";
		for (String part : new String[] { "d", "n" }) {
			String[] range = pitch.get("time_" + part + suffix).getAsString().split("-");
			if (hour >= Integer.parseInt(range[0].split(":")[0]) && hour < Integer.parseInt(range[1].split(":")[0])) {
				return pitch.get("Price_" + part + suffix).getAsString();
			}
		}
		return null;
	}

	private static String stockId(String cid, LocalDate day, int hour) {
		return day.format(STOCK_DAY) + String.format("%03d%02d", Integer.parseInt(cid), hour);
	}

	private boolean stockExists(String id) {
		if (id == null || !id.matches("\\d{13}")) {
			return false;
		}
		JsonObject pitch = pitch(String.valueOf(Integer.parseInt(id.substring(8, 11))));
		try {
			LocalDate day = LocalDate.parse(id.substring(0, 8), STOCK_DAY);
			return pitch != null && pitch.get("Status").getAsString().equals("1")
					&& price(pitch, day, Integer.parseInt(id.substring(11))) != null;
		} catch (java.time.format.DateTimeParseException e) {
			return false;
		}
	}

	/** Set status if any, else 0 (sold) for a paid order's slot, 3 for a used one's, else 1 (free). */
	private String statusOf(String id) {
		if (stockStatuses.containsKey(id)) {
			return stockStatuses.get(id);
		}
		for (JsonObject o : orders) {
			for (JsonElement r : o.getAsJsonArray("OrderDetail")) {
				JsonObject row = r.getAsJsonObject();
				if (row.get("ID").getAsString().equals(id) && !row.get("Status").getAsString().equals("-1")) {
					return row.get("Status").getAsString().equals("1") ? "0" : "3";
				}
			}
		}
		return "1";
	}

	private static long epochSecond(LocalDate day, int hour) {
		return day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
	}

	private static BigDecimal number(String s) {
		try {
			return s == null ? null : new BigDecimal(s.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** DES/CBC/PKCS5Padding with DES_KEY as key and IV, Base64 text in; "phone-rest" split in two, or null. */
	private static String[] decrypt(String base64) {
		try {
			byte[] key = DES_KEY.getBytes(StandardCharsets.UTF_8);
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
					new IvParameterSpec(key));
			String text = new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
			int dash = text.indexOf('-');
			return dash < 0 ? null : new String[] { text.substring(0, dash), text.substring(dash + 1) };
		} catch (Exception e) {
			return null;
		}
	}

	private static Map<String, String> form(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			bytes.write(buffer, 0, n);
		}
		Map<String, String> fields = new HashMap<String, String>();
		for (String pair : new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return fields;
	}
}
