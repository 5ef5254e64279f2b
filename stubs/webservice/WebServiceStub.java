/*
 * Stand-in for the app's web service (https://api.example/mp_info/webservice.php), which can't be
 * had here. A small HTTPS server on 127.0.0.1 that answers the app's JSON "action" posts from users,
 * feedback and interests kept in memory for its run. Its key, for api.example, is made by keytool at
 * start. Tests point the app's fixed URL at it through the JVM's https.proxyHost and
 * https.proxyPort, which reach its CONNECT tunnel, and trust its key through sslContext().
 */
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class WebServiceStub {
    private final HttpsServer server;
    private final ServerSocket tunnel;
    private final SSLContext sslContext;
    /** Every request body received, in order. */
    public final List<JSONObject> requests = new ArrayList<>();
    public final List<JSONObject> users = new ArrayList<>();
    public final List<JSONObject> feedback = new ArrayList<>();
    /** Each user's interests by user id; a new post replaces the earlier one. */
    public final Map<String, JSONObject> interests = new HashMap<>();

    public WebServiceStub() throws Exception {
        File keys = File.createTempFile("webservice", ".p12");
        keys.delete();
        keys.deleteOnExit();
        String keytool = System.getProperty("java.home") + "/bin/keytool";
        Process made = new ProcessBuilder(keytool, "-genkeypair", "-alias", "api.example", "-keyalg", "RSA",
                "-dname", "CN=api.example", "-ext", "SAN=dns:api.example", "-validity", "2",
                "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", "webservice").inheritIO().start();
        if (made.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, "webservice".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, "webservice".toCharArray());
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(store);
        sslContext = SSLContext.getInstance("TLS");
        sslContext.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.createContext("/mp_info/webservice.php", this::handle);
        server.start();
        tunnel = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::acceptTunnels);
        accept.setDaemon(true);
        accept.start();
    }

    /** The port of the CONNECT tunnel, to give as https.proxyPort. */
    public int port() {
        return tunnel.getLocalPort();
    }

    /** Trusts this server's key; a client that uses it reaches the server as api.example. */
    public SSLContext sslContext() {
        return sslContext;
    }

    public void stop() throws IOException {
        tunnel.close();
        server.stop(0);
    }

    /** Answers each CONNECT with 200 once its request ends (an empty line), then joins it to the HTTPS server. */
    private void acceptTunnels() {
        while (!tunnel.isClosed()) {
            try {
                Socket client = tunnel.accept();
                InputStream in = client.getInputStream();
                for (int matched = 0, b; matched < 4 && (b = in.read()) != -1; ) {
                    matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : b == '\r' ? 1 : 0;
                }
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                Socket target = new Socket("127.0.0.1", server.getAddress().getPort());
                pipe(client, target);
                pipe(target, client);
            } catch (IOException e) {
                // closed by stop(), or a client that went away
            }
        }
    }

    private static void pipe(Socket from, Socket to) {
        Thread copy = new Thread(() -> {
            try {
                from.getInputStream().transferTo(to.getOutputStream());
                to.shutdownOutput();
            } catch (IOException e) {
                try {
                    from.close();
                    to.close();
                } catch (IOException ignored) {
                }
            }
        });
        copy.setDaemon(true);
        copy.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] reply;
        try (InputStream in = exchange.getRequestBody()) {
            reply = answer(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))).toString().getBytes(StandardCharsets.UTF_8);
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
