/*
 * Holds an ordered list of Descriptor entries and answers lookups on one field of each entry,
 * picked by an integer selector: key, type or value. Every search walks the list from the start,
 * so a single-match lookup returns the earliest match, and the set-based results keep first-seen
 * order. The kind checks compare a descriptor's type with decoded constant strings. The "At"
 * variants first find an entry and then test its type.
 */
package app.rules.filter.entries

import app.util.crypto.StringCipher.decrypt2
import com.xfm.og.StringDecoder

data class RuleSet(
    val entries: List<Descriptor>,
) {
    // First entry whose selected field equals the value, or null.
    fun findEntry(value: String, field: Int): Descriptor? {
        for (descriptor in entries) {
            if (fieldValue(descriptor, field) == value) {
                return descriptor
            }
        }
        return null
    }

    /**
     * Duplicates are dropped while first-appearance order is kept; for example, keys a, b, a give
     * [a, b], and an empty list gives an empty result.
     */
    fun distinctFields(field: Int): List<String> {
        val out = LinkedHashSet<String>()
        for (desc in entries) {
            out += fieldValue(desc, field)
        }
        return out.toList()
    }

    /**
     * Takes the entries whose keyField equals target and returns their distinct valueField values
     * in list order; with no match, the result is an empty list.
     */
    fun collectValuesByKey(
        target: String,
        keyField: Int,
        valueField: Int,
    ): List<String> {
        val out = LinkedHashSet<String>()
        for (desc in entries) {
            if (fieldValue(desc, keyField) == target) {
                out += fieldValue(desc, valueField)
            }
        }
        return out.toList()
    }

    fun isKindCName(value: String): Boolean {
        // Either of two decoded names counts as kind C, and both names are decoded again on every
        // call.
        return value == decrypt2(byteArrayOf(), 26) || value == decrypt2(byteArrayOf(), 69)
    }

    fun isKindC(descriptor: Descriptor): Boolean {
        return isKindCName(descriptor.type)
    }

    fun isKindAName(value: String): Boolean {
        return value == decrypt2(byteArrayOf(), 226)
    }

    fun isKindA(descriptor: Descriptor): Boolean {
        return isKindAName(descriptor.type)
    }

    fun isKindBName(value: String): Boolean {
        return value == StringDecoder.decode(byteArrayOf(), 215)
    }

    fun isKindB(descriptor: Descriptor): Boolean {
        return isKindBName(descriptor.type)
    }

    fun isKindDName(value: String): Boolean {
        return value == decrypt2(byteArrayOf(), 213)
    }

    fun isKindD(descriptor: Descriptor): Boolean {
        return isKindDName(descriptor.type)
    }

    fun isKindEName(value: String): Boolean {
        return value == StringDecoder.decode(byteArrayOf(), 253)
    }

    fun isKindE(descriptor: Descriptor): Boolean {
        return isKindEName(descriptor.type)
    }

    fun isKindAAt(value: String, field: Int): Boolean {
        // Only the first entry that matches on the field is tested, so a later match with a
        // different type is ignored; with no match, the result is false.
        return findEntry(value, field)?.let(::isKindA) ?: false
    }

    fun isKindBAt(value: String, field: Int): Boolean {
        return findEntry(value, field)?.let(::isKindB) ?: false
    }

    fun isKindCAt(value: String, field: Int): Boolean {
        return findEntry(value, field)?.let(::isKindC) ?: false
    }

    fun isKindDAt(value: String, field: Int): Boolean {
        return findEntry(value, field)?.let(::isKindD) ?: false
    }

    fun isKindEAt(value: String, field: Int): Boolean {
        return findEntry(value, field)?.let(::isKindE) ?: false
    }

    // Unknown field selectors fall back to the key field.
    fun fieldValue(descriptor: Descriptor, field: Int): String {
        // For example, a selector of 5 falls to the else branch and returns descriptor.first, the
        // same as FIELD_KEY.
        return when (field) {
            FIELD_KEY -> descriptor.first
            FIELD_TYPE -> descriptor.type
            FIELD_VALUE -> descriptor.last
            else -> descriptor.first
        }
    }

    companion object {
        const val FIELD_KEY = 0
        const val FIELD_TYPE = 1
        const val FIELD_VALUE = 2
    }
}
