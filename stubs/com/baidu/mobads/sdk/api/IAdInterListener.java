// Stand-in for the Baidu mobads SDK's remote component handle; the stand-in SDK has no remote side, so it holds no calls.
package com.baidu.mobads.sdk.api;

public interface IAdInterListener {
}
