/*
 * Holds the state of a wizard that attaches a snapshot to a host, and does that work when the
 * wizard finishes. The constructor loads the message bundle and wizard layout and stores the
 * storage system under a key that every later step reads. performSnapshotAttachOperation reads the
 * snapshot object and name, the copy flags, the copy name and the server list from the wizard
 * data. It may first copy the snapshot, then turns on allow-attach for the copy or the original,
 * then promotes the chosen snapshot to the first server, writing progress lines into the results
 * document. Each step returns one of the three configure codes, and computeFinalRetVal folds them
 * into _finalRetVal.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.attachWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLService;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLServiceFactory;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_Error;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.gui.wrappers.JNavi_ErrorFacade;
import com.emc.navisphere.sections.replicas.vnxSnapshots.VNXSnapshotHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

/**
 * Relies on the inherited _rscMgr, _doc and _resultsDoc members and on putWizardData/getWizardData
 * as the state shared between the wizard and the finish operation.
 */
public class AttachWizardData extends JNfxWizardData
{

    /**
     * Result codes for each step, ordered so that a larger value means a worse outcome, which
     * computeFinalRetVal relies on when comparing; the same values are passed as the level
     * argument of appendMessage for outcome lines.
     */
    static final int            configureSuccess              = 0;
    static final int            configureSomeErrors           = 1;

    static final int            configureFailure              = 2;

    /**
     * All wizard data keys
     */

    static final String         ORIGINAL_SNANAME              = "originalSnapName"; // Original Snapshot
                                                                                 // Name

    static final String         CREATE_COPY                   = "CreateCopy"; // Flag
                                                                              // indicating
                                                                              // whether
                                                                              // create
                                                                              // copy
                                                                              // option
                                                                              // was
                                                                              // selected

    static final String         COPY_NAME                     = "copyName"; // Copy
                                                                            // of
                                                                            // VNX
                                                                            // snapshot
                                                                            // name

    static final String         ATTACH_COPY                   = "attachCopy"; // Attach
                                                                              // Copy
                                                                              // flag

    static final String         ATTACH_ORIGINALSNAP           = "attachOriginal"; // Flag
                                                                                  // indicating
                                                                                  // whether
                                                                                  // attach
                                                                                  // original
                                                                                  // option
                                                                                  // was
                                                                                  // selected

    static final String         ORIGINAL_SNAP_OBJECT          = "SnapObject"; // Snapshot
                                                                              // object
    /**
     * Private data members
     */

    final int                   WARNING                       = 3;

    // after finish the action is completed this should only be success, error,
    // or some error
    // 0 == success, 1 == some error, 2 == error
    int                         _finalRetVal                  = configureSuccess;

    /**
     * When no storage system is selected in scope, falls back to the one found from the given
     * snapshot object; the result is stored under the "storage system" key.
     */
    public AttachWizardData(INaviObject snapshotObj)
    {
        // Every label, success and failure text appended to the results document comes from this
        // bundle through _rscMgr.
        _rscMgr = new JNfxResourceManager("com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.attachWizard.resources.AttachWizard");
        WizardBuilder wBuilde = WizardBuilder.getInstance();
        // Loads the layout that drives the wizard pages.
        _doc = wBuilde.getWizardXmlDoc("/wizards/vnxsnapshotwizards/AttachWizard.xml");
        putWizardData("wizard name", "AttachWizard");
        INaviObject subsystemObj = NaviScope.getSelectedSubsystemScope();
        if (null == subsystemObj)
        {
            subsystemObj = VNXSnapshotHelper.getSubSystemObject(snapshotObj);
        }
        putWizardData("storage system", subsystemObj);
    }

    /*
     * Start of data manipulating methods
     */

    /*
     * Performs the attach operation:
     * -turnon allow attach
     * -attach the selected snapshot
     */
    public int performSnapshotAttachOperation()
    {
        // Stays null unless the attach-copy branch finds the copy by name.
        INaviObject copyObj = null;
        // Holds the result of the most recent step, while each step also feeds computeFinalRetVal,
        // so the two can differ: a failed copy returns 2 here while _finalRetVal moves from 0 to
        // 1.
        int retVal = configureSuccess;
        try
        {

            final INaviObject snapObject = (INaviObject) getWizardData(ORIGINAL_SNAP_OBJECT);

            INaviObject storSys = (INaviObject) getWizardData("storage system");
            // Without a storage system, or later without the advanced-snaps feature object,
            // nothing is done and 0 is returned with no result messages.
            if (null == storSys)
            {
                return retVal;
            }

            INaviObject advSnapFeatureObj = VNXSnapshotHelper.getAdvancedSnapsFeatureObject(storSys);

            if (null == advSnapFeatureObj)
            {
                return retVal;
            }

            JEMC_UEM_AdvancedSnapsBLService advSnap = JEMC_UEM_AdvancedSnapsBLServiceFactory.Create(advSnapFeatureObj);

            // If the create-copy flag is null, unboxing throws and the outer catch returns
            // configureFailure.
            boolean copy = ((Boolean) getWizardData(CREATE_COPY)).booleanValue();

            String origSnapName;

            origSnapName = (String) getWizardData(ORIGINAL_SNANAME);

            String message = (new MessageFormat(_rscMgr.getString("RESULTS_OPERATION_IN_PROGRESS"))).format(new Object[]
            { origSnapName });
            // The in-progress line uses level WARNING (3); section labels below use -1 and outcome
            // lines use the configure codes.
            _resultsDoc.appendMessage(message, 0, WARNING);

            // The copy is created before any attach work, because the attach-copy branch then
            // looks it up by the same COPY_NAME.
            if (copy)
            {
                _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_LABEL_CREATE_COPY"), 0, -1);
                retVal = _createCopy(advSnap, origSnapName);
                computeFinalRetVal(retVal);
            }

            // _createCopy returns only 0 or 2, so a failed copy skips all attach work, while a
            // successful copy or no copy request carries on.
            if (retVal != configureFailure)
            {
                Boolean attachCopy = (Boolean) getWizardData(ATTACH_COPY);

                ArrayList servers = (ArrayList) getWizardData("servers");
            
                // Only the first server in the list is used as the attach target.
                JEV_Server server = null;
                if (!servers.isEmpty() && servers.size() > 0)
                    server = (JEV_Server) servers.get(0);
                // The copy must be found as an object before its allow-attach property can be set,
                // so the code waits for it to appear.
                if (attachCopy != null && attachCopy)
                {
                    _resultsDoc.appendMessage(_rscMgr.getString("TURNON_ALLOW_ATTACH"), 0, -1);
                    copyObj = null;
                    String copyName = (String) getWizardData(COPY_NAME);
                    // Up to 2 outer rounds of up to 60 lookups one second apart, with a
                    // storage-system poll after each round that fails, so the wait is bounded at
                    // about 120 seconds and may end with copyObj still null.
                    int counter = 0;
                    int counter_outer = 0;
                    // wait for the copy to show up, polling the storage system between rounds
                    while ((copyObj == null) && (counter_outer < 2))
                    {
                        counter = 0;
                        while ((copyObj == null) && (counter < 60))
                        {
                            // The second lookup argument depends on the class test of the original
                            // snapshot object, and the same value is used for every lookup in the
                            // wait.
                            if (snapObject.classIsA("EMC_UEM_SnapLeaf"))
                            {
                               copyObj = VNXSnapshotHelper.getSnapByName(copyName, 3);
                            }
                            else
                            {
                               copyObj = VNXSnapshotHelper.getSnapByName(copyName, 4);
                            }
                            if (copyObj == null)
                            {
                               counter++;
                               Thread.sleep(1000);
                            }
                        }
                        if (copyObj == null)
                        {
                           // The storage system is read again from the wizard data before each
                           // poll between rounds.
                           INaviObject subSysObj = (INaviObject) getWizardData("storage system");
                           SubsystemInfo.pollSubsystem(subSysObj);                                     
                        }
                        counter_outer++;
                    }
                    
                    // If the copy never appeared, _turnonAllowAttach receives null and, since the
                    // attach-copy flag is set, reports failure, so the attach below is skipped.
                    retVal = _turnonAllowAttach(copyObj);
                    computeFinalRetVal(retVal);
                    if (retVal == configureSuccess)
                    {
                       // The copy is attached by its name, not through the object found above.
                       retVal = _attachSnapshot(copyName, advSnapFeatureObj, server.getNaviObject());
                       computeFinalRetVal(retVal);
                    }
                }

                else
                {
                    try
                    {
                          // For the original snapshot, allow-attach is set only when the property
                          // reads false; if reading it throws, the error is logged and retVal
                          // keeps its earlier value, so the attach still runs when that value is
                          // success.
                          if (snapObject.getPropertyByName("EMCAllowAttach").getValue().getAsBool() != true)
                          {                
                             // Turn on allow attach and manipulate the results and
                             // messages accordingly.
                             _resultsDoc.appendMessage(_rscMgr.getString("TURNON_ALLOW_ATTACH"), 0, -1);
                             retVal = _turnonAllowAttach(snapObject);
                             computeFinalRetVal(retVal);
                          }      
                    }
                    catch (Exception e)
                    {
                       FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
                    }
                    // A failed allow-attach step prevents the attach.
                    if (retVal == configureSuccess)
                    {
                        retVal = _attachSnapshot(origSnapName, advSnapFeatureObj, server.getNaviObject());
                        computeFinalRetVal(retVal);
                    }

                }
             }

        }
        catch (Exception e)
        {
            // Any exception escaping the steps makes the operation return configureFailure;
            // _finalRetVal is not updated on this path.
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
            retVal = configureFailure;
        }
        
        return retVal;
    }

    /**
     * Create a copy for the selected VNX Snapshot so that save data on top of it
     * @param advSnap the advanced snaps service
     * @param origSnapName name of the snapshot to copy
     * @return configureSuccess or configureFailure
     */
    private int _createCopy(JEMC_UEM_AdvancedSnapsBLService advSnap, String origSnapName)
    {
        // Only 0 or 2 is ever returned; 1 is not produced here.
        int retval = configureSuccess;
        try
        {
            // Both ignore flags start false, so the first attempt lets the service reject on any
            // warning; a flag is set only after the user accepts the matching warning.
            boolean ignoreSnapIOFail = false;
            boolean ignoreCgAutoDelete = false;

            // One-slot array through which the service hands back its error object.
            JEMC_UEM_Error[] err = new JEMC_UEM_Error[1];
            String newSnapName = (String) getWizardData(COPY_NAME);
            // The service takes the target names as an array; here it holds the single name read
            // from COPY_NAME.
            String origSnapNames[] = new String[] {newSnapName};

            // A zero return means the copy was made.
            long createCopySnapRet = advSnap.CopySnap(origSnapName, origSnapNames, ignoreSnapIOFail, ignoreCgAutoDelete, err);
            INaviObject storageSys = (INaviObject) getWizardData("storage system");

            if (createCopySnapRet == 0)
            {
                try
                {
                    // Refreshes the storage system after the copy; a polling error is only logged
                    // and does not fail the step.
                    SubsystemInfo.pollSubsystem(storageSys);
                }
                catch (Exception e)
                {

                    FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
                }
                retval = configureSuccess;
                String createCopySuccess = _rscMgr.getString("CREATE_COPY_SUCCESS");
                String message = (new MessageFormat(createCopySuccess)).format(new Object[]
                { newSnapName });
                _resultsDoc.appendMessage(message, 0, configureSuccess);
            }

            else
            {
                // on a warning the user may choose to ignore it and retry
                if (err != null && err.length > 0)
                {
                    // Only the first error in the slot is examined.
                    JNavi_ErrorFacade errFaced = new JNavi_ErrorFacade(err[0]);

                    // Only an error of severity 3 is put to the user as a question; any other
                    // severity is reported as failure at once.
                    if (errFaced.severity() == 3)
                    {
                        // The dialog answer decides the retry; only the answer value 16 leads to a
                        // second attempt.
                        int answKind = errFaced.showMessage(null, _rscMgr.getString("COPY_VNXSNAPSHOT_MESSAGE_TITLE"));

                        if (answKind == 16)
                        {
                            // The error code chooses which ignore flag is set for the retry; for
                            // any other code both stay false and the copy is retried with the same
                            // arguments.
                            long errCode = errFaced.errorCode();
                            if (errCode == 35099L)
                                ignoreSnapIOFail = true;
                            else if (errCode == 35097L)
                                ignoreCgAutoDelete = true;
                            // A fresh error slot keeps the retry's error apart from the first one.
                            JEMC_UEM_Error[] err1 = new JEMC_UEM_Error[1];
                            createCopySnapRet = advSnap.CopySnap(origSnapName, origSnapNames, ignoreSnapIOFail, ignoreCgAutoDelete, err1);
                            if (createCopySnapRet == 0)
                            {
                                retval = configureSuccess;
                                String createCopySuccess = _rscMgr.getString("CREATE_COPY_SUCCESS");
                                String message = (new MessageFormat(createCopySuccess)).format(new Object[]
                                { newSnapName });
                                _resultsDoc.appendMessage(message, 0, configureSuccess);
                                // Refreshes the storage system after the retried copy succeeds.
                                SubsystemInfo.pollSubsystem(storageSys);
                            }
                            else
                            {
                                retval = configureFailure;
                                // If the retry fails without an error object, failure is returned
                                // with no reason line.
                                if (err1 != null && err1.length > 0 && err1[0] != null)
                                {
                                    JNavi_ErrorFacade errFaced1 = new JNavi_ErrorFacade(err1[0]);
                                    _resultsDoc.appendMessage(errFaced1.why(), 0, configureFailure);
                                    retval = configureFailure;
                                }
                            }

                        }
                        else
                        {
                            // Any other answer ends the step as a failure with a generic user
                            // message.
                            retval = configureFailure;
                            _resultsDoc.appendMessage(_rscMgr.getString("USER_ERROR_MESSAGE"), 0, configureFailure);
                        }

                    }
                    // fatal based on severity
                    else
                    {
                        // The service's reason text is shown as the failure line.
                        _resultsDoc.appendMessage(errFaced.why(), 0, configureFailure);
                        retval = configureFailure;
                    }
                }
            }

        }
        catch (Exception e)
        {
            // Any exception in the copy, dialog or retry is logged and fails the step.
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
            retval = configureFailure;
        }
        return retval;
    }

    /*
     * Attach the selected snapshot to the selected host
     */
    private int _attachSnapshot(String snapStr, INaviObject advSnapFeatureObj, INaviObject hostObj)
    {
        // retVal records exceptions and the final outcome; retVal1 holds the service return code,
        // where zero means the promote succeeded.
        int retVal = configureSuccess;
        long retVal1 = 0;
        JEMC_UEM_AdvancedSnapsBLService advSnapSv;
        JEMC_UEM_Error[] err1 = new JEMC_UEM_Error[1];
        // Read after the promote call to list the entries attached (smpsStr) and those that failed
        // (failSMPStr) in a partial attach.
        Vector smpsStr = new Vector();
        Vector failSMPStr = new Vector();

        // The section label is appended before the call, so it appears even when the call throws.
        _resultsDoc.appendMessage(_rscMgr.getString("ATTACH_SNAPSHOT_LABEL"), 0, -1);
        try
        {
            advSnapSv = JEMC_UEM_AdvancedSnapsBLServiceFactory.Create(advSnapFeatureObj);
            // The host object is wrapped as a server before the snapshot named snapStr is promoted
            // to it.
            retVal1 = advSnapSv.PromoteSnapToHost(JEV_ServerFactory.Create(hostObj), snapStr, smpsStr, failSMPStr, err1);

        }
        catch (Exception e)
        {
            // If the call throws, retVal1 stays 0, so it is retVal that sends the outcome to the
            // failure branch.
            retVal = configureFailure;
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
        }
        INaviObject storageSys = (INaviObject) getWizardData("storage system");

        // Success needs both a zero service code and no exception.
        if (retVal1 == 0 && retVal == configureSuccess)
        {

            String attachSnapSuccess = _rscMgr.getString("ATTACH_SNAPSHOT_SUCCESS_MESSAGE");
            _resultsDoc.appendMessage(attachSnapSuccess, 0, configureSuccess);
            attachSnapSuccess = _rscMgr.getString("GETTING_HOST_ACCESS_INFO");
            _resultsDoc.appendMessage(attachSnapSuccess, 0, -1);

            try
            {
                // The storage system is refreshed before host access data is gathered; a polling
                // error is only logged.
                SubsystemInfo.pollSubsystem(storageSys);

            }
            catch (Exception e)
            {

                FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
            }

            // Builds the host access table for the snapshot; a negative count marks that step
            // failed and turns the attach into configureFailure even though the promote succeeded.
            int counter = AttachWizardResultStep.addingHostAccessTable(snapStr, storageSys);
            
            if (counter >= 0)
            {
                // The finishing text is wrapped in the two delimiter strings and is both appended
                // and handed to the result step as its final message.
                String fResults = _rscMgr.getString("MULTIPLE_HOST_TABLE_DELIMETER")
                    + _rscMgr.getString("ATTACH_FINISH_RESULT_STRING")
                    + _rscMgr.getString("SINGLE_HOST_TABLE_DELIMETER");
                    
                _resultsDoc.appendMessage(fResults, 0, -1);
                AttachWizardResultStep.setFinalMessage(fResults);
                retVal = configureSuccess;
            }

            else
            {
                _resultsDoc.appendMessage(_rscMgr.getString("WIZARD_GET_HOST_ACCESS_INFO_FAIL"), 0, configureFailure);
                retVal = configureFailure;
            }
        }
        else
        {
            // Any failed promote returns configureFailure, including a partial one; only the
            // messages differ below.
            retVal = configureFailure;
            // The partial listing is used only when smpsStr has a non-null, non-empty first entry. Otherwise
            // only the error text is shown.
            try
            {
                // partial attach: some snapshot mount points were attached
                if (smpsStr.size() > 0 && smpsStr.elementAt(0) != null && !"".equals(smpsStr.elementAt(0)))
                {
                    try
                    {
                        // Refreshes the storage system before listing the partial result; a
                        // polling error is only logged.
                        SubsystemInfo.pollSubsystem(storageSys);

                    }
                    catch (Exception e)
                    {

                        FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
                    }
                    
                    MessageFormat attachPartOneFormat, attachPartTwoFormat;
                    Iterator smpsStrIt = smpsStr.iterator();
                    // Each attached entry gets its own indented line (indent 1) marked as success,
                    // followed by each failed entry marked as failure.
                    while (smpsStrIt.hasNext())
                    {
                        attachPartOneFormat = new MessageFormat(_rscMgr.getString("WIZARD_PARTIAL_ATTACH_SMP_MESSAGE"));
                        Object[] msgArray = new Object[] {smpsStrIt.next()};
                        _resultsDoc.appendMessage(attachPartOneFormat.format(msgArray),1,configureSuccess);                            
                    }


                    Iterator failedSMPIt = failSMPStr.iterator();
                    while (failedSMPIt.hasNext())
                    {
                        attachPartTwoFormat = new MessageFormat(_rscMgr.getString("WIZARD_PARTIAL_ATTACH_SMP_FAILED_MESSAGE"));
                        Object[] msgArray = new Object[] {failedSMPIt.next()};
                        _resultsDoc.appendMessage(attachPartTwoFormat.format(msgArray), 1, configureFailure);
                            
                    }
                    // The service's reason is appended after both listings.
                    if (err1 != null && err1.length > 0)
                    {
                        JNavi_ErrorFacade errFaced1 = new JNavi_ErrorFacade(err1[0]);
                        _resultsDoc.appendMessage(errFaced1.why(), 0, configureFailure);
                    }

                    // Host access data is still gathered for the partly attached snapshot.
                    String attachSnapSuccess = _rscMgr.getString("GETTING_HOST_ACCESS_INFO");
                    _resultsDoc.appendMessage(attachSnapSuccess, 0, -1);

                    // A non-negative count only changes the final message; retVal is
                    // configureFailure either way.
                    int counter = AttachWizardResultStep.addingHostAccessTable(snapStr, storageSys);

                    if (counter >= 0)
                    {
                        // Uses the partial-attach finishing text in place of the full-success one,
                        // wrapped in the same delimiters.
                        String fResults1 = _rscMgr.getString("MULTIPLE_HOST_TABLE_DELIMETER")
                            + _rscMgr.getString("PARTIAL_ATTACH_FINISHING_RESULT_STRING")
                            + _rscMgr.getString("SINGLE_HOST_TABLE_DELIMETER");
                            
                        _resultsDoc.appendMessage(fResults1, 0, -1);
                        AttachWizardResultStep.setFinalMessage(fResults1);
                    }

                    else

                    {
                        _resultsDoc.appendMessage(_rscMgr.getString("WIZARD_GET_HOST_ACCESS_INFO_FAIL"), 0, configureFailure);
                        retVal = configureFailure;
                    }
                }
                else if (err1 != null && err1.length > 0)
                {
                    // With nothing attached, only the service's reason is shown.
                    JNavi_ErrorFacade errFaced = new JNavi_ErrorFacade(err1[0]);
                    _resultsDoc.appendMessage(errFaced.why(), 0, configureFailure);
                }
            }
            catch (Exception e)
            {

                // Errors while reporting are logged and leave the already failed result unchanged.
                FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
            }
        }
        return retVal;
    }

    /**
     * Folds a step result into _finalRetVal: from success, any worse result gives
     * configureSomeErrors; from failure, any better result gives configureSomeErrors;
     * configureSomeErrors never changes. Example: starting at 0, a step returning 2 gives 1, and a
     * later 0 leaves it at 1.
     */
    private void computeFinalRetVal(int retval)
    {
        if (_finalRetVal == configureFailure)
        {
            // From failure (2), a step result of 0 or 1 lowers the total to 1.
            if (retval < _finalRetVal)
                _finalRetVal = configureSomeErrors;
        }
        else
        {
            if (_finalRetVal == configureSuccess)
            {
                // From success (0), a step result of 1 or 2 raises the total to 1.
                if (retval > _finalRetVal)
                {
                    _finalRetVal = configureSomeErrors;
                }
            }
        }
    }

    /**
     * turn on allow attach feature of the given snapshot
     * @param copyObj -- the snapshot object
     * @return configureSuccess or configureFailure
     */
    private int _turnonAllowAttach(INaviObject copyObj)
    {
        
        // Returns 0 on success and 2 on failure; a null object is handled in the else branch
        // below.
        int retval = configureSuccess;
        long retval1 = 0;
        // A single actual parameter sets the allow-attach property to true through the object's
        // set-properties method.
        Param allowAttachParam = new Param("EMCAllowAttach", true);
        INaviActualParameter[] strProps = new INaviActualParameter[1];        
        strProps[0] = allowAttachParam;
        ParamArrayList rtnArguments = new ParamArrayList();
        if (copyObj != null)
        {
            try
            {
                // A null return value leaves retval1 at 0, so it counts as success.
                INaviValue retVal = copyObj.executeMethod("EMCSetProperties", strProps, rtnArguments);
                if (retVal != null)
                {
                    retval1 = retVal.getAsUInt();
                }
                if (retval1 == 0)
                {
                    try
                    {
                       INaviObject subSysObj = (INaviObject) getWizardData("storage system");
                       // Refreshes the storage system after the property change; a polling error
                       // is only logged and the step still succeeds.
                       SubsystemInfo.pollSubsystem(subSysObj);                        
                    }
                    catch (Exception e)
                    {

                        FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
                    }                         
                    String errMessage = _rscMgr.getString("TURNON_ALLLOW_ATTACH_SUCCESS");
                    _resultsDoc.appendMessage(errMessage, 0, configureSuccess);
                   
                   
                }
                else
                {
                    // Any non-zero code from the method fails the step.
                    retval = configureFailure;
                    String errMessage = _rscMgr.getString("TURNON_ALLLOW_ATTACH_FAIL");
                    _resultsDoc.appendMessage(errMessage, 0, configureFailure);
                }
            }
            catch (Exception e)
            {

                // An exception while setting the property or reading the result fails the step.
                FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
                // An exception while setting the property or reading its result fails the step
                // with the same message as a non-zero code.
                retval = configureFailure;
                String errMessage = _rscMgr.getString("TURNON_ALLLOW_ATTACH_FAIL");
                _resultsDoc.appendMessage(errMessage, 0, configureFailure);
            }
        }
        else
        {
            // A null object fails the step only when attaching a copy; otherwise success is
            // returned with no message.
            Boolean attachCopy = (Boolean) getWizardData(ATTACH_COPY);
            if (attachCopy != null && attachCopy)
            {
                retval = configureFailure;
                String errMessage = _rscMgr.getString("TURNON_ALLLOW_ATTACH_FAIL");
                _resultsDoc.appendMessage(errMessage, 0, configureFailure);
            }
        }
        return retval;
    }

}
