/*
 * Stand-in server paths for the account screens and push registration: login, forgotten and
 * changed passwords, and the push token.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Registers four paths on a Backend, each answering JSON text. Login and password change compare
 * the pin of the user row found by email or id; login returns a copy without the pin, while a
 * change rewrites the row's pin.
 */
class AccountRoutes {

    static void register(Backend backend) {
        backend.route("mobileapp/LoginHrms", request -> {
            JsonObject user = backend.find("users", "email_id", request.get("email"));
            JsonObject reply = new JsonObject();
            if (user == null || !user.get("pin").getAsString().equals(request.get("pin"))) {
                reply.addProperty("numResults", 0);
                reply.addProperty("message", "Invalid email or password.");
                return reply.toString();
            }
            JsonObject record = user.deepCopy();
            record.remove("pin");
            JsonArray results = new JsonArray();
            results.add(record);
            reply.addProperty("numResults", 1);
            reply.add("results", results);
            return reply.toString();
        });
        backend.route("login/SendPasswordagain", request -> {
            JsonObject user = backend.find("users", "email_id", request.get("email"));
            return user == null
                    ? status("error", "This email is not registered.")
                    : status("success", "Your password has been sent to " + request.get("email") + ".");
        });
        backend.route("login/changePassword", request -> {
            JsonObject user = backend.find("users", "id", request.get("userid"));
            if (user == null || !user.get("pin").getAsString().equals(request.get("oldPassword")))
                return status("error", "Old password is wrong.");
            user.addProperty("pin", request.get("newPassword"));
            return status("success", "Password changed.");
        });
        backend.route("notification/insertupregid", request -> {
            JsonObject token = new JsonObject();
            token.addProperty("userId", request.get("userId"));
            token.addProperty("email", request.get("email"));
            token.addProperty("regid", request.get("regid"));
            token.addProperty("devicetype", request.get("devicetype"));
            backend.table("push_tokens").add(token);
            JsonObject reply = new JsonObject();
            reply.addProperty("responseCode", 1);
            return reply.toString();
        });
    }

    static String status(String status, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("msg", msg);
        return reply.toString();
    }
}
