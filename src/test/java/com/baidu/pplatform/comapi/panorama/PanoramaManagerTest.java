/*
 * Queries the PanoramaManager singleton by position, by pid and by iid, and parses the JSON
 * strings it returns; an empty string means nothing was found. The second test puts a listener
 * into the manager's PanoramaMessageDispatcher by reflection. It then posts three engine messages
 * through MessageProxy and, once the main looper has run, expects only one of them to reach the
 * listener.
 */
package com.baidu.pplatform.comapi.panorama;

import android.os.Looper;

import com.baidu.pplatform.comjni.engine.MessageProxy;

import org.json.JSONObject;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import test.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The street-view lookups of PanoramaManager on the data engine's stand-in, and the engine's messages. */
public class PanoramaManagerTest extends AppTestCase {

    @Test
    public void lookupsByPositionPidAndIid() throws Exception {
        PanoramaManager manager = PanoramaManager.getInstance();
        JSONObject street = new JSONObject(manager.getPanoramaByLocation(113.6781, 34.7728));
        assertEquals("纬五路", street.getString("name"));
        // A point 30 units off the found record's x and y is expected to return the same record
        // string.
        assertEquals(street.toString(), manager.getPanoramaByLocation(street.getInt("x") + 30, street.getInt("y") - 30));
        // A distant position is expected to give an empty string rather than JSON.
        assertEquals("", manager.getPanoramaByLocation(116.3975, 39.9087));

        JSONObject hall = new JSONObject(manager.getPanoramaByPid("09002200121902211130226705A"));
        assertEquals("河南省人民医院急诊大厅", hall.getString("name"));
        assertEquals("河南省人民医院门诊大厅", new JSONObject(manager.getPanoramaByIid("hnsrmyy")).getString("name"));
        // The recommend array for that iid is expected to hold two entries.
        assertEquals(2, new JSONObject(manager.getIndoorPanoramaRecommend("hnsrmyy")).getJSONArray("recommend").length());
        assertEquals("", manager.getPanoramaByPid("unknown"));
    }

    @Test
    public void engineMessagesReachTheListenersThroughTheDispatcher() throws Exception {
        PanoramaManager manager = PanoramaManager.getInstance();
        final List<String> told = new ArrayList<String>();
        // the dispatcher has no add method: its list is filled as the engine's other code would
        Field listeners = PanoramaMessageDispatcher.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((List) listeners.get(manager.messageDispatcher)).add((PanoramaListener) (code, value) -> told.add(code + ":" + value));

        // The first message is the only one the listener is expected to receive. The second
        // differs from it in the second argument and the third differs in the first.
        MessageProxy.dispatchMessage(65289, 61, 7, 0);
        MessageProxy.dispatchMessage(65289, 5, 1, 0);
        MessageProxy.dispatchMessage(4, 61, 2, 0);
        // Delivery goes through the main looper, so nothing arrives until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, told.size());
        // The listener records each delivery as code:value.
        assertTrue(told.contains("61:7"));
    }
}
