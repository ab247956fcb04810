/*
 * Lets the user pick one of three management modes with radio buttons and stores the pick as a
 * mode string in the shared wizard data. getNext then passes that string to the wizard state
 * machine to choose the following step. The page also shows a certificate-bypass checkbox whose
 * state mirrors the virtual config object's VerifyServerSSLCertificate setting. Toggling the
 * checkbox asks for confirmation and writes the new setting back at once, not when the page is
 * left. jbInit builds the layout once, and updateDisplay re-derives the checkbox's visibility and
 * state from the "storage system" entry that jbInit may fill in.
 */
package com.emc.navisphere.gui.plugins.managerwizards.ImportVirtualServerInfo;

import com.emc.guitoolkit.component.FxCheckBox;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.manager.vsi.VSIHelperClass;
import com.emc.navisphere.gui.plugins.security.SecurityUtilities;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSec_CertificateFeature;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VirtualConfig;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class ImportVSIChooseMgmntModePage extends JNfxWizardStep 
{
	// reference to the data model
	private ImportVSIWizardData _data = null;

	// instruction text
	private JTextArea _instructionText = new JTextArea();
	private Border _border;

	private JLabel _chooseLabel = new JLabel();
	private JPanel _radioBtnPanel = new JPanel();
	private GridLayout _radioBtnGridLayout = new GridLayout();
	private GridLayout _mainGridLayout = new GridLayout();
	private JRadioButton _vcRB = new JRadioButton();
	private JRadioButton _nonVCRB = new JRadioButton();
	private JRadioButton _bothRB = new JRadioButton();
	private ButtonGroup _modeTypeBtnGroup = new ButtonGroup();

	/**
	 * Taken from the wizard data in jbInit; the listener also uses it for its dialog titles and
	 * texts.
	 */
	private JNfxResourceManager _rscMgr = null;
	private JTextArea _bypassLabel = new JTextArea();
	/**
	 * Built inside the nested try in jbInit; updateDisplay shows or hides it together with
	 * _bypassLabel.
	 */
	private JPanel _bypassPanel = null;
	private FxCheckBox _bypassCertCheckBox = null;

	protected void jbInit()
	{
		try
		{
			_data = (ImportVSIWizardData)getDataModel();		

			// "storage system" is the key that updateDisplay and the listener also read. When it
			// is absent, the currently selected subsystem scope is wrapped and stored back, so
			// those methods find it later; if nothing is selected, the entry stays unset.
			JEV_SPSubsystem currSS = (JEV_SPSubsystem)_data.getWizardData("storage system");
			if(currSS == null)
			{
				INaviObject tempObj = null;
				NaviScope.getSelectedSubsystemScope();
				tempObj = NaviScope.getSelectedSubsystemScope();
				if (tempObj != null)
				{
					currSS = JEV_SPSubsystemFactory.Create(tempObj);
					getDataModel().putWizardData("storage system", currSS);
				}
			}			
			
			_rscMgr = _data.getResources();
			_chooseLabel.setText(_rscMgr.getString("SELECT_MANAGEMENT_MODE_CHOOSE"));

			_border = BorderFactory.createEmptyBorder(5, 0, 5, 0);
			_instructionText.setBorder(_border);
			_instructionText.setFont(getFont());	// make it the same as the dialog text
			_instructionText.setOpaque(false);		// let dialog fill show through
			_instructionText.setEditable(false);
			// Wrapping is off, so the description keeps only the line breaks in its own text.
			_instructionText.setLineWrap(false);

			// A failure to read the description is logged on its own, and the page is still built,
			// with an empty instruction area.
			try
			{
				_instructionText.setText(getDescription());
			}
			catch(Exception e)
			{
				JNfxLog.handleException(e, "ImportVSIChooseMgmntModePage.jbinit(), could not get description");
			}

			_mainGridLayout.setRows(2);
			_mainGridLayout.setColumns(1);

			// A left-aligned FlowLayout with no gaps places the instruction text, radio panel and
			// bypass panel side by side in the order they are added.
			this.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0) );
			
			// Four rows for three buttons: the label panel also has four rows, so each button
			// lines up with its label, and the fourth row stays empty in both.
			_radioBtnGridLayout.setRows(4);
			_radioBtnGridLayout.setColumns(1);
			_radioBtnPanel.setLayout(_radioBtnGridLayout);

			JPanel radioNLblPanel = new JPanel();
			radioNLblPanel.setLayout(new BorderLayout() );

			// Each mnemonic is the first character of its resource string; an empty string makes
			// charAt throw, and the outer catch logs it and leaves the rest of the page unbuilt.
			_vcRB.setMnemonic(_rscMgr.getString("SELECT_MANAGEMENT_MODE_MNEMONIC_1").charAt(0));
			_nonVCRB.setMnemonic(_rscMgr.getString("SELECT_MANAGEMENT_MODE_MNEMONIC_2").charAt(0));
			_bothRB.setMnemonic(_rscMgr.getString("SELECT_MANAGEMENT_MODE_MNEMONIC_3").charAt(0));

			_radioBtnPanel.add(_vcRB);
			_radioBtnPanel.add(_nonVCRB);
			_radioBtnPanel.add(_bothRB);
			
			// Buttons go WEST, their labels go CENTER, and the "choose" label goes NORTH, so it
			// sits above both columns.
			radioNLblPanel.add(_radioBtnPanel, BorderLayout.WEST);

			// these are the label that will show next to each radio button.
			JLabel vcRBlabel = new JLabel();
			vcRBlabel.setText(_rscMgr.getString("SELECT_MANAGEMENT_MODE_VC_RADIO_LABEL"));

			// A word-wrapping, transparent, read-only text area is used here instead of a JLabel,
			// so the longer non-VC text can wrap while matching the dialog's font.
			JTextArea nonVCRBlabel = new JTextArea();
			nonVCRBlabel.setText(_rscMgr.getString("SELECT_MANAGEMENT_MODE_NONVC_RADIO_LABEL"));
			nonVCRBlabel.setLineWrap(true);
			nonVCRBlabel.setWrapStyleWord(true);
			nonVCRBlabel.setOpaque(false);		// let dialog fill show through
			nonVCRBlabel.setEditable(false);
			nonVCRBlabel.setFont(getFont());
			nonVCRBlabel.setBorder(null);

			JLabel bothRBlabel = new JLabel();
			bothRBlabel.setText(_rscMgr.getString("SELECT_MANAGEMENT_MODE_BOTH_RADIO_LABEL"));

			GridLayout radioLblGridLayout = new GridLayout();
			radioLblGridLayout.setRows(4);
			radioLblGridLayout.setColumns(1);

			JPanel radioLblPanel = new JPanel();
			radioLblPanel.setLayout(radioLblGridLayout);
			radioLblPanel.add(vcRBlabel);
			radioLblPanel.add(nonVCRBlabel);
			radioLblPanel.add(bothRBlabel);

			radioNLblPanel.add(radioLblPanel, BorderLayout.CENTER);
			radioNLblPanel.add(_chooseLabel, BorderLayout.NORTH);

			// The group keeps exactly one of the three buttons selected, so updateDataModel's
			// final else branch means the "both" button.
			_modeTypeBtnGroup.add(_vcRB);
			_modeTypeBtnGroup.add(_nonVCRB);
			_modeTypeBtnGroup.add(_bothRB);

			// set default selection
			_vcRB.setSelected(true);

			// The VC button was selected by default just above, so a user who only clicks Next
			// gets "VCSOnly".
			this.add(_instructionText);
			this.add(radioNLblPanel);
			
			// The bypass controls are built in their own try, so a failure here is logged
			// separately and the checkbox is locked selected and disabled, without undoing the
			// radio buttons already added.
			try
			{

				 // Two rows with 5 px gaps: the description sits above the checkbox.
				 _bypassPanel = new JPanel(new GridLayout(2, 1, 5, 5));
				_bypassLabel.setText(_rscMgr.getString("VIRTUALIZATION_BYPASS_DESCRIPTION"));
				_bypassLabel.setLineWrap(true);
				_bypassLabel.setWrapStyleWord(true);				
				_bypassLabel.setBorder(new EmptyBorder(0, 0, 0, 0));

				_bypassCertCheckBox = new FxCheckBox(_rscMgr.getString("VIRTUALIZATION_BYPASS_CERTIFICATE"));
				// The label borrows the checkbox's font, so both lines match.
				_bypassLabel.setFont(_bypassCertCheckBox.getFont());
				
				_bypassPanel.add(_bypassLabel);
				_bypassPanel.add(_bypassCertCheckBox);
				
				_bypassPanel.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
				this.add(_bypassPanel, BorderLayout.NORTH);

				// The listener writes the setting to the server on each click.
				GeneralActionListener genericActionListener = new GeneralActionListener();				
				_bypassCertCheckBox.addActionListener(genericActionListener);

			}
			catch(Exception e)
			{
                                JNfxLog.handleException(e, "ImportVSIChooseMgmntModePage.jbinit() - bypass certificate");
                                // lock the option in the bypassed state
                                _bypassCertCheckBox.setSelected(true);
                                _bypassCertCheckBox.setEnabled(false);
				
			}
		}
		catch(Exception e)
		{
			JNfxLog.handleException(e, "ImportVSIChooseMgmntModePage.jbinit()");
		}
	}

	/**
	* Update the display
	*/
	public void updateDisplay()
	{
	
			JEV_SPSubsystem s = null;
			JNaviSrv_VirtualConfig vc = null;
			s = (JEV_SPSubsystem)_data.getWizardData("storage system");
			
			// check for security feature
			JNaviSec_CertificateFeature            wSecCertFeature = null;
			
			// The checkbox is shown only when a certificate feature exists, a storage system
			// exists, and its CIM object manager is older than the version passed below; otherwise
			// it and its label are hidden.
			wSecCertFeature = SecurityUtilities.getCertificateFeature(s);
			boolean IsValidCimVersion = false;
			
			if( s != null)
			{
				INaviObject naviObject =s.getNaviObject();
				IsValidCimVersion = JNfxVersionManager.getInstance().IsCimomAtLeastVersion(naviObject, "7.32.0");
			}
			
			// Do not display certificate verification check if its a valid cim
			if(wSecCertFeature != null && s != null && !IsValidCimVersion)
			{
				_bypassCertCheckBox.setVisible(true);
				_bypassLabel.setVisible(true);
			}
			else
			{
				_bypassCertCheckBox.setVisible(false);
				_bypassLabel.setVisible(false);
			}
			
			// Selection mirrors the server: verify true leaves the box unchecked, verify false
			// checks it. Any exception during the lookup or the read is logged, and the box is
			// locked checked and disabled.
			vc = VSIHelperClass.getVCObject(s);
			
				try
				{
					if(vc.VerifyServerSSLCertificate())
						
							_bypassCertCheckBox.setSelected(false);
						else
							_bypassCertCheckBox.setSelected(true);
				}
				catch(Exception e)
				{
					JNfxLog.handleException(e, "ImportVSIChooseMgmntModePage.updateDisplay() - bypass certificate");
					// lock the option in the bypassed state
					_bypassCertCheckBox.setSelected(true);
					_bypassCertCheckBox.setEnabled(false);
					
				}
		
	}

	/**
	* Update the data model with the new value of the elemets of this form
	*/
	public void updateDataModel(boolean forward)
	{
		// Only forward navigation stores the mode; going back leaves whatever was stored last.
		// Mapping: VC button to "VCSOnly", non-VC button to "ESXOnly", otherwise "Both".
		if (forward)
		{	
			if(_vcRB.isSelected())
			{
				_data.putWizardData("Management_Mode", "VCSOnly");
			}
			else if(_nonVCRB.isSelected())
			{
				_data.putWizardData("Management_Mode", "ESXOnly");
				
			}
			else//both
			{
				_data.putWizardData("Management_Mode", "Both");
			}
		}
	} 
	
	/**
	* @param forward  -- true if navigating forward
	 * @return next task name
	 */
	public String getNext(boolean forward) 
	{
		try
		{
			// build a list of values that we need to check for the navigation
			ArrayList navKeyList = new ArrayList(1);

			navKeyList.add(_data.getWizardData("Management_Mode"));

			return getDataModel().getStateMachine().getNext(forward, navKeyList);
	}
		catch (NullPointerException e)
		{
			JNfxLog.handleException(e, "ImportVSIChooseMgmntModePage.getNext()");
			return null;
		}
	}

	/**
	 * Nothing is held that needs releasing.
	 */
	public void onDestroy(){}

	/**
	 * Reacts only to the bypass checkbox; events from any other source are ignored.
	 */
	private class GeneralActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			AbstractButton sourceButton = (AbstractButton)e.getSource();
			
			if(sourceButton == _bypassCertCheckBox )
			{
				// Checked means the user asks to bypass verification: after confirmation, verify
				// is set to false on the server. A declined dialog, an error result or an
				// exception unchecks the box again, so it keeps matching the server.
				if(sourceButton.getModel().isSelected())
				{
					//Test to see that the User wants to proceed with this action (16 = confirmed).
					if( JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("VIRTUALIZATION_BYPASS_CERTIFICATE_CONFIRM_TEXT"),
						 _rscMgr.getString("VIRTUALIZATION_BYPASS_CERTIFICATE_CONFIRM_TITLE") ) ==
						 16 )
					{
						try
						{
							// The virtual config is looked up again for the stored storage system
							// on every click, not cached.
							JNaviSrv_VirtualConfig vc = VSIHelperClass.getVCObject((JEV_SPSubsystem)_data.getWizardData("storage system"));

							JNavi_Error error = vc.SetVerifyServerSSLCertificate(false);
							
							if( !error.success())
							{		 	
								JNfxLog.ERROR(error.why(), "ImportVSIChooseMgmntModePage.GeneralActionListener.actionPerformed()");
								JNfxMessageBox.showErrorMessage(error.why(),
									        _rscMgr.getString("VIRTUALIZATION_OPERATION_FAILED"));
								_bypassCertCheckBox.setSelected(false);
							}
						}
						catch(Exception exec)
						{
							JNfxLog.handleException(exec, "ImportVSIChooseMgmntModePage.GeneralActionListener.actionPerformed()");
							
							JNfxMessageBox.showErrorMessage(_rscMgr.getString("VIRTUALIZATION_BYPASS_CERTIFICATE_FAILED"),
								        _rscMgr.getString("VIRTUALIZATION_OPERATION_FAILED"));
							_bypassCertCheckBox.setSelected(false);
						}
					}	
					else
					{
						_bypassCertCheckBox.setSelected(false);
					}				
				}
				else //User wants to verify to validity of the certificate.  
				{
					//Test to see that the User wants to proceed with this action (16 = confirmed).
					if( JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("VIRTUALIZATION_ENABLE_CERTIFICATE_CONFIRM_TEXT"),
						 _rscMgr.getString("VIRTUALIZATION_ENABLE_CERTIFICATE_CONFIRM_TITLE") ) ==
						 16 )
					{
						// Mirror of the bypass branch: verify is set to true, and a declined
						// dialog, an error result or an exception re-checks the box.
						try
						{
							JNaviSrv_VirtualConfig vc = VSIHelperClass.getVCObject((JEV_SPSubsystem)_data.getWizardData("storage system"));

							JNavi_Error error = vc.SetVerifyServerSSLCertificate(true);
							
							if( !error.success())
							{		 	
								JNfxLog.ERROR(error.why(), "ImportVSIChooseMgmntModePage.GeneralActionListener.actionPerformed()");
								JNfxMessageBox.showErrorMessage(error.why(),
									        _rscMgr.getString("VIRTUALIZATION_OPERATION_FAILED"));
								_bypassCertCheckBox.setSelected(true);
							}
						}
						catch(Exception exec)
						{
							JNfxLog.handleException(exec, "ImportVSIChooseMgmntModePage.GeneralActionListener.actionPerformed()");
							JNfxMessageBox.showErrorMessage(_rscMgr.getString("VIRTUALIZATION_ENABLE_CERTIFICATE_FAILED"),
								        _rscMgr.getString("VIRTUALIZATION_OPERATION_FAILED"));
							_bypassCertCheckBox.setSelected(true);
						}
					}	
					else
					{
						_bypassCertCheckBox.setSelected(true);
					}				
				}
				
			}
		}
	}
}
