/*
 * Sends POSTs through one shared Volley queue, turning the caller's ResponseCallback into Volley's
 * success and error listeners. A tag lets cancelRequests drop all requests of one owner, such as a
 * fragment.
 */
package com.tortato.network;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.tortato.activity.MyApplication;

public class ApiClient {


    /**
     * Read once when the class is first loaded, so the application's queue must exist by then.
     */
    public static RequestQueue queue = MyApplication.getRequestQueue();

    protected static Response.Listener<byte[]> successListener(ResponseCallback responseCallback) {
        return new StringResponseListener(responseCallback);
    }

    public static void addRequest(Request<?> request, Object cancelTag) {
        if (cancelTag != null) {
            request.setTag(cancelTag);
        }

        queue.add(request);
    }

    public static void cancelRequests(Object cancelTag) {
        queue.cancelAll(cancelTag);
    }

    public static void post(String url, Object cancelTag, RequestParams params, ResponseCallback responseCallback) {
        UploadRequest mRequest = new UploadRequest(
                Request.Method.POST, url, params,
                successListener(responseCallback), errorListener(responseCallback));
        // First timeout 8000 ms, one retry, multiplier 1.0; Volley adds timeout times multiplier
        // on retry, so the second attempt waits 16000 ms.
        mRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0F));
        addRequest(mRequest, cancelTag);
    }

    protected static Response.ErrorListener errorListener(ResponseCallback responseCallback) {
        return new ErrorResponseListener(responseCallback);
    }

}
