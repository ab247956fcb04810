/*
 * Swing panel that lists the installed locales in a combo box, preselects the current one and
 * applies a new choice. The constructor lays out labels and combo through jbInit, which also
 * creates the resource manager that apply later reads. populate must then be called once to fill
 * the combo. apply compares the selection with the current locale and, if they differ, stores the
 * new locale. Outside the service environment this follows an informational message. Inside it,
 * the locale is stored only when the confirmation returns 16, followed by a restart request
 * published on the message service.
 */
package com.emc.navisphere.gui.jnfx.framework.language;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.FxServiceManager;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.utilities.FxLocale;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class JNfxSelectLanguagePanel extends JPanel
{
	private JLabel _labelSelectLang = new JLabel();
	private JLabel _labelSelectedLang = new JLabel();
	private JLabel _labelSelectedLangValue = new JLabel();
	private JComboBox _comboSelectLang = new JComboBox();
	private JNfxResourceManager _rscMgr = null;
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    GridLayout gridLayout1 = new GridLayout();
    GridLayout gridLayout2 = new GridLayout();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    
    private static final String NST_EXE = "\\Navisphere Service Taskbar.exe"; 
	
	public JNfxSelectLanguagePanel()
	{
		try {
			// Layout errors are printed rather than thrown, so construction always completes.
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	public void populate() 
	{
		FxServiceManager mgr = (FxServiceManager)FxServiceFactory.getInstance();
		FxLocale currentLocale = mgr.getLocale();
		// Matching below ignores case, so a current locale string "en_US" would preselect an entry
		// "EN_us".
		String selectedLanguage = currentLocale.toString();
		FxLocale[] langs = mgr.getInstalledLocales();
		
		String[] languages = new String[langs.length];
		
		for(int i=0;i<langs.length;i++)
		{
			languages[i] = langs[i].toString();
		}
		
		if (null != languages)
		{
			for (int i = 0; i < languages.length; i++) 
			{
				// Calling populate a second time appends every locale again, since no items are
				// removed first.
				_comboSelectLang.addItem(languages[i]);
				if (0 == selectedLanguage.compareToIgnoreCase(languages[i]))
					_comboSelectLang.setSelectedIndex(i);
			}
		}
	
		//disable select lang combo box if there is only ONE entry and the current locale is US
		if (_comboSelectLang.getModel().getSize() <= 1 && Locale.US.equals(currentLocale.getBaseLocale()))
			_comboSelectLang.setEnabled(false);
	}
	
	/**
	 * Apply the new locale
	 */
	public boolean apply()
	{
		String strNewLang = (String) _comboSelectLang.getSelectedItem();

		// An empty combo gives no selection; that case and an unchanged locale both return true
		// without any prompt.
		if (strNewLang == null)
			return true;
		
		if (0 == strNewLang.compareToIgnoreCase(FxServiceFactory.getInstance().getLocale().toString()))
			return true;
		
		if(!JNfxRunEnvironment.isSVC()){
			JNfxMessageBox.showMessage(_rscMgr.getString("SELECT_LANG_RESTART_WARNING"),_rscMgr.getString("SELECT_LANG_DIALOG_TITLE"));
			// The locale is stored only after the message box has been dismissed.
			FxServiceFactory.getInstance().setLocale(new FxLocale(strNewLang));
			
		}
		else{
			int rc = JNfxMessageBox.showConfirmationMessage2(_rscMgr.getString("SELECT_LANG_RESTART_WARNING"),_rscMgr.getString("SELECT_LANG_DIALOG_TITLE"));
			// Only the return code 16 applies the locale and requests a restart; any other answer
			// changes nothing and still returns true.
			if(rc == 16){
				FxServiceFactory.getInstance().setLocale(new FxLocale(strNewLang));
				_nstRestart();
			}
		}

		// Every path returns true.
		return true;
	}
	
	private void _nstRestart()
	{
		// Outside the service environment, or without a run environment instance, an internal
		// error message is shown instead of a restart request.
		if (null != JNfxRunEnvironment.getInstance() && JNfxRunEnvironment.isSVC())
		{
			try
			{
				IFxMessageService messageService = 
					(IFxMessageService)FxServiceFactory.getInstance().getService("MessageService");
	         	// The restart request is a message named "LoginServiceMap" carrying 2L; a failure
	         	// to get the service or to publish is only logged.
	         	FxMessage msg = new FxMessage("LoginServiceMap",
	                 2L);
	         	messageService.publishMessage(msg);
			}catch(Exception exp){
				JNfxLog.ERROR("Exception caught: " + exp.getMessage(), 
						"JNfxSelectLanguagePanel:_nstRestart()");
			}
		}
		else
		{
			JNfxLog.ERROR("Can not find NST executable file ", 
					"JNfxSelectLanguagePanel:_nstRestart()");
			JNfxMessageBox.showInternalErrorMessage(
					"Installation file can not be found!");
		}
	}	
	
    /**
     * Builds the top area of the panel. The left grid holds the two caption labels; the right grid
     * holds the current locale text above the combo box. The combo is wrapped in a border-layout
     * panel at its west edge so it keeps its preferred width.
     */
    private void jbInit() throws Exception{
    	_rscMgr = new JNfxResourceManager("SelectLanguage");
        this.setLayout(borderLayout1);
        _labelSelectedLang.setText(_rscMgr.getString("SELECT_LANG_SELECTED_LANG_LABEL"));
        jPanel1.setLayout(gridLayout1);
        gridLayout1.setColumns(1);
        gridLayout1.setRows(2);
        jPanel2.setLayout(gridLayout2);
        gridLayout2.setColumns(1);
        gridLayout2.setRows(2);
        jPanel3.setLayout(borderLayout2);
        borderLayout2.setHgap(5);
        jPanel4.setLayout(borderLayout3);
        jPanel1.add(_labelSelectedLang);
        this.add(jPanel3,  "North");
        jPanel3.add(jPanel1,  "West");
        jPanel3.add(jPanel2,  "Center");
        // This label is set once at construction and is not refreshed by apply.
        _labelSelectedLangValue.setText(FxServiceFactory.getInstance().getLocale().toString());
        jPanel2.add(_labelSelectedLangValue);
        jPanel4.add(_comboSelectLang,  "West");
        jPanel2.add(jPanel4,  "Center");
        _labelSelectLang.setText(_rscMgr.getString("SELECT_LANG_SELECT_LANG_LABEL"));
        jPanel1.add(_labelSelectLang);
    }
}
