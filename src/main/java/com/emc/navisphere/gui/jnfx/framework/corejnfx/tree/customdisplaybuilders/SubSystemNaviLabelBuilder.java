/*
 * Chooses the text shown for a storage-system node. Older subsystems and icon states 4 and 12 get
 * unsupported-array messages built from resource patterns, and every other node gets the inherited
 * label. setState rebuilds the label, full label and icon only after properties are loaded, so an
 * earlier state change only records the state. buildToolTip repeats the same version check and
 * returns a tooltip string or null.
 */
package com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.customdisplaybuilders;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxNetUtils;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.DefaultNaviNodeDisplayBuilder;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;

import java.text.MessageFormat;

public class SubSystemNaviLabelBuilder extends DefaultNaviNodeDisplayBuilder {

    /**
     * Logger shared by all instances, registered under a fixed category name rather than this
     * class's runtime name.
     */
    protected static IFxCoreLogger _logger = FxCoreLogManager.getInstance().getCoreLogger("com.emc.navisphere.gui.core.tree.customdisplaybuilders.SubSystemNaviLabelBuilder");

    public SubSystemNaviLabelBuilder() {
        super();
    }

    public String loadLabel()
    {
        JNfxResourceManager resourceManager = JNfxResourceManager.getInstance();
        String strLabel = "";

        INaviObject naviObject = getNaviObject();

        // Only subsystem objects get the special labels; objects of any other class fall back to
        // the inherited label.
        if(naviObject.classIsA("EV_Subsystem"))
        {
            //Subsystem is supported only if the Instance is
            //Chameleon or beyond

            JEV_Subsystem jevSubSystem = JEV_SubsystemFactory.Create(naviObject);
            // The version check comes first, so an older subsystem gets the legacy message
            // whatever its state; a null wrapper goes on to the state checks.
            if(null != jevSubSystem && !jevSubSystem.IsChameleonOrBeyond())
            {
                String strLabelFormat = resourceManager.getString("JNFX_STR_LEGACY_ARRAY_UNSUPPORTED_FMT");
                MessageFormat msgFmt = new MessageFormat(strLabelFormat);
                String name = naviObject.getPropertyValueByName("Name");
                // The Name property is passed as the pattern's only argument.
                strLabel = msgFmt.format(new Object[]{name});
            }
            else if(getState() == 4)
            {
               String strLabelFormat = resourceManager.getString("JNFX_STR_UNSUPPORTED_FMT");
               MessageFormat msgFmt = new MessageFormat(strLabelFormat);
               String ipaddress = "";

               try
               {
                   // If resolving the host fails, the error is logged and the label is still
                   // formatted with an empty address.
                   ipaddress = JNfxNetUtils.getIPAddress(getInstanceName().getLocation());
               }
               catch(Exception e)
               {
                   _logger.log(FxCoreLevel.ERROR, "exception while fetching the IP in loadLabel",e);
               }
               String cImomVersion = this.getNaviObject().getCIMOMVersion();
               // The pattern's arguments are the address and the CIMOM version, in that order.
               strLabel = msgFmt.format(new Object[]{ipaddress,cImomVersion});
            }
            else if(getState() == 12)
            {
                String strLabelFormat = resourceManager.getString("JNFX_STR_ARRAY_UNSUPPORTED_FMT");
                MessageFormat msgFmt = new MessageFormat(strLabelFormat);
                String ipaddress = "";
                try
                {
                    // Same fallback as state 4: an unresolved host leaves the address empty.
                    ipaddress = JNfxNetUtils.getIPAddress(getInstanceName().getLocation());
                }
                catch(Exception e)
                {
                    _logger.log(FxCoreLevel.ERROR, "exception while fetching the IP in loadLabel",e);
                }
                String model = this.getNaviObject().getPropertyValueByName("ModelNumberAsString");
                // The arguments here are the address and the model number string.
                strLabel = msgFmt.format(new Object[]{ipaddress,model});
            }
            else
            {
                strLabel = super.loadLabel();
            }
       }
        else
        {
            strLabel = super.loadLabel();
        }

        return strLabel;
    }

    public void setState(int nIconState) {
        if (_iconState != nIconState) {
            _iconState = nIconState;

            // Before properties are loaded, only the state is stored, and no listener is notified.
            if (_isPropsLoaded == true) {
                _strBaseLabel = loadLabel();
                loadFullLabel();
                _icon = loadIcon();
                informChangeListeners(16L);
            }
        }
    }

    /*
     * Returns the "older version needed to manage" tooltip when the navi object
     * is a subsystem older than Chameleon, otherwise null.
     */
    public String buildToolTip()
    {
        // Stays null for non-subsystems, for newer subsystems, or when the wrapper cannot be
        // created.
        String strState = null;

        JNfxResourceManager resourceManager = JNfxResourceManager.getInstance();

        INaviObject naviObject = getNaviObject();

        if(naviObject.classIsA("EV_Subsystem"))
        {
            //Subsystem is supported only if the Instance is
            //Chameleon or beyond

            JEV_Subsystem jevSubSystem = JEV_SubsystemFactory.Create(naviObject);
            if(null != jevSubSystem && !jevSubSystem.IsChameleonOrBeyond())
            {
                strState = resourceManager.getString("JNFX_STR_OLDER_VERSION_NEEDED_TO_MANAGE");
            }
        }

        return strState;
    }
}
