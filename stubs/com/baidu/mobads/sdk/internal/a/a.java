// Stand-in for the Baidu mobads SDK's internal event handler contract (implemented by the app's com.baidu...internal.a.e).
package com.baidu.mobads.sdk.internal.a;

import com.baidu.mobads.sdk.api.IAdInterListener;

import java.util.Map;

public interface a {
    int getCode();

    Map<String, Object> getData();

    IAdInterListener getDelegator();

    String getMessage();

    Object getTarget();

    String getType();

    void setTarget(Object target);

    Object handleEvent(String name, String method, Object[] args);
}
