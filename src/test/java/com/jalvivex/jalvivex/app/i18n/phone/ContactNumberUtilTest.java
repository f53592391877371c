package com.jalvivex.jalvivex.app.i18n.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The quote request form's phone check: true means the number is refused for the chosen country. */
@RunWith(RobolectricTestRunner.class)
public class ContactNumberUtilTest {

    /**
     * The method's name reads like a validity check, but true means the number is refused, so
     * every accepted number asserts false.
     */
    @Test
    public void numbersAreCheckedAgainstTheChosenCountrysPlan() {
        assertFalse(ContactNumberUtil.validateContactNumberUsingCountryCode("91234567", "SG"));
        assertFalse(ContactNumberUtil.validateContactNumberUsingCountryCode("123456789", "MY"));
        // A Singapore mobile number is not a Malaysian one, and too few digits fit no plan.
        assertTrue(ContactNumberUtil.validateContactNumberUsingCountryCode("91234567", "MY"));
        assertTrue(ContactNumberUtil.validateContactNumberUsingCountryCode("9123", "SG"));
        // Unparsable input is refused too (the parse error path).
        assertTrue(ContactNumberUtil.validateContactNumberUsingCountryCode("call me", "SG"));
    }

    /**
     * The prefix includes the leading plus sign, which the form's code field starts from.
     */
    @Test
    public void countryCodeFieldStartsFromTheCountrysDialPrefix() {
        assertEquals("+65", ContactNumberUtil.getCountryCodeNumber("SG"));
        assertEquals("+60", ContactNumberUtil.getCountryCodeNumber("MY"));
    }
}
