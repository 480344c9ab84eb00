/*
 * Copies a MediationConfigUserInfoForSegment into a SparseArray under keys 265001 to 265007,
 * reading every value once at build time rather than through getters. A null input produces null.
 */
package com.bytedance.sdk.openadsdk.mediation.init.values;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

import app.bridge.valueset.builder.core.impl.MonthView;

public class UserInfoSegmentValues {

    /**
     * 构造用户分群信息参数
     *
     * @param input 入参
     */
    public static final SparseArray<Object> buildUserInfoValues(MediationConfigUserInfoForSegment input) {
        MonthView builder = MonthView.create();
        if (input == null) {
            // A null input returns null, which MediationConfigValues never passes here because it
            // checks for null first.
            return null;
        }
        // Custom infos use the untyped put, while the other fields go through typed putString and
        // putInt.
        builder.put(265007, input.getCustomInfos());
        builder.putString(265001, input.getUserId());
        builder.putString(265002, input.getChannel());
        builder.putString(265003, input.getSubChannel());
        builder.putInt(265004, input.getAge());
        builder.putString(265005, input.getGender());
        builder.putString(265006, input.getUserValueGroup());

        return builder.build().sparseArray();
    }
}
