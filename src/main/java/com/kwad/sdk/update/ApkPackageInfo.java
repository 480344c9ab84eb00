/*
 * Describes a downloadable APK package parsed from JSON: its URLs, checksum, file path, size,
 * version, package name, type values and installed state. Two instances count as equal when
 * download URL, package name and version match, and hashCode hashes a concatenation of those same
 * three fields, so hashed collections stay consistent with equals.
 */
package com.kwad.sdk.update;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.BaseModel;
import com.kwad.sdk.utils.ObjectUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

@KsJson
public class ApkPackageInfo extends BaseModel {

    public String downloadUrl;
    public String md5;
    public String filePath;
    public String packageUrl;
    public String version;
    public String packageName;
    public int loadType;

    public int packageType;
    public boolean installed;

    public final long getFileSize() {
        return fileSize;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long fileSize;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ApkPackageInfo that = (ApkPackageInfo) o;
        return ObjectUtils.isEquals(downloadUrl, that.downloadUrl) &&
                ObjectUtils.isEquals(packageName, that.packageName) &&
                ObjectUtils.isEquals(version, that.version);
    }

    @Override
    public int hashCode() {
        // StringBuilder appends a null field as the text null, so two instances with null in the
        // same fields still hash alike.
        StringBuilder customValue = new StringBuilder();
        customValue.append(downloadUrl);
        customValue.append(StringDecryptKt.decrypt2(new byte[]{}, 4));
        customValue.append(packageName);
        customValue.append(StringDecoder.decode(new byte[]{}, 220));
        customValue.append(version);
        return TextUtils.isEmpty(customValue.toString()) ? super.hashCode() : customValue.toString().hashCode();
    }

    /**
     * Requires download URL, package URL, version and md5 to be non-empty; package name, file path
     * and size are not checked.
     */
    public final boolean isValid() {
        return !TextUtils.isEmpty(downloadUrl)
                && !TextUtils.isEmpty(packageUrl)
                && !TextUtils.isEmpty(version)
                && !TextUtils.isEmpty(md5);
    }

    @NonNull
    @Override
    public String toString() {
        // Lists every field; each string value is followed by a single quote, the numeric and
        // boolean values are not, and a closing brace ends the text.
        return StringDecoder.decode(new byte[]{},133) + downloadUrl + '\'' +
                StringDecoder.decode(new byte[]{},248) + md5 + '\'' +
                StringDecoder.decode(new byte[]{},96) + filePath + '\'' +
                StringDecoder.decode(new byte[]{},147) + fileSize +
                StringDecoder.decode(new byte[]{},44) + packageUrl + '\'' +
                StringDecoder.decode(new byte[]{},59) + version + '\'' +
                StringDecoder.decode(new byte[]{},151) + packageName + '\'' +
                StringDecryptKt.decrypt2(new byte[]{},210) + loadType +
                StringDecryptKt.decrypt2(new byte[]{},11) + packageType +
                StringDecryptKt.decrypt2(new byte[]{},178) + installed +
                '}';
    }
}
