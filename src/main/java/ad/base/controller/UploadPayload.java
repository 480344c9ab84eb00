package ad.base.controller;

import java.util.HashMap;
import java.util.Map;

/** What a page hands back for an ad request: a title and a body (an error's code and message), the author, an extra
 * value, when it was made, and the content type and headers of a body that is uploaded. */
public class UploadPayload {
    public long timestamp = System.currentTimeMillis();
    private String title;
    private String body;
    private String author;
    private String extra;
    private String contentType = "";
    private final Map<String, String> headers = new HashMap<>();

    public UploadPayload(String title, String body, String author, String extra) {
        this.title = title;
        this.body = body;
        this.author = author;
        this.extra = extra;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getAuthor() {
        return author;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
