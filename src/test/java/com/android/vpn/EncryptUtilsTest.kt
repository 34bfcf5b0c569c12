/*
 * Runs EncryptUtils under Robolectric so that android.util.Base64 is available. The scrambled form
 * must have the same length as plain Base64 of the text but differ from it, and must decode back
 * to the text. Single characters map as asserted, space and tilde pass through unchanged, and
 * malformed input throws. stopKoin after each test clears the global Koin context so the next test
 * can start a new one.
 */
package com.android.vpn

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EncryptUtilsTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun scramblesBase64AndRestoresTheText() {
        val text = "Hello, world 9>"
        val scrambled = EncryptUtils.base64Encode(text)

        // NO_WRAP adds no line breaks, so the length comparison counts only encoded characters.
        val plainBase64 = android.util.Base64.encodeToString(text.toByteArray(), android.util.Base64.NO_WRAP)
        assertEquals(plainBase64.length, scrambled.length)
        assertNotEquals(plainBase64, scrambled)
        assertEquals(text, EncryptUtils.base64Decode(scrambled))
    }

    @Test
    fun eachRangeShiftsAndWrapsWithinItself() {
        assertEquals("D", EncryptUtils.invertString("Y"))
        assertEquals("e", EncryptUtils.invertString("x"))
        assertEquals("<", EncryptUtils.invertString("9"))
        assertEquals("#", EncryptUtils.invertString("@"))
        assertEquals("Y", EncryptUtils.reInvertString("D"))
        assertEquals(" ~", EncryptUtils.invertString(" ~"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun invalidScrambledTextIsRefused() {
        // A single character is not valid encoded input, so an IllegalArgumentException is
        // expected.
        EncryptUtils.base64Decode("F")
    }
}
