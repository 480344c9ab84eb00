/*
 * Mutable holder of eight string fields, each reached only through a plain getter and setter.
 * Nothing is validated, so any field may be null or empty. toString prints every field in one line
 * for inspection.
 */
package app.net.model;

import app.util.crypto.StringDecryptKt;
import com.xfm.og.StringDecoder;

public class Record {

    private String key;
    private String summary;
    private String title;
    private String value;
    private String author;
    private String category;
    private String tag;
    private String token;

    /**
     * Leaves every field null until a setter assigns it.
     */
    public Record() {
    }

    /**
     * Sets only the key; the other seven fields stay null.
     */
    public Record(String key) {
        this.key = key;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getKey() {
        return key;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setValue(String value) {
        this.value = value;
    }


    public String getAuthor() {
        return author;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSummary() {
        return summary;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTag() {
        return tag;
    }

    public String getToken() {
        return token;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Each field value follows a decoded label and is wrapped in single quotes, and the text
        // ends with a closing brace. String concatenation turns a null field into the text null,
        // so printing never throws for unset fields.
        return StringDecoder.decode(new byte[]{}, 246) + key + "'"
                + StringDecryptKt.decrypt(new byte[]{}, 39) + summary + "'"
                + StringDecryptKt.decrypt(new byte[]{}, 48) + title + "'"
                + StringDecryptKt.decrypt(new byte[]{}, 44) + value + "'"
                + StringDecoder.decode(new byte[]{}, 178) + author + "'"
                + StringDecoder.decode(new byte[]{}, 72) + category + "'"
                + StringDecoder.decode(new byte[]{}, 90) + tag + "'"
                + StringDecoder.decode(new byte[]{}, 238) + token + "'}";
    }
}
