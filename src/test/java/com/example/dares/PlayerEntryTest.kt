/*
 * Covers the player entry screen: adding and removing name fields, loading names that are already
 * stored, and saving. Each test begins with freshGame. The stored-data tests write to and read
 * from the preferences store directly, using runBlocking with the names key and the two tally
 * keys. The field test reaches the screen through openPlayerEntry. The save test goes through
 * savePlayers and then reads back what was stored.
 */
package com.example.dares

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.dares.data.DARE_TALLY_KEY
import com.example.dares.data.FORFEIT_TALLY_KEY
import com.example.dares.data.PLAYER_NAMES_KEY
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PlayerEntryTest {
    @get:Rule
    val rule = mainRule()

    @Before
    fun setUp() = freshGame()

    @Test
    fun fieldsAreAddedUpToEightRemovedFromTheEndAndSaveWaitsForAName() {
        rule.openPlayerEntry()
        // With only one field, the remove button does not exist and Save stays disabled until a
        // name is typed.
        rule.onNodeWithText("-").assertDoesNotExist()
        rule.onNodeWithText("Save").assertIsNotEnabled()

        // Seven clicks on top of the starting field make eight fields, which is the maximum, so +
        // then becomes disabled. The screen is scrolled first so that + is on screen.
        repeat(7) { rule.onNodeWithText("+").performClick() }
        rule.onNodeWithText("Player 8").assertExists()
        rule.scrollTo(hasText("+"))
        rule.onNodeWithText("+").assertIsNotEnabled()

        // The - button removes the last field, Player 8, which drops the count below eight and
        // enables + again.
        rule.onNodeWithText("-").performClick()
        rule.onNodeWithText("Player 8").assertDoesNotExist()
        rule.onNodeWithText("+").assertIsEnabled()

        // A field holding only spaces does not count as a name. Save becomes enabled only once a
        // real name, such as Sam, is typed.
        rule.onNodeWithText("Player 7").performTextInput("   ")
        rule.onNodeWithText("Save").assertIsNotEnabled()
        rule.onNodeWithText("Player 2").performTextInput("Sam")
        rule.onNodeWithText("Sam").assertExists()
        rule.onNodeWithText("Save").assertIsEnabled()
    }

    @Test
    fun savedNamesLoadIntoTheFields() {
        // Names are stored as a set, so their order is not fixed. Two stored names fill two fields
        // and leave no third placeholder.
        runBlocking { store.edit { it[PLAYER_NAMES_KEY] = setOf("Ann", "Bo") } }
        rule.openPlayerEntry()
        rule.waitForText("Bo")
        rule.onNodeWithText("Ann").assertExists()
        rule.onNodeWithText("Player 3").assertDoesNotExist()
    }

    @Test
    fun saveDropsBlanksMergesRepeatsEmptiesTalliesAndDealsARound() {
        runBlocking {
            store.edit {
                it[DARE_TALLY_KEY] = setOf("Old:3")
                it[FORFEIT_TALLY_KEY] = setOf("Old:1")
            }
        }
        // The blank entry is dropped and the repeated Ann is merged, leaving Ann and Bo. The
        // tallies written before saving must also be emptied, and afterwards a dare card must be
        // dealt.
        rule.savePlayers("Ann", " ", "Ann", "Bo")

        val saved = stored()
        assertEquals(setOf("Ann", "Bo"), saved[PLAYER_NAMES_KEY])
        assertEquals(emptySet<String>(), saved[DARE_TALLY_KEY])
        assertEquals(emptySet<String>(), saved[FORFEIT_TALLY_KEY])
        assertTrue(rule.cardText("DARE").isNotEmpty())
    }
}
