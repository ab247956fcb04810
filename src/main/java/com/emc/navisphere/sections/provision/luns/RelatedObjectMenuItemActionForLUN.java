/*
 * Menu action for a selected LUN that opens a modeless table dialog about it, showing either its
 * disks or its meta LUN components. Each dialog is built from an XML layout and titled with the
 * storage system name and the LU number. Only the first selected object is used. The display mask
 * hides the item with no objects and disables it when several are selected.
 */
package com.emc.navisphere.sections.provision.luns;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.table.NaviXMLTableControlDialog;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.utilities.i18n.FxResourceBundle;

import java.text.MessageFormat;

import org.w3c.dom.Node;

public class RelatedObjectMenuItemActionForLUN extends JNfxAction {

    public RelatedObjectMenuItemActionForLUN(Node node) throws Exception {
        super(node);
    }

    public int getDisplayEffectMask(IFxActionSource[] sources) {
        INaviObject[] objects = getNaviObjects(sources);
        // A null result hides the item; an empty array falls through to the enable branch.
        if (objects == null)
            return DISPOP_HIDE;
        if (objects.length > 1)
            return DISPOP_DISABLE;

        else
            return DISPOP_ENABLE;

    }

    public void performAction(IFxActionSource[] sources) {
        String title = "";
        String key = getKey();
        INaviObject[] objects = getNaviObjects(sources);
        if ((objects != null) && (objects.length > 0)) {
            // Keys are matched ignoring case, and a key matching neither branch opens nothing.
            if (key != null && 0 == key.compareToIgnoreCase("SHOW_DISKS_FOR_LU")) {
                title = getTitle(objects[0], "SHOW_DISKS_FOR_LUN_TITLE");
                new NaviXMLTableControlDialog(objects[0], "storage/dialog/showDisks.xml")
                        .showModelessContainer(title);

            }

            if (key != null && 0 == key.compareToIgnoreCase("SHOW_COMPONENTLUNS_FOR_CONCRETELU")) {
                title = getTitle(objects[0], "SHOW_METALUN_COMPONENTS_TITLE");
                new NaviXMLTableControlDialog(objects[0], "storage/dialog/MetaLunComponents/MetaLunComponents.xml")
                        .showModelessContainer(title);
            }
        }
    }

    /**
     * Returns an empty string when anything fails, because the exception is logged and title is
     * assigned only after formatting succeeds.
     */
    protected String getTitle(INaviObject object, String key) {
        String title = "";
        String subsysName = "", LUNumber_NAME = "";
        int LUNumber = 0;
        FxResourceBundle resourceBundle = FxResourceBundle
                .getBundle("com.emc.navisphere.sections.provision.resources.dialogs");
        INaviObject subsysObject = getSubsystem();
        try {
            if (subsysObject != null) {
                // With no subsystem, the name stays empty and the title is still formatted.
                subsysName = subsysObject.getPropertyValueByName("Name");
            }
            LUNumber = object.getPropertyByName("LUNumber").getValue().getAsInt();
            LUNumber_NAME = String.valueOf(LUNumber);

            String[] args = { subsysName, LUNumber_NAME };
            // The bundle pattern receives the subsystem name as {0} and the LU number as {1}. For
            // example, system "ArrayA" with LU 12 gives the args "ArrayA" and "12".
            title = MessageFormat.format(resourceBundle.getString(key), (Object[]) args);
        } catch (Exception ex) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                    "RelatedObjectMenuItemActionForLUN class - getTitle: " + ex);
        }

        return title;
    }
}
