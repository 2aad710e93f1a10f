package com.garvavel.elearning.uipckg.ui.wall.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garvavel.elearning.uipckg.ui.wall.pojo.JoingroupPojo;
import com.garvavel.elearning.uipckg.ui.wall.servicecalls.Chatrepo;
import com.garvavel.elearning.uipckg.ui.wall.walladapters.ParicipanListPoJo;

import java.util.List;

/**
 * The people of a group, or who liked or viewed a post. Each call starts a new request and swaps
 * in the LiveData Chatrepo returns for it.
 */
public class ParticipanListModel extends ViewModel {
    private final Chatrepo chatrepo = Chatrepo.getChatRepoInstance();
    private MutableLiveData<List<ParicipanListPoJo>> people = new MutableLiveData<>();

    public void init(JoingroupPojo joingroupPojo) {
        people = chatrepo.getGMembersList(joingroupPojo);
    }

    public void initviewed(JoingroupPojo joingroupPojo) {
        people = chatrepo.getViewedList(joingroupPojo);
    }

    public void initLikes(JoingroupPojo joingroupPojo) {
        people = chatrepo.getLikeList(joingroupPojo);
    }

    public LiveData<List<ParicipanListPoJo>> getArrayisHere() {
        return people;
    }
}
