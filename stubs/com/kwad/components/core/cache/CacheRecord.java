// Stand-in for the ad SDK's record of the ad cache database: writes itself as a row.
package com.kwad.components.core.cache;

import android.content.ContentValues;

public interface CacheRecord {
    ContentValues toContentValues();
}
