/*
 * Profile editing panel with an output directory and storage-processor addresses on the left and a
 * two-button array model choice on the right, copying them between the widgets and a CapProfile.
 * The base constructor calls makePanel, so the widgets already exist when loadFromProfile fills
 * them from a profile, verifyInput accepts them and saveToProfile writes them back.
 */
package cap.profiles.panels;

import cap.utility.SPSelectionPanel;

import com.emc.clariion.config.CapProfile;
import com.emc.clariion.utility.JLabelledBrowser;

import java.awt.Component;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class CapProfilePanelGeneral extends OldCapProfilePanel {
	
	private JLabelledBrowser _outputPathChooser;
	
	private JRadioButton _cxButton;
	private JRadioButton _fc4700Button;
	private SPSelectionPanel _targetSP;
	
	public CapProfilePanelGeneral (String name){
		super (name);
	}

	public CapProfilePanelGeneral(){
	}

	public CapProfilePanelGeneral(String name, JFrame owner){
		super (name , owner);
	}

	public void makePanel(){
		setLayout (new BoxLayout (this,  BoxLayout.LINE_AXIS));
		
		// _parentFrame is usable here because the base constructor assigns it before calling
		// makePanel; with the one-argument and no-argument constructors it is still null at this
		// point.
		_outputPathChooser = new JLabelledBrowser( _parentFrame , "Output Directory:" , "" , "Select output path", true );
		
		_targetSP = new SPSelectionPanel();
		
		_targetSP.addRow( Box.createVerticalGlue() );
		// add paths
		@SuppressWarnings("unchecked")
        Vector<Component> components = new Vector();
		components.add( _outputPathChooser );
		JPanel buttonPanel = makeVerticalPanel( components );
		buttonPanel .setBorder( BorderFactory.createTitledBorder( "Paths" ) );
		// add components to panel
		JPanel panel = new JPanel();
		panel.setLayout( new BoxLayout( panel , BoxLayout.PAGE_AXIS ) );
		panel.add( _targetSP );
		panel.add( buttonPanel );

		add( panel );
		
		_cxButton = new JRadioButton("CX Series");
		_fc4700Button = new JRadioButton("FC-4700" );
		// Grouping makes the two buttons mutually exclusive, but neither is selected until a
		// profile with array type 1 or 2 is loaded.
		ButtonGroup arrayTypeButtonGroup = new ButtonGroup();
		arrayTypeButtonGroup.add(_cxButton);
		arrayTypeButtonGroup.add(_fc4700Button);
		
		JPanel rhsPanel = new JPanel();
		rhsPanel.setLayout (new GridLayout (0, 1 ));
		rhsPanel.add(_cxButton);
		rhsPanel.add(_fc4700Button);
		rhsPanel.add(Box.createVerticalGlue());
		rhsPanel.setBorder(BorderFactory.createTitledBorder("CLARiiON Model"));
		add(rhsPanel);
	}

	public void loadFromProfile(CapProfile currentProfile){
		_outputPathChooser.setText( currentProfile.getOutputPath());
		_targetSP.setSPAAddress( currentProfile.getSPAipForDisplay() );
		_targetSP.setSPBAddress(currentProfile.getSPBipForDisplay() );
		// array type 2 is CX series, 1 is FC-4700
		if(currentProfile.getArrayType() == 2)
			_cxButton.setSelected(true);
		// Any array type other than 1 or 2 leaves the buttons as they were, so a reused panel can
		// keep an earlier profile's choice.
		if(currentProfile.getArrayType() == 1)
			_fc4700Button.setSelected(true);
	}

	public boolean verifyInput(CapProfile currentProfile){
        return true;
	}

	public CapProfile saveToProfile( CapProfile currentProfile ){
		currentProfile.setOutputPath( _outputPathChooser.getText() );
		currentProfile.setSpAIp( _targetSP.getSPAAddress() );
		currentProfile.setSpBIp( _targetSP.getSPBAddress() );
		// With neither button selected the profile's array type is left unchanged rather than
		// cleared.
		if(_cxButton.isSelected())
			currentProfile.setArrayType(2);
		if(_fc4700Button.isSelected())
			currentProfile.setArrayType(1);
		return currentProfile;
	}
 
}
