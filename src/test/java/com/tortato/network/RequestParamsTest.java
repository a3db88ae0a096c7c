/*
 * Unit test of RequestParams: fields added with put become a UTF-8, form-encoded HttpEntity, and a
 * null key or value is left out.
 */
package com.tortato.network;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;
import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class RequestParamsTest {

	@Test
	public void fieldsMakeAUtf8FormBodyAndNullsAreDropped() throws Exception {
		RequestParams params = new RequestParams();
		params.put("c_ID", "1001");
		params.put("place_name", "1号场 A&B");
		// The null value and the null key must both add no field, so only c_ID and place_name
		// reach the body.
		params.put("type", null);
		params.put(null, "x");
		assertNull(params.getParam("type"));
		HttpEntity entity = params.toEntity();
		assertEquals("application/x-www-form-urlencoded; charset=UTF-8", entity.getContentType().getValue());
		// The order of the fields is not fixed.
		assertEquals(new HashSet<>(Arrays.asList("c_ID=1001", "place_name=1%E5%8F%B7%E5%9C%BA+A%26B")),
				new HashSet<>(Arrays.asList(EntityUtils.toString(entity).split("&"))));
	}
}
