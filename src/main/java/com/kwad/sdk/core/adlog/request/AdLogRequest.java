package com.kwad.sdk.core.adlog.request;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.adlog.builder.AdLogInfo;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class AdLogRequest {
    public long createTime;
    public AdLogInfo logInfo;
    public int retryCount;
    public int scene;
    public String url;
    public String requestId;
    public JSONObject params;

    /**
     * 静态创建器。
     *
     * @return 创建一个新的 AdLogRequest 实例
     */
    public static AdLogRequest create() {
        return new AdLogRequest();
    }

    /**
     * 设置日志创建时间（毫秒时间戳）。
     *
     * @param createTime 日志创建时间（毫秒）
     * @return 当前对象（链式调用）
     */
    public final AdLogRequest setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }

    /**
     * 设置广告日志基本信息（包含类型、模板等）。
     *
     * @param logInfo 广告日志信息对象
     * @return 当前对象（链式调用）
     */
    public final AdLogRequest setLogInfo(AdLogInfo logInfo) {
        this.logInfo = logInfo;
        return this;
    }

    /**
     * 设置场景。
     *
     * @param scene 场景标识
     * @return 当前对象（链式调用）
     */
    public final AdLogRequest setScene(int scene) {
        this.scene = scene;
        return this;
    }

    /**
     * 设置日志请求的目标 URL。
     *
     * @param url 上报地址
     * @return 当前对象（链式调用）
     */
    public final AdLogRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * 设置请求标识。
     *
     * @param requestId 请求 ID
     * @return 当前对象（链式调用）
     */
    public final AdLogRequest setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    /**
     * 设置日志请求参数集合。
     *
     * @param params JSON 参数对象
     * @return 当前对象（链式调用）
     */
    public final AdLogRequest setParams(JSONObject params) {
        this.params = params;
        return this;
    }

    @Override
    @NonNull
    public final String toString() {
        return (StringDecryptKt.decrypt2(new byte[]{}, 195)
                + this.logInfo.type
                + StringDecryptKt.decrypt2(new byte[]{}, 3)
                + this.retryCount
                + StringDecryptKt.decrypt2(new byte[]{}, 186)
                + this.scene
                + StringDecoder.decode(new byte[]{}, 192))
                + this.requestId + '}';
    }
}
