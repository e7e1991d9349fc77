/*
 * Plain JUnit tests of JsonUtil's conversions from org.json objects to lists of maps and to string
 * arrays, and of how parse failures are wrapped in SystemException.
 */
package com.elnodex.chatim.sky.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.elnodex.chatim.sky.util.SystemException;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;

public class JsonUtilTest {

    @Test
    public void sortsListKeysNumericallyDescending() throws Exception {
        // Sorted as strings, the keys 1, 10 and 2 stay in that order. Sorted numerically in
        // descending order they become 10, 2, 1, which gives c, b, a.
        JSONObject result = new JSONObject("{\"list\":{\"1\":{\"n\":\"a\"},\"10\":{\"n\":\"c\"},\"2\":{\"n\":\"b\"}}}");
        ArrayList sorted = JsonUtil.getSortArrayListFromJsonObject(result);
        assertEquals("c", ((HashMap) sorted.get(0)).get("n"));
        assertEquals("b", ((HashMap) sorted.get(1)).get("n"));
        assertEquals("a", ((HashMap) sorted.get(2)).get("n"));
        // An object with no list key gives an empty list rather than an error.
        assertEquals(0, JsonUtil.getSortArrayListFromJsonObject(new JSONObject()).size());
    }

    @Test
    public void readsArrayListsAndStringArrays() throws Exception {
        ArrayList list = JsonUtil.getArrayListFromJsonArray(new JSONObject("{\"list\":[{\"n\":\"a\"},{\"n\":\"b\"}]}"));
        assertEquals("b", ((HashMap) list.get(1)).get("n"));
        assertEquals("x", JsonUtil.getStringArray(new JSONObject("{\"a\":[\"x\"]}").getJSONArray("a"))[0]);
        // A null array gives an empty String array rather than null.
        assertEquals(0, JsonUtil.getStringArray(null).length);
    }

    @Test
    public void aMalformedStringThrowsSystemException() {
        assertThrows(SystemException.class, () -> JsonUtil.getJSONObjectByString("{bad"));
        // Even this well-formed object string is expected to be rejected by
        // getArrayListFromJsonString with SystemException.
        assertThrows(SystemException.class, () -> JsonUtil.getArrayListFromJsonString("{\"list\":[]}"));
    }
}
