/*
 * Parses an XML string with a pull parser into up to five ConfigItem lists, a map of extra values
 * from a meta block, a tag list and a list of attribute values. Single items can then be passed to
 * NativeBridge storage and to an ItemListener. parse must run before the getters; until then the
 * group getters and getExtraValue return null. Calling parse again with an identical string keeps
 * the earlier results. The group lists, tags and attribute values are returned as the live
 * internal lists.
 */
package app.config.xml;

import android.util.Xml;

import com.pcw.nativeapi.NativeBridge;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ConfigParser {
    /**
     * Each group stays null until its start tag is seen, and a later start tag of the same kind
     * replaces the list.
     */
    private ArrayList<ConfigItem> fifthGroup;
    private ArrayList<ConfigItem> firstGroup;
    private ArrayList<ConfigItem> fourthGroup;
    /**
     * Set after every parse attempt, even one that threw, so an identical string is not parsed
     * again on the next call.
     */
    private String lastXml;
    private HashMap<String, String> extraValues;
    private ArrayList<ConfigItem> secondGroup;
    private ArrayList<ConfigItem> thirdGroup;
    private final ArrayList<String> tags = new ArrayList<>();
    private final ArrayList<String> attributeValues = new ArrayList<>();

    public void parse(String str) {
        // The same XML is not parsed twice in a row.
        if (this.lastXml == null || !this.lastXml.equals(str)) {
            // The group list now collecting items. Items that close while no group has been opened
            // are not kept.
            ArrayList<ConfigItem> arrayList = null;
            this.firstGroup = null;
            this.secondGroup = null;
            this.thirdGroup = null;
            this.fourthGroup = null;
            this.fifthGroup = null;
            this.extraValues = null;
            this.tags.clear();
            this.attributeValues.clear();
            // All state is reset before parsing, so after a failure midway only data read from
            // this string remains.
            XmlPullParser newPullParser = Xml.newPullParser();
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(str.getBytes());
            try {
                newPullParser.setInput(byteArrayInputStream, StringDecryptKt.decrypt(new byte[]{}, 194));
                int eventType = newPullParser.getEventType();
                boolean metaData = false;
                ConfigItem configItem = null;
                // Event codes follow XmlPullParser: 1 is END_DOCUMENT, 2 is START_TAG and 3 is
                // END_TAG. Text events fall through to next().
                while (eventType != 1) {
                    if (eventType != 2) {
                        if (eventType == 3) {
                            String name = newPullParser.getName();
                            if (StringDecryptKt.decrypt(new byte[]{}, 3).equals(name)) {
                                if (arrayList != null) {
                                    // At an item's end tag, the item most recently built from a
                                    // start tag is appended to the current group.
                                    arrayList.add(configItem);
                                }
                            } else if (StringDecryptKt.decrypt(new byte[]{}, 190).equals(name)) {
                                // Closing the meta block stops the capture of child element text
                                // into extraValues.
                                metaData = false;
                            }
                        }
                    } else {
                        String name2 = newPullParser.getName();
                        if (StringDecryptKt.decrypt(new byte[]{}, 147).equals(name2)) {
                            // Each group start tag creates a fresh list and points arrayList at
                            // it, so the items that follow go into that group.
                            arrayList = new ArrayList<>();
                            this.firstGroup = arrayList;
                        } else if (StringDecoder.decode(new byte[]{}, 55).equals(name2)) {
                            arrayList = new ArrayList<>();
                            this.secondGroup = arrayList;
                        } else if (StringDecryptKt.decrypt(new byte[]{}, 192).equals(name2)) {
                            arrayList = new ArrayList<>();
                            this.thirdGroup = arrayList;
                        } else if (StringDecoder.decode(new byte[]{}, 177).equals(name2)) {
                            arrayList = new ArrayList<>();
                            this.fourthGroup = arrayList;
                        } else if (StringDecryptKt.decrypt(new byte[]{}, 217).equals(name2)) {
                            arrayList = new ArrayList<>();
                            this.fifthGroup = arrayList;
                        } else if (StringDecoder.decode(new byte[]{}, 243).equals(name2)) {
                            // Copies every attribute of the item element into a new map that backs
                            // the ConfigItem.
                            HashMap<String, String> hashMap = new HashMap<>();
                            int attributeCount = newPullParser.getAttributeCount();
                            for (int i = 0; i < attributeCount; i++) {
                                hashMap.put(newPullParser.getAttributeName(i), newPullParser.getAttributeValue(i));
                            }
                            configItem = new ConfigItem(hashMap);
                        } else if (StringDecryptKt.decrypt(new byte[]{}, 57).equals(name2)) {
                            // A second meta block replaces the map built from an earlier one.
                            this.extraValues = new HashMap<>();
                            metaData = true;
                        } else if (metaData) {
                            // Inside the meta block every element's text is stored under its tag name.
                            String nextText = newPullParser.nextText();
                            // nextText has already moved the parser onto this element's end tag,
                            // so the end-tag branch never sees it.
                            this.extraValues.put(name2, nextText);
                        } else if (StringDecryptKt.decrypt(new byte[]{}, 215).equals(name2)) {
                            String nextText2 = newPullParser.nextText();
                            if (nextText2.length() > 0) {
                                // String.split treats the separator as a regex and drops trailing
                                // empty pieces. For example, text with two separators between
                                // three words adds three tags.
                                String[] split = nextText2.split(StringDecoder.decode(new byte[]{}, 117));
                                if (split.length > 0) {
                                    Collections.addAll(this.tags, split);
                                }
                            }
                        } else if (StringDecryptKt.decrypt(new byte[]{}, 140).equals(name2)) {
                            // Only the named attribute of this element is collected; an element
                            // without it adds nothing.
                            String attributeValue = newPullParser.getAttributeValue(null, StringDecryptKt.decrypt(new byte[]{}, 231));
                            if (attributeValue != null) {
                                this.attributeValues.add(attributeValue);
                            }
                        }
                    }
                    eventType = newPullParser.next();
                }
            } catch (XmlPullParserException | IOException e) {
                // On a parse error the loop ends, and whatever was collected up to that point
                // stays available.
                e.printStackTrace();
            }
            this.lastXml = str;
        }
    }

    public ArrayList<ConfigItem> getFifthGroup() {
        return this.fifthGroup;
    }

    public ArrayList<ConfigItem> getSecondGroup() {
        return this.secondGroup;
    }

    /**
     * Case-insensitive linear search. Returns false before any parse or when no collected value
     * matches.
     */
    public boolean hasAttributeValue(String str) {
        for (int i = 0; i < this.attributeValues.size(); i++) {
            if (this.attributeValues.get(i).equalsIgnoreCase(str)) {
                return true;
            }
        }
        return false;
    }

    public ArrayList<String> getTags() {
        return this.tags;
    }

    /**
     * Always stores the primary value first, even without a listener. It then calls at most one
     * callback, chosen by exact match of the subtitle; an empty or unmatched subtitle calls none.
     */
    public void dispatchItem(ConfigItem configItem, ConfigItem.ItemListener itemListener) {
        String subtitle = configItem.getSubtitle();
        storePrimaryValue(configItem);
        if (itemListener == null) {
            return;
        }
        if (StringDecryptKt.decrypt(new byte[]{}, 193).equals(subtitle)) {
            itemListener.onImage(configItem.getHref());
        } else if (StringDecryptKt.decrypt(new byte[]{}, 13).equals(subtitle)) {
            // onLink and onAction receive both href and content, onPath receives content only, and
            // the other callbacks receive href.
            itemListener.onLink(configItem.getHref(), configItem.getContent());
        } else if (StringDecryptKt.decrypt(new byte[]{}, 148).equals(subtitle)) {
            itemListener.onContent(configItem.getHref());
        } else if (StringDecryptKt.decrypt(new byte[]{}, 91).equals(subtitle)) {
            itemListener.onTitle(configItem.getHref());
        } else if (StringDecoder.decode(new byte[]{}, 65).equals(subtitle)) {
            itemListener.onPath(configItem.getContent());
        } else if (StringDecryptKt.decrypt(new byte[]{}, 45).equals(subtitle)) {
            itemListener.onId(configItem.getHref());
        } else if (StringDecryptKt.decrypt(new byte[]{}, 202).equals(subtitle)) {
            String content = configItem.getContent();
            // Before onAction, String.replace swaps every literal occurrence of one key string in
            // the content for another; it does not use a regex.
            content = content.replace(StringDecoder.decode(new byte[]{}, 168), StringDecryptKt.decrypt(new byte[]{}, 138));
            itemListener.onAction(configItem.getHref(), content);
        }
    }

    /**
     * Works like storePrimaryValue but reads a different extra-value key. Nothing reaches
     * NativeBridge when no meta block was parsed or the key was missing from it.
     */
    public void storeSecondaryValue(ConfigItem configItem) {
        String path = configItem.getPath();
        String extraValue = getExtraValue(StringDecoder.decode(new byte[]{}, 14));
        if (extraValue != null && path != null) {
            NativeBridge.RLhsGOfQd(extraValue, path);
        }
    }

    public ArrayList<ConfigItem> getThirdGroup() {
        return this.thirdGroup;
    }

    public ArrayList<ConfigItem> getFirstGroup() {
        return this.firstGroup;
    }

    public String getLastXml() {
        return this.lastXml;
    }

    public ArrayList<ConfigItem> getFourthGroup() {
        return this.fourthGroup;
    }

    public void storePrimaryValue(ConfigItem configItem) {
        String path = configItem.getPath();
        String extraValue = getExtraValue(StringDecoder.decode(new byte[]{}, 4));
        if (extraValue != null && path != null) {
            NativeBridge.RLhsGOfQd(extraValue, path);
        }
    }

    /**
     * Returns null both when no meta block was parsed and when the key is absent from it.
     */
    public String getExtraValue(String str) {
        if (this.extraValues != null) {
            return this.extraValues.get(str);
        }
        return null;
    }
}
