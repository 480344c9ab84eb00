package app.rules.filter.entries

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RuleSetTest {

    private val rules = RuleSet(
        listOf(
            Descriptor("home_banner", "banner", "unit-1"),
            Descriptor("home_feed", "feed", "unit-2"),
            Descriptor("home_banner", "banner", "unit-3"),
            Descriptor("splash", "splash", "unit-4"),
        )
    )

    @Test
    fun rulesPickThePlacementsOfAKeyOrType() {
        assertEquals("unit-2", rules.findEntry("home_feed", RuleSet.FIELD_KEY)?.last)
        assertEquals("home_banner", rules.findEntry("unit-3", RuleSet.FIELD_VALUE)?.first)
        assertNull(rules.findEntry("missing", RuleSet.FIELD_KEY))
        assertEquals(listOf("unit-1", "unit-3"), rules.collectValuesByKey("home_banner", RuleSet.FIELD_KEY, RuleSet.FIELD_VALUE))
        assertEquals(listOf("banner", "feed", "splash"), rules.distinctFields(RuleSet.FIELD_TYPE))
        // an unknown field selector reads the key
        assertEquals("splash", rules.findEntry("splash", 9)?.type)
    }
}
