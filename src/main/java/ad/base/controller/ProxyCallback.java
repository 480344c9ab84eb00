package ad.base.controller;

/** Told when a banner can no longer be shown where it was asked for. */
public interface ProxyCallback {
    void onFailure();
}
