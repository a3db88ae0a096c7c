/*
 * Hands Volley's VolleyError unchanged to ResponseCallback.onError.
 */
package com.tortato.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorResponseListener implements Response.ErrorListener {
    private final ResponseCallback responseCallback;

    ErrorResponseListener(ResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        responseCallback.onError(error);
    }
}
