/*
 * Stand-in server paths for the announcements (with the live-session screenshots) and the media
 * gallery.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class AnnouncementRoutes {

    static void register(Backend backend) {
        // id "0" asks for every announcement; search keeps those whose text holds it.
        backend.route("courses/FetchAnnouncment", request -> {
            JsonArray results = new JsonArray();
            for (JsonElement row : backend.table("announcements")) {
                JsonObject announcement = row.getAsJsonObject();
                boolean idMatches = request.get("id").equals("0") || announcement.get("id").getAsString().equals(request.get("id"));
                if (idMatches && announcement.get("announcement_text").getAsString().toLowerCase()
                        .contains(request.get("search").toLowerCase())) results.add(announcement);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("numResults", results.size());
            reply.add("results", results);
            return reply.toString();
        });
        // Keeps each screenshot upload: the session, the employee and the Base64 images.
        backend.route("courses/liveSessionSC", request -> {
            JsonObject upload = new JsonObject();
            for (String field : new String[]{"dbname", "session_id", "emp_id", "filepath"}) upload.addProperty(field, request.get(field));
            backend.table("live_session_screenshots").add(upload);
            return AccountRoutes.status("success", "Screenshots saved.");
        });
        // The media of the user's division (id "0"), or the one item asked for.
        backend.route("courses/fetchMediaLibarays", request -> {
            JsonArray results = new JsonArray();
            for (JsonElement row : backend.table("media")) {
                JsonObject item = row.getAsJsonObject();
                if (request.get("id").equals("0") ? item.get("division_id").getAsString().equals(request.get("division_id"))
                        : item.get("id").getAsString().equals(request.get("id"))) results.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("numResults", results.size());
            reply.add("results", results);
            return reply.toString();
        });
    }
}
