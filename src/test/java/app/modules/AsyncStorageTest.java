/*
 * Creates the single module returned by ModulePackage(0) and drives it as JavaScript would. It
 * sets, reads and removes items, then clears the storage, waiting each time for the callback and
 * checking its arguments. A null first argument means no error.
 */
package app.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.reactnativecommunity.asyncstorage.AsyncStorageModule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** AsyncStorage as JS reaches it: the module registered by ModulePackage(0), answering by callback. */
@RunWith(RobolectricTestRunner.class)
public class AsyncStorageTest {

    private interface JsCall {
        void call(Callback callback);
    }

    /** Calls the module as the bridge does and waits for the callback's arguments. */
    private static Object[] await(JsCall jsCall) throws InterruptedException {
        // A one-slot array gives the anonymous callback somewhere to write its answer; the latch
        // covers the case where the module answers on another thread.
        final Object[][] answer = new Object[1][];
        final CountDownLatch done = new CountDownLatch(1);
        jsCall.call(new Callback() {
            @Override
            public void invoke(Object... args) {
                answer[0] = args;
                done.countDown();
            }
        });
        // The test fails if no answer arrives within 10 seconds.
        assertTrue("no answer from AsyncStorage", done.await(10, TimeUnit.SECONDS));
        return answer[0];
    }

    /**
     * Nested ReadableArrays are pushed as arrays and every other value is cast to String, so a
     * non-string value throws ClassCastException.
     */
    private static ReadableArray array(Object... values) {
        WritableArray array = Arguments.createArray();
        for (Object value : values) {
            if (value instanceof ReadableArray) {
                array.pushArray((ReadableArray) value);
            } else {
                array.pushString((String) value);
            }
        }
        return array;
    }

    @After
    public void closeDatabase() {
        // The helper is held in a static field, so it outlives the test; closing it and clearing
        // the field means the next test does not start with it.
        if (StorageDatabaseHelper.instance != null) {
            StorageDatabaseHelper.instance.closeDatabase();
            StorageDatabaseHelper.instance = null;
        }
    }

    @Test
    public void setGetRemoveAndClearFromJs() throws InterruptedException {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        List<NativeModule> modules = new ModulePackage(0).createNativeModules(context);
        assertEquals(1, modules.size());
        final AsyncStorageModule storage = (AsyncStorageModule) modules.get(0);
        assertEquals("RNCAsyncStorage", storage.getName());

        // setItem('country', 'SG'); setItem('language', 'en')
        Object[] set = await(cb -> storage.multiSet(array(array("country", "SG"), array("language", "en")), cb));
        // A successful multiSet calls back with no arguments at all.
        assertEquals(0, set.length);

        // getItem for two stored keys and one never stored
        Object[] got = await(cb -> storage.multiGet(array("country", "language", "token"), cb));
        assertNull(got[0]);
        // Rows come back in the order the keys were asked for, each as [key, value]; a key that
        // was never stored keeps its row, with a null value.
        ReadableArray rows = (ReadableArray) got[1];
        assertEquals("SG", rows.getArray(0).getString(1));
        assertEquals("en", rows.getArray(1).getString(1));
        assertEquals("token", rows.getArray(2).getString(0));
        assertNull(rows.getArray(2).getString(1));

        // removeItem('country'), then the keys left
        assertEquals(0, await(cb -> storage.multiRemove(array("country"), cb)).length);
        Object[] keys = await(storage::getAllKeys);
        assertNull(keys[0]);
        assertEquals(array("language"), keys[1]);

        // clear(), then no keys at all
        assertEquals(0, await(storage::clear).length);
        // After clear, getAllKeys still answers with a null error, followed by an empty key array.
        assertEquals(0, ((ReadableArray) await(storage::getAllKeys)[1]).size());
    }
}
