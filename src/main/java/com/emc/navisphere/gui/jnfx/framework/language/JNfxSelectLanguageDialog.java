/*
 * Modal dialog that hosts the language-selection panel. onInit builds and populates the panel
 * before adding it, then sets the title and help id. onOk returns the panel's apply result. onHelp
 * opens context help by loading a helper class by name in the service environment, or through the
 * shared help manager otherwise.
 */
package com.emc.navisphere.gui.jnfx.framework.language;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.interfaces.INfxSVCContextHelp;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

public class JNfxSelectLanguageDialog extends JNfxDialog
{
	private JNfxSelectLanguagePanel _panel = null;
	private JNfxResourceManager _rscMgr = null;
	private static final String CONTEXT_HELP = "com.emc.navisphere.service.svccommon.utils.ContextSensitiveHelp";
	
	public void onInit() 
	{
		_rscMgr = new JNfxResourceManager("SelectLanguage");
		_panel = new JNfxSelectLanguagePanel();
		// populate must run before the panel is added so the combo box already holds every
		// installed locale when first shown.
		_panel.populate();
		addPanel(_panel);
		setTitle(_rscMgr.getString("SELECT_LANG_DIALOG_TITLE"));
		
		showButtons(11);
		
		setF1HelpLink(_rscMgr.getString("SELECT_LANG_DIALOG_HELP_ID"));
	}		
	/**
     * Callback for clicking OK. Applies the selected language.
     */
	public boolean onOk()
	{
		return _panel.apply();
	}
	
	
	 public void onHelp()
	    {
			if(JNfxRunEnvironment.isSVC())
			{ 
				try
				{
					// The helper is loaded by name at run time; any failure to load, instantiate
					// or cast it is logged and no help appears.
					Class clazz = this.getClass().getClassLoader().loadClass(CONTEXT_HELP);
					INfxSVCContextHelp help = (INfxSVCContextHelp)clazz.newInstance();
					help.launchContextSensitiveHelp("NST_SELECT_LANGUAGE");
				}catch(Exception exp){
					JNfxLog.ERROR( "Exception occurred: " + exp.getMessage(), "JNfxSelectLanguageDialog.onHelp()");	
				}
			} 
			else 
			{
				try
				{
					JNfxHelp h = JNfxHelp.getInstance();
					// A missing help manager or any exception here is reported on standard output
					// only.
					if (null != h)
	
						h.showHelpForComponent(this);
					else
						System.out.println("JNfxSelectLanguageDialog: " 
								+ "Error in onHelp, no Help Manager");
				} 
				catch (Exception e) 
				{
					System.out.println("Error in JNfxSelectLanguageDialog.onHelp: "
							+ e.getMessage());
				}
			}
	    }
}
