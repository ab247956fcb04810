/*
 * Wizard page and profile panel for choosing host IP addresses to include and exclude, with a
 * checkbox that enables the list editor. Once init hides the checkbox, every branch that reads it
 * is skipped, so verifyInput accepts any lists and saveToProfile leaves the collect-hosts flag
 * alone. load records the switch flag from the wizard data and fills the lists, and getNextPanel
 * uses that flag and the profile's isCollectCelerra setting to pick the next page.
 */
package cap.profiles.panels;

import cap.profiles.CapProfileListManager;
import cap.wizard.OldCapWizard;
import cap.wizard.OldCapWizardPanelInterface;
import cap.wizard.capture.OldCaptureWizard;
import cap.wizard.capture.OldCaptureWizardData;

import com.emc.clariion.config.CapProfile;
import com.emc.clariion.utility.Logger;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class OldCapProfilePanelHosts extends OldCapProfilePanel implements OldCapWizardPanelInterface {

	private OldCapWizard _wizardManager;
	private CapProfileListManager _ipListManager;
	private JCheckBox _collectHostDataCB;
	/**
	 * Copied from the wizard data's collectSwitch in load and read by getNextPanel.
	 */
	private boolean _switches = false;
	
	public JCheckBox getCollectHostDataCB(){
		return _collectHostDataCB;
	}
	
	public OldCapProfilePanelHosts(OldCapWizard manager,String name)
	{
		// The border title is always "Host Capture"; setName changes only _name, which
		// getNextPanel may return. _wizardManager is assigned after makePanel has already run.
		super ( "Host Capture" );
		_wizardManager = manager;
		setName(name);
	}

	public OldCapProfilePanelHosts()
	{
	}

	public OldCapProfilePanelHosts(String name,JFrame owner)
	{
		super (name , owner);
	}
	
	public void makePanel()
	{
		setLayout (new BorderLayout ());

		_collectHostDataCB = new JCheckBox("Collect Host Data");
		_collectHostDataCB.addActionListener(new ActionListener(){
		   		public void actionPerformed( ActionEvent e ) {
		   		collectHostCBClick();
		   	}
		});

		add(_collectHostDataCB, BorderLayout.NORTH);

		_ipListManager = new CapProfileListManager();
		add(_ipListManager, BorderLayout.CENTER);
	
		add(Box.createHorizontalStrut (25), BorderLayout.EAST);
		add(Box.createHorizontalStrut (25), BorderLayout.WEST);
		add(Box.createVerticalStrut (15), BorderLayout.SOUTH);
	}
	
	private void collectHostCBClick(){
		_ipListManager.setEnabled(_collectHostDataCB.isSelected());
	}

	public void loadFromProfile (CapProfile profile)
	{
		if( profile != null )
		{
			_ipListManager.setIncludedVector(profile.getHostIpAddresses());
			_ipListManager.setExcludedVector(profile.getExcludedHostsIpAddresses());

			// While the checkbox is hidden, neither its state nor the list's enabled state is
			// touched.
			if( _collectHostDataCB.isVisible() )
			{
				boolean collectHosts = profile.isCollectHosts();
				_collectHostDataCB.setSelected( collectHosts );
				_ipListManager.setEnabled(collectHosts);
			}

			if( _wizardManager != null )
			{
				// The finish button is enabled only when the profile is not collecting switches; a
				// limit-control profile also disables the quit button, which this method does not
				// re-enable.
				boolean enable = !profile.isCollectSwitches();
				_wizardManager.setFinishButton(enable);

				if( profile.isLimitControl() )
					_wizardManager.setQuitButton(false);
			}
		}
	}
	
	public CapProfile saveToProfile (CapProfile profile)
	{
		if( profile != null ){

			profile.setHostIpAddresses( _ipListManager.getIncludedVector());
			profile.setExcludedHostIpAddresses( _ipListManager.getExcludedVector());
			
			if ( _collectHostDataCB.isVisible() )
				profile.setCollectHosts( _collectHostDataCB.isSelected() );

		}
		return profile;
	}

	public boolean verifyInput( CapProfile profile )
	{
		if( _collectHostDataCB.isVisible() )
		{
			if( _collectHostDataCB.isSelected()  ){

				Vector inc = _ipListManager.getIncludedVector ();
				Vector exc = _ipListManager.getExcludedVector ();
				// Fails only when the box is ticked and both lists are empty; the messages go to
				// Logger and the method returns false.
				if (inc.size() == 0 && exc.size() == 0)
				{
					if( !_collectHostDataCB.isVisible() )
					{
						Logger.report("If you do not wish to specify any switches, please uncheck the 'Collect Switch Information' checkbox.");
					}
					else
					{
						Logger.report("No 'Hosts to Query' or 'Excluded Hosts' defined.");
						Logger.report("If you do not wish to specify any hosts, please uncheck the 'Collect Host Information' checkbox on the initial panel.");
					}
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * These navigation callbacks accept every move without any checks.
	 */
	public boolean performBack(Object data) {return true;}

	public boolean performNext(Object data) {return true;}

	public boolean performFinish(Object data) {return true;}

	public boolean performCancel(Object data) {return true;}

	public void init(Object input) {
		_collectHostDataCB.setVisible( false );
			
	}

	public void load(Object input) {
		if( input instanceof OldCaptureWizardData )
		{
			OldCaptureWizardData data = (OldCaptureWizardData) input;
			_switches = data.collectSwitch;
			loadFromProfile(data.getProfile());
		}
	}

	public void perform(Object data) {
	}

	public boolean verifyInput(Object input) {
		// Input that is not OldCaptureWizardData is accepted without checks.
		if( input instanceof OldCaptureWizardData )
		{
			OldCaptureWizardData data = (OldCaptureWizardData) input;
			return verifyInput( data.getProfile() );
		}
		return true;
	}
	
	public void save(Object input){
		if( input instanceof OldCaptureWizardData )
		{
			OldCaptureWizardData data = (OldCaptureWizardData) input;
			saveToProfile(data.getProfile());
		}
	}

	public void finishAction(Object input) {
		
	}

	public String getNextPanel(Object input){
		// Without the switch page this reads the profile through the wizard manager's data, which
		// must be OldCaptureWizardData; if neither flag is set, the panel returns its own name.
		if(_switches)
			return OldCaptureWizard.PANEL_COLLECT_SWITCH;
		else if(((OldCaptureWizardData)_wizardManager.getData()).getProfile().isCollectCelerra())
			return OldCaptureWizard.PANEL_COLLECT_CELERRA;
		else
			return getName();
	}
	
	public JPanel getPanel (Object data) {return this;}
}
