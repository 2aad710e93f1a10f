/*
 * On each intent, this service posts the Session's FCM token, username, email and user id to the
 * notification registration endpoint, together with a fixed database name, device type and key. It
 * then logs the reply. Login starts it after sign-in once a token is stored.
 */
package com.garvavel.elearning;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.garvavel.elearning.remotecalls.ApiUtils;
import com.garvavel.elearning.uipckg.Session;
import com.garvavel.elearning.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class SyncService extends IntentService {
    public SyncService() {
        super("SyncService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d("MyAndroidFCMService", "sync");
        callApi();
    }

    private void callApi() {
        String url = ApiUtils.BASE_URL + "notification/insertupregid/format/json";
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("regid", Session.getInstance(getApplicationContext()).get("fctocken")));
        params.add(new BasicNameValuePair("name", Session.getInstance(getApplicationContext()).get("username")));
        params.add(new BasicNameValuePair("email", Session.getInstance(getApplicationContext()).get("email_id")));
        params.add(new BasicNameValuePair("dbname", "garvavel_global"));
        params.add(new BasicNameValuePair("devicetype", "Android"));
        params.add(new BasicNameValuePair("userId", Session.getInstance(getApplicationContext()).get("id")));
        params.add(new BasicNameValuePair("key", "YOUR_API_KEY"));
        ServiceHandler sh = new ServiceHandler();

        // Postdata returns the reply text before the method continues. Running inside
        // onHandleIntent keeps this network call off the main thread.
        String res = sh.Postdata(url, params, getApplicationContext());
        Log.d("MyAndroidFCMService", "response " + res);
        try {
            // A reply that isn't JSON or lacks responseCode lands in the catch. Either way nothing
            // is stored or retried.
            JSONObject json = new JSONObject(res);
            json.getInt("responseCode");

        } catch (Exception e) {

        }
    }

}
