/*
 * Gives Gson the JSON key for each field by running a SerialAlias value through ChainedResolver,
 * and falls back to the field's own name.
 */
package app.ads.config

import app.config.remote.ChainedResolver
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field

/**
 * Custom naming strategy for Gson to support [SerialAlias] and [ChainedResolver].
 */
class AnnotatedFieldNamingStrategy : FieldNamingStrategy {
    override fun translateName(f: Field): String {
        // The first SerialAlias that resolves to non-null wins; an alias that resolves to null
        // falls through to the field name.
        for (annotation in f.declaredAnnotations.toList()) {
            if (annotation is SerialAlias) {
                val resolved = ChainedResolver.resolve(annotation.value)
                if (resolved != null) {
                    return resolved
                }
            }
        }
        return f.name
    }
}
