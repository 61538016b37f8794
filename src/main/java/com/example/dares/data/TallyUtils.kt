/*
 * Converts tallies between a name-to-count map and a set of "name:count" strings, so counts
 * round-trip through string-set storage.
 */
package com.example.dares.data

fun parseTally(tallySet: Set<String>?): Map<String, Int> {
    return tallySet?.associate {
        val parts = it.split(":", limit = 2)
        // Splits only at the first colon; bad counts read as 0, and entries without a colon get a
        // blank key that is filtered out.
        if (parts.size == 2) {
            parts[0] to (parts[1].toIntOrNull() ?: 0)
        } else {
            "" to 0 // fallback
        }
    }?.filterKeys { it.isNotBlank() } ?: emptyMap()
}

fun mapToTallySet(tallyMap: Map<String, Int>): Set<String> {
    return tallyMap.map { "${it.key}:${it.value}" }.toSet()
}
