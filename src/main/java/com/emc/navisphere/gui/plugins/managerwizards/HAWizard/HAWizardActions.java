/*
 * Menu action that opens the High Availability wizard. getDisplayEffectMask decides how the entry
 * appears. With no selected objects it falls back to the subsystem, and if that is also absent it
 * returns the parent's mask. For the HAV_ISSUES key it shows or hides the entry according to
 * validateRules. performAction builds fresh wizard data and a new wizard for that key and shows it
 * without blocking.
 */
package com.emc.navisphere.gui.plugins.managerwizards.HAWizard;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.logging.JNfxLog;

import org.w3c.dom.Node;

public class HAWizardActions extends JNfxAction
{
        public HAWizardActions() {
        }
        
        /**
         * Built from an XML node that describes the action; any exception from the parent
         * constructor propagates to the caller.
         */
        public HAWizardActions(Node nd) throws Exception {
            super(nd);
        }
        
        @Override
        public int getDisplayEffectMask(IFxActionSource[] targets) {
            //mask returned for valid targets when the key is not handled below
            int displayMask = DISPOP_DISABLE;
            // Computed up front but returned only when no target object can be found.
            int superMask = super.getDisplayEffectMask(targets);
            INaviObject naviObjectList[] = getNaviObjects(targets);
            String tagName = null;

            //If no target objects are found, 
            //then it must be a Toplevel(system) action, so use the subsystem
            if (naviObjectList == null) {
                naviObjectList = new INaviObject[1];
                naviObjectList[0] = getSubsystem();
            }
            
            if ((naviObjectList == null) || (naviObjectList.length == 0) 
                        || (naviObjectList[0] == null)) {
                return superMask;
            }

            tagName = getKey();

            if (tagName.compareTo("HAV_ISSUES") == 0) {
                // A failed rule check hides the entry entirely instead of showing it disabled.
                if (validateRules() == false) {
                    displayMask = DISPOP_HIDE;
                }
                else {
                    displayMask = DISPOP_ENABLE;
                }
            }
   
          return displayMask;
        }
        
       
        public void performAction(IFxActionSource[] targets) {
            String tag = getKey();
            if (tag.compareTo("HAV_ISSUES") == 0) {

                // The wait cursor is cleared after the try block, so it is reset whether or not
                // showing the window throws an Exception.
                setWaitCursor(true);
                //create a wizard instance, passing the wizard data object.
                HAWizardData wizardData = new HAWizardData();
                // Every invocation creates its own data object and dialog, so two invocations give
                // two independent wizards.
                HAWizard dialog = new HAWizard(wizardData);
                try{
                     dialog.showModelessWindow(null, null, false);
                }catch (Exception e){
                     JNfxLog.handleException(e, "HAWizardActions.actionPerformed()");
                }
                setWaitCursor(false);
            }
        }


}
