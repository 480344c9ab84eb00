/*
 * Looks up services through AppHelper providers, returning either one instance, optionally tagged,
 * or all instances for a class.
 */
package app.service2

import app.entry.AppHelper

object ServiceLocator
{
    @Suppress("UNCHECKED_CAST")
    fun <T> getService(clazz: Class<T>, tag: String = ""): T
    {
        val provider = AppHelper.providerFor(clazz)
        // An empty tag means untagged, so withTag is skipped.
        if (tag.isNotEmpty())
        {
            provider.withTag(tag)
        }
        // This cast is unchecked, so a wrong type surfaces as a ClassCastException where the
        // caller uses the result.
        val result = provider.get() as T
        return result
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getServices(clazz: Class<T>): List<T>
    {
        val provider = AppHelper.providerFor(clazz)
        val result = provider.getAll() as List<T>
        return result
    }
}
