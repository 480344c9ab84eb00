// Stand-in for the CSJ/Pangle SDK's bridge contract: a call by id with a value set, and the bridge's own values.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int id, ValueSet values, Class<T> type);

    ValueSet values();
}
