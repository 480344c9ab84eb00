package app.cache.flags

/** How the ad SDKs are brought up: at once, or on a background thread. */
class AdRender private constructor() {
    class InitConfig(private val asyncInit: Boolean) {
        fun isAsyncInit(): Boolean = asyncInit
    }

    @Volatile
    private var initConfig = InitConfig(false)

    fun getInitConfig(): InitConfig = initConfig

    fun setInitConfig(config: InitConfig) {
        initConfig = config
    }

    companion object {
        @JvmField
        val instance = AdRender()
    }
}
