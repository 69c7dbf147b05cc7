/*
 * Checks through the b class that b.a() returns one shared object whose a(g.CTP.a()) and j() give
 * set strings. After a(context), g() must keep returning one non-null object and i() must return
 * the package name. After f(), g() is null and a new a(context) yields a different object.
 */
package com.tw.brisarex;

import android.app.Application;

import com.baidu.tts.f.g;
import com.baidu.tts.h.b.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class BaiduSessionTest {

    @Test
    public void keepsPropertiesAndOneSessionPerContext() {
        b manager = b.a();
        assertSame(manager, b.a());
        assertEquals("10", manager.a(g.CTP.a()));
        assertEquals("V2.3.2", manager.j());

        Application context = RuntimeEnvironment.getApplication();
        manager.a(context);
        assertNotNull(manager.g());
        assertSame(manager.g(), manager.g());
        assertEquals(context.getPackageName(), manager.i());

        com.baidu.tts.h.b.a session = manager.g();
        manager.f();
        assertNull(manager.g());
        manager.a(context);
        assertNotSame(session, manager.g());
    }
}
