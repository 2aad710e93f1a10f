/*
 * Sends form posts over HttpURLConnection on the calling thread. Both public post methods ignore
 * their context argument and go through the private post. That method URL-encodes the pairs,
 * writes them as the body, and reads the whole reply as UTF-8 text whatever the status code.
 * Failures become marker strings rather than exceptions.
 */
package com.garvavel.elearning.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Blocking form posts. Each returns the reply's text, "TimeOut" when the server does not answer
 * in time, and "" on any other failure.
 */
public class ServiceHandler {

    /**
     * In milliseconds; it applies separately to connecting and to each read.
     */
    private static final int TIMEOUT = 30000;

    public String Postdata(String url, List<NameValuePair> params, Context context) {
        return post(url, params);
    }

    public String Postdata_old(String url, List<NameValuePair> params, Activity activity) {
        return post(url, params);
    }

    public static ProgressDialog createProgressDialog(Activity activity) {
        return Helperfunctions.createProgressDialog(activity);
    }

    private String post(String url, List<NameValuePair> params) {
        try {
            StringBuilder form = new StringBuilder();
            for (NameValuePair pair : params) {
                // Example: the pairs (a, "x y") and (b, null) give a=x+y&b=.
                if (form.length() > 0) form.append('&');
                form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            // A status of 400 or above reads the error stream, so an error page comes back as the
            // reply text rather than as "".
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The error stream can be null, which gives an empty reply.
            if (in != null) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
                in.close();
            }
            return body.toString("UTF-8");
        } catch (SocketTimeoutException e) {
            return "TimeOut";
        } catch (Exception e) {
            Log.e("ServiceHandler", "post " + url, e);
            // Callers cannot tell this from a reply whose body is empty.
            return "";
        }
    }
}
