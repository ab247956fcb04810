/*
 * Lets the user choose one stored event-monitor template (profile) and apply it to every selected
 * object, where each object is either a monitor of class EM_SA or a storage system paired with the
 * monitor given to the second constructor. onRequestData reads all profile names and refreshes
 * versions, onReceivedData narrows those names to the ones usable for every selected object and
 * fills the combo box, and onOkTask copies the chosen profile to each monitor, maps it to the
 * storage system and saves the configuration. For a monitor that is not central the template also
 * goes to its peer monitor, which is then skipped when it comes up in the selection.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class ApplyTemplateDlg extends JNfxDialog {
    JPanel jPanel1 = new JPanel();
    JComboBox jComboBox1 = new JComboBox();
    BorderLayout borderLayout1 = new BorderLayout();
    Border border1;
    /**
     * Preferred dialog size in pixels, 450 wide by 100 high, applied in jbInit.
     */
    private static final int PREFERRED_DIALOG_WH=450;
    private static final int PREFERRED_DIALOG_HT=100;

    /**
     * Template names offered in the combo box, set by onReceivedData after filtering.
     */
    private String[] _choices;
    private JNfxResourceManager _rscMgr=null;
    private boolean _bEditable=false;
    private INaviObject[] _naviObjects;
    private String[] _profileNames = null;
    /**
     * Both stay null with the one-argument constructor; a storage-system selection then keeps the
     * default version "1" in onReceivedData.
     */
    private INaviInstanceName _emsaInstance = null;
    private INaviObject _emsa = null;
    private INaviObject _subsystem = null;


    public ApplyTemplateDlg(INaviObject[] naviObjects ) {
        _naviObjects = naviObjects;
    }

    /**
     * The monitor must be non-null, since its instance name is read here; onOkTask later fetches
     * the monitor again from the pool by this instance name.
     */
    public ApplyTemplateDlg(INaviObject[] naviObjects, INaviObject emsa ) {
        _naviObjects = naviObjects;
        _emsaInstance = emsa.getInstanceName();
        _emsa = emsa;
    }

    public void onInit() {
        try {
            jbInit();
        }catch(Exception e) {
            JNfxLog.DEBUG("Exception occurred", "ApplyTemplateDlg::onInit()");
        }
    }

    private void jbInit() throws Exception {
        _rscMgr = new JNfxResourceManager("EventMonitorRsc");
        //get global properties
        setPreferredSize(new Dimension(PREFERRED_DIALOG_WH,PREFERRED_DIALOG_HT));
        // get icon from resource file
        ImageIcon icon = _rscMgr.getIcon("DEFAULT_ICON_STR");
        if(icon != null)
            setTitleIcon( icon );

        border1 = BorderFactory.createEmptyBorder(20,20,20,20);
        jPanel1.setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        // At most three entries show before the list scrolls, and the box is not editable, so only
        // a listed template can be chosen.
        jComboBox1.setMaximumRowCount(3);
        jComboBox1.setEditable(_bEditable);
        add(jPanel1,  BorderLayout.NORTH);
        jPanel1.add(jComboBox1, BorderLayout.SOUTH);
        showButtons(3);
        setTitle(_rscMgr.getString("SELECT_TEMPLATE_TITLE"));
    }

    public void onRequestData() {
        EmUtil emUtil = new EmUtil();
        try {
            //get mapped profiles data
            _profileNames = emUtil.getProfileNamesInDB();

            if ( _naviObjects != null &&  _naviObjects.length > 0  )
            {
                for ( int i = 0; i < _naviObjects.length; i++ )
                {
                    // Version is refreshed for every selected object because onReceivedData
                    // compares it with each template's version.
                    _naviObjects[i].refreshProperties(new String[] { "Version" });
                }

                // Only the first object's class is checked; this sets the _subsystem field, while
                // onReceivedData and onOkTask use local variables of the same name.
                if (  _naviObjects[0].classIsA( "EM_SA" ) )
                {
                    _subsystem = TopLevelObjectManager.getSubsystembyEmsa( _naviObjects[0] );
                    _subsystem.refreshProperties(new String[] { "Id" }); 
                }

            }

        }catch(Exception e){
            String heading = _rscMgr.getString("ERR_READ_CONFIG_TITLE");
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("MSG_MONITOR_BUSY_STR"), heading);
            JNfxLog.DEBUG("Exception occurred","ApplyTemplateDlg::onRequestData()");
            getContainer().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    public void onReceivedData() {

        // With no names read there is nothing to offer, so the dialog closes without filling the
        // combo box.
        if (_profileNames == null ) {
            closeWindow();
            return;
        }

        EmUtil util = new EmUtil();

        // Starts with every template name and only ever loses names; a name removed for one object
        // is never added back, so what remains passes the checks for all selected objects. For
        // names {A, B, C}, where the first object already has A mapped and the second has a
        // version different from C's, only B remains.
        Vector tempChoices = new Vector();

        JNfxVersionManager versionManager = JNfxVersionManager.getInstance();

        //populate Vector with profile names
        for(int i=0; i<_profileNames.length; i++)
        {
            tempChoices.add(_profileNames[i]);
        }


        for (int x = 0; x < _naviObjects.length; x++)
        {
            // Templates already mapped between this object and its monitor; stays null for a
            // monitor with no storage system, so no name is removed as already mapped.
            INaviObject  profileObjects[] = null;
            if (  _naviObjects[x].classIsA( "EM_SA" ) )
            {
                INaviObject _subsystem = TopLevelObjectManager.getSubsystembyEmsa( _naviObjects[x] );
                if (_subsystem != null )
                {
                    _subsystem.refreshProperties(new String[] { "Id" }); 
                    profileObjects = util.getProfilesBySubsystem( _subsystem, _naviObjects[x] );
                }
            }
            else
            {
                profileObjects = util.getProfilesBySubsystem( _naviObjects[x], _emsa );
            }

            if ( _naviObjects[x]  != null )
            {
                //version of the monitor the profiles must match
                String objectVersion = String.valueOf(1);
                // When the object's CIMOM is older than 6.2.0 its version is taken as "1";
                // otherwise an EM_SA object supplies its own Version, and a storage system uses
                // the dialog's monitor, keeping "1" when there is none.
                if ( versionManager.IsCimomAtLeastVersion( _naviObjects[x], "6.2.0" ) )
                {
                    if (  _naviObjects[x].classIsA( "EM_SA" ) )
                    {
                        objectVersion = _naviObjects[x].getPropertyValueByName("Version");
                    } else if ( _emsa != null )
                    {
                        _emsa.refreshProperties(new String[] { "Version" });
                        objectVersion = _emsa.getPropertyValueByName("Version");
                    }
                    
                } else {
                    objectVersion = String.valueOf(1);
                }

                for ( int y = 0; y < _profileNames.length; y++ )
                {

                    // Names are compared exactly and case-sensitively against each mapped
                    // profile's ProfileName; null entries are skipped.
                    boolean bMappedProfileFoud = false;
                    if ( null != profileObjects )
                    {
                        for ( int z = 0; z < profileObjects.length; z++ )
                        {
                            if (  profileObjects[z]  != null )
                            {
                                String mappedProfileName = profileObjects[z].getPropertyValueByName("ProfileName" );

                                if (  _profileNames[y].compareTo(  mappedProfileName ) == 0  )
                                {
                                    bMappedProfileFoud = true;
                                    break;
                                }
                            }
                        }
                    }

                    if ( bMappedProfileFoud == true )
                    {
                        //already mapped remove profile name from tempChoices
                        tempChoices.remove(_profileNames[y]);
                    }

                    //Filter out profiles that aren't the same version as 
                    //the appropriate subsystem
                    INaviObject  profile = util.getProfileByName(_profileNames[y]);
                    String profileVersion = String.valueOf(1);
                    if ( versionManager.IsCimomAtLeastVersion( profile, "6.2.0" ) )
                    {
                        profileVersion = profile.getPropertyValueByName("Version");
                    } else {
                        profileVersion = String.valueOf(1);
                    }
                    // Versions are compared ignoring case, so a "1" from an older CIMOM only
                    // matches templates that also report "1". The Email/Phone Home check runs only
                    // for templates whose version matched, since a mismatching one is already
                    // removed.
                    if( objectVersion.compareToIgnoreCase(profileVersion ) != 0 )
                    {
                        tempChoices.remove(_profileNames[y]);
                    }//if

                    //Filter out template containing Email/Phone Home if not in engineering mode
                    else if( util.profileContainsEmailPhoneHome(profile)&& ( !super.getEngineeringMode()) )
                    {
                        tempChoices.remove(_profileNames[y]);
                    }//if

                }//for
            }//if
        }//for

        // Every name was filtered out, so the dialog closes and the user is told that no templates
        // are available.
        if (tempChoices.size() == 0)
        {
            closeWindow();
            String heading = _rscMgr.getString("ERR_READ_TEMPLATES_TITLE");
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("ERR_NO_TEMPLATES_AVAILABLE"), heading);
            JNfxLog.DEBUG("No Templates are available for this operation","ApplyTemplateDlg::onReceivedData()");
            return;
        }

        String[] tempChoiceArray = new String[tempChoices.size()];
        for(int j=0; j<tempChoices.size(); j++)
        {
            //get template name from Vector and place in array
            tempChoiceArray[j] = (String)tempChoices.get(j);
        }

       _choices = tempChoiceArray;
       _populateControls();

    }

    public void onOkTask()
    {
        setChangeEventFlag(false);
        getContainer().setCursor(new Cursor(Cursor.WAIT_CURSOR));

        EmUtil emUtil = new EmUtil();

        // Because the box is not editable, this is one of the filtered names, or null when nothing
        // is selected; then no template is applied and only the cursor is restored.
        String profileName = (String)jComboBox1.getSelectedItem();

        if ( profileName != null && profileName.length() >= 1 )
        {
            // Host name of the peer monitor an earlier iteration already handled; an object whose
            // monitor has this host name is skipped. Only the most recent peer is remembered.
            String lastHostName ="";
            for (int x = 0; x < _naviObjects.length; x++)
            {
                INaviObject peer = null;
                INaviObject emsa = null;

                String storageSystemName = "";
                String storageSystemID ="";
                String _hostNamePeer = "";
                boolean bCentralEmsa = false;

                if (  _naviObjects[x].classIsA( "EM_SA" ) )
                {
                    //clicked on EMSA 
                    emsa = _naviObjects[x];

                    INaviObject  _subsystem = TopLevelObjectManager.getSubsystembyEmsa( emsa );
                    // A monitor without a storage system is skipped with no message and no
                    // postActionMessage call.
                    if ( _subsystem == null )
                    {
                        continue;
                    }
                    _subsystem.refreshProperties(new String[] { "Id", "Name"});
                    storageSystemID = _subsystem.getPropertyValueByName( "Id" );
                    storageSystemName = _subsystem.getPropertyValueByName( "Name" );

                }else{
                    //received context menu from the SA
                    try {
                        // For a storage-system object the monitor is the one given to the
                        // constructor, fetched from the pool by its instance name; a failure shows
                        // the busy error and moves on to the next object.
                        emsa = ObjectPool.getInstance().getObject(_emsaInstance);
                        storageSystemID = _naviObjects[x].getPropertyValueByName( "Id" );
                        storageSystemName = _naviObjects[x].getPropertyValueByName( "Name" );
                    }catch(Exception e){
                        String heading = _rscMgr.getString("ERR_SAVE_CONFIG_TITLE");
                        JNfxMessageBox.showErrorMessage(_rscMgr.getString("MSG_MONITOR_BUSY_STR"), heading);
                        JNfxLog.DEBUG("Exception occurred","ApplyTemplateDlg::onOKTask()");
                        continue;
                    }
                }

                if ( emsa != null )
                {
                    String hostName  = emsa.getPropertyValueByName(  "HostName"  );
                    // Example: monitors on hosts h1 and h2 are peers and both are selected;
                    // handling h1 applies the template to both and sets lastHostName to h2, so the
                    // h2 entry is skipped here.
                    if ( hostName.equals( lastHostName )  )
                    {
                        continue;
                    }

                    bCentralEmsa = emUtil.isEMSACentral( emsa );
                    if ( bCentralEmsa == false )
                    {
                        // find peer for current hostName if available, apply template to both peers
                        peer = emUtil.getPeerEMSA(  storageSystemName, hostName );
                        if ( peer != null )
                        {
                            lastHostName = peer.getPropertyValueByName(  "HostName"  );
                        }
                    }
                }

                //apply template to EMSA
                int retStatus = 0;
                // The storage system's Id, not its Name, goes into _canApplyTemplate's
                // storageSystemName parameter and so into AddMapping. The peer gets the template
                // only when this monitor got it, and the peer's own result is not checked.
                if ( _canApplyTemplate(  emsa, storageSystemID, profileName, emUtil ) == true )
                {
                    if ( bCentralEmsa == false && null != peer )
                    {
                        _canApplyTemplate(  peer, storageSystemID, profileName, emUtil );
                    }
                }
                else if ( null != peer )
                {
                    // The template did not reach this monitor, so the peer was not tried either;
                    // clearing lastHostName lets the peer be handled when it comes up in the
                    // selection.
                    lastHostName = "";
                }

                //Task Complete!
                TemplateMessageHelper.postActionMessage(null);
            }//for
        }//if

        //Change cursor back from "wait" to "standard"
        getContainer().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }//onOkTask()

    /**
     * Selecting index 0 preselects the first remaining template, so OK works without an explicit
     * choice.
     */
    private void _populateControls() {
        //populate controls with results from query
        if( (_choices != null) &&  _choices.length > 0) {
           for ( int i = 0; i <  _choices.length; i++) {
               jComboBox1.addItem( _choices[i] );
           }
           jComboBox1.setSelectedIndex(0);
        }
    }

    /**
     * Returns false only when copying the profile to the monitor fails or its configuration copy
     * cannot be obtained. Once the copy is obtained it returns true even when AddMapping or saving
     * throws; that case shows the busy error and unlocks the configuration.
     */
    private boolean _canApplyTemplate(  INaviObject emsa, String storageSystemName, String profileName, EmUtil util ) {

        boolean bTemplateApplied = util.copyProfileToMonitor( profileName, emsa );

                if ( bTemplateApplied == false )
                    return false;

        INaviObject  emconfig  = null;
        try {
            emconfig = util.getCopyOfEmconfig(emsa);
        } catch(Exception e) {
            String heading = _rscMgr.getString("ERR_READ_CONFIG_TITLE");
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("MSG_MONITOR_BUSY_STR"), heading);
            JNfxLog.DEBUG("Exception occurred","ApplyTemplateDlg::_canApplyTemplate()");
            return false;
        }

        try {
            //the new profile to the EMSA
            Param InParam1 = new Param("storageSystemName", storageSystemName);
            Param InParam2 = new Param("profileName", profileName);
            INaviActualParameter inParams[] = {InParam1, InParam2};
            ParamArrayList outParams = new ParamArrayList();
            // AddMapping runs on the configuration copy, then saveConfiguration stores the
            // monitor's configuration, and its status goes to showErrorMessage under a heading
            // built from the resource pattern with the monitor's HostName as argument {0}.
            emconfig.executeMethod("AddMapping", inParams, outParams);
            
            INaviValue stat = util.saveConfiguration(emsa);

            String hostNameProperty = emsa.getPropertyValueByName("HostName");
            //Create the message from the formatted string.
            String heading = _rscMgr.getString("ERR_SAVE_CONFIG_TITLE2");
            MessageFormat msgFormat = new MessageFormat(heading);
            //Format the pattern with the arguments
            heading = msgFormat.format( new Object[] { hostNameProperty } );
            //show Navi's error window with the command status
            util.showErrorMessage(stat,  heading);
        } catch(Exception e) {
            String heading = _rscMgr.getString("ERR_SAVE_CONFIG_TITLE");
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("MSG_MONITOR_BUSY_STR"), heading);
            JNfxLog.DEBUG("Exception occurred","EventMonitorActions::actionPerformed()");
            if (emconfig != null)
            {
                util.unlockConfig(emconfig);
            }
        }

        return true;
    }

}
