/*
 * Checks the bounds of ModifyUserNameActivity.isValidName: an empty name fails, one and sixteen
 * characters pass, seventeen fail.
 */
package com.belvodex.ths.core.ui.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user name rule: 1 to 16 characters. */
@RunWith(RobolectricTestRunner.class)
public class UserDataRulesTest {

    @Test
    public void nameIsOneToSixteenCharacters() {
        assertFalse(ModifyUserNameActivity.isValidName(""));
        assertTrue(ModifyUserNameActivity.isValidName("林"));
        // These sixteen CJK characters take 48 bytes in UTF-8, so passing shows the limit is not
        // counted in UTF-8 bytes.
        assertTrue(ModifyUserNameActivity.isValidName("一二三四五六七八九十一二三四五六"));
        assertFalse(ModifyUserNameActivity.isValidName("一二三四五六七八九十一二三四五六七"));
    }
}
