// Stand-in for the Baidu mobads SDK's event listener: receives the SDK's events.
package com.baidu.mobads.sdk.api;

public interface IOAdEventListener {
    void run(IOAdEvent event);
}
