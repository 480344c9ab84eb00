package app.service;

import app.logging.registry.services.PageHost;

/** The page-host service that com.ads.ComponentRegistry registers; no caller asks it for anything yet. */
public class SdkServiceImpl implements PageHost {
}
