package com.garvavel.elearning.remotecalls;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The server's addresses and the Retrofit client for APIService. The server is a setting: the
 * system property "elearning.server", this machine by default.
 */
public class ApiUtils {

    public static final String BASE_URL = System.getProperty("elearning.server", "http://127.0.0.1:8089/");

    // Uploaded and media files are served under this folder of the server.
    public static final String BASE_URL_UPLOAD = BASE_URL + "uploads/";

    private static Retrofit retrofit;

    public static APIService getAPIService() {
        if (retrofit == null) {
            // Scalars come first so that Call<String> gets the raw text, not a Gson parse.
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callbacks touch views: run them on the main thread, on any host.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit.create(APIService.class);
    }
}
