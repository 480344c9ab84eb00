// Stand-in for the ad SDK's codec interface of core/b/a: a() reads a model from JSON, b() writes it to JSON.
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface d_2 {
    void a(b_2 model, JSONObject json);

    JSONObject b(b_2 model, JSONObject json);
}
