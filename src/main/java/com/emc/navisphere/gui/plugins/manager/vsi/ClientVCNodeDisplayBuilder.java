package com.emc.navisphere.gui.plugins.manager.vsi;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JNfxExtendedUserObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.DefaultNaviNodeDisplayBuilder;

/**
 * The NodeDisplayBuilder for virtual center nodes in a Tree
 */
public class ClientVCNodeDisplayBuilder extends DefaultNaviNodeDisplayBuilder { 

    private String _name = "";
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("ImportVirtualServerInfoWizard");

    /**
    * Loads the host name of the credentials as the label
    *
    * @return the Label
    */
    public String loadLabel() {
        // The label always comes from the credentials host name; the _name field set through
        // setName plays no part in it.
        String _name = "";
        // The node's user object must wrap a CredentialsData, or this cast throws
        // ClassCastException.
        CredentialsData _obj = (CredentialsData)((JNfxExtendedUserObject)getObject()).getObject();
        _name = _obj.getHostName();
        return _name;
    }

    /**
    * Builds the tooltip from the credentials description, if there is one.
    * @return the tooltip
    */
    protected String buildToolTip() {
        Object toolTip = null;
        CredentialsData _obj = (CredentialsData)((JNfxExtendedUserObject)getObject()).getObject();
        String _desc = _obj.getDescription();
        // A null or empty description falls back to the default tooltip from the base builder.
        if ( _desc != null && !_desc.equals("")) {
            return _desc;
        }
        else
            return super.buildToolTip();
    }

    public String getName() {
        return _name;
    }

    public void setName(String _n) {
        _name = _n;
    }
}
