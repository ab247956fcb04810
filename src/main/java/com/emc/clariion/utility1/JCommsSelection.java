/*
 * Swing panel for choosing how the tool reaches an array: a mode combo box plus two path browsers
 * for the classic and secure CLI executables. The combo index doubles as the mode number (0
 * default, 1 secure, 2 CIMOM, 3 classic). Both setMode and a user's selection in the combo end in
 * _commsModeChange, which enables only the matching browser and reloads paths from the global
 * settings or the current profile. getText and setText act only on the path of the active CLI
 * mode.
 */
package com.emc.clariion.utility1;

import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.config.CapProfile;
import com.emc.clariion.utility.JLabelledBrowser;
import com.emc.clariion.utility.JLabelledComboBox;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JPanel;

public class JCommsSelection extends JPanel{

    /**
     * Each row holds the combo label, the browser label and the executable file name; only the
     * first two rows feed the browsers.
     */
    private final static String[][] OPTIONS = {{"Classic navicli.exe","NaviCLI.exe Path:","navicli.exe"},
        {"Secure naviSECcli.exe", "NaviSECCLI.exe Path:", "naviseccli.exe"},
        {"CIMOM", null, null},
        {"DEFAULT", null, null}
    };
    /**
     * Reorders the labels so a combo index equals the mode number used everywhere else, e.g. index
     * 1 is the secure CLI and index 3 the classic one.
     */
    private final static String[] COMBO_SELECTION = {
        OPTIONS[3][0],
        OPTIONS[1][0],
        OPTIONS[2][0],
        OPTIONS[0][0]
    };

    private JLabelledBrowser _naviCliPath;
    private JLabelledBrowser _secCliPath;
    private JLabelledComboBox _commsMode;
    /**
     * Starts at -1 so the constructor's setMode call always differs from it and runs the full mode
     * change, even for mode 0.
     */
    private int _mode = -1;
    private CapProfile _capProfile = null;

    public JCommsSelection(Container parent, int mode)
    {
	_naviCliPath = new JLabelledBrowser(
            parent,
            OPTIONS[0][1],
            OPTIONS[0][2],
            OPTIONS[0][0],
            false
        );

        _naviCliPath.setText(CAP_Settings.getNaviCliPath());

	_secCliPath = new JLabelledBrowser(
            parent,
            OPTIONS[1][1],
            OPTIONS[1][2],
            OPTIONS[1][0],
            false
        );

        _secCliPath.setText(CAP_Settings.getSecureCliPath());

        /*
         * Combo box works on numeric associations with values below
         */

        _commsMode = new JLabelledComboBox("Mode:", COMBO_SELECTION);
        _commsMode.addItemListener(new ItemListener(){
            public void itemStateChanged(ItemEvent e) {
                _commsModeChange();
        }});

        this.setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 5, 5);
        gridBagConstraints.gridy = 0;
        this.add(_commsMode, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 5, 5);
        gridBagConstraints.gridy = 1;
        this.add(_naviCliPath, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 5, 5);
        gridBagConstraints.gridy = 2;
        this.add(_secCliPath, gridBagConstraints);

        // Out-of-range modes become 0, the default mode; e.g. 7 or -2 both select DEFAULT.
        if((mode <= 0) || (mode > 3))
            mode = 0;

        setMode(mode);
    }

    public String getCommsMode()
    {
	return _commsMode.getText();
    }

    public int getMode()
    {
	return _mode;
    }
        // return string indicating full navicli file path
    public String getNaviCli()
    {
		return _naviCliPath.getText();
    }

        // return string indicating full secure navicli file path
    public String getSecCli()
    {
		return _secCliPath.getText();
    }

	public String getText()
	{
		// Only the two CLI modes have a path; DEFAULT and CIMOM yield an empty string.
		switch(_mode)
		{
		case 1:
			return getSecCli();
		case 3:
			return getNaviCli();
		}
		return "";
	}

    public void setMode(int mode)
    {
		// Asking for the current mode again does nothing, so the combo and paths are not reloaded.
		if(mode != _mode){
			_mode = mode;
			switch(mode)
			{
			case 1:
				_commsMode.setSelectedIndex(1);
				break;
			case 2:
				_commsMode.setSelectedIndex(2);
				break;
			case 3:
				_commsMode.setSelectedIndex(3);
				break;
			// Unknown values are normalised to 0 and fall through to select the DEFAULT entry.
			default:
				_mode = 0;
			case 0:
				_commsMode.setSelectedIndex(0);
			}
			_commsModeChange();
		}
	}

    public void setNaviCli(String text)
    {
		_naviCliPath.setText(text);
    }

    public void setSecCli(String text)
    {
		_secCliPath.setText(text);
    }

	public void setProfile(CapProfile currentProfile){
		_capProfile = currentProfile;
		// The profile is stored first so the mode change below already loads its paths.
		setMode(_capProfile.getCommsMode());
		// A profile in DEFAULT mode takes the global paths; otherwise the profile's paths are
		// applied here as well, which matters when setMode skipped an unchanged mode.
		if(_capProfile.getCommsMode() == 0){
			setNaviCli(CAP_Settings.getNaviCliPath());
			setSecCli(CAP_Settings.getSecureCliPath());
		}
		else{
			setNaviCli(_capProfile.getNavicliPath());
			setSecCli(_capProfile.getSecureCliPath());
		}
	}

	public void setText(String text){
		switch(_mode)
		{
		case 1:
			setSecCli(text);
			break;
		case 3:
			setNaviCli(text);
			break;
		}
	}

    private void _commsModeChange(){
		// The selected index, not _mode, decides the state, so a user choice and setMode take the
		// same path; only the browser of the selected CLI is left editable.
		switch(_commsMode.getSelectedIndex())
		{
			//DEFAULT 
		case 0:
			_naviCliPath.setEnabled(false);
			_secCliPath.setEnabled(false);
			_mode = 0;
			setNaviCli(CAP_Settings.getNaviCliPath());
			setSecCli(CAP_Settings.getSecureCliPath());
			break;
			// Secure naviSECcli.exe
		case 1:
			_naviCliPath.setEnabled(false);
			_secCliPath.setEnabled(true);
			_mode = 1;
			if(_capProfile != null){
				setNaviCli(_capProfile.getNavicliPath());
				setSecCli(_capProfile.getSecureCliPath());
			}
			break;
			// CIMOM
		case 2:
			_naviCliPath.setEnabled(false);
			_secCliPath.setEnabled(false);
			_mode = 2;
			if(_capProfile != null){
				setNaviCli(_capProfile.getNavicliPath());
				setSecCli(_capProfile.getSecureCliPath());
			}
			break;
			// Classic navicli.exe
		case 3:
			_naviCliPath.setEnabled(true);
			_secCliPath.setEnabled(false);
			_mode = 3;
			if(_capProfile != null){
				setNaviCli(_capProfile.getNavicliPath());
				setSecCli(_capProfile.getSecureCliPath());
			}
			break;
		}
		if(_capProfile != null){
			_capProfile.clean();
		}
	}
}
