/*
 * Profile panel that edits the output directory, the command-line tool mode and paths, and the two
 * storage-processor IP addresses, and checks the chosen files on disk. verifyInput picks which
 * executable to test from the selector's mode, keeps only the first problem found, checks the
 * output directory, and reports that one problem in an error dialog. saveToProfile writes every
 * field back regardless of mode, so both tool paths are stored even when only one is used.
 */
package cap.profiles.panels;

import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.config.CapProfile;
import com.emc.clariion.utility.JLabelledBrowser;
import com.emc.clariion.utility1.JCommsSelection;

import java.io.File;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CapProfilePanelPathsIps extends OldCapProfilePanel {

	private JCommsSelection _naviChooser;
	private JLabelledBrowser _outputPathChooser;
	private JTextField _spAIpTF;
	private JTextField _spBIpTF;

	/**
	 * Lower-case fragments a chosen tool path must contain; verifyInput lower-cases the path
	 * before testing them.
	 */
	private static final String NAVICLI = "navicli";
	private static final String EXE = ".exe";
	private static final String SECCLI = "naviseccli";

	public CapProfilePanelPathsIps(String name){
		super (name);
	}

	public CapProfilePanelPathsIps(){
	}

	public CapProfilePanelPathsIps(String name,JFrame owner){
		super (name , owner);
	}

	public void loadFromProfile( CapProfile currentProfile ) {
		
		_naviChooser.setProfile( currentProfile );
		_naviChooser.setMode( currentProfile.getCommsMode() );
		_naviChooser.setNaviCli( currentProfile.getNavicliPath() );
		_naviChooser.setSecCli( currentProfile.getSecureCliPath() );
		_outputPathChooser.setText( currentProfile.getOutputPath() );

		_spAIpTF.setText( currentProfile.getSpAIp() );
		_spBIpTF.setText( currentProfile.getSpBIp() );
	}

	public void makePanel(){

		setLayout (new BoxLayout( this, BoxLayout.PAGE_AXIS) );

		_outputPathChooser = new JLabelledBrowser( this , "Output Directory: " , "" , "Directory all files generated will be output to.", true );
		// The archive path from settings is only a starting value; loadFromProfile overwrites it
		// with the profile's output path.
		_outputPathChooser.setText( CAP_Settings.getArchivePath() );

		_naviChooser = new JCommsSelection(this,  0 );
		_spAIpTF = new JTextField( 15 );
		_spBIpTF = new JTextField( 15 );

		Vector components = new Vector();
		components.add(_outputPathChooser);
		components.add(_naviChooser);
		JPanel ipPanel = new JPanel();
		ipPanel.add( new JLabel( "SP A IP: " ) );
		ipPanel.add( _spAIpTF );
		ipPanel.add( new JLabel( "SP B IP: " ) );
		ipPanel.add( _spBIpTF );
		components.add(ipPanel);
		JPanel p = makeVerticalPanel (components);
		add(p);
	}

	public boolean verifyInput( CapProfile currentProfile ) {

		String errorMsg = null;
		String naviExe = null;

		// mode 3 uses navicli, mode 1 uses naviseccli
		if(_naviChooser.getMode() == 3)
		{
			naviExe = _naviChooser.getNaviCli();
			naviExe = naviExe.toLowerCase();
			File oPath = new File( _naviChooser.getNaviCli() );

			if ( !oPath.exists() )
			{
				errorMsg = "Navicli executable " + naviExe + "does not exist.";
			}
			else if ( errorMsg == null && !oPath.isFile() )
			{
				errorMsg = oPath + " can not be a directory.  Please select a valid executable";
			}
			else if ( ! (naviExe.toLowerCase().contains(NAVICLI) && naviExe.toLowerCase().contains(EXE)) )
			{
				// The name test runs only after the existence and file checks pass:
				// "C:\tools\NAVICLI.exe" lower-cases to a string containing both "navicli" and
				// ".exe", so it passes.
				errorMsg = naviExe + " is not a valid path for Navicli.exe";
			}
		}
		else if(_naviChooser.getMode() == 1)
		{
			naviExe = _naviChooser.getSecCli();
			File oPath = new File( naviExe );
			if ( !oPath.exists() )
			{
				errorMsg = "NaviSECcli executable " + naviExe + "does not exist.";
			}
			else if ( errorMsg == null && !oPath.isFile() )
			{
				errorMsg = naviExe + " can not be a directory.  Please select a valid executable";
			}
			else if ( ( errorMsg == null && !naviExe.toLowerCase().contains(SECCLI)) || !naviExe.toLowerCase().contains(EXE) )
			{
				// Reached when the lower-cased path lacks either "naviseccli" or ".exe", so
				// "/opt/bin/naviseccli" with no extension is rejected.
				errorMsg = naviExe + " is not a valid path for NaviSeccli.exe";
			}
		}

		// Modes other than 3 and 1 skip both executable checks and come straight here; the output
		// path is tested only when no earlier error was found, so the dialog shows a single
		// message.
		String outputPath = _outputPathChooser.getText();
		File oPath = new File( outputPath );
		if ( errorMsg == null && !oPath.exists() )
		{
			errorMsg = "Output path " + outputPath + "does not exist.";
		}

		if ( errorMsg != null )
		{
			JOptionPane.showMessageDialog( this , errorMsg , "Validation Error " , JOptionPane.ERROR_MESSAGE );
			return false;
		}

		return true;
	}

	public CapProfile saveToProfile( CapProfile currentProfile ){

		currentProfile.setCommsMode( _naviChooser.getMode() );
		currentProfile.setNavicliPath( _naviChooser.getNaviCli() );
		currentProfile.setSecureCliPath( _naviChooser.getSecCli() );
		currentProfile.setOutputPath( _outputPathChooser.getText() );
		currentProfile.setSpAIp( _spAIpTF.getText() );
		currentProfile.setSpBIp( _spBIpTF.getText() );
		return currentProfile;
	}
}
