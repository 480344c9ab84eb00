// Stand-in for the Baidu mobads SDK's internal bridge to its remote component: holds the delegator and the handler;
// the stand-in SDK has no remote side, so a dispatched call reaches nothing and answers null.
package com.baidu.mobads.sdk.internal.a;

import com.baidu.mobads.sdk.api.IAdInterListener;

import java.util.HashMap;
import java.util.Map;

public class c {
    private final IAdInterListener delegator;
    private final Map<String, Object> data = new HashMap<>();
    private Object target;

    private c(IAdInterListener delegator) {
        this.delegator = delegator;
    }

    public static c a(IAdInterListener delegator, a handler) {
        return new c(delegator);
    }

    public Object a(String method, Object... args) {
        return null;
    }

    public int getCode() {
        return 0;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public IAdInterListener getDelegator() {
        return delegator;
    }

    public String getMessage() {
        return null;
    }

    public Object getTarget() {
        return target;
    }

    public String getType() {
        return null;
    }

    public void setTarget(Object target) {
        this.target = target;
    }
}
