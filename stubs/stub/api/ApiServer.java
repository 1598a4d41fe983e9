/*
 * Stand-in for the hospital's API server (not available): a small HTTP server on a free port of this
 * machine, started in-process by the start command and the tests. It answers each API code that the
 * app sends (form field requestData = {api_name, params, S}) by computing from its data files
 * (stubs/data/*.json) and the request, and keeps accounts, sessions and what the app stores in memory.
 * Answers are JSON: R (200 on success), M (message on failure), S (session on login) and the payload.
 */
package stub.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {

    /** One API code: computes the answer's payload from the params, or throws Refused. */
    public interface Api {
        JSONObject answer(ApiServer server, JSONObject params, String session) throws Exception;
    }

    /** A refusal carrying the message the app shows. */
    public static class Refused extends Exception {
        public Refused(String message) {
            super(message);
        }
    }

    public final Map<String, Api> apis = new HashMap<String, Api>();
    /** session -> login name */
    public final Map<String, String> sessions = new HashMap<String, String>();
    /** every request received: {api_name, params, S} */
    public final JSONArray received = new JSONArray();
    private final Map<String, JSONObject> data = new HashMap<String, JSONObject>();
    private HttpServer http;
    /** the port bound first in this JVM: the app's singletons keep the address they read first */
    private static int port;

    public ApiServer() {
        CoreApi.register(this);
        UserApi.register(this);
        RegistrationApi.register(this);
        ReportApi.register(this);
        DiseaseApi.register(this);
        DoctorApi.register(this);
        MedicineApi.register(this);
        ArticleApi.register(this);
        HealthpediaApi.register(this);
        SymptomApi.register(this);
        LocationApi.register(this);
        MoreApi.register(this);
    }

    /** Starts on a free local port and points the app's settings (api_url, update_url) at it. */
    public static ApiServer start() throws Exception {
        final ApiServer server = new ApiServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", exchange -> server.handle(exchange));
        server.http.start();
        port = server.http.getAddress().getPort();
        String base = "http://127.0.0.1:" + port;
        System.setProperty("api_url", base + "/api");
        System.setProperty("update_url", base + "/update");
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The data file stubs/data/NAME.json. */
    public synchronized JSONObject data(String name) throws Exception {
        if (!data.containsKey(name)) {
            InputStream in = ApiServer.class.getResourceAsStream("/data/" + name + ".json");
            data.put(name, new JSONObject(read(in)));
        }
        return data.get(name);
    }

    /** The login name of a session, or a refusal when the session is unknown. */
    public String user(String session) throws Refused {
        String name = session == null ? null : sessions.get(session);
        if (name == null) {
            throw new Refused("请先登录");
        }
        return name;
    }

    /** {list, total}: the page (page_no from 1, page_size) of the items asked for. */
    public static JSONObject page(JSONArray items, JSONObject params) throws Exception {
        int size = params.optInt("page_size", 20);
        int from = (params.optInt("page_no", 1) - 1) * size;
        JSONArray list = new JSONArray();
        for (int i = from; i < items.length() && i < from + size; i++) {
            list.put(items.get(i));
        }
        return new JSONObject().put("list", list).put("total", items.length());
    }

    /** The items whose field equals the value given (as text). */
    public static JSONArray filter(JSONArray items, String field, Object value) throws Exception {
        JSONArray found = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            if (String.valueOf(value).equals(items.getJSONObject(i).optString(field))) {
                found.put(items.get(i));
            }
        }
        return found;
    }

    /** The items whose field contains the keyword. */
    public static JSONArray search(JSONArray items, String field, String keyword) throws Exception {
        JSONArray found = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).optString(field).contains(keyword)) {
                found.put(items.get(i));
            }
        }
        return found;
    }

    /** The first item whose field equals the value, or a refusal. */
    public static JSONObject find(JSONArray items, String field, Object value) throws Exception {
        JSONArray found = filter(items, field, value);
        if (found.length() == 0) {
            throw new Refused("没有找到相关数据");
        }
        return found.getJSONObject(0);
    }

    /** GET /any/NAME serves the file stubs/data/files/NAME (images, the update's apk). */
    private void serveFile(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        InputStream in = ApiServer.class.getResourceAsStream("/data/files/" + path.substring(path.lastIndexOf('/') + 1));
        if (in == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] bytes = in.readAllBytes();
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }

    private void handle(HttpExchange exchange) {
        if ("GET".equals(exchange.getRequestMethod())) {
            try {
                serveFile(exchange);
            } catch (Exception ignored) {
            }
            return;
        }
        JSONObject answer;
        try {
            String form = read(exchange.getRequestBody());
            String requestData = "";
            for (String field : form.split("&")) {
                if (field.startsWith("requestData=")) {
                    requestData = URLDecoder.decode(field.substring(12), "UTF-8");
                }
            }
            answer = answer(exchange.getRequestURI().getPath(), new JSONObject(requestData));
        } catch (Exception e) {
            answer = new JSONObject();
            try {
                answer.put("R", 500).put("M", String.valueOf(e.getMessage()));
            } catch (Exception ignored) {
            }
        }
        try {
            byte[] body = answer.toString().getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        } catch (Exception ignored) {
        }
    }

    synchronized JSONObject answer(String path, JSONObject request) throws Exception {
        received.put(request);
        String code = path.endsWith("/update") ? "update" : request.optString("api_name");
        Api api = apis.get(code);
        if (api == null) {
            return new JSONObject().put("R", 404).put("M", "未知接口 " + code);
        }
        try {
            JSONObject params = request.optJSONObject("params");
            JSONObject payload = api.answer(this, params == null ? new JSONObject() : params, request.optString("S", null));
            return payload.put("R", 200);
        } catch (Refused refused) {
            return new JSONObject().put("R", 400).put("M", refused.getMessage());
        }
    }

    static String read(InputStream in) throws Exception {
        return new String(in.readAllBytes(), "UTF-8");
    }
}
