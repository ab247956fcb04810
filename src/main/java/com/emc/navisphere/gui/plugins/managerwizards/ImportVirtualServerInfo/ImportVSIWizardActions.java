/*
 * Menu action that opens the Import Virtual Server Info wizard for the key MGR_IMPORT_VSI. The
 * framework asks getDisplayEffectMask or getDisplayEffect how to show the action. When the action
 * is chosen it calls performAction or actionPerformed, and both lead to _doImportVSIDialog, which
 * builds the wizard data and a modeless wizard under a wait cursor.
 */
package com.emc.navisphere.gui.plugins.managerwizards.ImportVirtualServerInfo;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.interfaces.INfxRole;
import com.emc.navisphere.logging.JNfxLog;

import org.w3c.dom.Node;

public class ImportVSIWizardActions extends JNfxAction
{

       /**
        * Default Constructor.
        */
       public ImportVSIWizardActions()
       {
       }

       public ImportVSIWizardActions(Node node) throws Exception
       { super(node);
       }

       @Override
       public int getDisplayEffectMask(IFxActionSource[] sourceObjects)
       {

               // Fallback result from the base class, returned when no object is available, not
               // even the subsystem.
               int displayMask = super.getDisplayEffectMask(sourceObjects);
               int mask;

               // ensure sourceObjects are not null
               INaviObject[] navis = getNaviObjects(sourceObjects);
               // With no selected objects the current subsystem becomes the single source object,
               // so the action can still be offered at subsystem level.
               if(navis==null) {
                       navis = new INaviObject[1];
                       navis[0] = getSubsystem();
               }
               if((navis == null) || (navis.length == 0) || (navis[0] == null )) {
                       return displayMask;
               }

               // Turn on display/enabled
               mask = DISPOP_ENABLE;

               // A failed rule check hides the action entirely
               if (!validateRules())
                       return DISPOP_HIDE;
               if(getKey().compareTo("MGR_IMPORT_VSI") == 0)
                       mask = DISPOP_ENABLE;
               return mask;
       }

       /**
        * Returns 3 for any key, role, selection or source objects; the other arguments do not
        * change the result.
        */
       public int getDisplayEffect(String treeType, String newKey,

              int previousMask, INfxRole role, boolean previousSelected,

              INaviObject[] sourceObject)

       {

              int displayMask;

              // Turn on display/enabled

              displayMask = 3;
              if(newKey.compareTo("MGR_IMPORT_VSI") == 0)
                      displayMask = 3;
              return displayMask;

       }



   /**
    * The wait cursor covers only building and opening the wizard. The window is modeless, so this
    * returns while the wizard stays open. A failure to open is logged, and the cursor is still
    * reset.
    */
   private void _doImportVSIDialog()
   {
       // Need to place up call the hour glass
       setWaitCursor(true);

       // Create the wizard data 
       ImportVSIWizardData wizardData = new ImportVSIWizardData();

       // Creat the wizard
       ImportVSIWizard wizard = new ImportVSIWizard(wizardData);
       
       // Try to start the wizard
       try
	     {
        wizard.showModelessWindow(null, null, false);
		 }
		 catch(Exception ex)
		 {
            JNfxLog.handleException(ex,
               "ImportVSIWizardActions.actionPerformed()");
         }

         // Hand off the wait cursor
         setWaitCursor(false);

   }

   

   public void actionPerformed(String treeType, String id, int previousMask,
		 INfxRole role, boolean previousSelected, INaviObject[] sourceObject)
   {
	   // Only the id MGR_IMPORT_VSI opens the wizard; any other id does nothing.
	   if(id.compareTo("MGR_IMPORT_VSI") == 0)
	   {
		   _doImportVSIDialog();
		   return;
	   }

   }

   
   public void performAction(IFxActionSource[] sourceObject)
   {
	   // Same as actionPerformed, but it checks this action's own configured key rather than a
	   // passed id.
	   if(getKey().compareTo("MGR_IMPORT_VSI") == 0)
	   {
		   _doImportVSIDialog();
		   return;
	   }

   }

  

}
