/*
 * Stand-in for the app's HTTP server, api.service.example, which can't be had here. It serves the
 * four pages that the screens call, from the sayings in stubs/sayings.txt, and keeps each device's
 * saved sayings in memory. The app reaches it through the JVM's http.proxyHost and
 * http.proxyPort, so requests arrive in proxy form and only their path is read.
 */
package example.service.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {
    public static final int PAGE_SIZE = 10;

    // each saying is {id, word, source}
    private final List<String[]> sayings = new ArrayList<>();
    private final Map<String, List<String[]>> saved = new HashMap<>();
    private final HttpServer server;

    public ApiServer(int port) throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/sayings.txt"), StandardCharsets.UTF_8)) {
            sayings.add(line.split("\t", -1));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public String[] sayingOfTheDay() {
        return sayings.get(LocalDate.now().getDayOfYear() % sayings.size());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        List<String[]> mine = saved.computeIfAbsent(params.getOrDefault("did", ""), k -> new ArrayList<>());
        JSONObject body;
        try {
            switch (exchange.getRequestURI().getPath()) {
            case "/etc/proverb1_today.html":
                body = today(Integer.parseInt(params.get("page")));
                break;
            case "/etc/proverb1_list.html":
                String sw = params.getOrDefault("sw", "");
                List<String[]> found = new ArrayList<>();
                for (String[] s : sayings) {
                    if (s[1].contains(sw) || s[2].contains(sw)) {
                        found.add(s);
                    }
                }
                body = page(found, Integer.parseInt(params.get("page")));
                break;
            case "/etc/proverb1_act.html":
                body = zzimAdd(mine, params.get("mode"), find(params.get("prb_id")));
                break;
            case "/etc/proverb1_zzim.html":
                body = page(mine, Integer.parseInt(params.get("page")));
                break;
            default:
                body = null;
            }
        } catch (JSONException | RuntimeException e) {
            body = null;
        }
        byte[] out = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    public String[] find(String id) {
        for (String[] s : sayings) {
            if (s[0].equals(id)) {
                return s;
            }
        }
        return null;
    }

    // id 0 is the day's saying; pn_n and pn_p are the ids after and before it, in a ring
    private JSONObject today(int id) throws JSONException {
        String[] s = id == 0 ? sayingOfTheDay() : find(String.valueOf(id));
        int i = sayings.indexOf(s);
        JSONObject json = toJson(s);
        json.put("pn_n", Integer.parseInt(sayings.get((i + 1) % sayings.size())[0]));
        json.put("pn_p", Integer.parseInt(sayings.get((i + sayings.size() - 1) % sayings.size())[0]));
        return json;
    }

    private static JSONObject page(List<String[]> all, int page) throws JSONException {
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            list.put(toJson(all.get(i)));
        }
        return new JSONObject().put("tcnt", all.size()).put("listData", list);
    }

    private static JSONObject zzimAdd(List<String[]> mine, String mode, String[] s) throws JSONException {
        JSONObject json = new JSONObject().put("result", "N");
        if (!"zzim_add".equals(mode)) {
            return json.put("msg", "알 수 없는 요청입니다.");
        }
        if (s == null) {
            return json.put("msg", "없는 명언입니다.");
        }
        if (mine.contains(s)) {
            return json.put("msg", "이미 찜한 명언입니다.");
        }
        mine.add(s);
        return json.put("result", "Y").put("msg", "찜 목록에 저장되었습니다.");
    }

    private static JSONObject toJson(String[] s) throws JSONException {
        return new JSONObject().put("prb_id", s[0]).put("prb_word", s[1]).put("prb_source", s[2]);
    }
}
