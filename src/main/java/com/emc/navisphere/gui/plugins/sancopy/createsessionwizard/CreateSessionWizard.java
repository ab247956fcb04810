/*
 * Wizard shell around DmWizardData. The constructor finds a subsystem wrapper from the first
 * selected object and stores it, with the feature flags derived from it, in the data model. onInit
 * sets the icon and size, and onClose refuses to close while Finish is running and otherwise rolls
 * back the zone builder first.
 */
package com.emc.navisphere.gui.plugins.sancopy.createsessionwizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.plugins.iscsi.initiator.IscsiZoneBuilder;
import com.emc.navisphere.gui.plugins.sancopy.DataMoverHelper;
import com.emc.navisphere.gui.wrappers.JEV_Object;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeature;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeatureFactory;

import java.awt.Dimension;

import javax.swing.ImageIcon;

public class CreateSessionWizard extends JNfxWizard {

    protected INaviObject[] _naviObjects    = null;
    protected JEV_Object[] _wrapperObjects = null;
    protected DmWizardData _wizardData = null;

    /**
     * With null objects no wrappers or flags are set; only objects[0] is ever examined.
     */
    public CreateSessionWizard(DmWizardData wizardData, INaviObject[] objects){
        super(wizardData);

	    _wizardData = wizardData;
        if (objects != null) {
            _naviObjects = objects;
            JEV_Subsystem jev_sub = null;
            // A non-subsystem object is treated as a feature, and its first subsystem from
            // EV_HasFeature(null) is used; any exception leaves jev_sub null.
            if (!objects[0].classIsA("EV_Subsystem")) {
                JNaviSC_SCFeature scf = JNaviSC_SCFeatureFactory.Create(objects[0]);
                try {
                    jev_sub = scf.EV_HasFeature(null)[0];
                }
                catch (Exception ex) {}
            } else {
                jev_sub = JEV_SubsystemFactory.Create(objects[0]);
            }
            // Always a one-element array, which holds null when no subsystem was found.
            _wrapperObjects = new JEV_Object[] { jev_sub };
            wizardData.setWrapperObjects(_wrapperObjects);
            if (jev_sub != null) {
                wizardData.setIsISCFeaturePresent(DataMoverHelper.isISCSupported(jev_sub));
                wizardData.isSanCopyLite = DataMoverHelper.isSANCopLite(jev_sub);
            }
        }
    }

    public void onInit() {
        ImageIcon titleIcon = (new JNfxResourceManager("DmPropertyRsc")).getIcon("JNFX_ICON_DMF_16");
        if (titleIcon != null)
            setTitleIcon(titleIcon);

        setPreferredSize(new Dimension(600,425));
        super.onInit();
    }

    public boolean onClose(){
        // Returning false keeps the wizard open while Finish is being processed.
        if (isProcessingFinishButton()) {
            JNfxResourceManager  rscMgr = new JNfxResourceManager("DmPropertyRsc");
            JNfxMessageBox.showMessage(rscMgr.getString("NO_CLOSE_ON_FINISH_WARNING"),
                rscMgr.getString("WIZARD_TITLE_STR"));
            return false;
        }

        // Rolls back any zone builder held by the data model before the normal close.
        IscsiZoneBuilder zoneBuilder = _wizardData.getZoneBuilder();
        if (zoneBuilder != null)
            zoneBuilder.rollback();

        return super.onClose();
    }

}
