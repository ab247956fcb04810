/*
 * Shows a dialog with Record, Playback and Append radio buttons plus Ok and Cancel, then exposes
 * the chosen simulation mode and a file for the demo configuration directory.
 * _showModeSelectionDialog builds and shows the inner dialog and then sets _file and
 * _proceedSimulation. The dialog's radio listeners store a pending choice in the dialog's own
 * field. Only Ok copies that choice into the outer _mode; Cancel resets it to DEFAULT. Until
 * _showModeSelectionDialog has run, canProcessWithSimulation, determineMode and getFile return
 * false, DEFAULT and null.
 */
package com.emc.navisphere.gui.common.utilities;

import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxException;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

public class JNfxSimulationModeDialog
{
  private boolean _proceedSimulation = false;
  private JNfxResourceManager _rscManager = null;
  private File _file; 
  private SimulationModeDialog _simulationModeDialog = null;
  
  /**
   * Mode codes run DEFAULT 0, RECORD 1, PLAYBACK 2, APPEND 3, and determineMode returns one of
   * them.
   */
  private static final int DEFAULT = 0;
  private static final int RECORD = DEFAULT + 1;
  private static final int PLAYBACK = RECORD + 1;
  private static final int APPEND = PLAYBACK + 1;
  private static final String configDemoPath = 
        "config/demo";
  private int _mode = DEFAULT;
  
  public JNfxSimulationModeDialog() throws JNfxException
  {
    _rscManager = new JNfxResourceManager("Framework"); 
    if (_rscManager == null)
      throw new JNfxException("Unable to create resource manager", 
                                    1);
  }
  /**
   * Password checking is not enforced; always returns true.
   */
  public boolean isPasswordValid()
  {
    return true;
  }
  /**
   * Shows the mode selection dialog and points the simulation file at the demo configuration directory.
   */
  public void _showModeSelectionDialog()
  {
    String title = "Select Simulation Mode";
    String drivePath = JNfxRunEnvironment.getBaseURL();
    _simulationModeDialog = new SimulationModeDialog();
    _simulationModeDialog.initialize();
    _simulationModeDialog.showModalContainer( title );
    // The path is built by plain string joining, so a base URL of "/opt/app" gives
    // "/opt/app/config/demo"; a base that already ends in a slash gives a double slash.
    String filePath = drivePath + "/" + configDemoPath;
    _file = new File(filePath);
    
    if(_file == null)
      _proceedSimulation = false;
    else
      _proceedSimulation = true;
    
  }
    /**
     * Returns -1 whatever was chosen in the dialog.
     */
    public int getReturnValue()
    {
        return -1;
    }
    
  // show the modal frame
  public void showModalWindow(INaviObject [] param)
  {
  }
  
  // Returns true if the simulation may proceed, false otherwise
  public boolean canProcessWithSimulation()
  {
    return _proceedSimulation;
  }
  public int determineMode()
  {
    return _mode;
  }
  public File getFile() 
  {
    return _file;
  }
  
  private class SimulationModeDialog extends FxDialogView
  {
    /**
     * Holds the pending selection. It stays 0 (DEFAULT) if no radio is clicked, so pressing Ok
     * without a choice still reports DEFAULT.
     */
    private int mode = 0;
    
    public SimulationModeDialog ()
    {
      super();
      
      setPreferredSize(new Dimension(300, 100));
    }

    public void initialize()     
    {
      //Radio selection buttons
      ButtonGroup bg = new ButtonGroup();

      // All three radios join the same ButtonGroup, so only one shows as selected, and each
      // listener overwrites mode with its own constant.
      JRadioButton recordRadio = new JRadioButton("Record");
      recordRadio.setAlignmentX( Component.CENTER_ALIGNMENT );
      recordRadio.addActionListener( new ActionListener()
      {
        public void actionPerformed (ActionEvent ctl)
        {
          mode = RECORD;
        }
      } );
      bg.add(recordRadio);
      JRadioButton playbackRadio = new JRadioButton("Playback");
      playbackRadio.addActionListener( new ActionListener()
      {
        public void actionPerformed (ActionEvent ctl)
        {
          mode = PLAYBACK;
        }
      });
      
      bg.add(playbackRadio);
      JRadioButton appendRadio = new JRadioButton("Append");
      appendRadio.addActionListener( new ActionListener()
      {
        public void actionPerformed (ActionEvent ctl)
        {
          mode = APPEND;
        }
      });
      bg.add(appendRadio);


      //Ok Button
      FxButton okButton = new FxButton ("Ok");
      okButton.addActionListener( new ActionListener()
      {
        public void actionPerformed(ActionEvent e) 
        { 
          onOkButton(); 
        }
      });
      
      //Cancel Button
      FxButton cancelButton = new FxButton("Cancel");
      cancelButton.addActionListener( new ActionListener()
      {
        public void actionPerformed(ActionEvent e) 
        { 
          onCancelButton(); 
        }
      });
      
      FxPanel modeSelectionPanel = new FxPanel();
      // Lays the radios out in a single row of three columns, above the Ok/Cancel row placed at
      // SOUTH.
      modeSelectionPanel.setLayout(new GridLayout(1,3));
      modeSelectionPanel.add(recordRadio);
      modeSelectionPanel.add(playbackRadio);
      modeSelectionPanel.add(appendRadio);
      FxPanel buttonsPanel = new FxPanel();
      buttonsPanel.add(okButton, null);
      buttonsPanel.add(cancelButton, null);
      
      FxPanel finalPanel = new FxPanel();
      finalPanel.setLayout(new BorderLayout());
      finalPanel.add(modeSelectionPanel, BorderLayout.CENTER);
      finalPanel.add(buttonsPanel, BorderLayout.SOUTH);
      
      addPanel((javax.swing.JComponent)finalPanel);

    }

    public void onOkButton()
    {
      // Publishes the pending choice to the outer class before closing; this is the only path that
      // sets _mode to RECORD, PLAYBACK or APPEND.
      _mode = mode;
      super.close();
      
    }
    
    public void onCancelButton()
    {
      // Discards any radio choice, so a cancelled dialog always reports DEFAULT.
      _mode = DEFAULT;
      super.close();
    }
  }
}
