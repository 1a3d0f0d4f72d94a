package kr.co.selreren.vo;

/**
 * An alert from the server, read by JsonData.getBean. type is "image", "web" or text; message is
 * the text, the image url or the page url; an empty ok or close leaves that button out.
 */
public class AlertVo {
    private String title;
    private String type;
    private String message;
    private String ok;
    private String close;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getOk() {
        return ok;
    }

    public String getClose() {
        return close;
    }
}
