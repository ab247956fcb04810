package com.emc.navisphere.gui.plugins.siw.common;

import com.emc.navisphere.gui.plugins.utilities.BundleFileHelper;
import com.emc.navisphere.gui.plugins.utilities.ExampleFileFilter;
import com.emc.navisphere.logging.JNfxLog;

import java.io.File;
import java.io.IOException;

/**
 * This class represents an ExampleFileFilter
 * designed to filter out bundles which are inappropriate for the
 * platform of the target storage system.
 */
public class StorageSystemSensitiveExampleFileFilter extends ExampleFileFilter
{

    /**
     * Stores a mapping of BUNs to PLATs
     */
    private SoftwareToPlatformMapping _bunToPlatMap = null;

    /**
     * Stores the hardware model of the target storage system.
     */
    private String _hwModel = null;

    /**
     * Flag which indicates whether only the SuperClass
     * accept() method should be used.
     */
    private boolean _useSuperClassOnly = false;

    /**
     * Construct an object of class
     * <code>StorageSystemSensitiveExampleFileFilter</code>.
     *
     * @param hwModel the hardware model of the target storage system.
     */
    public StorageSystemSensitiveExampleFileFilter
            (String hwModel)
    {
        final String METHOD_NAME = "StorageSystemSensitiveExampleFileFilter constructor";

        // With no hardware model, filtering falls back to the superclass alone.
        if (hwModel != null)
        {
            _hwModel = hwModel;
            try
            {
                // If the mapping fails to load, _bunToPlatMap stays null, but _useSuperClassOnly
                // keeps accept() from ever using it.
                _bunToPlatMap = SoftwareToPlatformMapping.getInstance();
            }
            catch (IOException ex)
            {
                _useSuperClassOnly = true;
                JNfxLog.ERROR("Non-fatal error reading configuration file: " +
                        ex.toString(), METHOD_NAME);
            }
            catch (NullPointerException ex)
            {
                _useSuperClassOnly = true;
                JNfxLog.ERROR("Non-fatal error reading configuration file: " +
                        ex.toString(), METHOD_NAME);
            }
        }
        else
        {
            _useSuperClassOnly = true;
            JNfxLog.ERROR("Non-fatal error filtering bundle names: " +
                    "null hardware model", METHOD_NAME);
        }
    }

    /**
     * Override the default implementation of the method to
     * accept files for open operations.
     *
     * @param f The file to be filtered
     * @return true if the file can be accepted, false otherwise.
     */
    @Override
    public boolean accept(File f)
    {
        // Files are accepted unless the mapping says otherwise.
        boolean rc = true;

        // On this path the result is simply the superclass's verdict, so extension-based rejection
        // always wins.
        if (_useSuperClassOnly || /* Use the superclass's function only */
                !super.accept(f))
        {
            /* The superclass was not able to accept the given file. */
            rc = super.accept(f);
        }
        else
        {
            /**
             * Get BUN, MAJ and PLAT from the bundle file name
             */
            String fileName = (f.getName()).trim();
            String plat = BundleFileHelper.getKeyFromName(fileName,
                    BundleFileHelper.KeyGroup.PLATFORM);
            // maj holds the MINOR key and bun holds the MAJOR key; they are passed in that order
            // to isWrongSwForHw.
            String maj = BundleFileHelper.getKeyFromName(fileName,
                    BundleFileHelper.KeyGroup.MINOR);
            String bun = BundleFileHelper.getKeyFromName(fileName,
                    BundleFileHelper.KeyGroup.MAJOR);

            // If any key cannot be parsed from the name, the file is still accepted.
            if (plat != null && bun != null && maj != null)
            {
                if (_bunToPlatMap
                        .isWrongSwForHw(bun, maj, plat, _hwModel))
                {
                    rc = false;
                }
            }
        }
        return rc;
    }
}
