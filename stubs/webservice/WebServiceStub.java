/*
 * Stand-in for the app's web service (http://api.example/mp_info/webservice.php), which can't be
 * had here. A small HTTP server on 127.0.0.1 that answers the app's JSON "action" posts from users,
 * feedback and interests kept in memory for its run. Tests point the app's fixed URL at it through
 * the JVM's http.proxyHost and http.proxyPort.
 */
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebServiceStub {
    private final HttpServer server;
    /** Every request body received, in order. */
    public final List<JSONObject> requests = new ArrayList<>();
    public final List<JSONObject> users = new ArrayList<>();
    public final List<JSONObject> feedback = new ArrayList<>();
    /** Each user's interests by user id; a new post replaces the earlier one. */
    public final Map<String, JSONObject> interests = new HashMap<>();

    public WebServiceStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/mp_info/webservice.php", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] reply;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            reply = answer(new JSONObject(body.toString("UTF-8"))).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            reply = ("{\"status\":\"false\",\"message\":\"Bad request: " + e.getMessage().replace("\"", "'") + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    public synchronized JSONObject answer(JSONObject request) throws JSONException {
        requests.add(request);
        String action = request.optString("action");
        switch (action) {
            case "register":
                if (user("mobile_no", request.optString("mobile_no")) != null) {
                    return reply("false", "This mobile number is already registered");
                }
                JSONObject user = new JSONObject();
                user.put("id", String.valueOf(users.size() + 1));
                for (String key : new String[]{"name", "email", "mobile_no", "password", "state", "country"}) {
                    user.put(key, request.optString(key));
                }
                user.put("status", "1");
                users.add(user);
                return reply("true", "Registered").put("data", new JSONArray().put(publicData(user)));
            case "login":
                JSONObject found = user("mobile_no", request.optString("mobile_no"));
                if (found == null) {
                    return reply("false", "No account for this mobile number");
                }
                if (!found.getString("password").equals(request.optString("password"))) {
                    return reply("false", "Wrong password");
                }
                return reply("true", "Logged in").put("data", new JSONArray().put(publicData(found)));
            case "forgot_password":
                String login = request.optString("login_name");
                JSONObject owner = user("mobile_no", login);
                if (owner == null) {
                    owner = user("email", login);
                }
                JSONObject answer = new JSONObject();
                if (owner == null) {
                    return answer.put("status", "failed").put("Message", "No account for " + login);
                }
                return answer.put("status", "success").put("Message", "Password reset instructions were sent to " + owner.getString("email"));
            case "feedback":
                feedback.add(pick(request, "user_id", "title", "description", "rating", "device_type"));
                return reply("true", "Thank you for your feedback");
            case "interest":
                JSONObject interest = pick(request, "user_id", "treding", "food_processing", "furm_project", "other");
                JSONObject earlier = interests.get(request.optString("user_id"));
                interest.put("id", earlier != null ? earlier.getString("id") : String.valueOf(interests.size() + 1));
                interests.put(request.optString("user_id"), interest);
                return reply("true", "Interests saved").put("data", new JSONArray().put(interest));
            default:
                return reply("false", "Unknown action: " + action);
        }
    }

    private JSONObject user(String key, String value) throws JSONException {
        for (JSONObject user : users) {
            if (user.getString(key).equals(value)) {
                return user;
            }
        }
        return null;
    }

    private static JSONObject publicData(JSONObject user) throws JSONException {
        return pick(user, "id", "name", "email", "mobile_no", "state", "country", "status");
    }

    private static JSONObject pick(JSONObject from, String... keys) throws JSONException {
        JSONObject picked = new JSONObject();
        for (String key : keys) {
            picked.put(key, from.optString(key));
        }
        return picked;
    }

    private static JSONObject reply(String status, String message) throws JSONException {
        return new JSONObject().put("status", status).put("message", message);
    }
}
