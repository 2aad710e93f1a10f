/*
 * Holds the fetched announcement result for whatever owner obtains this view model, delegating the
 * network work to the shared AnnouncementRepo.
 */
package com.garvavel.elearning.uipckg.ui.announcements;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garvavel.elearning.uipckg.ui.announcements.model.FetchAnoPoJo;

public class AnnoViewModel extends AndroidViewModel {
    AnnouncementRepo announcementRepo=AnnouncementRepo.getInstance();
    private MutableLiveData<AnnouncementPoJo> announcementPoJoMutableLiveData=new MutableLiveData<>();

    public AnnoViewModel(@NonNull Application application) {
        super(application);
    }
    public void getAnnoListServer(FetchAnoPoJo fetchAnoPoJo)
    {
        // Each call swaps in a new LiveData, so getAnnoList must be called after this; observers
        // of an earlier LiveData get nothing from later fetches.
        announcementPoJoMutableLiveData=announcementRepo.getAllAnno(fetchAnoPoJo);
    }
    public LiveData<AnnouncementPoJo> getAnnoList()
    {
        return this.announcementPoJoMutableLiveData;
    }

}
