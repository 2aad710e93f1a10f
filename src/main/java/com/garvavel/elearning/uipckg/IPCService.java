/*
 * Bound service that takes image-upload requests from other components through a Messenger and
 * forwards them to the live-session endpoint. onBind wraps a new IncomingHandler in a Messenger
 * and returns its binder. A client sends a Message whose what is CALL_API, with a data Bundle
 * holding "path", "dbname", "live_session_id" and "emp_id". The handler turns the comma-separated
 * paths into comma-joined Base64 JPEGs with getBase64 and posts them only when at least one image
 * was encoded. Results are only logged, and nothing is sent back to the client.
 */
package com.garvavel.elearning.uipckg;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.util.Base64;
import android.util.Log;

import com.garvavel.elearning.remotecalls.ApiUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IPCService extends Service {
    /**
     * The value a client must put in Message.what for the upload to run.
     */
    public static final int CALL_API = 1;
    public static final String TAG = "IPCServiceLog";

    Messenger mMessenger;

    @Override
    public IBinder onBind(Intent intent) {
        // The Handler takes the looper of the thread running onBind, which is the main thread, so
        // image decoding in handleMessage runs there too.
        mMessenger = new Messenger(new IncomingHandler(IPCService.this));
        return mMessenger.getBinder();    }

    class IncomingHandler extends Handler {

        private Context applicationContext;

        IncomingHandler(Context context) {
            applicationContext = context.getApplicationContext();
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case CALL_API:

                    Log.d(TAG, "Call API");
                    Bundle bundle = msg.getData();
                    // The Bundle must contain "path", because getBase64 splits whatever string it
                    // receives.
                    String base64String=getBase64(bundle.getString("path"));
                    Log.d(TAG, "IPCLogs "+bundle.getString("path"));
                    // An empty result means no listed file existed or every one failed to encode;
                    // in that case no request is made.
                    if(base64String.equalsIgnoreCase("")){
                        Log.d(TAG,"IPCLogs base string blank");

                    }
                    else {

                        Map<String, String> body = new HashMap<>();
                        body.put("dbname", bundle.getString("dbname"));
                        body.put("key", "YOUR_API_KEY");
                        body.put("session_id", bundle.getString("live_session_id"));
                        body.put("emp_id", bundle.getString("emp_id"));
                        body.put("filepath", base64String);

                        Call<String> call = ApiUtils.getAPIService().sendSessionImagesToServer(body);

                        call.enqueue(new retrofit2.Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {

                                if (response.body() != null) {
                                    Log.d(TAG, "Data Sent res " + response.body());

                                } else {
                                    Log.d(TAG, "Data Sent res error");

                                }
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                Log.d(TAG, "Data Sent res onFailure");

                            }
                        });


                    }
                    break;

                default:
                    // Any other what value goes to the default Handler behaviour.
                    super.handleMessage(msg);
            }
        }
    }

    // Encodes each comma-separated image path as a compressed JPEG in Base64, joined by commas
    private String getBase64(String paths) {

        // String.split drops trailing empty strings, so "a.jpg,b.jpg," yields two paths; an empty
        // entry in the middle is kept but fails the exists check.
        String[] pathArray = paths.split(",");
        String encodedImages = "";
        for (int i = 0; i < pathArray.length; i++) {
            try {

                File imagefile = new File(pathArray[i]);

                if (imagefile.exists()) {
                    long file_size = imagefile.length() / 1024; // convert bytes into Kb

                    BitmapFactory.Options options = new BitmapFactory.Options();

                    // Decodes at half width and half height, about a quarter of the pixels: a
                    // 4000x3000 image becomes 2000x1500.
                    options.inSampleSize = 2;

                    Bitmap bitmap = BitmapFactory.decodeFile(pathArray[i], options);

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // decodeFile returns null for a file it cannot decode, and the call on null
                    // then throws, so that file is skipped by the catch below; quality 10 of 100
                    // keeps the payload small.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, baos);
                    byte[] byteArrayImage = baos.toByteArray();

                    if (encodedImages.isEmpty()) {
                        // Base64.DEFAULT wraps lines with newlines but never emits a comma, so
                        // splitting the joined string on commas recovers each image.
                        encodedImages = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
                    } else {
                        encodedImages += "," + Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            } catch (OutOfMemoryError error) {

            }


        }
        return encodedImages;
    }
}
