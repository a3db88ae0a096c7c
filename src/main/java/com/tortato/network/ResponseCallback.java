/*
 * Receives one request's outcome: the body text on success, or Volley's error.
 */
package com.tortato.network;

import com.android.volley.VolleyError;

public interface ResponseCallback {

    public void onSuccess(String responseBody);

    public void onError(VolleyError error);
}
