/*
 * Builds the input panel for a new storage group: a storage system label beside a name label, and
 * a storage group label beside a text field. jbInit puts two panels side by side inside
 * jPanelBorder at the top of the panel, the left one holding the captions and the right one the
 * values, both in three-row grids so each caption lines up with its value. setObject stores the
 * subsystem and calls _initializeControls, which does nothing here.
 */
package com.emc.navisphere.gui.plugins.manager.accesslogix;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class CreateStorageGroupPanel extends JPanel
{
  /**
   * The subsystem set through setObject; nothing else in this class assigns it.
   */
  protected INaviObject              _objectSubsystem;
  private boolean                    _engineeringMode       = false;
  JPanel                             jPanelBorder           = new JPanel();
  JPanel                             jPanel1                = new JPanel();
  JTextField                         jTextStorageGroup      = new JTextField();
  JLabel                             jLabelStorageGroup     = new JLabel();
  private JNfxResourceManager        _rscMgr                = null;
  JLabel                             jLabelSelStorageSysName = new JLabel();
  JPanel                             jPanel2                = new JPanel();
  JLabel                             jLabelStorageSystem    = new JLabel();
  GridLayout                         gridLayout1            = new GridLayout();
  BorderLayout                       borderLayout2          = new BorderLayout();
  BorderLayout                       borderLayout3          = new BorderLayout();
  GridLayout                         gridLayout2            = new GridLayout();
  JPanel                             jPanel3                = new JPanel();
  BorderLayout                       borderLayout1          = new BorderLayout();
  private IFxCoreLogger               _logger;

  /**************************************************************************
  ** Constructor
  **************************************************************************/

  public CreateStorageGroupPanel()
  {
    _logger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      // A failure in jbInit is logged with a fixed message and the panel stays partly built.
      _logger.error("Exception occurred", "CreateStorageGroupPanel", "CreateStorageGroupPanel()");
    }
  }

  /**************************************************************************
  ** Initializes GUI elements
  **************************************************************************/

  void jbInit() throws Exception
  {
    // The resource manager is created here, so it is null until jbInit runs.
    _rscMgr = new JNfxResourceManager("StorageGroup");
    this.setLayout(borderLayout3);

    jPanelBorder.setLayout(borderLayout2);

    jPanel1.setLayout(gridLayout1);

    jLabelStorageGroup.setHorizontalAlignment(SwingConstants.LEFT);
    jLabelStorageGroup.setHorizontalTextPosition(SwingConstants.LEFT);
    jLabelStorageGroup.setText(_rscMgr.getString("CREATESTORAGEGROUP_STR_STORAGE_GROUP_LABEL"));

    // A run of spaces gives the label width in the grid while showing no visible text.
    jLabelSelStorageSysName.setText("                                       ");
    jPanel2.setLayout(gridLayout2);

    jLabelStorageSystem.setText(_rscMgr.getString("CREATESTORAGEGROUP_STR_STORAGESYSTEM_LABEL"));

    // With rows set to 3, GridLayout works out the columns from the component count: jPanel1 holds
    // two labels, so (2 + 3 - 1) / 3 = 1 column, and the labels fill rows one and two.
    gridLayout1.setRows(3);
    gridLayout1.setVgap(5);
    gridLayout1.setColumns(2);
    gridLayout1.setHgap(5);

    jTextStorageGroup.setHorizontalAlignment(SwingConstants.LEFT);

    gridLayout2.setColumns(1);
    gridLayout2.setHgap(5);
    // jPanel2 holds three components in three rows, so row one is the system name label, row two
    // the text field and row three the empty jPanel3, matching the caption rows on the left.
    gridLayout2.setRows(3);
    gridLayout2.setVgap(5);

    jPanel3.setLayout(borderLayout1);

    borderLayout2.setHgap(5);
    borderLayout2.setVgap(5);

    // Placing jPanelBorder at NORTH keeps the fields at their preferred height at the top instead
    // of stretching to fill the panel.
    this.add(jPanelBorder, BorderLayout.NORTH);

    jPanelBorder.add(jPanel2, BorderLayout.CENTER);

    jPanel1.add(jLabelStorageSystem, null);

    jPanel2.add(jLabelSelStorageSysName, null);

    jPanel2.add(jTextStorageGroup, null);
    jPanel2.add(jPanel3, null);

    // jPanel1 sits WEST so the captions take their preferred width and jPanel2 in CENTER takes the
    // remaining width.
    jPanelBorder.add(jPanel1, BorderLayout.WEST);
    jPanel1.add(jLabelStorageGroup, null);
    // The labels, text field and panels are made non-opaque so the background of the containing
    // component shows through.
    jLabelStorageGroup.setOpaque(false);
    jLabelStorageSystem.setOpaque(false);
    jLabelSelStorageSysName.setOpaque(false);
    jPanel1.setOpaque(false);
    jPanel2.setOpaque(false);
    jPanel3.setOpaque(false);
    jPanelBorder.setOpaque(false);
    jTextStorageGroup.setOpaque(false);
  }

  /**************************************************************************
  ** Initializes controls
  **************************************************************************/

  void _initializeControls()
  {
  }

  /**************************************************************************
  ** Sets an object (subsystem) to this panel
  **
  ** @param obj subsystem object
  **************************************************************************/

  public void setObject(INaviObject obj)
  {
    // Stores the subsystem, then runs _initializeControls, which has an empty body in this class.
    _objectSubsystem = obj;
    _initializeControls();
  }

  /**************************************************************************
  ** Sets this panel in Engineering Mode
  **
  ** @param flag boolean Engineering Mode
  **************************************************************************/

  public void setEngineeringMode(boolean flag)
  {
    _engineeringMode = flag;
  }
}
