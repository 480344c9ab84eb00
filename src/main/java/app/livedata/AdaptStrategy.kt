package app.livedata

/** The app and device values that screen adaptation and the SDKs are set up with. */
interface AdaptStrategy {
    fun getAppId(): String
    fun getChannel(): String
    fun getOaid(): String
    fun getVersion(): String
    fun getSubChannel(): String
    fun getDeviceModel(): String
    fun getSdkVersion(): String
    fun getDeviceId(): String
    fun getDeviceSerial(): String
    fun getLanguage(): String
    fun getOaidCache(): String
}
