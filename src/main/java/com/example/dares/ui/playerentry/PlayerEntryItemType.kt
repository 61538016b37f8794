package com.example.dares.ui.playerentry

class PlayerEntryItemType(private val items: List<String>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Every item shares the same content type; the lookup only checks the index.
        items[index]
        return null
    }
}
