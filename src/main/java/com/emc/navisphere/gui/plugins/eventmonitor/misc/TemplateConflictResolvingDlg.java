/*
 * Finds event monitor templates whose names conflict on remote hosts, then walks the user through
 * resolving each conflict. onRequestData asks each selected CIMOM's EM_ProfileInterface for
 * matching arrays of conflicted profile names and host names. It merges them, without repeating a
 * pair, into the parallel lists _templates and _hosts. onReceivedData lists the pairs in the text
 * area and enables button 1, and onOk starts UpdateConflictThread. That thread works on the same
 * two list objects, removes pairs from the front as it resolves them, and closes the dialog when
 * the lists are empty. The static stopAction flag, set by cancel or close, lets both the query
 * loop and the worker stop early and clear the lists.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.eventmonitor.template.EmTemplateData;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

public class TemplateConflictResolvingDlg
     extends JNfxDialog
{
    /**
     * Static flag checked between CIMOM queries and between resolutions. onCancel and onClose set
     * it to true, and only the constructor of a new instance sets it back to false.
     */
    public static boolean stopAction = false;
    
    /**
     * Single shared instance. onCancel and onClose set it to null, so the next getInstance builds
     * a new dialog with empty lists and stopAction reset.
     */
    private static TemplateConflictResolvingDlg theDlg = null;
    
    /**
     * Parallel to _templates: _hosts.get(i) belongs with _templates.get(i). Both are filled by the
     * data request and emptied from index 0 by the worker thread, which holds these same list
     * objects.
     */
    private ArrayList _hosts;
    private ArrayList _templates;
    private JNfxResourceManager _rscMgr;
    private UpdateConflictThread _thread = null;
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    Border border1;
    JTextArea jTextArea1 = new JTextArea();
    JScrollPane jScrollPane = new JScrollPane();

    /**
     * Creates the instance on first use. There is no synchronization, so callers are expected to
     * use it from one thread.
     */
    public static TemplateConflictResolvingDlg getInstance()
    {
        if(theDlg == null)
            theDlg = new TemplateConflictResolvingDlg();
        
        return theDlg;
    }
    
    /**
     * stopAction is static and may still be true from an earlier dialog that was cancelled, so
     * each new instance clears it.
     */
    private TemplateConflictResolvingDlg()
    {
        _templates = new ArrayList();
        _hosts = new ArrayList();
        
        stopAction = false;
    }
    
    /**
     * Builds the layout through jbInit; any exception jbInit throws is dropped here.
     */
    public void onInit()
    {
       try
       {
           jbInit();
       }
       catch(Exception e)
       {}
    }
    
    private void jbInit() throws Exception 
    {
        _rscMgr = new JNfxResourceManager("EventMonitorRsc");

        setLayout(borderLayout1);
        jPanel.setLayout(borderLayout2);
        border1 = BorderFactory.createEmptyBorder(0,0,0,0);
        jPanel.setBorder(border1);
        jTextArea1.setAutoscrolls(true);
        jTextArea1.setEditable(false);
        jTextArea1.setLineWrap(true);
        jTextArea1.setWrapStyleWord(true);
        jTextArea1.setText(_rscMgr.getString("MSG_POSSIBLY_TAKE_LONG_TIME"));
        jTextArea1.setRows(2);
        jScrollPane.getViewport().add(jTextArea1);
        jPanel.add(jScrollPane, BorderLayout.CENTER);
        
        add(jPanel, BorderLayout.CENTER);
        setPreferredSize(new Dimension(300, 300));
        
        showButtons(3);
        // Button 1 starts disabled, so OK cannot start the worker before onReceivedData has filled
        // and shown the lists.
        setEnabled(1, false);
        setTitle(_rscMgr.getString("FIND_RESOLVE_TEMPLATE_CONFLICT_TITLE"));
    }

    //When OK button is clicked, return true to indicate that the dlg
    //should be closed. Otherwise, return false.
    public boolean onOk()
    {
        // If no conflicts were found, OK only closes the dialog.
        if(_hosts.size() == 0)
            return true;
        
        // Disabling button 1 again stops a second click from starting a second worker over the
        // same lists.
        setEnabled(1, false);
        // The thread gets the dialog's own lists, so each pair it removes also leaves _hosts and
        // _templates.
        _thread = new UpdateConflictThread(_hosts, _templates, this);
        _thread.start();
        
        // Returning false keeps the dialog open; the worker closes it through closeWindow when it
        // finishes.
        return false;
    }
    
    
    public void onRequestData()
    {
        _getConfliectedHostsAndTemplates();
    }
    
    public void onReceivedData()
    {
        // A length mismatch is only logged. The loop below reads both lists up to the size of
        // _hosts.
        int count = _hosts.size();
        if(count != _templates.size())
        {
            JNfxLog.ERROR("Unmatched hosts/templates", 
                          "TemplateConflictResolvingDlg.onReceivedData()");
        }
        
        if(_rscMgr != null)
        {
            if(count == 0)
            {
                jTextArea1.setText(_rscMgr.getString("MSG_NO_CONFLICT_FOUND"));
            }
            else
            {
                String msg = _rscMgr.getString("MSG_START_RESOLVING_CONFLICT");
                String template, host, item;
                // Each pair is formatted with the MSG_CONFIRM_ON_STR pattern, with the template as
                // {0}, the host as {1} and a newline as {2}. The result is appended to msg through
                // a "{0}{1}" pattern, so two conflicts give the start message followed by two
                // formatted entries.
                for(int i = 0; i < count; i++)
                {
                    template = (String) _templates.get(i);
                    host = (String) _hosts.get(i);
                    
                    item = "\n";
                    
                    String itemstr = _rscMgr.getString("MSG_CONFIRM_ON_STR");
                    MessageFormat formatter = new MessageFormat(itemstr);
                    String text = formatter.format(new Object[]{template, host, item});                    
                    
                    // msg goes in as an argument, not as the pattern, so any quotes or braces in
                    // earlier text are not read as format syntax.
                    formatter = new MessageFormat("{0}{1}");
                    msg = formatter.format(new Object[]{msg, text});
                }
                
                jTextArea1.setText(msg);
                jTextArea1.setCaretPosition(0);
                // The row count follows the number of conflicts: 4 conflicts give 4 + 3 = 7 rows.
                jTextArea1.setRows(count + 3);
            }
        }
        
        // Button 1 is enabled even when the count is 0, so OK can then close the dialog through
        // onOk's empty-list path.
        setEnabled(1, true);
    }
    
    public void onCancel()
    {
        // Clearing the instance and raising stopAction makes a running query or worker stop at its
        // next check and clear the lists.
        theDlg = null;
        stopAction = true;
        
        super.onCancel();
    }
    
    public boolean onClose()
    {
        theDlg = null;
        stopAction = true;
        
        return super.onClose();
    }
    
    /**
     * Package-private so the worker thread can empty both shared lists when it stops or when a
     * step fails.
     */
    void cleanUp()
    {
        _hosts.clear();
        _templates.clear();
    }
    
    private void _getConfliectedHostsAndTemplates()
    {
        INaviObject em_profile_interface = null;
        
        EmUtil emutil = new EmUtil();         
        // Before 6.2.0 only servers at or below 6.1.99 are queried; otherwise the query covers
        // servers from 6.0.0 up.
        boolean srcVerLess620 = ! emutil.IsCimomAtLeast("6.2.0");
        
        if(stopAction == true)
        {
            cleanUp();
            return;
        }

        String[] cimomURLs = null;
        if(srcVerLess620 == true)
        {
            cimomURLs = emutil.getCimomURLsSmallerOrEqual("6.1.99");
        }
        else
        {
            cimomURLs = emutil.getCimomURLsGreaterOrEqual("6.0.0");
        }
        
        // With no server list, the lists stay as they are and onReceivedData reports what they
        // hold.
        if(cimomURLs == null)
            return;
        
        INaviAPI api = CIMAPI.getInstance();
        
        // Each server is queried on its own. A failure on one server is logged and skipped, so the
        // others are still searched.
        for(int m = 0; m < cimomURLs.length; m++)
        {
            if(stopAction == true)
            {
                cleanUp();
                return;
            }
            
            String cimomURL = cimomURLs[m];
            String[] machines = {cimomURL};
                  
            INaviValue[] vals = null;
            try
            {
                vals = api.enumerateInstances("EM_ProfileInterface", null, machines);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR(ex.getMessage(), "UpdateConflictThread._update()");
                
                continue;
            }
            
            if(vals == null)
                continue;
            
            INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(vals);
            
            if(objs == null || objs.length <= 0)
                continue;
            
            // Only the first EM_ProfileInterface instance on each server is used.
            em_profile_interface = objs[0];
            
            INaviActualParameter[] methodParams = new INaviActualParameter[0];
            ParamArrayList outParamList = new ParamArrayList();
            
            // The method takes no inputs and returns its results in outParamList. A null return
            // value counts as success, so the out parameters are still read.
            INaviValue value = em_profile_interface.executeMethod("GetConflictedProfileNames",
                                                                  methodParams, 
                                                                  outParamList);
            if(value != null)
            {
                ErrorWrapper err = new ErrorWrapper(value);
                if(err.getSuccess() == false)
                {
                    JNfxLog.ERROR(err.Why(), "UpdateConflictThread._getConfliectedHostsAndTemplates()");
                    continue;
                }
            }
            
            //out1: <ProfileNames>  string[]
            //out2: <HostNames>     string[]
            if(outParamList == null || outParamList.size() <= 1)
                continue;
            
            INaviActualParameter out1 = (INaviActualParameter)outParamList.get(0);
            INaviActualParameter out2 = (INaviActualParameter)outParamList.get(1);
            // Both out parameters must hold arrays; otherwise this server adds nothing.
            if(out2.getValue() == null || out2.getValue().getType().isArray() == false)
                continue;
            if(out1.getValue() == null || out1.getValue().getType().isArray() == false)
                continue;
            
            try
            {
                INaviValue[] hosts = out2.getValue().getAsArray();
                INaviValue[] templates = out1.getValue().getAsArray();
                
                // The arrays must line up index by index. A server that returns arrays of
                // different lengths adds no pairs.
                if(hosts.length != templates.length)
                    continue;
                
                for(int i = 0; i < hosts.length; i++)
                {
                    INaviValue host = hosts[i];
                    INaviValue template = templates[i];
                    String strHost = null;
                    String strTemplate = null;
                    
                    // An entry that is not atomic leaves its string null.
                    if(host.getType().isAtomic())
                        strHost = host.getAsString();
                    if(template.getType().isAtomic())
                        strTemplate = template.getAsString();
                    
                    //Remove duplicate.
                    boolean inList = false;
                    // Linear scan for the same host and template pair from an earlier server, so a
                    // conflict that several servers report is listed once. For example, (hostA,
                    // T1) from two servers is added only the first time.
                    for(int j = 0; j < _hosts.size(); j++)
                    {
                        String tmpHost = (String) _hosts.get(j);
                        String tmpTemplate = (String) _templates.get(j);
                        if(tmpHost.compareTo(strHost) == 0 &&
                           tmpTemplate.compareTo(strTemplate) == 0)
                        {
                            inList = true;
                            break;
                        }
                    }
                    if(inList == false)
                    {
                        _hosts.add(strHost);
                        _templates.add(strTemplate);
                    }
                }
            }
            catch(Exception ex)
            {
                // An exception partway through a server's arrays keeps the pairs already added and
                // moves on to the next server.
                JNfxLog.ERROR(ex.getMessage(), "UpdateConflictThread._getConfliectedHostsAndTemplates()");
            }
        }
    }
    
    
    /**
     * Worker that resolves the collected conflicts one at a time away from the event thread. It
     * runs each UI step on the event thread through SwingUtilities.
     */
    private class UpdateConflictThread
          extends Thread
    {
        ArrayList _tHosts;
        ArrayList _tTemplates;
        TemplateConflictResolvingDlg  _parentDlg;
        JNfxResourceManager _tRscMgr;
        
        /**
         * Keeps references to the dialog's lists rather than copies, so every remove here also
         * shrinks the dialog's lists.
         */
        public UpdateConflictThread(ArrayList hosts, ArrayList templates, TemplateConflictResolvingDlg parentDlg)
        {
            _tHosts = hosts;
            _tTemplates = templates;
            _parentDlg = parentDlg;
            _tRscMgr = new JNfxResourceManager("EventMonitorRsc");
        }
        
        public void run() 
        {
            _resolveConflicts();
        }

        private void _resolveConflicts()
        {
            boolean updated = false;
            // Each pass asks the user about the remaining pairs, then removes one pair, or all of
            // them when apply-all is chosen.
            while(_tHosts.size() > 0)
            {
                if(TemplateConflictResolvingDlg.stopAction == true)
                {
                    _parentDlg.cleanUp();
                    return;
                }
                
                final UpdateConflictTemplateDlg dlg = new UpdateConflictTemplateDlg(_tHosts, _tTemplates);
                
                Runnable task = new Runnable()
                {
                    public void run()
                    {
                        try
                        {
                             dlg.showModalWindow(null);
                        }
                        catch(Exception ex)
                        {
                             _parentDlg.cleanUp();
                        }
                    }
                };
                
                try
                {
                    // invokeAndWait blocks this thread until the modal dialog returns, so
                    // getChoice below reads the user's final answer.
                    SwingUtilities.invokeAndWait(task);
                }
                catch(Exception ex)
                {
                    // On failure the lists are cleared, and the size check below then ends the
                    // loop.
                    _parentDlg.cleanUp();
                }
                
                // Returning here skips both the finish message and the closeWindow call below.
                if(_tHosts.size() <= 0) //User cancelled.
                    return;
                
                int choice = dlg.getChoice();
                String newName = "";
                
                // Only choice 2 reads a new name; every other choice passes an empty string.
                if(choice == 2)
                   newName = dlg.getNewTemplateName();
                
                // With apply-all, the same choice and name go to every remaining pair, and
                // stopAction is checked before each one.
                if(dlg.isApplyAllSelected() == true)
                {
                    while(_tHosts.size() > 0)
                    {
                        if(TemplateConflictResolvingDlg.stopAction == true)
                        {
                            _parentDlg.cleanUp();
                            return;
                        }
                        
                        // updated keeps only the most recent _update result. If the first pair
                        // succeeds and the last fails, no finish message is shown.
                        updated = _update((String) _tHosts.remove(0),
                                               (String) _tTemplates.remove(0),
                                                choice,
                                                newName);
                    }
                }
                else
                {
                    updated = _update((String) _tHosts.remove(0),
                                           (String) _tTemplates.remove(0),
                                            choice,
                                            newName);
                }
            } 
            
            // The finish message shows only when the last update returned true, and this thread
            // waits until the user dismisses it.
            if(_tRscMgr != null && updated == true)
            {
                Runnable messageboxTask = new Runnable()
                {
                    public void run()
                    {
                        JNfxMessageBox.showMessage(
                                   _tRscMgr.getString("MSG_CONFLICT_RESOLUTION_FINISHED"),
                                   _tRscMgr.getString("TITLE_FIND_AND_RESOLVE_TEMPLATE_CONFLICTS"));
                    }
                };
                
                try
                {
                    SwingUtilities.invokeAndWait(messageboxTask);
                }
                catch(Exception ex)
                {}
            }
            
            //Close the dialog.
            final TemplateConflictResolvingDlg dlg = _parentDlg;
            // invokeLater lets the close run on the event thread without this thread waiting for
            // it.
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    try
                    {
                        dlg.closeWindow();
                    }
                    catch(Exception ex)
                    {}
                } 
            });

        }
        
        /**
         * Handles one host and template pair by action code. Code 4 does nothing and returns
         * false. Code 1 sends the local profile with that name to the host's EM through
         * updateProfileOnRemoteEM. Code 3 deletes the profile from the host's config and from its
         * peer's, and code 2 renames it to newName on both. Any other code reaches the final
         * return false. For codes 2 and 3 the result is true once the primary host's change is
         * saved, even if the peer's change fails.
         */
        private boolean _update(String host, String template, int action, String newName )
        {
            if(action == 4)
                return false;
            
            EmUtil _emutil = new EmUtil();
            final String title = _tRscMgr.getString("MSG_UPDATE_TEMPLATE_STR");
            
            INaviObject emsa = null;
            INaviObject peerEmSa = null;
            try
            {
                // A failed lookup is only logged; the null check below then shows the error and
                // gives up on this pair.
                emsa = _emutil.getEmSaByHostName(host);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR(ex.getMessage(), "UpdateConflictThread._update()");
            }
            if(emsa == null)
            {
                String err = _tRscMgr.getString("MSG_ERR_GET_CONFIG_STR");
                _showErrorInSysEventThread(err, title);
                
                return false;
            }
            
            if(action == 1)
            {
                // If there is no local profile with that name, control falls through to the final
                // false without a message.
                INaviObject src_template = _emutil.getProfileByName(template);
                if(src_template != null)
                {
                  _emutil.updateProfileOnRemoteEM(src_template, emsa);
                  return true;
                }
            }
            else if(action == 3)
            {
                INaviObject copyOfEmconfig = null;
                INaviObject copyOfPeerEmconfig = null;
                try
                {
                    copyOfEmconfig = _emutil.getCopyOfEmconfig(emsa);
                    // A peer EMSA is looked up only when this one is not central, so a central
                    // EMSA is handled alone.
                    if(_emutil.isEMSACentral(emsa) == false)
                       peerEmSa = _emutil.getPeerEMSA(emsa);
                    if(peerEmSa != null)
                       copyOfPeerEmconfig = _emutil.getCopyOfEmconfig(peerEmSa);
                    
                    if(copyOfEmconfig == null)
                       return false;
                    
                    boolean deleted = false;
                    boolean peerDeleted = false;
                    
                    deleted = _deleteProfileAndSaveConfig(emsa, copyOfEmconfig, template, _emutil);
                    // If the primary delete fails, the peer's config copy is released unchanged
                    // and the peer is left as it was.
                    if(deleted == false)
                    {
                       if(copyOfPeerEmconfig != null)
                          _emutil.unlockConfig(copyOfPeerEmconfig);
                       return false;
                    }
                    if(copyOfPeerEmconfig == null)
                       return deleted;
                    
                    peerDeleted = _deleteProfileAndSaveConfig(peerEmSa, copyOfPeerEmconfig, template, _emutil);
                    // A failed peer delete still returns true, because the primary change was
                    // already saved.
                    if(peerDeleted == false)
                       return deleted;
                    
                    return peerDeleted;
                }
                catch(Exception ex)
                {
                    // Both copies are released, and either one may still be null at this point.
                    _emutil.unlockConfig(copyOfEmconfig);
                    _emutil.unlockConfig(copyOfPeerEmconfig);
                    
                    JNfxLog.ERROR(ex.getMessage(), "UpdateConflictThread._update()");
                    return false;
                }
            }
            else if(action == 2)
            {
                INaviObject copyOfEmconfig = null;
                INaviObject copyOfPeerEmconfig = null;
                INaviObject copyOfEmProfile = null;
                INaviObject copyOfPeerEmProfile = null;
                
                try
                {
                    String err = null;
                    
                    // Checks the new name in order: its format, then whether the host's config
                    // already has it, then whether a local profile has it. The first failure shows
                    // its message and nothing is changed.
                    if(_emutil.isValidProfileName(newName) == false)
                       err = _tRscMgr.getString("ERR_NAME_FORMAT");
                    else if(_emutil.profileExistsInConfig(_emutil.getEmconfig(emsa), newName) == true)
                       err = _tRscMgr.getString("MSG_ERR_DUPLICATE_NAME_IN_CONFIG_STR");
                    else if(_emutil.getProfileByName(newName) != null)
                       err = _tRscMgr.getString("MSG_ERR_DUPLICATE_NAME_IN_LOCAL_STR");                 
                    
                    if(err != null)
                    {
                        _showErrorInSysEventThread(err, title);
                        return false;
                    }
                    
                    copyOfEmconfig = _emutil.getCopyOfEmconfig(emsa);
                    if(_emutil.isEMSACentral(emsa) == false)
                       peerEmSa = _emutil.getPeerEMSA(emsa);
                    if(peerEmSa != null)
                    {
                        copyOfPeerEmconfig = _emutil.getCopyOfEmconfig(peerEmSa);
                        if(copyOfPeerEmconfig != null)
                            copyOfPeerEmProfile = _emutil.getProfileInConfig(copyOfPeerEmconfig, template);
                    }
                    if(copyOfEmconfig == null)
                       return false;

                    copyOfEmProfile = _emutil.getProfileInConfig(copyOfEmconfig, template);
                    // If the host's config copy has no profile with the old name, both copies are
                    // released and nothing is renamed.
                    if(copyOfEmProfile == null)
                    {
                       _emutil.unlockConfig(copyOfEmconfig);
                       if(copyOfPeerEmconfig != null)
                          _emutil.unlockConfig(copyOfPeerEmconfig);
                       return false;
                    }
                    
                    boolean updated = false;
                    boolean peerUpdated = false;
                    
                    // The primary is renamed first with isPrimaryCentral set to true, which also
                    // stores the renamed profile locally.
                    updated = _renameTemplateAndSaveConfig(emsa, copyOfEmconfig, copyOfEmProfile, template, newName, true, _emutil);
                    if(updated == false)
                    {
                        if(copyOfPeerEmconfig != null)
                            _emutil.unlockConfig(copyOfPeerEmconfig);
                        return false;
                    }
                    // If the peer has no profile with the old name, only its config copy is
                    // released and the primary's result is returned.
                    if(copyOfPeerEmProfile == null)
                    {
                        if(copyOfPeerEmconfig != null)
                            _emutil.unlockConfig(copyOfPeerEmconfig);
                        return updated;
                    }
                    
                    peerUpdated = _renameTemplateAndSaveConfig(peerEmSa, copyOfPeerEmconfig, copyOfPeerEmProfile, template, newName, false, _emutil);
                    // A failed peer rename still returns true, because the primary rename was
                    // already saved.
                    if(peerUpdated == false)
                        return updated;
                    
                    return peerUpdated;
                }
                catch(Exception ex)
                {
                    // Each copy is released only if it was obtained before the exception.
                    if(copyOfEmconfig != null)
                        _emutil.unlockConfig(copyOfEmconfig);
                    if(copyOfPeerEmconfig != null)
                        _emutil.unlockConfig(copyOfPeerEmconfig);
                    
                    JNfxLog.ERROR(ex.getMessage(), "UpdateConflictThread._update()");
                    
                    return false;
                }
            }
            
            return false;
        }
        
        /**
         * Shows the error box on the event thread and blocks the worker until the user closes it;
         * exceptions from invokeAndWait are dropped.
         */
        private void _showErrorInSysEventThread(final String err, final String title)
        {
           Runnable task = new Runnable()
           {
               public void run()
               {
                   JNfxMessageBox.showErrorMessage(err, title);
               } 
           };
            
           try
           {
                SwingUtilities.invokeAndWait(task);
           }
           catch(Exception ex)
           {}               
        }
        
        /**
         * Deletes the profile from the config copy and saves the EMSA's configuration. It returns
         * true only when the save reports success, and the copy is released before returning.
         */
        private boolean _deleteProfileAndSaveConfig(INaviObject emsa, INaviObject copyOfEmconfig, String profileName, EmUtil emutil)
        {
            boolean success = false;
            String hostname = emsa.getPropertyValueByName("HostName");
            try
            {
                emutil.deleteProfileFromConfig(copyOfEmconfig, profileName, hostname);

                INaviValue ret1 = emutil.saveConfiguration(emsa);
                ErrorWrapper errorWrapper = new ErrorWrapper(ret1);
                if(errorWrapper.getSuccess() == false)
                {
                    String strFormat = _tRscMgr.getString("ERR_SAVE_CONFIG_TITLE2");
                    MessageFormat format = new MessageFormat(strFormat);
                    // The title pattern gets the EMSA's HostName as {0}; getTranslationErrorString
                    // puts the error text for the failed return value into msgap[0].
                    String title = format.format(new Object[] { hostname });
                    String[] msgap = new String[1];
                    JNfxMessageBox.getTranslationErrorString(ret1, false, msgap);
                    _showErrorInSysEventThread(msgap[0], title);
                }
                else
                {
                    success = true;
                }
            }
            catch(Exception ex)
            {
                emutil.unlockConfig(copyOfEmconfig);
                JNfxLog.ERROR(ex.getMessage(), "UpdateConflictThread._deleteProfileAndSaveConfig");
            }
            
            emutil.unlockConfig(copyOfEmconfig);
            return success;
        }
        
        
        /**
         * Renames the profile in the config copy, sets event logging on and applied status off,
         * and updates the mappings from the old name to the new. It then saves through the target
         * EMSA and returns true only when the save succeeds.
         */
        private boolean _renameTemplateAndSaveConfig(INaviObject targetEmsa, INaviObject copyOfEmconfig, INaviObject copyOfEmProfile, String oldName, String newName, boolean isPrimaryCentral, EmUtil emutil)
        {
            boolean success = false;
            INaviValue value = null;
            String err = null;
            
            try
            {
                //Change name of profile.
                value = emutil.executeCommand(copyOfEmProfile, "SetProfileName", "name", newName);
                value = emutil.executeCommand(copyOfEmProfile, "SetEventsLoggedToEventLog", "logToEventLog", new Boolean(true));
                value = emutil.executeCommand(copyOfEmProfile, "SetAppliedStatus", "flag", new Boolean(false));
                
                String prevGroupTemplateName = copyOfEmconfig.getPropertyValueByName("GroupTemplateName");   
                                        
                // The agent version is checked on the IP address that the event server gives for
                // the EMSA's HostName. Only agents older than 6.6.0 also get the group template
                // name set.
                if(emutil.IsRemoteAgentAtLeast(emutil.getIPAddressFromEvserverByHostName(targetEmsa.getPropertyValueByName("HostName")), "6.6.0")==false)
                    emutil.executeCommand(copyOfEmconfig, "SetGroupTemplateName", "name", newName);

                emutil.updateMappingInConfigWithNewProfile(copyOfEmconfig, oldName, newName);
                
                value = emutil.saveConfiguration(targetEmsa);
                
                ErrorWrapper errorWrapper = new ErrorWrapper(value);
                // A failed save is recorded in err and the copy released, but the primary's local
                // step below still runs.
                if(errorWrapper.getSuccess() == false)
                {
                    String[] msgAp = new String[1];
                    JNfxMessageBox.getTranslationErrorString(value, false, msgAp);
                    err = msgAp[0];
                    
                    emutil.unlockConfig(copyOfEmconfig);
                }

                // For the primary only, the renamed profile is read back from the host's current
                // config, not from the copy, and created locally through EmTemplateData. This step
                // is skipped if no profile with the new name is found.
                if(isPrimaryCentral)
                {
                    INaviObject newprofile = null;
                    INaviObject master_emconfig = emutil.getEmconfig(targetEmsa);                
                    if(master_emconfig != null)
                        newprofile = emutil.getProfileInConfig(master_emconfig, newName);

                    if(newprofile != null)
                    {
                        EmTemplateData data = new EmTemplateData(newprofile);
                        data.restoreData(newprofile);
                        data.createProfileInDB(newName);
                    }
                }
                
                // The error is shown only after the local step, and success stays false whenever
                // the save failed.
                if(err != null)
                   _showErrorInSysEventThread(err, _tRscMgr.getString("MSG_UPDATE_TEMPLATE_STR"));
                else
                   success = true;
            }
            catch(Exception ex)
            {
                emutil.unlockConfig(copyOfEmconfig);
                JNfxLog.ERROR(ex.getMessage(), "UpdateConflictThread._renameTemplateAndSaveConfig");
            }
            
            emutil.unlockConfig(copyOfEmconfig);
            return success;            
        }
    }
}
