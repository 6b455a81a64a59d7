/*
 * Stores a LoginInfo with AnyPref under the name LoginInfo, changes one field directly in its
 * preferences, reads it back and clears it.
 */
package net.nashlegend.anypref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.selviro.brocast.api.bean.LoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnyPrefTest {

    @Test
    public void storedLoginReadsBackWithAFieldChangedInPlaceAndClears() {
        // Nothing is stored under the name yet, so this get gives null; the same call is repeated
        // after clear.
        assertNull(AnyPref.get(LoginInfo.class, "LoginInfo", true));
        LoginInfo info = new Gson().fromJson("{\"user_id\":\"42\",\"money_count\":\"10\",\"must_to_complete\":1}", LoginInfo.class);
        AnyPref.put(info, "LoginInfo");

        // as UserInfoUtils.setMoneyCount changes one field of the stored login
        AnyPref.getPrefs("LoginInfo").putString("money_count", "7");

        LoginInfo read = AnyPref.get(LoginInfo.class, "LoginInfo");
        assertEquals("42", read.getUser_id());
        assertEquals("7", read.getMoney_count());
        assertEquals(1, read.getMust_to_complete());

        AnyPref.clear(LoginInfo.class, "LoginInfo");
        // After clear, the same three-argument get gives null again, as it did before the put.
        assertNull(AnyPref.get(LoginInfo.class, "LoginInfo", true));
    }
}
