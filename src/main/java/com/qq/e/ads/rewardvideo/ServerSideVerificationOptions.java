/*
 * Carries a user ID and a custom-data string for reward-video server-side verification. They are
 * set through a chained Builder whose build() copies both into a new options object. The options
 * JSONObject starts empty, and nothing here writes to it.
 */
package com.qq.e.ads.rewardvideo;

import app.internal.util.crypto.strings.StringDecoder;

import org.json.JSONObject;

public class ServerSideVerificationOptions
{
  public static final String TRANS_ID = StringDecoder.decrypt2(new byte[0], 73);
  public static final String ACTION = StringDecoder.decrypt2(new byte[0], 168);
  public final JSONObject options = new JSONObject();
  public String customData;
  public String userId;

  /**
   * Private, so instances come only from Builder.build().
   */
  private ServerSideVerificationOptions(Builder builder)
  {
    this.customData = Builder.getCustomData(builder);
    this.userId = Builder.getUserId(builder);
  }

  public String getCustomData()
  {
    return this.customData;
  }

  public JSONObject getOptions()
  {
    return this.options;
  }

  public String getUserId()
  {
    return this.userId;
  }

  public static class Builder
  {
    public String userId;
    public String customData;

    // Static accessors used by the enclosing class to read the builder's values.
    public static String getUserId(Builder builder)
    {
      return builder.userId;
    }

    public static String getCustomData(Builder builder)
    {
      return builder.customData;
    }

    /**
     * Copies the builder's current values, so later setter calls on this builder leave the built
     * object unchanged; unset values stay null.
     */
    public ServerSideVerificationOptions build()
    {
      return new ServerSideVerificationOptions(this);
    }

    public Builder setCustomData(String customData)
    {
      this.customData = customData;
      return this;
    }

    /**
     * Returns this so setters can chain, for example new
     * Builder().setUserId(id).setCustomData(data).build().
     */
    public Builder setUserId(String userId)
    {
      this.userId = userId;
      return this;
    }
  }
}
