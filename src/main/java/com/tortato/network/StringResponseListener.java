/*
 * Turns Volley's raw response bytes into a UTF-8 string for ResponseCallback.onSuccess.
 */
package com.tortato.network;

import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

class StringResponseListener implements Response.Listener<byte[]> {
    private final ResponseCallback responseCallback;

    StringResponseListener(ResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public void onResponse(byte[] responseBody) {
        decodeAndDeliver(responseBody);
    }

    /**
     * If the UTF-8 decode throws, the trace is printed and onSuccess still runs, with null.
     */
    public void decodeAndDeliver(byte[] responseBody) {
        String body = null;
        try {
            body = new String(responseBody, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        responseCallback.onSuccess(body);
    }
}
