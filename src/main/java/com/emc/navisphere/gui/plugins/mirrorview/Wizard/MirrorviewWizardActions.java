/*
 * Action that sets how a wizard entry is displayed and, for the MIRRORVIEW_WIZARD_START key, opens
 * a new MirrorviewWizard over a fresh MirrorviewWizardData.
 */
package com.emc.navisphere.gui.plugins.mirrorview.Wizard;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.logging.JNfxLog;

import org.w3c.dom.Node;

//-----------------------------------------------------------------------------
public class MirrorviewWizardActions extends com.emc.navisphere.gui.common.base.JNfxAction
{
	public MirrorviewWizardActions()
	{
	}
	//-----------------------------------------------------------------------------
	public MirrorviewWizardActions(Node node) throws Exception
	{
		super(node);
	}
	//-----------------------------------------------------------------------------
	public int getDisplayEffectMask(IFxActionSource[] selections)
	{
		// Defaults
		int effect = 2;

		// Take over effect 3 from the parent's mask
		if (hasDisplayEffect(DISPOP_ENABLE,super.getDisplayEffectMask(selections)))
			effect = 3;

		
		// For the start key, validateRules alone decides the result, 0 when it fails and 3 when it
		// passes, overriding the parent mask. Other keys return 3 if the parent mask has
		// DISPOP_ENABLE and 2 otherwise.
		if(this.getKey().compareTo("MIRRORVIEW_WIZARD_START")==0)
		{
			boolean stay = validateRules();
			if(!stay ) 
				effect = 0;
			else
				effect = 3;
		}
			
			
			return(effect);
	}
	//-----------------------------------------------------------------------------
	public void performAction(IFxActionSource[] selections)
	{
		// Actions with any other key do nothing.
		if(this.getKey().compareTo("MIRRORVIEW_WIZARD_START")==0)
		{
			this.setWaitCursor(true);
			
			MirrorviewWizardData wizardData = new MirrorviewWizardData();
			wizardData.getResources();
			MirrorviewWizard wizard = new MirrorviewWizard(wizardData);
			 
			
			 try 
			  {
			     // The window is modeless, so this call returns while the wizard is still open.
			     // Exceptions from it are logged rather than rethrown.
			     wizard.showModelessWindow(null, null, false);
			  }
	  	
			catch (Exception e)
			{
				JNfxLog.handleException(e,"MirrorviewWizardActions.actionPerformed()");
			}
			// The wait cursor is cleared both after a normal return and after a logged exception.
			this.setWaitCursor(false);
			return;
			
				
		}
		
		
	}
	//-----------------------------------------------------------------------------
}
