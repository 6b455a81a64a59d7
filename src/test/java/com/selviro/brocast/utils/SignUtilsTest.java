/*
 * Pins SignUtils.sign to digests worked out apart from the app, for a map with two entries and for
 * an empty map.
 */
package com.selviro.brocast.utils;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignUtilsTest {

    @Test
    public void signsSortedParametersAndTheEmptyMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("c", "x");
        // A key that is put and then removed must not show up in the signed text.
        params.put("a", null);
        params.remove("a");
        params.put("b", 2);
        // md5("http://h/a/" + "b=2&c=x" + SIGN_SECRET), worked out apart from the app
        assertEquals("6271b5efe95f0405953108c46d39e0fa", SignUtils.sign("http://h/a/", params));
        // The empty map must still give its own fixed digest rather than fail.
        assertEquals("428074e89043a0e374b2ee1f7e33832c", SignUtils.sign("http://h/", new HashMap<String, Object>()));
    }
}
