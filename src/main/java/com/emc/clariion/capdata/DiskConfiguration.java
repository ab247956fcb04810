/*
 * Loads the disk reference file from application resources into a DOM, presents each Disk node as
 * an ICapDiskData and indexes the nodes by their getTLA value for lookup.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.svcframework.ObjectBroker.bean.ClassNodeTranslation;
import com.emc.clariion.framework.ObjectBroker.bean.DomUtility;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.ResourceLocator;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.xml.sax.InputSource;

/**
 * Maps a disk TLA to its disk data, loaded from the disk reference file.
 */
public class DiskConfiguration extends DomUtility {
    private static final String CONFIG_FILE = "configData/diskReference.xml";
    private static final String ROOTNODENAME = "Disks";
    private static final String DISKNODENAME = "Disk";
    private static final String GETTLA = "getTLA";

    private HashMap _map = new HashMap();

    public DiskConfiguration() {
        InputSource source = ResourceLocator.getApplicationResourceInputSource(
                                     DiskConfiguration.class, CONFIG_FILE);
        // If the resource or the getTLA method is missing, the error is logged and _map stays an
        // empty HashMap, so getDiskData returns null for every TLA.
        if (source != null) {
            load(source);

            addProxyAccess(new ClassNodeTranslation(getRoot()
                , DISKNODENAME, ICapDiskData.class.getName()));

            try {
                // A null parameter-type array selects the no-argument getTLA.
                Method m = ICapDiskData.class.getMethod(GETTLA, (Class [])
                     null);
                _map = getHashMap(getRoot(), m);
            } catch (NoSuchMethodException nme) {
                Logger.report(nme);
            }
        }else {
            Logger.report("DiskConfiguration: Unable to access " + CONFIG_FILE
                );
        }
    }

    /**
     * Returns null for a TLA that is not in the reference file.
     */
    public ICapDiskData getDiskData(String tla) {
        return (ICapDiskData) _map.get(tla);
    }
}
