/*
 * Performs the announcements network call through the Retrofit APIService and exposes each result
 * as LiveData. getInstance lazily creates one shared repository on first use. getAllAnno returns
 * its LiveData at once, still empty, and fills it when the asynchronous call completes.
 */
package com.garvavel.elearning.uipckg.ui.announcements;

import androidx.lifecycle.MutableLiveData;

import com.garvavel.elearning.remotecalls.APIService;
import com.garvavel.elearning.remotecalls.ApiUtils;
import com.garvavel.elearning.uipckg.ui.announcements.model.FetchAnoPoJo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnnouncementRepo {

    private APIService mAPIService;
    static AnnouncementRepo announcementRepo;
    public AnnouncementRepo() {
        mAPIService= ApiUtils.getAPIService();
    }
    public static AnnouncementRepo getInstance()
    {
        if(announcementRepo==null)
        {
            announcementRepo=new AnnouncementRepo();

        }
        return announcementRepo;
    }
    public MutableLiveData<AnnouncementPoJo> getAllAnno(FetchAnoPoJo bodyObj)
    {
        MutableLiveData<AnnouncementPoJo> announcementPoJoMutableLiveData=new MutableLiveData<>();


        // Retrofit on Android delivers these callbacks on the main thread, so setValue can be used
        // rather than postValue.
        mAPIService.getAnnouncemnetsAll(bodyObj).enqueue(new Callback<AnnouncementPoJo>() {
            @Override
            public void onResponse(Call<AnnouncementPoJo> call, Response<AnnouncementPoJo> response) {

                // For a non-2xx status body() is null, so observers cannot tell an HTTP error from
                // a network failure.
                announcementPoJoMutableLiveData.setValue(response.body());

            }

            @Override
            public void onFailure(Call<AnnouncementPoJo> call, Throwable t) {

                announcementPoJoMutableLiveData.setValue(null);
                t.printStackTrace();

            }
        });

        return  announcementPoJoMutableLiveData;



    }

}
