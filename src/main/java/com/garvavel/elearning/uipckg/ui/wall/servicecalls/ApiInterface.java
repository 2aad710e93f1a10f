/*
 * Declares the Retrofit endpoints for the wall's groups, posts, members, likes, views and file
 * upload. Each method POSTs one request object as the body and returns the reply as a raw String,
 * which callers such as Chatrepo parse themselves with org.json.
 */
package com.garvavel.elearning.uipckg.ui.wall.servicecalls;

import com.garvavel.elearning.uipckg.ui.wall.pojo.FetchGroupsPojo;
import com.garvavel.elearning.uipckg.ui.wall.pojo.FetchPostPojo;
import com.garvavel.elearning.uipckg.ui.wall.pojo.JoingroupPojo;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiInterface {

    @POST("wall/fetchGroupPostsData/format/json")
    Call<String> getPostOfGroup(@Body FetchPostPojo fetchPostPojo);

    @POST("wall/fetchGroupsData/format/json")
    Call<String> getGroups(@Body FetchGroupsPojo fetchGroups);

    @POST("mobileapp/addUserGroup_app/format/json")
    Call<String> joinGroup(@Body JoingroupPojo addUserGroup);

    @POST("wall/fetchGroupMembersData/format/json")
    Call<String> getGroupMembersList(@Body JoingroupPojo addUserGroup);

    @POST("wall/getPostLikeData/format/json")
    Call<String> getLikeList(@Body JoingroupPojo addUserGroup);

    @POST("wall/getPostViewsData/format/json")
    Call<String> getViewedList(@Body JoingroupPojo addUserGroup);

    /**
     * Multipart upload: the file travels as a pre-built part, and a second part named "file"
     * carries the given RequestBody.
     */
    @Multipart
    @POST("wallSystem/wallPostVideoUpload/format/json")
    Call<String> uploadFile(@Part MultipartBody.Part file, @Part("file") RequestBody name);
}
