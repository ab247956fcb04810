package com.emc.navisphere.gui.plugins.iscsi.ports.iscsitools;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/*****************************************************************************
* Description:
*      Dialog that hosts the traceroute panel.
*****************************************************************************
*/
public class TracerouteDialog extends PingDialog
{

    /**************************************************************************
    * Constructor
    * @param isIscsiMTUSupported  whether iSCSI MTU is supported
    **************************************************************************
    */
    public TracerouteDialog(boolean isIscsiMTUSupported)
    {
        // true selects the traceroute title and help topic; with no preset object the first
        // selected object is used.
        super( true, isIscsiMTUSupported );
    }

    /**************************************************************************
    * Constructor
    * @param naviObj  NaviObject
    * @param isIscsiMTUSupported  whether iSCSI MTU is supported
    **************************************************************************
    */
    public TracerouteDialog(INaviObject naviObj, boolean isIscsiMTUSupported)
    {
        // The given object overrides the selection, as in PingDialog.
        super( naviObj,  true, isIscsiMTUSupported );
    }

    /**************************************************************************
    * User closed dialog
    *
    *  @return boolean - true=close was successful
    **************************************************************************
    */
    public boolean onOk()
    {
        // Behaves exactly like PingDialog.onOk.
        return super.onOk();
    }


  
}
