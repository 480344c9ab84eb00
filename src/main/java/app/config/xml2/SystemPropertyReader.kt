package app.config.xml2

import com.renbevia.device.DeviceIdentity

/** Reads the device's system properties. */
class SystemPropertyReader {
    val deviceSerial: String get() = DeviceIdentity.getSerialFromSystemProp()
}
