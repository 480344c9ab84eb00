/*
 * Loads a fee configuration XML, first from the app's private files and then from its assets, and
 * parses it with a pull parser. Top-level tags with text become entries in properties, and each
 * item block becomes a FeeItem in items. The raw text is kept in xmlContent. All lookups scan
 * items in order, and parse adds to the existing collections without clearing them.
 */
package app.ui.dialog2;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * 资费信息
 */
public class FeeInfo {
    /**
     * 配置项
     */
    public HashMap<String, String> properties = new HashMap();
    /**
     * FeeItem列表
     */
    public List<FeeItem> items = new ArrayList();
    /**
     * FeeInfo xml 配置文件字符串
     */
    public String xmlContent = null;

    /**
     * A failure on the private file, including a missing file, falls back to the asset of the same
     * name. Null is returned only when both fail. The bytes are turned into a String with the
     * platform default charset.
     */
    private String readFileContent(Context context, String fileName) {
        FileInputStream in;
        try {
            in = context.openFileInput(fileName);
            byte[] bs = new byte[in.available()];
            in.read(bs);
            in.close();
            return new String(bs);
        } catch (IOException e) {
            try {
                InputStream is = context.getAssets().open(fileName);
                byte[] bs = new byte[is.available()];
                is.read(bs);
                is.close();
                return new String(bs);
            }catch (IOException ex){
                ex.printStackTrace();
            }
        }
        return null;
    }

    public void parse(Context context, String configXml) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            String xmlContent = readFileContent(context, configXml);
            // If neither source could be read, xmlContent and both collections are left unchanged.
            if (xmlContent == null) return;
            this.xmlContent = xmlContent;
            parser.setInput(new ByteArrayInputStream(xmlContent.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8.name());
            // The loop skips every event except START_TAG. For a start tag it saves the name and
            // advances one event, so per is the event that follows the tag when it is examined
            // below.
            int per = parser.getEventType();
            while (per != XmlPullParser.END_DOCUMENT) {
                if (per != XmlPullParser.START_TAG) {
                    per = parser.next();
                    continue;
                }
                String tagName = parser.getName();
                per = parser.next();
                // Skipping here leaves per on the following event, so a child start tag is still
                // handled by the next pass of the loop.
                if (StringDecryptKt.decrypt2(new byte[]{}, 145).equals(tagName)) {
                    // 该标签的内容不保存
                    continue;
                }
                if (StringDecoder.decode(new byte[]{}, 148).equals(tagName)) {
                    // 读取一个计费项，直到其结束标签
                    FeeInfo.FeeItem item = null;
                    // This loop ends at the matching end tag or at document end. If the document
                    // ends first, the pending item is dropped.
                    while (per != XmlPullParser.END_DOCUMENT) {
                        if (per == XmlPullParser.START_TAG) {
                            String name = parser.getName();
                            // The event read here is not assigned to per. per stays at START_TAG,
                            // and the next() at the bottom moves past this event. Child tags with
                            // no text event are ignored.
                            if (parser.next() == XmlPullParser.TEXT) {
                                String text = parser.getText();
                                if (text != null) {
                                    text = text.trim();
                                    // The item is created only when a child has text, so a block
                                    // with no text children adds nothing to items.
                                    if (item == null) {
                                        item = new FeeItem();
                                    }
                                    if (StringDecoder.decode(new byte[]{}, 22).equals(name)) {
                                        item.setItemId(text);
                                    } else if (StringDecryptKt.decrypt2(new byte[]{}, 17).equals(name)) {
                                        // Non-numeric type or price text throws
                                        // NumberFormatException. The outer catch then ends the
                                        // whole parse, and only the items already added remain.
                                        item.setType(Integer.parseInt(text));
                                    } else if (StringDecryptKt.decrypt2(new byte[]{}, 219).equals(name)) {
                                        item.setItemName(text);
                                    } else if (StringDecoder.decode(new byte[]{}, 192).equals(name)) {
                                        item.setItemDesc(text);
                                    } else if (StringDecoder.decode(new byte[]{}, 36).equals(name)) {
                                        item.setPrice(Float.parseFloat(text));
                                    }
                                }
                            }
                        } else if (per == XmlPullParser.END_TAG && StringDecoder.decode(new byte[]{}, 179).equals(parser.getName())) {
                            if (item != null) {
                                this.items.add(item);
                            }
                            break;
                        }
                        per = parser.next();
                    }
                    continue;
                }
                // Whitespace between tags counts as text, so a tag that has children is stored
                // with an empty string. A repeated tag name overwrites the earlier value.
                if (per == XmlPullParser.TEXT) {
                    String text = parser.getText();
                    if (text != null) {
                        text = text.trim();
                        properties.put(tagName, text);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is logged and parsing stops, keeping whatever was already stored in
            // properties and items.
            String errMsg = e.toString();
            Log.e(StringDecryptKt.decrypt2(new byte[]{}, 215), errMsg);
            e.printStackTrace();
        }
    }

    /**
     * Returns null for a key that parse did not store.
     */
    public String getProperty(String property) {
        return properties.get(property);
    }

    public String getConfigItemValue() {
        return properties.get(StringDecryptKt.decrypt2(new byte[]{}, 210));
    }

    public String getCpId() {
        return properties.get(StringDecoder.decode(new byte[]{}, 148));
    }

    public String getAppName() {
        return properties.get(StringDecoder.decode(new byte[]{}, 4));
    }

    public String getAppVersion() {
        return properties.get(StringDecryptKt.decrypt2(new byte[]{}, 43));
    }

    public List<FeeItem> getItems() {
        return items;
    }

    /**
     * Returns the first item whose id matches and skips null entries. A null id throws
     * NullPointerException because equals is called on it.
     */
    public FeeItem getItemById(String id) {
        for (int i = 0; i < items.size(); i++) {
            FeeItem fi = items.get(i);
            if (fi == null) continue;
            String fid = fi.getItemId();
            if (id.equals(fid)) return fi;
        }
        return null;
    }

    /**
     * Both id and type must match, and the first such item wins. An item whose type was never set
     * has type 0.
     */
    public FeeItem getItemByIdAndType(String id, int type) {
        for (int i = 0; i < items.size(); i++) {
            FeeItem fi = items.get(i);
            if (fi == null) continue;
            String fid = fi.getItemId();
            int ftype = fi.getType();
            if (id.equals(fid) && ftype == type) {
                return fi;
            }
        }
        return null;
    }

    /**
     * Returns every match in list order, or null, not an empty list, when none match.
     */
    public List<FeeItem> getItemsById(String id) {
        List results = null;
        for (int i = 0; i < items.size(); i++) {
            FeeItem fi = items.get(i);
            if (fi == null) continue;
            String fid = fi.getItemId();
            if (id.equals(fid)) {
                if (results == null) {
                    results = new ArrayList();
                }
                results.add(fi);
            }
        }
        return results;
    }

    public int getItemCount() {
        return items.size();
    }

    public String getXmlContent() {
        return xmlContent;
    }

    /**
     * One fee entry read from an item block. itemId stays null and type stays 0 when the XML lacks
     * those children, while the name and description default to empty strings.
     */
    public static class FeeItem {
        //fee计费项ID
        public String itemId;
        //计费项名称
        public String itemName = "";
        //计费项描述
        public String itemDesc = "";
        //计费类型
        public int type;
        //计费项金额
        public float price = 0F;

        public FeeItem() {

        }

        public String getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemDesc() {
            return itemDesc;
        }

        public int getType() {
            return type;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemDesc(String itemDesc) {
            this.itemDesc = itemDesc;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setPrice(float price) {
            this.price = price;
        }


        /**
         * Builds one line from decoded labels, each followed by its field value: id, type, name,
         * description and price, with a closing suffix.
         */
        public String toDisplayString() {
            StringBuilder builder = new StringBuilder();
            builder = builder.append(StringDecryptKt.decrypt2(new byte[]{}, 104)).append(itemId);
            builder = builder.append(StringDecoder.decode(new byte[]{}, 81)).append(type);
            builder = builder.append(StringDecryptKt.decrypt2(new byte[]{}, 230)).append(itemName).append(StringDecoder.decode(new byte[]{}, 210)).append(itemDesc);
            builder = builder.append(StringDecryptKt.decrypt2(new byte[]{}, 145)).append(price);
            builder = builder.append(StringDecryptKt.decrypt2(new byte[]{}, 58));
            return builder.toString();
        }
    }
}
