/*
 * Wraps the attribute map of one parsed item element and offers fixed attribute lookups, each of
 * which returns an empty string when the attribute is absent. ConfigParser builds these items and
 * later passes them to an ItemListener, choosing the callback by the item's subtitle.
 */
package app.config.xml;

import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import java.util.HashMap;

public class ConfigItem {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;
    /**
     * The map is stored as passed, not copied, and getAttributes returns this same instance, so
     * changes made through it are seen by every getter.
     */
    private final HashMap<String, String> attributes;

    public ConfigItem(HashMap<String, String> hashMap) {
        this.attributes = hashMap;
    }

    public int getType() {
        // Returns 3 (TYPE_THIRD) only when the path contains the key string at an index above
        // zero. A match at the very start or no match gives 0, and types 1 and 2 are never
        // returned here.
        return getPath().indexOf(StringDecoder.decode(new byte[]{}, 49)) > 0 ? 3 : 0;
    }

    public String getTitle() {
        return getAttribute(StringDecoder.decode(new byte[]{}, 10));
    }

    // Missing attributes are returned as an empty string.
    public String getAttribute(String str) {
        String str2 = this.attributes.get(str);
        return str2 == null ? "" : str2;
    }

    public String getSubtitle() {
        return getAttribute(StringDecoder.decode(new byte[]{}, 214));
    }

    /**
     * Never null, because getAttribute maps a missing key to an empty string.
     */
    public String getPath() {
        return getAttribute(StringDecoder.decode(new byte[]{}, 26));
    }

    public String getDescription() {
        return getAttribute(StringDecryptKt.decrypt(new byte[]{}, 219));
    }

    public String getContent() {
        return getAttribute(StringDecoder.decode(new byte[]{}, 47));
    }

    public HashMap<String, String> getAttributes() {
        return this.attributes;
    }

    public String getIcon() {
        return getAttribute(StringDecryptKt.decrypt(new byte[]{}, 199));
    }

    public String getHref() {
        return getAttribute(StringDecoder.decode(new byte[]{}, 206));
    }

    /**
     * ConfigParser.dispatchItem calls at most one of these per item, choosing by the item's
     * subtitle.
     */
    public interface ItemListener {
        void onAction(String str, String str2);

        void onContent(String str);

        void onId(String str);

        void onImage(String str);

        void onLink(String str, String str2);

        void onPath(String str);

        void onTitle(String str);
    }
}
