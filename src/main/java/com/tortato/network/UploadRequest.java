/*
 * A Volley request that hands the raw response bytes to its listener. Its body comes from a
 * RequestParams entity built once in the constructor, from a non-empty String sent as UTF-8, or,
 * for a Map body, from Volley's own form encoding via getParams.
 */
package com.tortato.network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;

class UploadRequest extends Request<byte[]> {

    private Object body = null;
    private HttpEntity entity = null;
    private final Response.Listener<byte[]> listener;

    public UploadRequest(int method, String url, Object body, Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.body = body;
        this.listener = listener;
        if (this.body != null && this.body instanceof RequestParams) {
            this.entity = ((RequestParams) this.body).toEntity();
        }
    }

    protected void deliverBytes(byte[] response) {
        this.listener.onResponse(response);
    }

    protected void deliverResponse(byte[] response) {
        deliverBytes(response);
    }

    /**
     * An empty String body means no body at all; an entity is written into memory in full, and a
     * write failure returns null.
     */
    public byte[] getBody() throws AuthFailureError {
        if (this.body != null && (this.body instanceof String)) {
            String stringBody = (String) this.body;
            if (stringBody.length() == 0) {
                return null;
            }
            try {
                return stringBody.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        byte[] eb;
        if (this.entity != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                this.entity.writeTo(bos);
            } catch (IOException e1) {
                e1.printStackTrace();
                return null;
            }
            eb = bos.toByteArray();
        } else {
            eb = super.getBody();
        }
        return eb;

    }

    public String getBodyContentType() {
        // With an entity its own Content-Type is sent, e.g. application/x-www-form-urlencoded with
        // the UTF-8 charset for a plain form.
        return entity != null ? entity.getContentType().getValue() : super.getBodyContentType();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        Map<String, String> headers = super.getHeaders();

        // Volley's default headers are an immutable empty map; a new HashMap gives callers a map
        // they can add to.
        if (headers == null || headers.equals(Collections.emptyMap())) {
            headers = new HashMap();

        }

        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        // super.getBody encodes these only when there is no entity and the body is a Map.
        return (entity == null && body != null && body instanceof Map) ? (Map<String, String>) body : null;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // Bytes pass through undecoded; StringResponseListener does the UTF-8 decoding.
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }
}
