package com.emc.navisphere.gui.plugins.managerwizards.ReportWizard;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.logging.JNfxLog;

import org.w3c.dom.Node;

/**
 * Action that opens the report wizard, but only for the key MGR_GENERATE_REPORT.
 */
public class ReportWizardActions extends JNfxAction
{

       /**
       * Default Constructor.
        */
       public ReportWizardActions()
       {
       }
       // ------------------------------------------------------------------------------
       /**
        * Constructor.
        *
        * @param   node The XML node describing the action.
       */
       // ------------------------------------------------------------------------------
       public ReportWizardActions(Node node) throws Exception
       {
           super(node);
       }

       @Override
       public int getDisplayEffectMask(IFxActionSource[] sourceObjects)
       {
           // Mask returned when the key does not match
           int mask = DISPOP_DISABLE;
           int displayMask = super.getDisplayEffectMask(sourceObjects);    
           
           INaviObject[] navis = getNaviObjects(sourceObjects);
           // With no navi objects from the sources, the current subsystem stands in.
           if(navis==null) {
                   navis = new INaviObject[1];
                   navis[0] = getSubsystem();
           }
           
           // With no array at all, the mask from the base class is returned unchanged.
           if((navis == null) || (navis.length == 0) || (navis[0] == null )) {
                   return displayMask;
           }

       	// Turn on display/enabled for the report action
       	if(getKey().compareTo("MGR_GENERATE_REPORT") == 0)
               mask = DISPOP_ENABLE;

           // Once an array exists, the result is 3 for the report key and 2 for any other key.
           return mask;
       
       }



      
       public void performAction(IFxActionSource[] sourceObject)
       {
           // Any other key does nothing.
           if(getKey().compareTo("MGR_GENERATE_REPORT") == 0)
           {
               // Need to place up call the hour glass
               setWaitCursor(true);
               
               // Create the wizard data
               ReportWizardData wizardData = new ReportWizardData();

               // Creat the wizard
               ReportWizard wizard = new ReportWizard(wizardData);
               
               // Try to start the wizard
               try
               {
                   // The wizard is modeless, so this returns at once. A failure is logged, and the
                   // wait cursor is cleared afterwards either way.
                   wizard.showModelessWindow(null, null, false);
                  
               }
               catch(Exception ex)
               {
                   JNfxLog.handleException(ex,
                           "ReportWizardActions.actionPerformed()");
               }
               // Hand off the wait cursor
               setWaitCursor(false);
           }
       }

}
