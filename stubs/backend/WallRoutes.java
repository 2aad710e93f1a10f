/*
 * Stand-in server paths for the groups and the group wall: groups with joins and mutes, posts
 * with likes, views, reports and comments, file uploads and new posts.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class WallRoutes {

    static void register(Backend backend) {
        backend.route("wall/fetchGroupsData", request -> {
            String user = request.get("user_id");
            JsonArray mine = new JsonArray();
            JsonArray others = new JsonArray();
            for (JsonElement element : backend.table("groups")) {
                JsonObject group = element.getAsJsonObject();
                JsonObject member = member(backend, group.get("id").getAsString(), user);
                String status = member == null ? "0" : member.get("status").getAsString();
                JsonObject row = new JsonObject();
                row.add("id", group.get("id"));
                row.add("group_name", group.get("group_name"));
                row.add("privacy", group.get("privacy"));
                row.addProperty("user_status", status);
                row.addProperty("is_muted", member == null ? 0 : member.get("is_muted").getAsInt());
                row.addProperty("members_count", members(backend, group.get("id").getAsString()).size());
                if (status.equals("Accepted")) {
                    int unread = 0;
                    for (JsonObject post : posts(backend, group.get("id").getAsString()))
                        if (!has(backend, "post_views", post.get("post_id").getAsString(), user)) unread++;
                    row.addProperty("unread_count", unread);
                    mine.add(row);
                } else {
                    others.add(row);
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("my_group_count", mine.size());
            reply.addProperty("other_group_count", others.size());
            reply.add("my_groups", mine);
            reply.add("other_groups", others);
            return reply.toString();
        });
        backend.route("mobileapp/addUserGroup_app", request -> {
            String status = "";
            for (JsonElement element : new JsonParser().parse(request.get("data")).getAsJsonArray()) {
                JsonObject join = element.getAsJsonObject();
                JsonObject member = member(backend, join.get("group_id").getAsString(), join.get("user_id").getAsString());
                if (member == null) {
                    member = new JsonObject();
                    member.add("group_id", join.get("group_id"));
                    member.add("user_id", join.get("user_id"));
                    member.addProperty("is_muted", 0);
                    backend.table("group_members").add(member);
                }
                member.add("status", join.get("status"));
                member.add("date_created", join.get("date_created"));
                status = join.get("status").getAsString();
            }
            return reply(200, status.equals("Accepted") ? "You have joined the group." : "Your request to join the group has been sent.");
        });
        backend.route("wall/muteNotificationGroup", request -> {
            JsonObject member = member(backend, request.get("group_id"), request.get("user_id"));
            if (member == null) return reply(400, "You are not a member of this group.");
            member.addProperty("is_muted", request.getInt("is_muted"));
            return reply(200, request.getInt("is_muted") == 1 ? "Notifications of this group are muted." : "Notifications of this group are on.");
        });
        // The app sends start = 10, 20, 30...: the page is the 10 newest posts before start.
        backend.route("wall/fetchGroupPostsData", request -> {
            String user = request.get("user_id");
            List<JsonObject> posts = posts(backend, request.get("group_id"));
            int start = request.getInt("start");
            JsonArray results = new JsonArray();
            for (JsonObject post : posts.subList(Math.min(Math.max(start - 10, 0), posts.size()), Math.min(Math.max(start, 0), posts.size()))) {
                String id = post.get("post_id").getAsString();
                if (!has(backend, "post_views", id, user)) backend.table("post_views").add(pair(id, user));
                JsonObject poster = backend.find("users", "id", post.get("posted_by").getAsString());
                JsonObject row = new JsonObject();
                for (String field : new String[]{"post_id", "text", "date_created", "posted_by", "posted_to", "file_type"})
                    row.add(field, post.get(field));
                row.add("username", poster.get("username"));
                row.add("profile_photo", poster.get("profile_photo"));
                JsonArray files = new JsonArray();
                for (JsonElement name : post.getAsJsonArray("files")) {
                    JsonObject file = new JsonObject();
                    file.addProperty("id", files.size() + 1);
                    file.addProperty("file_path", CourseRoutes.SERVER + "uploads/" + name.getAsString());
                    files.add(file);
                }
                row.addProperty("file_array", files.toString());
                JsonObject likes = new JsonObject();
                likes.addProperty("like_count", rows(backend, "post_likes", "post_id", id).size());
                row.addProperty("like_array", likes.toString());
                row.addProperty("is_liked", has(backend, "post_likes", id, user) ? 1 : 0);
                row.addProperty("comments_count", rows(backend, "post_comments", "post_id", id).size());
                JsonObject flag = null;
                for (JsonObject candidate : rows(backend, "post_flags", "post_id", id))
                    if (candidate.get("user_id").getAsString().equals(user)) flag = candidate;
                row.addProperty("is_flag", flag == null ? 0 : flag.get("is_flag").getAsInt());
                row.addProperty("flag_reason", flag == null ? "" : flag.get("flag_text").getAsString());
                row.addProperty("post_views_count", rows(backend, "post_views", "post_id", id).size());
                results.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.add("results", results);
            return reply.toString();
        });
        backend.route("wall/likeWall", request -> {
            for (JsonElement element : new JsonParser().parse(request.get("data")).getAsJsonArray()) {
                JsonObject like = element.getAsJsonObject();
                String post = like.get("post_id").getAsString();
                String user = like.get("liked_by").getAsString();
                JsonArray likes = backend.table("post_likes");
                for (int i = likes.size() - 1; i >= 0; i--) {
                    JsonObject row = likes.get(i).getAsJsonObject();
                    if (row.get("post_id").getAsString().equals(post) && row.get("user_id").getAsString().equals(user)) likes.remove(i);
                }
                if (like.get("is_liked").getAsString().equals("1")) likes.add(pair(post, user));
            }
            return reply(200, "Done");
        });
        backend.route("wall/flagInsertforPost", request -> {
            JsonObject flag = null;
            for (JsonObject row : rows(backend, "post_flags", "post_id", request.get("post_id")))
                if (row.get("user_id").getAsString().equals(request.get("user_id"))) flag = row;
            if (flag == null) {
                flag = pair(request.get("post_id"), request.get("user_id"));
                backend.table("post_flags").add(flag);
            }
            flag.addProperty("flag_text", request.get("flag_text"));
            flag.addProperty("is_flag", request.getInt("is_flag"));
            return reply(200, request.getInt("is_flag") == 1 ? "The content has been reported to HR." : "Your report has been withdrawn.");
        });
        backend.route("wall/getPostLikeData", request -> people(backend, rows(backend, "post_likes", "post_id", request.get("post_id")), "username"));
        backend.route("wall/getPostViewsData", request -> people(backend, rows(backend, "post_views", "post_id", request.get("post_id")), "username"));
        backend.route("wall/fetchGroupMembersData", request -> people(backend, members(backend, request.get("group_id")), "empname"));
        backend.route("wall/fetchPostComments", request -> {
            JsonArray results = new JsonArray();
            for (JsonObject comment : rows(backend, "post_comments", "post_id", request.get("post_id"))) {
                JsonObject user = backend.find("users", "id", comment.get("user_id").getAsString());
                JsonObject row = new JsonObject();
                row.add("group_id", comment.get("group_id"));
                row.add("post_id", comment.get("post_id"));
                row.add("commentator_user_id", comment.get("user_id"));
                row.add("commentator_image", user.get("profile_photo"));
                row.add("comment_text", comment.get("comment_text"));
                row.add("commentator_name", user.get("username"));
                row.add("comment_time", comment.get("comment_time"));
                results.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("status", 200);
            reply.add("results", results);
            return reply.toString();
        });
        backend.route("wallSystem/wallPostVideoUpload", request -> {
            if (!request.files.containsKey("file")) return reply(400, "No file.");
            JsonObject reply = new JsonObject();
            reply.addProperty("status", 200);
            reply.addProperty("file_name", request.files.get("file").getName());
            return reply.toString();
        });
        backend.route("wall/addPost", request -> {
            int id = 0;
            for (JsonElement post : backend.table("wall_posts")) id = Math.max(id, post.getAsJsonObject().get("post_id").getAsInt());
            JsonObject post = new JsonObject();
            post.addProperty("post_id", id + 1);
            post.addProperty("group_id", request.getInt("group_id"));
            post.addProperty("text", request.get("text"));
            post.addProperty("date_created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
            post.addProperty("posted_by", request.get("user_id"));
            post.addProperty("posted_to", request.get("group_id"));
            post.addProperty("file_type", request.get("file_type"));
            post.add("files", request.get("file_array").isEmpty() ? new JsonArray() : new JsonParser().parse(request.get("file_array")));
            backend.table("wall_posts").add(post);
            return reply(200, "Posted.");
        });
    }

    private static String reply(int status, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("msg", msg);
        return reply.toString();
    }

    private static JsonObject pair(String post, String user) {
        JsonObject row = new JsonObject();
        row.addProperty("post_id", post);
        row.addProperty("user_id", user);
        return row;
    }

    private static List<JsonObject> rows(Backend backend, String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : backend.table(table))
            if (element.getAsJsonObject().get(field).getAsString().equals(value)) rows.add(element.getAsJsonObject());
        return rows;
    }

    private static boolean has(Backend backend, String table, String post, String user) {
        for (JsonObject row : rows(backend, table, "post_id", post))
            if (row.get("user_id").getAsString().equals(user)) return true;
        return false;
    }

    private static JsonObject member(Backend backend, String group, String user) {
        for (JsonObject row : rows(backend, "group_members", "group_id", group))
            if (row.get("user_id").getAsString().equals(user)) return row;
        return null;
    }

    private static List<JsonObject> members(Backend backend, String group) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject row : rows(backend, "group_members", "group_id", group))
            if (row.get("status").getAsString().equals("Accepted")) members.add(row);
        return members;
    }

    /** A group's posts, newest first. */
    private static List<JsonObject> posts(Backend backend, String group) {
        List<JsonObject> posts = rows(backend, "wall_posts", "group_id", group);
        posts.sort((a, b) -> b.get("post_id").getAsInt() - a.get("post_id").getAsInt());
        return posts;
    }

    /** The users of the rows (by user_id), with their name under the given field. */
    private static String people(Backend backend, List<JsonObject> rows, String nameField) {
        JsonArray results = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject user = backend.find("users", "id", row.get("user_id").getAsString());
            JsonObject person = new JsonObject();
            person.add(nameField, user.get("username"));
            person.addProperty("id", user.get("id").getAsInt());
            person.add("profile_photo", user.get("profile_photo"));
            results.add(person);
        }
        JsonObject reply = new JsonObject();
        reply.add("results", results);
        return reply.toString();
    }
}
