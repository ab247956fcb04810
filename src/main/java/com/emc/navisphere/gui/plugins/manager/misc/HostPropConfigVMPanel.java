/*
 * Builds a tab panel with a titled, scrolling area that holds a text label and two clickable
 * links. One link opens an import wizard. The other opens a properties dialog for each subsystem
 * connected to the host. The constructor lays out every control through jbInit and then stores the
 * host. populateControls must come next: it registers help and fetches the connected subsystems,
 * and when there are none it swaps both links for greyed labels and changes the label text. The
 * property link reads the subsystem list that populateControls stored, and isInitialized reports
 * whether populateControls has run.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxLink;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.plugins.manager.vsi.VSIPropertiesDialog;
import com.emc.navisphere.gui.plugins.utilities.HostPropUtils;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.lang.reflect.Constructor;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

/**
 * <p>Title: HostPropConfigVMPanel</p>
 * <p>Description: Panel to perform Configure Virtual Machine Actions
 */
public class HostPropConfigVMPanel
        extends JPanel
{
    private INaviObject                         _objectHostServer = null;
    private HostPropertiesDialog                _hostPropertiesDialog = null;
    private INaviObject                         _objAgentConfigOriginal = null;
    private JNfxResourceManager                 _rscMgr = null;
    private JNfxResourceManager                 _frameworkRscMgr = null;

    private String _agentRev = "";              // Agent Rev as a string

    boolean                                     _resultofSave = false;

    private JPanel                              _middlePanel = new JPanel();
    private JPanel                              _infoPanel = new JPanel();
    private JPanel                              _outPanel = new JPanel();
    private JScrollPane                         _vmJScrollPane = new JScrollPane();
    private TitledBorder                        _virtualMachineInfoTitledBorder;
    private JLabel                              _lblDisplayVMText = new JLabel();
    private BorderLayout                        _mainBorderLayout = new BorderLayout();
    private HostVMWizLink               _wizLink = new HostVMWizLink();
    private HostVMPropLink              _propLink = new HostVMPropLink();
    private JLabel                              _disabledWizLink = new JLabel();
    private JLabel                              _disabledPropLink = new JLabel();

    /**
     * Filled by populateControls and read by the property link's click handler. It stays null
     * until then, so a click before populateControls opens nothing.
     */
    Vector                                      _vConnectedSubsystems = null;   // vector of connected subsystems
    private String                              _helpTopic = null;
    /**
     * Set only at the very end of populateControls, whether or not any subsystems were found.
     */
    private boolean                             _bPanelInitialized = false;

    private static final int    C_HORIZONTAL_GAP = 20;
    private static final int    C_VERTICAL_GAP = 20;

    //===========================================================================
    /**
     * <p>Default CTOR.</p>
     */
    private HostPropConfigVMPanel()
    {
        // Any failure while building the layout is logged and swallowed, so the object is still
        // created with whatever controls were built before the failure.
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            StringBuffer sb = new StringBuffer();
            sb.append("Exception occurred: ");
            sb.append(e.getMessage());            
            JNfxLog.ERROR(sb.toString(), "HostPropAgentPanel");
        }
    }

    //===========================================================================
    /**
     * <p>CTOR for the given host server and owning dialog.</p>
     */
    public HostPropConfigVMPanel(INaviObject objectHostServer, HostPropertiesDialog hpd)
    {
        // The owning dialog is stored before jbInit and the host object after it, which works
        // because jbInit never reads the host.
        _hostPropertiesDialog = hpd;

        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            StringBuffer sb = new StringBuffer();
            sb.append("Exception occurred: ");
            sb.append(e.getMessage());
            JNfxLog.ERROR(sb.toString(), "HostPropAgentPanel");
        }
        
        this._objectHostServer = objectHostServer;
    }

    /*
     * This method signifies the finalization of initialization of this panel
     */
    void populateControls()
    {
        // Initialize Help for this panel
        JNfxHelp help =JNfxHelp.getInstance();
        // The help topic comes from the resource bundle. In engineering mode the framework's
        // qualifier string is appended to the topic before it is registered.
        _helpTopic = _rscMgr.getString("HOSTPROP_HELP_STR_VM_TAB");
        if(help != null && _helpTopic.length() > 0)
        {
            // Any earlier registration of this panel is cleared before the topic for the current
            // mode is registered.
            help.deregisterComponent(this);
            if(false == this._hostPropertiesDialog.getEngineeringModeEnabled())
            {
                help.registerComponent(this,_helpTopic);
            }
            else
            {
                help.registerComponent(this,(_helpTopic + _frameworkRscMgr.getString("JNFX_STR_ENG_MODE_HELP_QUALIFIER") ) );
            }
        }
        else
        {
            // Reached when there is no help instance or the topic string is empty; the subsystem
            // check below still runs.
            JNfxLog.ERROR("Could not initialize help.", "HostPropAgentPanel");
        }

        /*
         * _bPanelInitialized flag is set to false by default, once we populateControls() of this panel ie. 
         * this is the end when this panel components are initialized and intent of this attribute is to 
         * check whether this panel is already done with initialization or not, before doing any Action Events.
         */
        _vConnectedSubsystems = HostPropUtils.getConnectedSubsystems(this._objectHostServer);
        // A null or empty list counts as no subsystems. The live links are removed from the
        // two-row grid and the grey labels take their rows, so nothing on the panel can be
        // clicked.
        if(_vConnectedSubsystems == null || _vConnectedSubsystems.size() == 0)
        {
            //Then Disable the links to VSIwizard and VSIPropertiesDialog
            _infoPanel.remove(_wizLink);
            _infoPanel.remove(_propLink);

            //Show disabled links
            _infoPanel.add(_disabledWizLink, null);
            _infoPanel.add(_disabledPropLink, null);

            //Hide the Virtual Machine properties launch link since there are no subsystems
            _propLink.setVisible(false);

            //Update the text.
            _lblDisplayVMText.setText(_rscMgr.getString("HOSTPROP_VM_NOSUBSYSTEM"));
        }


        _bPanelInitialized = true;
    }

    /*
     * Engineering mode has no effect on this panel.
     */
    public final void setEngineeringMode(boolean on)
    {
    }

    //===========================================================================
    private void jbInit() throws Exception
    {
        // Both resource managers are created here, before any text is read, and populateControls
        // also relies on them. The outer panel holds the titled middle panel, which puts the label
        // on top and the scroll pane below it; the scroll pane's viewport shows a panel with the
        // link grid pinned to its north edge.
        _rscMgr = new JNfxResourceManager("HostProperties");
        _frameworkRscMgr = new JNfxResourceManager("Framework");
        _virtualMachineInfoTitledBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),_rscMgr.getString("HOSTPROP_VM_INFO_TEXT"));
        _lblDisplayVMText.setText(_rscMgr.getString("HOSTPROP_VM_LABEL"));

        this.setLayout(new BorderLayout());

        this._middlePanel.setLayout(_mainBorderLayout);
        // Two rows and one column, with 5 pixels of horizontal gap and C_VERTICAL_GAP (20 pixels)
        // of vertical gap, so the two links, or the two grey labels, stack one above the other.
        this._infoPanel.setLayout(new GridLayout(2,1,5,C_VERTICAL_GAP));
        this._outPanel.setLayout(new BorderLayout());
        this._outPanel.add(_infoPanel, BorderLayout.NORTH);

        this._middlePanel.setBorder(_virtualMachineInfoTitledBorder);
        this._vmJScrollPane.getViewport().setBackground(Color.white);
        this._vmJScrollPane.getViewport().add(_outPanel);

        this.add(_middlePanel, BorderLayout.CENTER);
        this._middlePanel.add(_vmJScrollPane, BorderLayout.CENTER);


        //Greyed-out link texts shown when no subsystems are connected.
        java.text.MessageFormat mf = new java.text.MessageFormat(_rscMgr.getString("HOSTPROP_VM_HTML_LINK_TEXT"));
        Object[] d ={_rscMgr.getString("HOSTPROP_VM_WIZLINK")};
        Object[] e ={_rscMgr.getString("HOSTPROP_VM_PROPLINK")};

        this._disabledWizLink.setText(mf.format(d));
        this._disabledPropLink.setText(mf.format(e));

        this._disabledPropLink.setForeground(Color.GRAY);
        this._disabledWizLink.setForeground(Color.GRAY);

        this._wizLink.setLinkText(_rscMgr.getString("HOSTPROP_VM_WIZLINK"));
        this._propLink.setLinkText(_rscMgr.getString("HOSTPROP_VM_PROPLINK"));


        this._middlePanel.add(_lblDisplayVMText, BorderLayout.NORTH);
        // The live links are added first; populateControls removes them again when it finds no
        // subsystems.
        this._infoPanel.add(_wizLink, null);
        this._infoPanel.add(_propLink, null);

    }

    /**
     * True only after populateControls has finished.
     */
    public boolean isInitialized()
    {
        return this._bPanelInitialized;
    }

    public void retrieveData()
    {
    }
    
    /**
     * This panel registers no observers, so closing needs no cleanup.
     */
    public void onDialogClosing()
    {
    }

    //===========================================================================
    private class HostVMWizLink
            extends JNfxLink
    {
        //------------------------------------------------------------------------
        /**
         * <p>Launches the Import Virtual Server Info wizard.</p>
         */
        protected void handleClick()
        {
            // The wait cursor is turned on before loading. The catch logs the exception without
            // rethrowing, so the cursor is switched off again whether the wizard opens or an
            // Exception is thrown.
            JNfxRunEnvironment.setWaitCursor(true);
            try
            {
                // Both wizard classes are loaded by name at click time. The data object is built
                // with its no-argument constructor and passed to the wizard constructor whose
                // single parameter is that data class, and any missing class or constructor ends
                // up in the catch.
                Class wizDataClass = Class.forName("com.emc.navisphere.gui.plugins.managerwizards.ImportVirtualServerInfo.ImportVSIWizardData");
                JNfxWizardData dp = (JNfxWizardData)wizDataClass.newInstance();
                Class[] param = new Class[1];
                param[0] = wizDataClass;
                Class wiz = Class.forName("com.emc.navisphere.gui.plugins.managerwizards.ImportVirtualServerInfo.ImportVSIWizard");
                Constructor ctor = wiz.getDeclaredConstructor(param);
                Object[] params ={ dp };
                JNfxWizard iwd = (JNfxWizard) ctor.newInstance(params);

                iwd.showModelessWindow(null, null, false);
            }
            catch(Exception e)
            {
                JNfxLog.handleException(e, "HostPropConfigVMPanel.handleClick()");
            }
            JNfxRunEnvironment.setWaitCursor(false);
        }


    }

    /**
     * Link whose click opens one modeless properties dialog for each subsystem in the outer
     * panel's list, passing each subsystem both as the object and as the only element of the
     * object array.
     */
    private class HostVMPropLink
            extends JNfxLink
    {
        //------------------------------------------------------------------------
        /**
         * <p>Opens the VSI properties dialog for each connected subsystem.</p>
         */
        protected void handleClick()
        {
            JNfxRunEnvironment.setWaitCursor(true);
            try
            {
                // The list is null before populateControls has run; a click then only toggles the
                // wait cursor.
                if(_vConnectedSubsystems != null)
                {
                    // The try surrounds the whole loop, so an exception on one subsystem leaves
                    // every later subsystem without a dialog.
                    for(int i=0;i<_vConnectedSubsystems.size();i++ )
                    {
                        INaviObject obj = (INaviObject) _vConnectedSubsystems.get(i);
                        VSIPropertiesDialog vsiDlg=new VSIPropertiesDialog(obj);
                        INaviObject[] naviObjs=new INaviObject[1];
                        naviObjs[0]=obj;
                        vsiDlg.showModelessWindow(obj, naviObjs, false);
                    }
                }
            }
            catch(Exception e)
            {
                JNfxLog.handleException(e, "HostPropConfigVMPanel.handleClick()");
            }
            JNfxRunEnvironment.setWaitCursor(false);
        }


    }
}
