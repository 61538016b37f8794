/*
 * Turns an (index, item) key function into an index-only one by looking up items[index].
 */
package com.example.dares.ui.playerentry

class PlayerEntryItemKey(
    private val key: (Int, String) -> Any,
    private val items: List<String>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
