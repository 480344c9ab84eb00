/*
 * Loads a JSON configuration from a bundled asset or from a text node inside an XML file in the
 * app's files directory, and turns it into three lists: groups of items, variants and weighted
 * sets of values. load reads both sources through fromJson, which keeps an instance only if
 * parseConfig found non-empty arrays for all three lists. A variant points to a weighted set
 * through its value, and that set's values are item titles that findItemsByGroup and
 * pickWeightedItem resolve against the groups. A nested JSON string is kept in the static rawJson,
 * shared by every instance, and each static fetch method parses it again to read one setting.
 */
package app.config.xml;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.assetconfig.reflect.JsonUtils;
import app.assetconfig.reflect.LogUtil;
import app.util.crypto.StringDecryptKt;

import com.xfm.og.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class RemoteConfig {
    /**
     * Filled by parseGroups, which clears it first, so a parse replaces the list instead of
     * appending to it; the same holds for the two lists below.
     */
    private final GroupList groups = new GroupList();
    private final VariantList variants = new VariantList();
    private final WeightedSetList weightedSets = new WeightedSetList();

    /**
     * Becomes true only when the config's integer flag equals 1; load returns the asset config
     * early only when this is set.
     */
    private boolean enabled = false;
    /**
     * Keeps this default unless parseConfig finds the version field in the JSON.
     */
    private String configVersion = StringDecoder.decode(new byte[]{}, 210);
    private String fallbackUrl = "";
    /**
     * Stays null when the JSON lacks the field, whereas fallbackUrl defaults to an empty string.
     */
    private String hostUrl;
    /**
     * Set by fromJson to the whole input string, and only after a successful parse.
     */
    private String sourceJson;
    /**
     * Static cache written by fetchToken; it keeps its last value when rawJson is empty or cannot
     * be parsed.
     */
    private static String token = "";
    /**
     * The static ints below start at 0, and each one is written only by its matching fetch method.
     */
    private static int timeoutSeconds;
    private static int retryCount;
    /**
     * Static, so the last parsed config that carries the nested string replaces it for every
     * instance; a config without that field leaves it unchanged.
     */
    private static String rawJson = "";
    private static int delayMillis;
    private static int batchSize;
    private static int pollInterval;
    private static int minItems;
    private static int maxItems;
    private static int limit;

    /**
     * One entry of a group, filled from a JSON object by parse4; the only field set from outside
     * the JSON is imageUrl.
     */
    public static class Item {
        private String key;
        private String type;
        private String description;
        private String content;
        private String title;
        private int minVersion;
        private int maxVersion;

        /**
         * Never read from JSON: parseItems sets it to the owning group's name, and findItemsByType
         * filters on it.
         */
        private String imageUrl;

        /**
         * Each field falls back to a default, an empty string for text and -1 for the two version
         * bounds, so a missing key never throws here; always returns true, so parseItems keeps
         * every object it can read.
         */
        public boolean parse4(JSONObject obj) {
            key = JsonUtils.getStringOrDefault(obj, StringDecryptKt.decrypt(new byte[]{}, 81), "");
            type = JsonUtils.getStringOrDefault(obj, StringDecoder.decode(new byte[]{}, 6), "");
            description = JsonUtils.getStringOrDefault(obj, StringDecryptKt.decrypt(new byte[]{}, 156), "");
            title = JsonUtils.getStringOrDefault(obj, StringDecryptKt.decrypt(new byte[]{}, 183), "");
            minVersion = JsonUtils.getIntOrDefault(obj, StringDecoder.decode(new byte[]{}, 220), -1);
            maxVersion = JsonUtils.getIntOrDefault(obj, StringDecoder.decode(new byte[]{}, 155), -1);
            content = JsonUtils.getStringOrDefault(obj, StringDecryptKt.decrypt(new byte[]{}, 90), "");
            return true;
        }

        public String getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }

        public String getKey() {
            return key;
        }

        public int getMinVersion() {
            return minVersion;
        }

        public int getMaxVersion() {
            return maxVersion;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }

    /**
     * Lookup is case-insensitive and returns the first match, or null when no group matches.
     */
    public static class GroupList extends ArrayList<RemoteConfig.Group> {
        public RemoteConfig.Group findByName(String groupName) {
            for (int i = 0; i < size(); ++i) {
                RemoteConfig.Group group = get(i);
                if (group.getName().equalsIgnoreCase(groupName)) {
                    return group;
                }
            }
            return null;
        }
    }

    /**
     * A named list of items; parse2 reads its own fields, then hands the item array to parseItems.
     */
    public static class Group {
        private final ArrayList<Item> items = new ArrayList<>();
        private String name;
        private String label;
        private String type;

        public ArrayList<Item> getItems() {
            return items;
        }


        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        /**
         * Returns false when the field checked by has is absent, and parseGroups then drops the
         * group; when that field is present the group is kept even if reading the array throws,
         * which leaves it with no items.
         */
        public boolean parse2(JSONObject obj) {
            name = JsonUtils.getStringOrDefault(obj, StringDecoder.decode(new byte[]{}, 106), "");
            type = JsonUtils.getStringOrDefault(obj, StringDecryptKt.decrypt(new byte[]{}, 220), "");
            label = JsonUtils.getStringOrDefault(obj, StringDecryptKt.decrypt(new byte[]{}, 128), "");
            if (obj.has(StringDecoder.decode(new byte[]{}, 215))) {
                JSONArray arr;
                try {
                    arr = obj.getJSONArray(StringDecoder.decode(new byte[]{}, 9));
                    parseItems(arr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return true;
            }
            return false;
        }

        /**
         * Appends to items without clearing them; an element that is not a JSONObject is logged
         * and skipped, and the loop continues with the next index.
         */
        public void parseItems(JSONArray arr) {
            for (int i = 0; i < arr.length(); ++i) {
                try {
                    Item mItem = new Item();
                    // Set before parse4 so the item records its group name, since parse4 never
                    // writes this field.
                    mItem.imageUrl = name;
                    if (mItem.parse4(arr.getJSONObject(i))) {
                        items.add(mItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Compares the argument with each item's type, ignoring case, and returns the first match
         * or null.
         */
        public Item findByLabel(String mtag) {
            Item mItem;
            for (int i = 0; i < items.size(); ++i) {
                mItem = items.get(i);
                if (mItem.getType().equalsIgnoreCase(mtag)) {
                    return mItem;
                }
            }
            return null;
        }

        /**
         * Matches on the item key, ignoring case, and returns the first hit or null.
         */
        public Item findByName(String iname) {
            Item item;
            if (items.size() > 0) {
                for (int i = 0; i < items.size(); ++i) {
                    item = items.get(i);
                    if (item.getKey().equalsIgnoreCase(iname)) {
                        return item;
                    }
                }
            }
            return null;
        }

        /**
         * Returns a new list that is never null; it is empty when expr is null, empty or matches
         * no item type.
         */
        public ArrayList<Item> filterByLabel(String expr) {
            Item mItem;
            ArrayList<Item> filtered = new ArrayList<>();
            if (!TextUtils.isEmpty(expr)) {
                for (int i = 0; i < items.size(); ++i) {
                    mItem = items.get(i);
                    if (mItem.getType().equalsIgnoreCase(expr)) {
                        filtered.add(mItem);
                    }
                }
            }

            return filtered;
        }

        /**
         * Matches on the item title, ignoring case; the title lookups in RemoteConfig all go
         * through this method.
         */
        public Item findByTitle(String tkey) {
            Item item;
            if (items.size() > 0) {
                for (int i = 0; i < items.size(); ++i) {
                    item = items.get(i);
                    if (item.getTitle().equalsIgnoreCase(tkey)) {
                        return item;
                    }
                }
            }
            return null;
        }

        public String getLabel() {
            return label;
        }
    }

    public static class Variant {
        private int weight;
        private String name;
        private String value;
        private String type;

        /**
         * Holds name, type, value, weight, the joined tags, and every extra entry; extras are
         * written last, so an extra whose key equals a base key replaces that value.
         */
        private final HashMap<String, String> properties = new HashMap<>();
        /**
         * Stays null unless the JSON has the extras object, so getExtras can return null.
         */
        private HashMap<String, String> extras = null;
        private String tags[] = null;

        public String getType() {
            return type;
        }

        /**
         * Returns an empty string, not null, for a key that was never stored.
         */
        public String getProperty(String id) {
            if (properties.containsKey(id)) {
                return properties.get(id);
            }
            return "";
        }

        public HashMap<String, String> getExtras() {
            return extras;
        }

        /**
         * Weight defaults to 100, so a variant without one always passes the roll in
         * pickWeightedItem, whose random value is below 100.
         */
        public boolean parse5(JSONObject object) {
            String property = "";
            name = JsonUtils.getStringOrDefault(object, StringDecryptKt.decrypt(new byte[]{}, 219), "");
            type = JsonUtils.getStringOrDefault(object, StringDecryptKt.decrypt(new byte[]{}, 240), "");
            value = JsonUtils.getStringOrDefault(object, StringDecoder.decode(new byte[]{}, 53), "");
            weight = JsonUtils.getIntOrDefault(object, StringDecryptKt.decrypt(new byte[]{}, 131), 100);

            // The separator goes to String.split, which reads it as a regular expression.
            String strTags = JsonUtils.getStringOrDefault(object, StringDecryptKt.decrypt(new byte[]{}, 190), "");
            if (!TextUtils.isEmpty(strTags)) {
                tags = strTags.split(StringDecryptKt.decrypt(new byte[]{}, 54));
            }

            properties.put(StringDecoder.decode(new byte[]{}, 109), name);
            properties.put(StringDecoder.decode(new byte[]{}, 149), type);
            properties.put(StringDecoder.decode(new byte[]{}, 125), value);
            properties.put(StringDecoder.decode(new byte[]{}, 244), "" + weight);

            // Appends the separator after every tag, then substring removes the last character of
            // the joined string before it is stored.
            if (tags != null) {
                for (String tag : tags) {
                    property += tag;
                    property += StringDecryptKt.decrypt(new byte[]{}, 188);
                }
                property = property.substring(0, property.length() - 1);
                properties.put(StringDecoder.decode(new byte[]{}, 75), property);
            }

            // Each extra is copied into both extras and properties; a JSONException partway
            // through stops the loop, leaving the entries read up to that point.
            if (object.has(StringDecoder.decode(new byte[]{}, 223))) {
                try {
                    extras = new HashMap<>();
                    JSONObject extra = object.getJSONObject(StringDecoder.decode(new byte[]{}, 166));
                    JSONArray names = extra.names();
                    if (names != null) {
                        for (int i = 0; i < names.length(); ++i) {
                            extras.put(names.getString(i), extra.getString(names.getString(i)));
                            properties.put(names.getString(i), extra.getString(names.getString(i)));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Always true, so parseVariants keeps every variant it can read.
            return true;
        }

        /**
         * Falls back to value when the JSON had no tags.
         */
        public String getFirstTag() {
            if (tags != null && tags.length > 0) {
                return tags[0];
            }
            return value;
        }

        public String getName() {
            return name;
        }

        public int getWeight() {
            return weight;
        }
    }

    /**
     * A non-static inner class, so each instance holds a reference to its RemoteConfig; matching
     * is by name, ignoring case, and returns the first hit.
     */
    public class VariantList extends ArrayList<Variant> {
        public Variant findByName(String groupName) {
            for (int i = 0; i < size(); ++i) {
                Variant variant = get(i);
                if (variant.getName().equalsIgnoreCase(groupName)) {
                    return variant;
                }
            }
            return null;
        }
    }

    /**
     * A list of values with optional weights at the same indexes; a variant refers to a set by
     * name through its value.
     */
    public static class WeightedSet {
        private String name;
        private final ArrayList<Integer> weights = new ArrayList<>();
        private final ArrayList<String> values = new ArrayList<>();

        public ArrayList<Integer> getWeights() {
            return weights;
        }

        public ArrayList<String> getValues() {
            return values;
        }

        public boolean parse3(JSONObject obj) {
            JSONArray arr;
            name = JsonUtils.getStringOrDefault(obj, StringDecryptKt.decrypt(new byte[]{}, 59), "");
            try {
                // Read without a has check, so when this array is missing the JSONException also
                // skips the weights, leaving both lists empty while the set is still kept.
                arr = obj.getJSONArray(StringDecoder.decode(new byte[]{-111, -8, -98, -32}, 81));
                for (int i = 0; i < arr.length(); ++i) {
                    values.add(arr.getString(i));
                }
                // Weights are optional; without them pickWeightedItem always takes index 0.
                if (obj.has(StringDecoder.decode(new byte[]{}, 124))) {
                    arr = obj.getJSONArray(StringDecoder.decode(new byte[]{}, 160));
                    for (int i = 0; i < arr.length(); ++i) {
                        weights.add(arr.getInt(i));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Always true, so parseWeightedSets keeps every set it can read, including empty ones.
            return true;
        }

        public String getName() {
            return name;
        }
    }

    public static class WeightedSetList extends ArrayList<WeightedSet> {
        public WeightedSet findByName(String groupName) {
            for (int i = 0; i < size(); ++i) {
                WeightedSet group = get(i);
                if (group.getName().equalsIgnoreCase(groupName)) {
                    return group;
                }
            }
            return null;
        }
    }

    public GroupList getGroups() {
        return groups;
    }

    /**
     * Returns null when there are no groups or either name is empty; group names are compared in
     * lower case, and only the first group with a matching name is searched by item key, so a
     * later group with the same name is never tried.
     */
    public Item findItem(String groupName, String itemName) {
        if (groups.size() > 0 && !TextUtils.isEmpty(groupName) && !TextUtils.isEmpty(itemName)) {
            for (int i = 0; i < groups.size(); ++i) {
                if (groups.get(i) != null) {
                    String name = groups.get(i).getName().toLowerCase();
                    if (name.equals(groupName.toLowerCase())) {
                        return groups.get(i).findByName(itemName);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Compares group names with equals, so the case must match, unlike findItem; returns null when
     * no group matches, but an empty list when the group matches and no item type does.
     */
    public ArrayList<Item> findGroupItems(String groupName, String itemKey) {
        if (groups.size() > 0) {
            for (int i = 0; i < groups.size(); ++i) {
                if (groups.get(i) != null) {
                    if (groups.get(i).getName().equals(groupName)) {
                        return groups.get(i).filterByLabel(itemKey);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Starts from the items that findItemsByGroup resolves for the variant, then keeps those whose
     * owning group name equals tag, ignoring case; the null check skips titles that did not
     * resolve.
     */
    public ArrayList<Item> findItemsByType(String groupName, String tag) {
        Item item;
        ArrayList<Item> list = findItemsByGroup(groupName);
        ArrayList<Item> filteredList = new ArrayList<>();
        for (int i = 0; i < list.size(); ++i) {
            item = list.get(i);
            if (item != null && item.getImageUrl().equalsIgnoreCase(tag)) {
                filteredList.add(list.get(i));
            }
        }
        return filteredList;
    }

    /**
     * The name is looked up among variants, not groups, and the variant's value names the weighted
     * set to draw from.
     */
    public Item pickWeightedItem(String groupName) {
        Variant variant = variants.findByName(groupName);
        if (variant == null) {
            return null;
        }

        // the variant's weight is its chance in percent
        double randomValue = Math.random() * 100;
        // With weight 30, a roll in [0, 100) passes about 30 percent of the time; a weight of 100
        // or more always passes.
        if (variant.getWeight() >= randomValue) {
            WeightedSet weightedSet = weightedSets.findByName(variant.value);
            if (weightedSet == null) {
                return null;
            }

            // pick a value index by the set's weights, else the first one
            int randomIndex = 0;
            // Weighted choice runs only when the variant value contains the decoded marker and the
            // set has weights. For weights 1 and 3 the total is 4; a draw of 2.5 gives a running
            // sum of 1 at index 0 and 4 at index 1, so index 1 is chosen.
            if (variant.value.contains(StringDecryptKt.decrypt(new byte[]{}, 219)) && weightedSet.getWeights().size() > 0) {
                int totalWeight = 0;
                for (int i = 0; i < weightedSet.getWeights().size(); ++i) {
                    totalWeight += weightedSet.getWeights().get(i);
                }
                double randomWeight = Math.random() * totalWeight;
                int cumulativeWeight = 0;
                for (int i = 0; i < weightedSet.getWeights().size(); ++i) {
                    cumulativeWeight += weightedSet.getWeights().get(i);
                    if (cumulativeWeight >= randomWeight) {
                        randomIndex = i;
                        break;
                    }
                }
            }
            // Returns null when the chosen index is beyond the value list, for example when the
            // set has weights but no values.
            if (weightedSet.getValues().size() > randomIndex) {
                String itemName = weightedSet.getValues().get(randomIndex);
                // Only the first non-null group is searched: its findByTitle result, even null, is
                // returned without trying later groups.
                for (int i = 0; i < groups.size(); ++i) {
                    if (groups.get(i) != null) {
                        return groups.get(i).findByTitle(itemName);
                    }
                }
            }
        }
        return null;
    }

    public String getHostUrl() {
        return hostUrl;
    }

    public String getSourceJson() {
        return sourceJson;
    }

    public WeightedSetList getWeightedSets() {
        return weightedSets;
    }

    /**
     * Same resolution as findItemsByType, with the extra rule that the item type must equal str,
     * both comparisons ignoring case.
     */
    public ArrayList<Item> findItemsByTypeAndName(String groupName, String type, String str) {
        Item item;
        ArrayList<Item> list = findItemsByGroup(groupName);
        ArrayList<Item> filteredList = new ArrayList<>();
        for (int i = 0; i < list.size(); ++i) {
            item = list.get(i);
            if (item != null && item.getImageUrl().equalsIgnoreCase(type)) {
                if (item.getType().equalsIgnoreCase(str)) {
                    filteredList.add(list.get(i));
                }
            }
        }
        return filteredList;
    }

    /**
     * groupName names a variant. The result has one entry per value of its weighted set, in order,
     * each looked up by title in the first non-null group, and an entry is null when no title
     * matches. The list is empty when the variant or the set is missing.
     */
    public ArrayList<Item> findItemsByGroup(String groupName) {
        Item item;
        ArrayList<Item> stringList = new ArrayList<>();
        Variant variant = variants.findByName(groupName);
        if (variant == null) {
            return stringList;
        }

        WeightedSet weightedSet = weightedSets.findByName(variant.value);
        if (weightedSet == null) {
            return stringList;
        }
        for (int i = 0; i < weightedSet.getValues().size(); ++i) {
            for (int k = 0; k < groups.size(); ++k) {
                if (groups.get(k) != null) {
                    item = groups.get(k).findByTitle(weightedSet.getValues().get(i));
                    stringList.add(item);
                    break;
                }
            }
        }

        return stringList;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public String getRawJson() {
        return rawJson;
    }

    public VariantList getVariants() {
        return variants;
    }

    public String getConfigVersion() {
        return configVersion;
    }

    /**
     * Returns true whenever the input array is non-empty, even if parse2 rejected every group.
     */
    private boolean parseGroups(JSONArray gs) {
        groups.clear();
        for (int i = 0; i < gs.length(); ++i) {
            try {
                Group group = new Group();
                if (group.parse2(gs.getJSONObject(i))) {
                    groups.add(group);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return gs.length() > 0;
    }

    /**
     * Like parseGroups: the result reflects only that the array was non-empty.
     */
    private boolean parseVariants(JSONArray arr) {
        variants.clear();
        for (int i = 0; i < arr.length(); ++i) {
            try {
                Variant variant = new Variant();
                if (variant.parse5(arr.getJSONObject(i))) {
                    variants.add(variant);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return arr.length() > 0;
    }

    /**
     * Like parseGroups: the result reflects only that the array was non-empty.
     */
    private boolean parseWeightedSets(JSONArray arr) {
        weightedSets.clear();
        for (int i = 0; i < arr.length(); ++i) {
            try {
                WeightedSet weightedSet = new WeightedSet();
                if (weightedSet.parse3(arr.getJSONObject(i))) {
                    weightedSets.add(weightedSet);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return arr.length() > 0;
    }

    /**
     * Parses the input as a JSON object; the local flags shadow the list fields of the same names.
     * A missing key short-circuits before its parser runs, and a JSONException stops the remaining
     * reads, so the instance is accepted only when all three arrays were present and non-empty.
     */
    private boolean parseConfig(final String xml) {
        boolean groups = false;
        boolean variants = false;
        boolean weightedSets = false;
        try {
            JSONObject json = new JSONObject(xml);
            groups = json.has(StringDecryptKt.decrypt(new byte[]{}, 19))
                    && parseGroups(json.getJSONArray(StringDecryptKt.decrypt(new byte[]{}, 64)));
            variants = json.has(StringDecryptKt.decrypt(new byte[]{}, 201))
                    && parseVariants(json.getJSONArray(StringDecoder.decode(new byte[]{}, 239)));
            weightedSets = json.has(StringDecoder.decode(new byte[]{}, 22))
                    && parseWeightedSets(json.getJSONArray(StringDecryptKt.decrypt(new byte[]{}, 166)));
            // getInt throws for a value that is not numeric, which skips every later field through
            // the catch below.
            if (json.has(StringDecryptKt.decrypt(new byte[]{}, 108))) {
                enabled = json.getInt(StringDecryptKt.decrypt(new byte[]{}, 75)) == 1;
            }
            if (json.has(StringDecryptKt.decrypt(new byte[]{}, 105))) {
                configVersion = json.getString(StringDecryptKt.decrypt(new byte[]{}, 46));
            }
            if (json.has(StringDecoder.decode(new byte[]{}, 47))) {
                fallbackUrl = json.getString(StringDecoder.decode(new byte[]{}, 97));
            }
            if (json.has(StringDecryptKt.decrypt(new byte[]{}, 13))) {
                hostUrl = json.getString(StringDecryptKt.decrypt(new byte[]{}, 166));
            }
            // The field is itself a JSON string; one value is pulled from it with optString, which
            // gives an empty string when that key is absent, so rawJson can be reset to empty.
            if (json.has(StringDecoder.decode(new byte[]{}, 141))) {
                String updateConfig = json.getString(StringDecoder.decode(new byte[]{}, 60));
                if (!TextUtils.isEmpty(updateConfig)) {
                    rawJson = new JSONObject(updateConfig).optString(StringDecoder.decode(new byte[]{}, 206));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return groups && variants && weightedSets;
    }

    /**
     * Lists the asset root to check that the file exists before opening it, so a missing file
     * returns null instead of throwing; an IOException also yields null.
     */
    private static String readAssetConfig(@NonNull Context context) {
        final String fileName = StringDecryptKt.decrypt(new byte[]{}, 95);
        boolean isExist = false;
        try {
            String[] files = context.getAssets().list("");
            if (files != null) {
                for (String file : files) {
                    if (file.equals(fileName)) {
                        isExist = true;
                        break;
                    }
                }
            }
            if (isExist) {
                InputStream is = context.getAssets().open(fileName);
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();

                return new String(buffer, StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses rawJson again on every call; optInt gives 0 for a missing key, and that 0 replaces
     * the cached value, while a parse failure returns the previous cached value.
     */
    public static int fetchDelayMillis() {
        if (!TextUtils.isEmpty(rawJson)) {
            JSONObject json;
            try {
                json = new JSONObject(rawJson);
                delayMillis = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 160));
                LogUtil.debugTrace(StringDecryptKt.decrypt(new byte[]{}, 18),
                        StringDecoder.decode(new byte[]{}, 46) + delayMillis);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return delayMillis;
    }

    /**
     * Follows the pattern of fetchDelayMillis for its own key and cached field.
     */
    public static int fetchBatchSize() {
        if (!TextUtils.isEmpty(rawJson)) {
            JSONObject json;
            try {
                json = new JSONObject(rawJson);
                batchSize = json.optInt(StringDecoder.decode(new byte[]{}, 181));
                LogUtil.debugTrace(StringDecryptKt.decrypt(new byte[]{}, 167),
                        StringDecoder.decode(new byte[]{}, 167) + batchSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return batchSize;
    }

    /**
     * Follows the pattern of fetchDelayMillis for its own key and cached field.
     */
    public static int fetchRetryCount() {
        if (!TextUtils.isEmpty(rawJson)) {
            JSONObject json;
            try {
                json = new JSONObject(rawJson);
                retryCount = json.optInt(StringDecoder.decode(new byte[]{}, 29));
                LogUtil.debugTrace(StringDecryptKt.decrypt(new byte[]{}, 202),
                        StringDecryptKt.decrypt(new byte[]{}, 48) + retryCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return retryCount;
    }

    /**
     * Follows the pattern of fetchDelayMillis for its own key and cached field.
     */
    public static int fetchTimeoutSeconds() {
        if (!TextUtils.isEmpty(rawJson)) {
            JSONObject json;
            try {
                json = new JSONObject(rawJson);
                timeoutSeconds = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 6));
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 229),
                        StringDecryptKt.decrypt(new byte[]{}, 86) + timeoutSeconds);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return timeoutSeconds;
    }

    /**
     * Follows the pattern of fetchDelayMillis for its own key and cached field.
     */
    public static int fetchPollInterval() {
        if (!TextUtils.isEmpty(rawJson)) {
            JSONObject json;
            try {
                json = new JSONObject(rawJson);
                pollInterval = json.optInt(StringDecoder.decode(new byte[]{}, 41));
                LogUtil.debugTrace(StringDecryptKt.decrypt(new byte[]{}, 108),
                        StringDecryptKt.decrypt(new byte[]{}, 49) + pollInterval);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return pollInterval;
    }

    /**
     * Follows the pattern of fetchDelayMillis for its own key and cached field.
     */
    public static int fetchMinItems() {
        if (!TextUtils.isEmpty(rawJson)) {
            JSONObject json;
            try {
                json = new JSONObject(rawJson);
                minItems = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 192));
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 254),
                        StringDecryptKt.decrypt(new byte[]{}, 7) + minItems);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return minItems;
    }

    /**
     * Follows the pattern of fetchDelayMillis for its own key and cached field.
     */
    public static int fetchMaxItems() {
        if (!TextUtils.isEmpty(rawJson)) {
            JSONObject json;
            try {
                json = new JSONObject(rawJson);
                maxItems = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 54));
                LogUtil.debugTrace(StringDecryptKt.decrypt(new byte[]{}, 171),
                        StringDecoder.decode(new byte[]{}, 128) + maxItems);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return maxItems;
    }

    /**
     * Reads and caches limit in the same way as fetchDelayMillis.
     */
    public static int fetchLimit() {
        if (!TextUtils.isEmpty(rawJson)) {
            JSONObject json;
            try {
                json = new JSONObject(rawJson);
                limit = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 173));
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 154),
                        StringDecoder.decode(new byte[]{}, 70) + pollInterval);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return limit;
    }

    /**
     * Uses a local instead of a static, so the result is 0 whenever rawJson is empty or cannot be
     * parsed, not a previously read value.
     */
    public static int fetchCacheSize() {
        int cacheSize = 0;
        if (!TextUtils.isEmpty(rawJson)) {
            JSONObject json;
            try {
                json = new JSONObject(rawJson);
                cacheSize = json.optInt(StringDecoder.decode(new byte[]{}, 11));
                LogUtil.debugTrace(StringDecryptKt.decrypt(new byte[]{}, 86),
                        StringDecryptKt.decrypt(new byte[]{}, 109) + cacheSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cacheSize;
    }

    /**
     * Like fetchCacheSize: no cached value, so 0 when rawJson is empty, cannot be parsed or lacks
     * the key.
     */
    public static int fetchPriority() {
        int p = 0;
        if (!TextUtils.isEmpty(rawJson)) {
            JSONObject json;
            try {
                json = new JSONObject(rawJson);
                p = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 185));
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 216),
                        StringDecryptKt.decrypt(new byte[]{}, 149) + p);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return p;
    }

    /**
     * optString gives an empty string for a missing key, which replaces the cached token; a parse
     * failure keeps the previous token.
     */
    public static String fetchToken() {
        if (!TextUtils.isEmpty(rawJson)) {
            JSONObject json;
            try {
                json = new JSONObject(rawJson);
                token = json.optString(StringDecryptKt.decrypt(new byte[]{}, 131));
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 86),
                        StringDecryptKt.decrypt(new byte[]{}, 212) + token);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return token;
    }

    /**
     * Returns null for null or empty input and whenever parseConfig rejects it; sourceJson is set
     * only on the accepted instance.
     */
    public static RemoteConfig fromJson(final String xml) {
        if (TextUtils.isEmpty(xml)) {
            return null;
        }
        RemoteConfig rc = new RemoteConfig();
        if (rc.parseConfig(xml)) {
            rc.sourceJson = xml;
            return rc;
        }
        return null;
    }

    /**
     * Reads a fixed file in the app's files directory as XML, with entity reference expansion
     * turned off, and returns the text content of the first element with the decoded tag name. Any
     * exception, including a missing file, gives null.
     */
    private static String readFilesConfig(@NonNull Context context) {
        String configXmlPath = context.getFilesDir().getAbsolutePath() + File.separator
                + StringDecoder.decode(new byte[]{}, 43);
        File xmlFile = new File(configXmlPath);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setExpandEntityReferences(false);
        try {
            InputStream is = new FileInputStream(xmlFile);
            Document doc = factory.newDocumentBuilder().parse(is);
            Element element = doc.getDocumentElement();
            NodeList webserviceConfig = element.getElementsByTagName(StringDecryptKt.decrypt(new byte[]{}, 94));
            Element configNode = (Element) webserviceConfig.item(0);
            if (configNode != null) {
                return configNode.getTextContent();
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    public static RemoteConfig load(@NonNull Context context) {
        // the bundled asset config wins when it is enabled, else the one in the files dir
        RemoteConfig config = fromJson(readAssetConfig(context));
        if (config != null && config.enabled) {
            return config;
        }

        // Reached when the asset config is missing, invalid or not enabled; a valid files config
        // then takes priority.
        RemoteConfig filesConfig = fromJson(readFilesConfig(context));
        if (filesConfig != null) {
            return filesConfig;
        }

        // Returns the asset config even though it is not enabled, or null when neither source
        // produced a valid config.
        return config;
    }
}
