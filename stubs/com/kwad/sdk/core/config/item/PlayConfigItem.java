// Stand-in for the ad SDK's Play config item: a JSON-object item made without a key of its own.
package com.kwad.sdk.core.config.item;

public class PlayConfigItem extends JsonConfigItem {
}
