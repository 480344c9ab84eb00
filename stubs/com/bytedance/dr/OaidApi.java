// Stand-in for the device-register SDK's OAID reader contract and its result (id, tracking-limited flag).
package com.bytedance.dr;

import android.content.Context;

public interface OaidApi {
    boolean support(Context context);

    Result getOaid(Context context);

    String getName();

    /** The result: id is the id. */
    class Result {
        public String id;
    }

    /** The result as the readers that name it a fill it: a is the id, b whether tracking is limited. */
    class a extends Result {
        public String a;
        public Boolean b;
    }
}
