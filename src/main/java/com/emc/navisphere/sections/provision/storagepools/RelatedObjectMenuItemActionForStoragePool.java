/*
 * Drives the table menu items that open a related-object dialog for a single selected RAID group
 * or thin pool. getDisplayEffectMask disables the item when the configured rules fail or more than
 * one object is selected, and hides it when the sources yield no objects. performAction checks the
 * same selection with getValidNaviObjects, then compares the action key without case to pick a
 * dialog XML file and opens it modeless on the first object. Each dialog title comes from
 * getTitle, which fills a bundle pattern with the subsystem name and the pool's identifier.
 */
package com.emc.navisphere.sections.provision.storagepools;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.table.NaviXMLTableControlDialog;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.utilities.i18n.FxResourceBundle;

import java.text.MessageFormat;

import org.w3c.dom.Node;

/**
 * This action is intended for use with table menu actions.
 *
 * "See LUNs"
 * "See Disks"
 *
 */
public class RelatedObjectMenuItemActionForStoragePool extends JNfxAction {


    /**
     * Constructor.
     *
     * @param node the node
     * @exception Exception
     */
    public RelatedObjectMenuItemActionForStoragePool( Node node ) throws Exception {

        super( node );
    }

    public int getDisplayEffectMask(IFxActionSource  [] actionSources){
        if( validateRules() == false ){
            // The rule check comes first, so a failing rule disables the item even when nothing is
            // selected.
            return DISPOP_DISABLE;
        }

        INaviObject[] naviObjects = getNaviObjects( actionSources );
        if( naviObjects == null ) {
            // When the sources give no objects the item does not apply here, so it is hidden
            // rather than greyed out.
            return DISPOP_HIDE;
        }
        if ( naviObjects.length > 1){
            // Each dialog opens on one object, so a multiple selection leaves the item visible but
            // unusable.
            return DISPOP_DISABLE;
        }
        return DISPOP_ENABLE;
    }



    /*
    * This method takes a list of IFxActionSource [] objects and performs the
    * action associated with this class on them.
    *
    * @param actionSources IFxActionSource [] objects
    */
    public void performAction(IFxActionSource  [] actionSources) {
        NaviXMLTableControlDialog dlg = null;

        // The action key both names the menu item and selects which of the dialog branches below
        // runs.
        String dialogName = getKey();
        INaviObject[] naviObjects = getNaviObjects( actionSources );

        if ( naviObjects == null ) {
            return;
        }

        //Only RAID groups (EV_RAIDGroup) and thin pools (NaviProvision_ThinPool) have these
        //menu actions, so we can go by the first NaviObject only.

       String otherClassType = null;
        String otherClassProperty = null;
        // The type label and identifying property are chosen from the first object's class; for
        // any other class both stay null when passed on.
        if (naviObjects[0].classIsA("EV_RAIDGroup")){
                otherClassType = "Raid Group";
                otherClassProperty = "RAIDGroupID";
        }else if (naviObjects[0].classIsA("NaviProvision_ThinPool")){
                otherClassType = "Thin Pool";
                otherClassProperty = "nicename";
        }

        // A null result from the validation ends the action before any dialog is built.
        if (getValidNaviObjects(naviObjects, null, otherClassProperty, otherClassType) == null){
            return;
        }

        if(dialogName != null && 0 == dialogName.compareToIgnoreCase("SHOW_DISKS_FOR_RAIDGROUP")){
            String title = getTitle(naviObjects[0], "SHOW_DISKS_FOR_RAIDGROUP_TITLE");
            dlg = new NaviXMLTableControlDialog(naviObjects[0], "provision/dialog/showDisks.xml");
            dlg.showModelessContainer(title);
        }

        if(dialogName != null && 0 == dialogName.compareToIgnoreCase("SHOW_LUNS_FOR_RAIDGROUP")){
            String title = getTitle(naviObjects[0], "SHOW_LUNS_FOR_RAIDGROUP_TITLE");
            dlg = new NaviXMLTableControlDialog(naviObjects[0], "provision/dialog/storagepool/showLUNsForRAIDGroup.xml");
            dlg.showModelessContainer(title);
        }

        if(dialogName != null && 0 == dialogName.compareToIgnoreCase("SHOW_DISKS_FOR_THINPOOL")){
            String title = getTitle(naviObjects[0], "SHOW_DISKS_FOR_THINPOOL_TITLE");
            // This uses the same dialog file as the RAID group disks branch; only the title key
            // differs.
            dlg = new NaviXMLTableControlDialog(naviObjects[0], "provision/dialog/showDisks.xml");
            dlg.showModelessContainer(title);
        }

        if(dialogName != null && 0 == dialogName.compareToIgnoreCase("SHOW_THINLUNS_FOR_THINPOOL")){
            String title = getTitle(naviObjects[0], "SHOW_THINLUNS_FOR_THINPOOL_TITLE");
            String xmlFilePath = null;
            //two different thin LUN files, depending upon the CIMOM version
            if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion( naviObjects [0], "6.30.0" )){
                // Servers at version 6.30.0 or later get the mapped-LUN pool dialog; older servers
                // get the thin-LUN dialog.
                xmlFilePath = "provision/dialog/storagepool/showMappedLUNsForPools.xml";
                dlg = new NaviXMLTableControlDialog(naviObjects[0], xmlFilePath);
            }else{
                xmlFilePath = "provision/dialog/storagepool/showThinLUNsForThinPool.xml";
                dlg = new NaviXMLTableControlDialog(naviObjects[0], xmlFilePath);
            }
            dlg.showModelessContainer(title);

        }

        if(dialogName != null && 0 == dialogName.compareToIgnoreCase("SHOW_THINLUNCAPACITY")){

        }


    }


    protected String getTitle(INaviObject naviObject, String bundleKey){
        // Each title key is used as a MessageFormat pattern, with the subsystem name as argument 0
        // and the pool identifier as argument 1.
        FxResourceBundle bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.provision.resources.dialogs");
        String subsystemName = "";
        String[] nv = null;
        String title = "";

        INaviObject subsystem = this.getSubsystem();

        try{
            if (subsystem != null){
                subsystemName = subsystem.getPropertyValueByName("Name");
            }

            if (naviObject.classIsA("EV_RAIDGroup")){
                // For a RAID group the numeric ID is read as an int and rendered in decimal; for
                // example, ID 5 gives the argument "5".
                long raidID = naviObject.getPropertyByName("RAIDGroupID").getValue().getAsInt();
                nv = new String[] {subsystemName, String.valueOf(raidID)};
            } else if (naviObject.classIsA("NaviProvision_ThinPool")){
                String thinPoolId = naviObject.getPropertyValueByName("NiceName");
                nv = new String[] {subsystemName, thinPoolId};
            }
            Object[] inputs = nv;
            title = MessageFormat.format(bundle.getString(bundleKey), inputs);
        }catch(Exception e){
            // A failure while reading properties or formatting is logged, and the title falls back
            // to the empty string set above.
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                    "RelatedObjectMenuItemActionForStoragePool class - getTitle: " + e);
        }


    return title;
    }




}
