// Stand-in for the ad SDK's commercial-log entry: an id, its level, types, tags and JSON message, written out as JSON.
package com.kwai.adclient.kscommerciallogger.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class CommercialLog {
    private final String id = UUID.randomUUID().toString();
    private final boolean critical;
    private final BusinessType businessType;
    private final SubBusinessType subBusinessType;
    private final String tag;
    private final String subTag;
    private final JSONObject message;

    private CommercialLog(Builder builder) {
        critical = builder.critical;
        businessType = builder.businessType;
        subBusinessType = builder.subBusinessType;
        tag = builder.tag;
        subTag = builder.subTag;
        message = builder.message;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("critical", critical);
            json.putOpt("biz", businessType == null ? null : businessType.name());
            json.putOpt("subBiz", subBusinessType == null ? null : subBusinessType.name());
            json.putOpt("tag", tag);
            json.putOpt("subTag", subTag);
            json.putOpt("msg", message);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    public static class Builder {
        private final boolean critical;
        private BusinessType businessType;
        private SubBusinessType subBusinessType;
        private String tag;
        private String subTag;
        private JSONObject message;

        private Builder(boolean critical) {
            this.critical = critical;
        }

        public static Builder criticalBuilder() {
            return new Builder(true);
        }

        public static Builder normalBuilder() {
            return new Builder(false);
        }

        public Builder setBusinessType(BusinessType businessType) {
            this.businessType = businessType;
            return this;
        }

        public Builder setSubBusinessType(SubBusinessType subBusinessType) {
            this.subBusinessType = subBusinessType;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setSubTag(String subTag) {
            this.subTag = subTag;
            return this;
        }

        public Builder setMessage(JSONObject message) {
            this.message = message;
            return this;
        }

        public CommercialLog build() {
            return new CommercialLog(this);
        }
    }
}
