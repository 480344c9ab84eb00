// Stand-in for the action-report library's model type: a record that writes itself as JSON.
package com.kwad.sdk.report;

import org.json.JSONObject;

public interface JsonModel {
    JSONObject toJson();
}
