/*
 * Checks InputValidator's phone and lesson-password rules with accepted and refused examples.
 */
package com.selviro.brocast.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputValidatorTest {

    @Test
    public void acceptsOnlyElevenDigitMobileNumbers() {
        assertTrue(InputValidator.isPhoneValid("13900000001"));
        assertTrue(InputValidator.isPhoneValid("19912345678"));
        // The right length is not enough: a 1 followed by 2 is refused.
        assertFalse(InputValidator.isPhoneValid("12900000001"));
        // Ten digits, twelve digits, a letter and the empty string are each refused.
        assertFalse(InputValidator.isPhoneValid("1390000000"));
        assertFalse(InputValidator.isPhoneValid("139000000012"));
        assertFalse(InputValidator.isPhoneValid("1390000000a"));
        assertFalse(InputValidator.isPhoneValid(""));
    }

    @Test
    public void lessonPasswordIsSixDigits() {
        // A leading zero is kept, since the password is checked as text, not as a number.
        assertTrue(InputValidator.isPasswordValid("012345"));
        assertFalse(InputValidator.isPasswordValid("12345"));
        assertFalse(InputValidator.isPasswordValid("12345a"));
    }
}
