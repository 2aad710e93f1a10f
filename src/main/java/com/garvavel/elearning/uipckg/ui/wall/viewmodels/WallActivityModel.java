/*
 * Holds three data streams for the wall screen: groups, the join reply, and posts. Each request
 * method replaces its field with the LiveData the Chatrepo singleton returns, and the matching
 * getter hands that object out.
 */
package com.garvavel.elearning.uipckg.ui.wall.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garvavel.elearning.uipckg.ui.wall.pojo.FetchGroupsPojo;
import com.garvavel.elearning.uipckg.ui.wall.pojo.FetchPostPojo;
import com.garvavel.elearning.uipckg.ui.wall.pojo.GroupPoJo;
import com.garvavel.elearning.uipckg.ui.wall.pojo.JoingroupPojo;
import com.garvavel.elearning.uipckg.ui.wall.servicecalls.Chatrepo;
import com.garvavel.elearning.uipckg.ui.wall.walladapters.chatAdapter;

import java.util.List;

/**
 * Groups, joins and posts of the wall. Each call starts a new request and swaps in the LiveData
 * Chatrepo returns for it, so observe the getter only after the call.
 */
public class WallActivityModel extends ViewModel {
    private final Chatrepo chatrepo = Chatrepo.getChatRepoInstance();
    /**
     * Starts as an empty LiveData, so a getter read before the first request returns one that this
     * class never fills.
     */
    private MutableLiveData<List<GroupPoJo>> groups = new MutableLiveData<>();
    private MutableLiveData<String> joinGroupResponse = new MutableLiveData<>();
    private MutableLiveData<List<chatAdapter>> posts = new MutableLiveData<>();

    public void fetchGroups(FetchGroupsPojo fetchGroupsPojo) {
        // The field is replaced rather than posted into, so observers attached to the previous
        // LiveData do not see this result.
        groups = chatrepo.getGroups(fetchGroupsPojo);
    }

    public LiveData<List<GroupPoJo>> getgroupArrayisHere() {
        return groups;
    }

    public void joinGroup(JoingroupPojo joingroupPojo) {
        joinGroupResponse = chatrepo.joinGroup(joingroupPojo);
    }

    public LiveData<String> getjoinGroupResponse() {
        return joinGroupResponse;
    }

    public void init(FetchPostPojo fetchPostPojo) {
        posts = chatrepo.getPosts(fetchPostPojo);
    }

    public LiveData<List<chatAdapter>> getChatArrayisHere() {
        return posts;
    }
}
