// Stand-in for the Baidu mobads SDK's event passed to IOAdEventListener: its type and its data map.
package com.baidu.mobads.sdk.api;

import java.util.Map;

public interface IOAdEvent {
    String getType();

    Map<String, Object> getData();
}
