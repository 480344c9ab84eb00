// Stand-in for the ad SDK's commercial-log record builder: category, sample ratio, two tags, params and a message, as one JSON record.
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.JsonModel;
import com.kwai.adclient.kscommerciallogger.model.LogCategory;
import com.kwai.adclient.kscommerciallogger.model.LogType;
import com.kwai.adclient.kscommerciallogger.model.a;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportBuilder {
    public String category;
    public String type;
    public double ratio = 1.0;
    public String primaryKey;
    public String secondaryKey;
    public Object params;
    public Object msg;
    public final JSONObject extra = new JSONObject();

    public static ReportBuilder create() {
        return new ReportBuilder();
    }

    public static ReportBuilder newBuilder() {
        return new ReportBuilder();
    }

    public static ReportBuilder builder() {
        return new ReportBuilder();
    }

    public ReportBuilder setCategory(String category) {
        this.category = category;
        return this;
    }

    public ReportBuilder setCategory(LogCategory category) {
        this.category = category == null ? null : category.value;
        return this;
    }

    public ReportBuilder setEventName(String name) {
        return setCategory(name);
    }

    public ReportBuilder setAction(String action) {
        return setCategory(action);
    }

    public ReportBuilder type(String type) {
        this.type = type;
        return this;
    }

    public ReportBuilder setType(LogType type) {
        this.type = type == null ? null : type.value;
        return this;
    }

    public ReportBuilder setType(a type) {
        this.type = type == null ? null : type.value;
        return this;
    }

    public ReportBuilder setTag(String category) {
        return setCategory(category);
    }

    public ReportBuilder setEventKeys(String primaryKey, String secondaryKey) {
        return setTags(primaryKey, secondaryKey);
    }

    public ReportBuilder setBusinessType(com.kwai.adclient.kscommerciallogger.model.BusinessType businessType) {
        return putParam("businessType", businessType == null ? null : businessType.name());
    }

    public ReportBuilder setReportCategory(com.kwai.adclient.kscommerciallogger.model.ReportCategory reportCategory) {
        return putParam("reportCategory", reportCategory == null ? null : reportCategory.name());
    }

    public ReportBuilder setSampleRate(double ratio) {
        this.ratio = ratio;
        return this;
    }

    public ReportBuilder setSampleRatio(double ratio) {
        return setSampleRate(ratio);
    }

    public ReportBuilder setRatio(double ratio) {
        return setSampleRate(ratio);
    }

    public ReportBuilder ratio(double ratio) {
        return setSampleRate(ratio);
    }

    public ReportBuilder setTags(String primaryKey, String secondaryKey) {
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
        return this;
    }

    public ReportBuilder setKeys(String primaryKey, String secondaryKey) {
        return setTags(primaryKey, secondaryKey);
    }

    public ReportBuilder header(String primaryKey, String secondaryKey) {
        return setTags(primaryKey, secondaryKey);
    }

    public ReportBuilder putTag(String primaryKey, String secondaryKey) {
        return setTags(primaryKey, secondaryKey);
    }

    public ReportBuilder setParams(Object params) {
        this.params = params;
        return this;
    }

    public ReportBuilder params(Object params) {
        return setParams(params);
    }

    public ReportBuilder putParam(String key, Object value) {
        try {
            extra.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public ReportBuilder setInfo(Object msg) {
        this.msg = msg;
        return this;
    }

    public ReportBuilder setMsg(Object msg) {
        return setInfo(msg);
    }

    public ReportBuilder setEvent(Object msg) {
        return setInfo(msg);
    }

    public ReportBuilder setPayload(Object msg) {
        return setInfo(msg);
    }

    public ReportBuilder send(Object msg) {
        return setInfo(msg);
    }

    private static Object toValue(Object value) {
        return value instanceof JsonModel ? ((JsonModel) value).toJson() : value;
    }

    /** The record as it is handed to the log. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("category", category);
            json.put("type", type);
            json.put("ratio", ratio);
            json.put("primaryKey", primaryKey);
            json.put("secondaryKey", secondaryKey);
            json.putOpt("params", toValue(params));
            json.putOpt("msg", toValue(msg));
            if (extra.length() > 0) {
                json.put("extra", extra);
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    public double baseRate = 1.0;

    public ReportBuilder setBaseRate(double baseRate) {
        this.baseRate = baseRate;
        return this;
    }

    public ReportBuilder putExtra(String key, String value) {
        return putParam(key, value);
    }

    public ReportBuilder setData(Object data) {
        return setInfo(data);
    }
}
