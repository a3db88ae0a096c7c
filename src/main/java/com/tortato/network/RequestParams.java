/*
 * Collects string fields and file parts and turns them into an HTTP entity: multipart when any
 * file is present, else a UTF-8 URL-encoded form. Both maps are ConcurrentHashMaps, so fields come
 * out in hash order, not the order they were put.
 */
package com.tortato.network;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public class RequestParams {

    private static String charset = "UTF-8";

    protected ConcurrentHashMap<String, String> params;
    protected ConcurrentHashMap<String, FilePart> files;

    static final char[] SAFE_CHARS = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    public RequestParams() {
        initMaps();
    }

    private void initMaps() {
        this.params = new ConcurrentHashMap();
        this.files = new ConcurrentHashMap();
    }

    /**
     * Returns null for a key that was never set.
     */
    public String getParam(String param) {
        if (this.params.containsKey(param)) {
            return this.params.get(param);
        }

        return null;
    }

    public HttpEntity toEntity() {
        HttpEntity entity = null;
        // With files, text fields go first, then each file whose stream is non-null; isLast is
        // true for the entry at the last map index, counting entries skipped for a null stream.
        if (!this.files.isEmpty()) {
            MultipartEntity multipartEntity = new MultipartEntity(this);
            entity = multipartEntity;

            for (Map.Entry<String, String> entry : this.params.entrySet()) {
                multipartEntity.addTextPart(entry.getKey(), entry.getValue());
            }

            int currentIndex = 0;
            int lastIndex = this.files.entrySet().size() - 1;

            for (Map.Entry<String, FilePart> entry : this.files.entrySet()) {
                FilePart file = entry.getValue();
                if (file.stream != null) {
                    boolean isLast = currentIndex == lastIndex;
                    if (file.contentType != null) {
                        multipartEntity.addFilePart(entry.getKey(), file.getFileName(), file.stream, file.contentType, isLast);
                    } else {
                        multipartEntity.addFilePart(entry.getKey(), file.getFileName(), file.stream, isLast);
                    }
                }
                currentIndex++;
            }
        } else {
            try {
                // For example act=one and c_ID=7 encode as act=one&c_ID=7, in either order; if
                // UTF-8 were unsupported the trace is printed and null is returned.
                entity = new UrlEncodedFormEntity(toPairs(), charset);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return entity;
    }

    public void put(String key, String value) {
        // ConcurrentHashMap rejects null keys and values, so a pair with either null is dropped
        // silently; a repeated key overwrites the earlier value.
        if ((key != null) && (value != null)) {
            this.params.put(key, value);
        }
    }

    protected List<BasicNameValuePair> toPairs() {
        List<BasicNameValuePair> result = new ArrayList();
        for (Map.Entry<String, String> entry : this.params.entrySet()) {
            result.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }

        return result;
    }
}
