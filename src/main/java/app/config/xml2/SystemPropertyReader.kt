package app.config.xml2

import app.assetconfig.reflect.DeviceUtils

/** Reads the device's system properties. */
class SystemPropertyReader {
    val deviceSerial: String get() = DeviceUtils.getSystemPropertyValue("ro.serialno")
}
