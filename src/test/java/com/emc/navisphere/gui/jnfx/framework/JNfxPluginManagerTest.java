/*
 * Checks through reflection that _sortPluginFiles keeps both a plain startup.xml and a numbered
 * startup_2.xml. The private constructor builds a manager, and the private _pluginFiles array is
 * set to those two files. The sort is then invoked, and the array read back afterwards must still
 * name both files, in any order.
 */
package com.emc.navisphere.gui.jnfx.framework;

import static org.junit.Assert.*;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.emc.navisphere.commapi.interfaces.INfxFile;
import com.emc.navisphere.commapi.util.file.JNfxFile;

public class JNfxPluginManagerTest {

    @Test
    public void unnumberedStartupFileIsKeptBesideANumberedOne() throws Exception {
        Constructor<JNfxPluginManager> c = JNfxPluginManager.class.getDeclaredConstructor();
        c.setAccessible(true);
        JNfxPluginManager manager = c.newInstance();
        Field files = JNfxPluginManager.class.getDeclaredField("_pluginFiles");
        files.setAccessible(true);
        files.set(manager, new INfxFile[] { new JNfxFile("startup.xml", false), new JNfxFile("startup_2.xml", false) });
        Method sort = JNfxPluginManager.class.getDeclaredMethod("_sortPluginFiles");
        sort.setAccessible(true);
        sort.invoke(manager);

        List<String> names = new ArrayList<String>();
        // The field is read again instead of reusing the array set above, since the sort may store
        // a different array.
        for (INfxFile f : (INfxFile[]) files.get(manager)) {
            names.add(f.getFileName());
        }
        assertTrue(names.toString(), names.contains("startup.xml"));
        assertTrue(names.toString(), names.contains("startup_2.xml"));
    }
}
