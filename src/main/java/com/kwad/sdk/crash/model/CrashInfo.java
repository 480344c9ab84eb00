/*
 * Serializable record of one captured crash: exception name, message, stack text, thread and
 * process, with defaults of status 0, sdkType 1 and a preset tag.
 */
package com.kwad.sdk.crash.model;

import com.kwad.sdk.core.response.model.BaseModel;
import com.ksad.json.annotation.KsJson;

import protect.strings.codec.runtime.tables.StringCipher;

@KsJson
public class CrashInfo extends BaseModel {
    public String exceptionName;
    public String exceptionMessage;
    public String stackTrace;
    public String threadName;
    public String processName;
    public String pathSeparator;
    public String version;
    public int status = 0;
    public String tag = StringCipher.decode(new byte[]{}, 132);
    public int sdkType = 1;
}
