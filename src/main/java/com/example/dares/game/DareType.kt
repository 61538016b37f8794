/*
 * Lists the three dare kinds, NONE included, that dare items carry.
 */
package com.example.dares.game

enum class DareType {
    NONE,
    ACTIVE,
    PASSIVE
}
