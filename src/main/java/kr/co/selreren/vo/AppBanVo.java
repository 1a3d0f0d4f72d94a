package kr.co.selreren.vo;

/**
 * A banner from the server, read by JsonData.getBean: txt is its image url, link where a click
 * goes ("" for none).
 */
public class AppBanVo {
    private String txt;
    private String link;

    public String getTxt() {
        return txt;
    }

    public String getLink() {
        return link;
    }
}
