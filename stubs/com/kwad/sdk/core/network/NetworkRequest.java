// Stand-in for the ad SDK's base of an SDK network request: its url and JSON body.
package com.kwad.sdk.core.network;

public abstract class NetworkRequest extends BaseRequest {
}
