/*
 * Declares the Retrofit endpoints the app calls on its backend. Every method is a POST to a path
 * ending in "/format/json" and returns a Call that callers run, usually with enqueue. Request
 * bodies are either typed request objects or String maps of form fields, serialized by the
 * converter of the Retrofit instance that builds this interface. Methods typed Call<String> hand
 * back the raw response text, which callers such as ForgotPassword and ResetPassword parse
 * themselves as JSON with "status" and "msg" fields.
 */
package com.garvavel.elearning.remotecalls;

import com.garvavel.elearning.pojos.LoginPoJo;
import com.garvavel.elearning.postpojos.LoginPostPojo;
import com.garvavel.elearning.uipckg.Assessment.Model.FetchLessonQuiz;
import com.garvavel.elearning.uipckg.Assessment.Model.QuizModel;
import com.garvavel.elearning.uipckg.ui.announcements.AnnouncementPoJo;
import com.garvavel.elearning.uipckg.ui.announcements.model.FetchAnoPoJo;
import com.garvavel.elearning.uipckg.ui.courselessonpkg.model.CourseLessonModel;
import com.garvavel.elearning.uipckg.ui.courselessonpkg.model.FetchLesson;
import com.garvavel.elearning.uipckg.ui.home.model.FetchCategories;
import com.garvavel.elearning.uipckg.ui.home.model.HomeViewPoJo;
import com.garvavel.elearning.uipckg.ui.mediagallery.MediagalleryPoJo;
import com.garvavel.elearning.uipckg.ui.wall.pojo.FetchGroupsPojo;
import com.garvavel.elearning.uipckg.ui.wall.pojo.FetchPostPojo;
import com.garvavel.elearning.uipckg.ui.wall.pojo.JoingroupPojo;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface APIService {


    @POST("mobileapp/LoginHrms/format/json")
    Call<LoginPoJo> loginCall(@Body LoginPostPojo body);

    @POST("courses/fetchAllCoursesByDifferentType/format/json")
    Call<HomeViewPoJo> fetchMyCourses(@Body FetchCategories body);

    /**
     * Map bodies carry free-form keys, so the compiler checks neither the names nor the presence
     * of fields; each caller must build the exact field set itself.
     */
    @POST("courses/employeeCourseAndLessonStatuscompleted/format/json")
    Call<String> completeLesson(@Body Map<String, String> body);

    @POST("courses/employeeCourseAndLessonStatusMaintain/format/json")
    Call<String> startLesson(@Body Map<String, String> body);

    @POST("courses/FetchAnnouncment/format/json")
    Call<AnnouncementPoJo> getAnnouncemnetsAll(@Body FetchAnoPoJo body);

    @POST("courses/fetchMediaLibarays/format/json")
    Call<MediagalleryPoJo> getMediaGallery(@Body Map<String, String> body);

    @POST("courses/fetchlessonsByCourseIdMobile/format/json")
    Call<CourseLessonModel> getAllCourseLesson(@Body FetchLesson body);

    @POST("courses/fetchQuestionsAndAnswerByLessinId/format/json")
    Call<QuizModel> getQuizForLesson(@Body FetchLessonQuiz body);

    @POST("courses/FetchCoursesANDCategoryMobile/format/json")
    Call<HomeViewPoJo> getCategories(@Body FetchCategories body);

    /**
     * Returns the raw body as a String rather than a typed object, so the caller parses the groups
     * data itself.
     */
    @POST("wall/fetchGroupsData/format/json")
    Call<String> getGroups(@Body FetchGroupsPojo body);

    @POST("mobileapp/addUserGroup_app/format/json")
    Call<String> joinGroup(@Body JoingroupPojo body);

    @POST("wall/fetchGroupPostsData/format/json")
    Call<String> getPostOfGroup(@Body FetchPostPojo body);

    @POST("wall/fetchGroupMembersData/format/json")
    Call<String> getGroupMembersList(@Body JoingroupPojo joingroupPojo);

    @POST("wall/getPostLikeData/format/json")
    Call<String> getLikeList(@Body JoingroupPojo joingroupPojo);

    @POST("wall/getPostViewsData/format/json")
    Call<String> getViewedList(@Body JoingroupPojo joingroupPojo);

    /**
     * Sends a multipart form: the MultipartBody.Part carries its own part name and filename, while
     * the RequestBody goes out as a form part named "file".
     */
    @Multipart
    @POST("wallSystem/wallPostVideoUpload/format/json")
    Call<String> uploadFile(@Part MultipartBody.Part file, @Part("file") RequestBody name);

    @POST("courses/attendCourseAgain/format/json")
    Call<String> takeCourseAgain(@Body Map<String, String> body);

    /**
     * IPCService posts dbname, key, session_id, emp_id and filepath here, where filepath holds
     * comma-joined Base64 JPEG data rather than file paths.
     */
    @POST("courses/liveSessionSC/format/json")
    Call<String> sendSessionImagesToServer(@Body Map<String, String> body);

    /**
     * ForgotPassword sends key, dbname, userid and email.
     */
    @POST("login/SendPasswordagain/format/json")
    Call<String> forgotPassword(@Body Map<String, String> body);

    /**
     * ResetPassword sends key, dbname, userid, oldPassword and newPassword.
     */
    @POST("login/changePassword/format/json")
    Call<String> resetPassword(@Body Map<String, String> body);


}
