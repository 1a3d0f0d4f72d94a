/*
 * Holds one request's id, method, url and a form string built pair by pair; HttpManager reads the
 * package-private fields to send it and writes response back once the answer arrives.
 */
package kr.co.selreren.net;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import kr.co.selreren.AppBase;
import kr.co.selreren.util.AppInfo;

/**
 * One request: its id, "get" or "post", the url, the form pairs and, once answered, the body.
 */
public class HttpRequest {
    final String id;
    final String method;
    final String url;
    /**
     * Pairs are stored already encoded and joined with '&', so HttpManager can use the string as a
     * query string or a POST body without changes.
     */
    final StringBuilder params = new StringBuilder();
    String response;

    public HttpRequest(String id, String method, String url) {
        this.id = id;
        this.method = method;
        this.url = url;
    }

    // the pairs that every request of the app carries
    public void addBasicParams() {
        AppBase app = AppBase.getInstance();
        addParam("appcode", "saying_v2");
        addParam("appid", app.getPackageName());
        addParam("uuid", app.getPref("uuid"));
        addParam("num", AppInfo.getNumber());
        addParam("did", app.getPref("did"));
        addParam("lang", AppInfo.getLanguage());
        addParam("ctr", AppInfo.getCountry());
        addParam("appver", AppInfo.getAppVersion());
    }

    public void addParam(String name, String value) {
        // There is no '&' before the first pair, so adding a=1 and then b="x y" gives "a=1&b=x+y";
        // only the value is encoded, and the name goes in raw.
        if (params.length() > 0) {
            params.append('&');
        }
        params.append(name).append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
    }

    public void addIntParam(String name, int value) {
        addParam(name, String.valueOf(value));
    }

    public String getId() {
        return id;
    }

    public String getResponse() {
        return response;
    }
}
