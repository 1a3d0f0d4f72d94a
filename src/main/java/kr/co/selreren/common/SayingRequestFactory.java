/*
 * Lazily created singleton that builds HttpRequest objects for the server endpoints: sayings of
 * the day and by list, zzim actions and list, push registration and check, install referrer, and
 * banners. Each method creates a request from a tag, an HTTP method and a URL, adds the basic
 * parameters first, then the endpoint's own ones. No method sends anything, so callers must run
 * the returned request themselves.
 */
package kr.co.selreren.common;

import android.os.Build;

import kr.co.selreren.net.BaseRequestFactory;
import kr.co.selreren.net.HttpRequest;

public class SayingRequestFactory extends BaseRequestFactory {
    private static SayingRequestFactory instance = null;

    /**
     * The instance is created on the first call and the same one is returned afterwards.
     */
    public static SayingRequestFactory getInstance() {
        if (instance == null) {
            instance = new SayingRequestFactory();
        }
        return instance;
    }

    public HttpRequest sayingInfoRequest(int page) {
        // page is sent as an integer parameter after the basic ones.
        HttpRequest request = new HttpRequest("SAYING_INFO", "get", "http://api.service.example/etc/proverb1_today.html");
        request.addBasicParams();     // add basic params
        request.addIntParam("page", page);
        return request;
    }

    public HttpRequest gcmCheckRequest(String regid) {
        HttpRequest request = new HttpRequest("GCM_CHECK", "post", "http://api.service.example/v2/gcm_check.html");
        request.addBasicParams();     // add basic params
        request.addParam("regid", regid);
        return request;
    }

    /**
     * type is sent under the name sw, so sayingListRequest("new", 2) adds sw=new and page=2 after
     * the basic params.
     */
    public HttpRequest sayingListRequest(String type, int page) {
        HttpRequest request = new HttpRequest("SAYING_LIST", "get", "http://api.service.example/etc/proverb1_list.html");
        request.addBasicParams();     // add basic params
        request.addParam("sw", type);
        request.addIntParam("page", page);
        return request;
    }

    /**
     * The sid argument goes out under the wire name prb_id, and mode keeps its own name.
     */
    public HttpRequest zzimActRequest(String mode, String sid) {
        HttpRequest request = new HttpRequest("ZZIM_ACT", "post", "http://api.service.example/etc/proverb1_act.html");
        request.addBasicParams();     // add basic params
        request.addParam("mode", mode);
        request.addParam("prb_id", sid);
        return request;
    }

    /**
     * Sends ort and regid, fixed gcmver and project values, and the device model and Android
     * release read from Build at call time.
     */
    public HttpRequest gcmRegRequest(String ort, String topic, String regid) {
        HttpRequest request = new HttpRequest("GCM_REG", "post", "http://api.service.example/v2/gcm.html");
        request.addBasicParams();     // add basic params
        request.addParam("ort", ort);
        request.addParam("gcmver", "1");
        request.addParam("pmodel", Build.MODEL);
        request.addParam("osv", Build.VERSION.RELEASE);
        request.addParam("regid", regid);
        request.addParam("project", "YOUR_GCM_SENDER_ID");
        return request;
    }

    /**
     * The five campaign arguments map in order to utm_source, utm_medium, utm_term, utm_content
     * and utm_campaign, so swapping two arguments swaps those fields.
     */
    public HttpRequest appReferrerRequest(String uuid, String referrer, String source, String medium, String term, String content, String campaign) {
        HttpRequest request = new HttpRequest("APP_REF", "post", "http://api.service.example/v2/referrer.html");
        request.addBasicParams();     // add basic params
        request.addParam("uuid", uuid);
        request.addParam("referrer", referrer);
        request.addParam("utm_source", source);
        request.addParam("utm_medium", medium);
        request.addParam("utm_term", term);
        request.addParam("utm_content", content);
        request.addParam("utm_campaign", campaign);
        return request;
    }

    /**
     * Carries only the basic params, so the server has nothing else to select banners by.
     */
    public HttpRequest bannerRequest() {
        HttpRequest request = new HttpRequest("APP_BANNER", "post", "http://api.service.example/v2/banner.html");
        request.addBasicParams();     // add basic params
        return request;
    }

    /**
     * Requests one page of the zzim list by page number, like sayingListRequest but without a type
     * filter.
     */
    public HttpRequest zzimListRequest(int page) {
        HttpRequest request = new HttpRequest("ZZIM_LIST", "get", "http://api.service.example/etc/proverb1_zzim.html");
        request.addBasicParams();     // add basic params
        request.addIntParam("page", page);
        return request;
    }
}
