/*
 * Profile panel for the command-line tool selection and the domain login: a comms selector on top
 * and a scope combo box with username and password fields below. loadFromProfile hands the whole
 * profile to the selector and matches the stored scope against the fixed DOMAINS list.
 * saveToProfile writes the selector's mode and, except in mode 0, its two tool paths, then the
 * scope and credentials.
 */
package cap.profiles.panels;

import com.emc.clariion.config.CapProfile;
import com.emc.clariion.utility1.JCommsSelection;

import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class CapProfilePanelNavi extends OldCapProfilePanel {
	
	private JCommsSelection naviChooser;
	
	private static final String DOMAINS[] = {"Global", "Local"};

	private JComboBox domainComboBox;
	private JTextField domainUsernameTF;
	private JPasswordField domainPasswordPF;

	public void makePanel () {
		
		setLayout( new BoxLayout( this, BoxLayout.PAGE_AXIS ) );
		
		naviChooser = new JCommsSelection( _parentFrame , 0);
		
		Vector components = new Vector();
		components.add( naviChooser );
		JPanel p = makeVerticalPanel( components );
		p.setBorder( BorderFactory.createTitledBorder( "NaviCLI Paths" ) );
		add( p );

		domainComboBox = new JComboBox(DOMAINS);
		JLabel usernameLabel = new JLabel("Domain Username");
		domainUsernameTF = new JTextField(10);
		JLabel passwordLabel = new JLabel("Domain Password");
		domainPasswordPF = new JPasswordField(10);
		
		JPanel tempPanel = new JPanel();
		// With three columns and sixteen cells, each widget lands in the middle cell of its own
		// row between two glue cells: combo box, username label, username field, password label,
		// password field, then a lone vertical glue in a sixth row.
		tempPanel.setLayout(new GridLayout(0,3));
		tempPanel.add(Box.createHorizontalGlue()); tempPanel.add(domainComboBox);
		tempPanel.add(Box.createHorizontalGlue());tempPanel.add(  Box.createHorizontalGlue());
		tempPanel.add(usernameLabel); tempPanel.add(Box.createHorizontalGlue());
		tempPanel.add(Box.createHorizontalGlue()); tempPanel.add(domainUsernameTF);
		tempPanel.add(Box.createHorizontalGlue()); tempPanel.add(Box.createHorizontalGlue());
		tempPanel.add(passwordLabel);tempPanel.add(Box.createHorizontalGlue());
		tempPanel.add(Box.createHorizontalGlue());tempPanel.add(domainPasswordPF);
		tempPanel.add(Box.createHorizontalGlue()); tempPanel.add(Box.createVerticalGlue());
		tempPanel.setBorder(BorderFactory.createTitledBorder("Domain User Information"));
		add(tempPanel);
		
	}

	public void loadFromProfile( CapProfile currentProfile ){

		naviChooser.setProfile( currentProfile );
		// getIndexOf matches with equals, so a scope such as "global" or null gives -1, which
		// leaves nothing selected and makes saveToProfile then store a null scope.
		int index = ((DefaultComboBoxModel)domainComboBox.getModel()).getIndexOf(currentProfile.getScope());
		domainComboBox.setSelectedIndex(index);
		domainUsernameTF.setText(currentProfile.getDomainUsername());
		domainPasswordPF.setText(currentProfile.getDomainPassword());
	}
	
	public boolean verifyInput(CapProfile currentProfile){
        return true;
	}
	
	public CapProfile saveToProfile(CapProfile currentProfile) {
		currentProfile.setCommsMode( naviChooser.getMode() );
		// Mode 0 writes no paths, so the profile keeps whatever tool paths it already held.
		if(naviChooser.getMode() != 0)
		{
			currentProfile.setNavicliPath( naviChooser.getNaviCli() );
			currentProfile.setSecureCliPath( naviChooser.getSecCli() );
		}
		currentProfile.setScope((String)domainComboBox.getSelectedItem());
		currentProfile.setDomainUsername(domainUsernameTF.getText());
		// getPassword yields a char array, which is turned into a String here for the profile
		// setter.
		currentProfile.setDomainPassword( new String(domainPasswordPF.getPassword()));
		return currentProfile;
	}
	
	public CapProfilePanelNavi (String name){
		
		super (name);
	}

	public CapProfilePanelNavi(){

	}

	public CapProfilePanelNavi(String name,JFrame owner){
		
		super (name , owner);
	}
}
