/*
 * Holds a result code and a message, which default to 0 and an empty string. fillMap writes both
 * into a string map under two fixed keys, and toMapString runs it on a fresh HashMap and returns
 * the map's text form.
 */
package app.platform;

import com.xfm.og.StringDecoder;

import java.util.HashMap;

/**
 * A platform result.
 */
public class ReportData {

    private int code = 0;
    private String message = "";

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public String toMapString() {
        HashMap<String, String> map = new HashMap<>();
        fillMap(map);
        return map.toString();
    }

    /**
     * Entries already under these keys are overwritten; the code is stored as decimal text, so -1
     * becomes "-1".
     */
    public void fillMap(HashMap<String, String> map) {

        String codeStr = String.valueOf(getCode());
        map.put(StringDecoder.decode(new byte[]{}, 43), codeStr);

        String msgStr = getMessage();
        map.put(StringDecoder.decode(new byte[]{}, 93), msgStr);
    }

    /**
     * A null message is kept as is, and fillMap then stores null under its key.
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
