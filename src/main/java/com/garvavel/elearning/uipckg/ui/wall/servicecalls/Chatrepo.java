/*
 * Fetches wall data over Retrofit and hands each result to callers through LiveData. Every fetch
 * method creates a fresh MutableLiveData, enqueues one asynchronous call through
 * ApiUtils.getAPIService(), and returns the LiveData at once; the callback later parses the raw
 * String body with org.json and sets the value. Parsing lives in private helpers that turn the
 * JSON into ParicipanListPoJo, GroupPoJo or chatAdapter lists, and each helper catches exceptions
 * and returns whatever it built before the failure. The only shared state is the lazily created
 * instance held in the static field.
 */
package com.garvavel.elearning.uipckg.ui.wall.servicecalls;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.garvavel.elearning.remotecalls.ApiUtils;
import com.garvavel.elearning.uipckg.ui.wall.pojo.FetchGroupsPojo;
import com.garvavel.elearning.uipckg.ui.wall.pojo.FetchPostPojo;
import com.garvavel.elearning.uipckg.ui.wall.pojo.GroupPoJo;
import com.garvavel.elearning.uipckg.ui.wall.pojo.ItemImage;
import com.garvavel.elearning.uipckg.ui.wall.pojo.JoingroupPojo;
import com.garvavel.elearning.uipckg.ui.wall.walladapters.ParicipanListPoJo;
import com.garvavel.elearning.uipckg.ui.wall.walladapters.chatAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Chatrepo {
    private ApiInterface apiInterface;
    /**
     * Holds the shared instance; it stays null until getChatRepoInstance first runs, and being
     * public it can also be read or replaced directly.
     */
    public static Chatrepo chatrepo;


    /**
     * Returns the shared instance, creating it on the first call; every later call returns that
     * same object. No constructor arguments are needed, so creation has no setup order to respect.
     */
    public static Chatrepo getChatRepoInstance() {
        if (chatrepo != null) {
            return chatrepo;
        } else {
            chatrepo = new Chatrepo();
            return chatrepo;
        }
    }

    /**
     * Unlike the list fetches, this emits the body even when it is null. If the request fails, it
     * emits null.
     */
    public MutableLiveData<String> joinGroup(JoingroupPojo addUserGroup) {
        // The LiveData is returned before the request finishes, so it holds no value at first;
        // callers must observe this exact instance, since each call makes a new one.
        final MutableLiveData<String> stringLiveData = new MutableLiveData<>();
        Call<String> call = ApiUtils.getAPIService().joinGroup(addUserGroup);
        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null) {
                    Log.d("responseNotNull", "join Request" + response.body());
                    stringLiveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                stringLiveData.setValue(null);

            }
        });
       return stringLiveData;
    }

    /**
     * Loads a group's member list. A null body returns without setting a value and onFailure sets
     * nothing, so in both cases observers of the returned LiveData receive nothing; only a
     * non-null body is parsed, with parseData.
     */
    public MutableLiveData<List<ParicipanListPoJo>> getGMembersList(JoingroupPojo addUserGroup) {
        final MutableLiveData<List<ParicipanListPoJo>> listMutableLiveData = new MutableLiveData<>();
        Call<String> call = ApiUtils.getAPIService().getGroupMembersList(addUserGroup);
        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null) {
                    // Retrofit gives a null body for non-2xx replies as well as for empty ones, so
                    // either case ends here.
                    if (response.body() == null) {
                        return;
                    }
                    Log.d("GroupList", response.body());
                    // parseData never throws; malformed JSON gives an empty or partial list, which
                    // is still emitted.
                    List<ParicipanListPoJo> list = parseData(response.body());
                    listMutableLiveData.setValue(list);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
        return listMutableLiveData;
    }

    /**
     * Loads who viewed a post; same emit rules as getGMembersList (nothing on a null body or on
     * failure), but the body is parsed by parseViewedData, which reads the name from "username".
     */
    public MutableLiveData<List<ParicipanListPoJo>> getViewedList(JoingroupPojo addUserGroup) {
        final MutableLiveData<List<ParicipanListPoJo>> listMutableLiveData = new MutableLiveData<>();
        Call<String> call = ApiUtils.getAPIService().getViewedList(addUserGroup);
        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null) {
                    if (response.body() == null) {
                        return;
                    }
                    Log.d("ViewedList", response.body());
                    List<ParicipanListPoJo> list = parseViewedData(response.body());
                    listMutableLiveData.setValue(list);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
        return listMutableLiveData;
    }

    /**
     * Reads the top-level "results" array, building one entry per element from "username", "id"
     * and "profile_photo". Any exception is caught silently and the entries made so far are
     * returned: with three results where the second lacks "profile_photo", the list holds only the
     * first.
     */
    private List<ParicipanListPoJo> parseViewedData(String string) {
        List<ParicipanListPoJo> groupPoJos = new ArrayList<>();
        JSONObject object;
        try {
            object = new JSONObject(string);
            JSONArray results = object.getJSONArray("results");
            for (int i = 0; i < results.length(); i++) {
                JSONObject jsonObject = results.getJSONObject(i);
                ParicipanListPoJo groupPoJo = new ParicipanListPoJo(jsonObject.getString("username"),
                        jsonObject.getInt("id"),
                        jsonObject.getString("profile_photo"));
                groupPoJos.add(groupPoJo);
            }
        } catch (Exception e) {
        }
        return groupPoJos;
    }


    /**
     * Loads who liked a post, with the same rules as getViewedList: no value on a null body or on
     * failure, otherwise the parsed list from parseLikeData.
     */
    public MutableLiveData<List<ParicipanListPoJo>> getLikeList(JoingroupPojo addUserGroup) {
        final MutableLiveData<List<ParicipanListPoJo>> listMutableLiveData = new MutableLiveData<>();
        Call<String> call = ApiUtils.getAPIService().getLikeList(addUserGroup);
        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null) {
                    if (response.body() == null) {
                        return;
                    }
                    Log.d("LikeList", response.body());
                    List<ParicipanListPoJo> list = parseLikeData(response.body());
                    listMutableLiveData.setValue(list);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
        return listMutableLiveData;
    }

    /**
     * Parses the same shape as parseViewedData ("results" entries with "username", "id",
     * "profile_photo"); a body without "results" yields an empty list rather than an error.
     */
    private List<ParicipanListPoJo> parseLikeData(String body) {
        List<ParicipanListPoJo> groupPoJos = new ArrayList<>();
        JSONObject object;
        try {
            object = new JSONObject(body);
            JSONArray results = object.getJSONArray("results");
            for (int i = 0; i < results.length(); i++) {
                JSONObject jsonObject = results.getJSONObject(i);
                ParicipanListPoJo groupPoJo = new ParicipanListPoJo(jsonObject.getString("username"),
                        jsonObject.getInt("id"),
                        jsonObject.getString("profile_photo"));
                groupPoJos.add(groupPoJo);
            }
        } catch (Exception e) {
        }
        return groupPoJos;

    }

    /**
     * Same loop as the other participant parsers, except the display name is taken from "empname",
     * so a member reply keyed only by "username" yields an empty list.
     */
    private List<ParicipanListPoJo> parseData(String body) {
        List<ParicipanListPoJo> groupPoJos = new ArrayList<>();
        JSONObject object;
        try {
            object = new JSONObject(body);
            JSONArray results = object.getJSONArray("results");
            for (int i = 0; i < results.length(); i++) {
                JSONObject jsonObject = results.getJSONObject(i);
                ParicipanListPoJo groupPoJo = new ParicipanListPoJo(jsonObject.getString("empname"), jsonObject.getInt("id"),
                        jsonObject.getString("profile_photo"));
                groupPoJos.add(groupPoJo);
            }
        } catch (Exception e) {
        }
        return groupPoJos;

    }

    /**
     * Loads a group's posts. Unlike the participant lists, a failed request sets null, so
     * observers must tell null (failure) apart from a list, which may be empty when parsing fails;
     * a null body still sets nothing.
     */
    public MutableLiveData<List<chatAdapter>> getPosts(FetchPostPojo fetchPostPojo) {
        final MutableLiveData<List<chatAdapter>> listMutableLiveData = new MutableLiveData<>();
        Call<String> call = ApiUtils.getAPIService().getPostOfGroup(fetchPostPojo);
        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null) {
                    Log.d("datareCheck", "body " + response.body());
                    if (response.body() == null) {
                        return;
                    }
                    List<chatAdapter> list = parseChatData(response.body());
                    // Retrofit on Android runs callbacks on the main thread, which setValue
                    // requires.
                    listMutableLiveData.setValue(list);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                listMutableLiveData.setValue(null);
                Log.d("responseNotNull", "" + t.toString());
                t.printStackTrace();
            }
        });
        return listMutableLiveData;
    }

    /**
     * Loads the user's groups. Three outcomes reach observers: a parsed list on a body, an empty
     * list on a null body, and null when the request fails.
     */
    public MutableLiveData<List<GroupPoJo>> getGroups(FetchGroupsPojo fetchGroups) {

        final MutableLiveData<List<GroupPoJo>> listMutableLiveData = new MutableLiveData<>();

        Call<String> call = ApiUtils.getAPIService().getGroups(fetchGroups);
        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null) {
                    Log.d("responseNotNull", "body group" + response.body());
                    if (response.body() == null) {
                        List<GroupPoJo> list = new ArrayList<>();
                        listMutableLiveData.setValue(list);
                        return;
                    }
                    List<GroupPoJo> list = parseGroupData(response.body());
                    listMutableLiveData.setValue(list);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                listMutableLiveData.setValue(null);
                Log.d("responseNotNull", "" + t.toString());
                t.printStackTrace();
            }
        });

        return listMutableLiveData;
    }


    /**
     * Flattens the reply into one list for display: a "My Groups" heading, the user's groups or a
     * placeholder row, an "Other Groups" heading, then the other groups or a placeholder. For
     * example my_group_count 2 and other_group_count 0 give five rows: heading, two groups,
     * heading, "No other groups available".
     */
    private List<GroupPoJo> parseGroupData(String str) {

        List<GroupPoJo> groupPoJos = new ArrayList<>();
        JSONObject object;
        try {
            object = new JSONObject(str);

            // The counts only choose between reading an array and adding a placeholder; the loops
            // then walk the array's own length, so a count of 1 with a three-element array still
            // adds three rows. A missing count throws before any row is added, giving an empty
            // list.
            int my_group_count = object.getInt("my_group_count"); // my grp count
            int other_group_count = object.getInt("other_group_count");  // other grp count

            // Heading and placeholder rows use id -1 and members -1; the sixth argument is 0 for
            // the two headings, 1 for group rows and 2 for the placeholder rows.
            GroupPoJo groupPoJoheading1 = new GroupPoJo("My Groups",
                    -1,
                    false,
                    "",
                    false,
                    0,
                    "",
                    0,
                    -1);
            groupPoJos.add(groupPoJoheading1);

            if (my_group_count > 0) {
                JSONArray my_groups = object.getJSONArray("my_groups");
                for (int i = 0; i < my_groups.length(); i++) {

                    JSONObject jsonObject = my_groups.getJSONObject(i);

                    // A missing is_muted throws, but a JSON null, which getString renders as the
                    // text "null", counts as not muted (0); any other value must parse as an int.
                    int is_muted = (jsonObject.getString("is_muted") != null && !jsonObject.getString("is_muted").equalsIgnoreCase("null")) ? jsonObject.getInt("is_muted") : 0;
                    int unreadCount = jsonObject.getInt("unread_count");
                    String user_status = jsonObject.getString("user_status");
                    String privacy = jsonObject.getString("privacy");
                    // members_count and unread_count are passed through only for the user's own
                    // groups.
                    int member_count = jsonObject.getInt("members_count");

                    GroupPoJo groupPoJo = new GroupPoJo(jsonObject.getString("group_name"),
                            jsonObject.getInt("id"),
                            (is_muted == 0 ? false : true),
                            user_status,
                            false,
                            1,
                            privacy,
                            unreadCount,
                            member_count);

                    groupPoJos.add(groupPoJo);

                }
            } else {
                GroupPoJo groupPoJo = new GroupPoJo("No groups assigned to you",
                        -1,
                        false,
                        "",
                        false,
                        2,
                        "",
                        0,
                        -1);
                groupPoJos.add(groupPoJo);
            }

            GroupPoJo groupPoJoheading2 = new GroupPoJo("Other Groups",
                    -1,
                    false,
                    "",
                    false,
                    0,
                    "",
                    0,
                    -1);
            groupPoJos.add(groupPoJoheading2);
            if (other_group_count > 0) {
                JSONArray other_groups = object.getJSONArray("other_groups");
                for (int i = 0; i < other_groups.length(); i++) {

                    JSONObject jsonObject = other_groups.getJSONObject(i);

                    // Unlike the my-groups loop, is_muted and members_count are read with plain
                    // getInt, so a missing field or a null in either throws and ends the parse
                    // with the rows built so far.
                    int is_muted = jsonObject.getInt("is_muted");
                    int member_count = jsonObject.getInt("members_count");
                    String user_status = jsonObject.getString("user_status");
                    String privacy = jsonObject.getString("privacy");

                    // Other-group rows always carry 0 unread and -1 members, whatever the reply
                    // holds.
                    GroupPoJo groupPoJo = new GroupPoJo(jsonObject.getString("group_name"),
                            jsonObject.getInt("id"),
                            (is_muted == 0 ? false : true),
                            user_status,
                            false,
                            1,
                            privacy,
                            0,
                            -1);
                    groupPoJos.add(groupPoJo);

                }
            } else {
                GroupPoJo groupPoJo = new GroupPoJo("No other groups available",
                        -1,
                        false,
                        "",
                        false,
                        2,
                        "",
                        0,
                        -1);
                groupPoJos.add(groupPoJo);
            }
            Log.d("responseNotNull", "listSize " + groupPoJos.size());
            return groupPoJos;
        } catch (Exception ex) {
            ex.printStackTrace();
            return groupPoJos;

        }
    }

    /**
     * Builds one chatAdapter per element of "results". Every listed field must be present, or the
     * exception ends parsing with the earlier posts kept; only "IMAGE" posts turn file_array into
     * images, and like_array is itself a JSON string carrying like_count.
     */
    private List<chatAdapter> parseChatData(String str) {
        List<chatAdapter> list = new ArrayList<>();
        JSONObject object;

        try {
            object = new JSONObject(str);
            JSONArray jsonArray = object.getJSONArray("results");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject postObject = jsonArray.getJSONObject(i);
                Log.d("postObject", postObject.toString());
                int total_image_count = 0;
                int presented_image_count = 0;
                String text = postObject.getString("text");
                String file_array = postObject.getString("file_array");
                String date = postObject.getString("date_created");
                String posted_by = postObject.getString("posted_by");
                String posted_to = postObject.getString("posted_to");
                String username = postObject.getString("username");
                int post_id = postObject.getInt("post_id");
                String profile_photo = postObject.getString("profile_photo");
                String file_type = postObject.getString("file_type");
                int is_liked = postObject.getInt("is_liked");
                int comments_count = postObject.getInt("comments_count");
                String like_array = postObject.getString("like_array");
                int is_flag = postObject.getInt("is_flag");
                int post_views_count = postObject.getInt("post_views_count");
                String flag_reason = postObject.getString("flag_reason");


                ArrayList<ItemImage> picList = new ArrayList<>();
                List<ItemImage> allImages = new ArrayList<>();

                // A file_type of "0", empty or "NA" means no attachment, and any type other than
                // "IMAGE" keeps the image lists empty and both counts 0; file_array is then passed
                // on only as raw text.
                if (!file_type.equals("0")) {
                    if (!file_type.equalsIgnoreCase("") && !file_type.equalsIgnoreCase("NA")) {
                        if (file_type.equalsIgnoreCase("IMAGE")) {

                            JSONArray array = new JSONArray(file_array);
                            for (int i1 = 0; i1 < array.length(); i1++) {
                                JSONObject jsonObject = array.getJSONObject(i1);
                                ItemImage userimage = new ItemImage(jsonObject.getInt("id"), jsonObject.getString("file_path"),
                                        jsonObject.getString("file_path"));
                                // Span rule: a lone image gets a 4x4 span and every other count,
                                // three included, falls through to 2x2.
                                int rowSpanVal = 2;
                                int colSpanVal = 2;
                                if (array.length() == 1) {
                                    colSpanVal = 4;
                                    rowSpanVal = 4;
                                } else if (array.length() == 2) {
                                    colSpanVal = 2;
                                    rowSpanVal = 2;
                                } else if (array.length() == 4) {
                                    colSpanVal = 2;
                                    rowSpanVal = 2;
                                } else if (array.length() == 5) {
                                    colSpanVal = 2;
                                    rowSpanVal = 2;
                                } else if (array.length() > 5) {
                                    colSpanVal = 2;
                                    rowSpanVal = 2;
                                }
                                Log.d("colSpnaVal", colSpanVal + "," + rowSpanVal
                                        + " position " + i + " image count " + array.length());
                                userimage.setColumnSpan(colSpanVal);
                                userimage.setRowSpan(rowSpanVal);
                                // Position is the image's index within this post, not the post
                                // index i that the log prints.
                                userimage.setPosition(i1);
                                allImages.add(userimage);
                            }
                            // At most four images are shown: with six images total_image_count is
                            // 6, presented_image_count 4, and picList holds images 0 to 3;
                            // allImages keeps all six only locally.
                            total_image_count = allImages.size();
                            if (allImages.size() > 4) {
                                presented_image_count = 4;
                            } else {
                                presented_image_count = allImages.size();
                            }
                            for (int i1 = 0; i1 < presented_image_count; i1++) {
                                picList.add(allImages.get(i1));
                            }
                        }

                    }
                }
                // like count
                JSONObject like_object = new JSONObject(like_array);
                // like_array is parsed as a separate JSON object, so a post whose like_array is
                // not valid JSON throws here and ends the parse with only the earlier posts.
                int like_count = like_object.getInt("like_count");

                chatAdapter data = new chatAdapter(text, date, posted_by, posted_to, username, file_array,
                        profile_photo, post_id, file_type, picList, presented_image_count, total_image_count, is_liked,
                        like_array, like_count, comments_count, is_flag, flag_reason, post_views_count);
                list.add(data);
            }
            return list;
        } catch (Exception ex) {
            ex.printStackTrace();
            return list;
        }
    }
}
