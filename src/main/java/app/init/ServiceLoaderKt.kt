/*
 * Fetches all implementations of a class from AppHelper's provider, applying a tag first when one
 * is given.
 */
package app.init

import app.entry.AppHelper

fun <T : Any> loadServices(cls: Class<T>, tag: String = ""): List<T> {
    val serviceLoader = AppHelper.providerFor(cls)
    if (tag.isNotEmpty()) {
        serviceLoader.withTag(tag)
    }
    return serviceLoader.getAll()
}
