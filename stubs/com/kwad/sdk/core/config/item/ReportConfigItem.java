// Stand-in for the ad SDK's Report config item: a JSON-object item made without a key of its own.
package com.kwad.sdk.core.config.item;

public class ReportConfigItem extends JsonConfigItem {
}
