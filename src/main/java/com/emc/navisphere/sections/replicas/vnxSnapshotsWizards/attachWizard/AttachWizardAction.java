package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.attachWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import org.w3c.dom.Node;

/**
 * <p>
 * Purpose: Action for attaching snapshot or copy.
 * </p>
 *
 */
public class AttachWizardAction extends JNfxAction
{
   /**
    * Default constructor.
    */
   public AttachWizardAction()
   {
      super();
   }

   /**
    * Constructor for XML action decl.
    *
    * @param xmlNode the xml node that contains the action declaration.
    *
    * @exception Exception error instantiating the action.
    */
   public AttachWizardAction(Node xmlNode)
      throws Exception
   {
      super(xmlNode);
   }

   /**
    * Determines whether the action should be enabled/visible for the current
    * context (set of selected areas).
    *
    * @param selAs
    *           The set of selected areas.
    * @return the enabled/visible indication of the action.
    */
   @Override
   public int getDisplayEffectMask(IFxActionSource[] selAs)
   {
      // Always check super first
      int displayEffectMask = super.getDisplayEffectMask(selAs);

      // The base mask is normalized: 3 if it already has display effect 3, otherwise 2.
      if (hasDisplayEffect(DISPOP_ENABLE, displayEffectMask))
      {
         displayEffectMask = DISPOP_ENABLE;
      }
      else
      {
         displayEffectMask = DISPOP_DISABLE;
      }

      // for the attach key the rules decide the state
      final String key = this.getKey();
      // For ATTACH_SNAPSHOT the rules override the base result: 0 when they fail, 3 when they
      // pass.
      if (key.compareTo("ATTACH_SNAPSHOT") == 0)
      {
         if (!this.validateRules())
         {
            displayEffectMask = DISPOP_HIDE;
         }
         else
         {
            displayEffectMask = DISPOP_ENABLE;
         }
      }

      return displayEffectMask;
   }

   /**
    * This method runs the Attach Snapshot Wizard.
    *
    * @param selAs
    *           the selected areas; the first object is
    *           the snapshot the wizard operates on
    */
   @Override
   public void performAction(IFxActionSource[] selAs)
   {
      final INaviObject[] naviObjs = getNaviObjects(selAs);
      final String actionKey = this.getKey();

      if (actionKey.compareTo("ATTACH_SNAPSHOT") == 0)
      {
         // The wait cursor is set only for the attach key. Exceptions from building or showing the
         // wizard are caught and logged, so the cursor reset below still runs.
         setWaitCursor(true);

         // Only the first selected object is used; any other selections are ignored.
         if ((naviObjs != null) && (naviObjs[0] != null))
         {
            // The data model and the wizard get the same snapshot, and the wizard stores it under
            // "SnapObject".
            final AttachWizardData wizard = new AttachWizardData(naviObjs[0]);
            JNfxResourceManager rscMgr = wizard.getResources();
            try
            {
               AttachWizard restoreSnapWizard = new AttachWizard(wizard, naviObjs[0]); // pass the
                                                                                      // wizard data
                                                                                      // and snapshot
                                                                                      // object
               restoreSnapWizard.showModelessWindow(null, null, false);
            }
            catch (Exception e)
            {
               FxCoreLogManager.getInstance();
               FxCoreLogManager
                  .getCoreLogger(this.getClass().getName())
                  .exception(e);
            }
         }

         setWaitCursor(false);
      }
   }
}
