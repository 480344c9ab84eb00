package app.ads.config

/** The short name under which the server sends a field; read by [AnnotatedFieldNamingStrategy]. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SerialAlias(val value: String)
