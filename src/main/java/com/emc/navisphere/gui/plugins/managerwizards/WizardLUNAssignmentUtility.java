/*
 * Runs the LUN-to-storage-group step of a storage assignment wizard. setStorageAssignmentObjects
 * supplies the subsystem, a HostID-keyed table of server entries, the LUN list and the results
 * document, and performAssignment then does the whole job. It first shows warnings for LUNs
 * already in a group, for snapshots assigned together with their source or with sibling snapshots,
 * and for clone conflicts, and it stops on one particular dialog response. It then creates one
 * shared group for servers that lack one, polls and looks that group up by name, connects hosts
 * and adds LUNs, and polls again. Outcomes are written to the results document rather than thrown,
 * and each stage returns a flag that can turn the overall result into a failure. The static
 * helpers buildServerTable and checkForSharedStorageGroups prepare and vet the server table before
 * that call.
 */
package com.emc.navisphere.gui.plugins.managerwizards;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardResultsDocument;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_HBAPortList;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_MultiError;
import com.emc.navisphere.gui.wrappers.JEV_SLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeature;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeatureFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Each run overwrites the feature field and changes the ServerInfo entries of the table it was
 * given, so the fields must be set again before another run.
 */
public class WizardLUNAssignmentUtility
{
   /**
    * Maps each server's HostID to its ServerInfo entry, as built by buildServerTable; the create,
    * resolve and assign stages read and update the same entries in turn.
    */
   private HashMap _serverInfoList = new HashMap();
   /**
    * Converted to a JEV_LU array each time it is used, so every element must be a JEV_LU or the
    * conversion throws.
    */
   ArrayList _lunObjects = null;
   JEV_SPSubsystem _wSubsystem = null;
   /**
    * performAssignment compares this by reference, so the already-in-a-group check runs only when
    * it holds the Boolean.TRUE instance itself, as the default does.
    */
   Boolean _bNotSharingLUNs = Boolean.TRUE;
   /**
    * Set at the start of performAssignment and then used by every later stage to check, create,
    * find and list virtual arrays.
    */
   JEV_VirtualArrayFeature _wVAFeature = null;
   JNfxResourceManager _rscMgr = null;
   JNfxWizardResultsDocument _resultsDoc = null;
   /**
    * Passed as the first argument of the error-text calls in _reportConnectHostError; nothing here
    * sets it, so it stays false unless a subclass changes it.
    */
   protected boolean _engMode = false;
   /**
    * Return codes of performAssignment; abort is returned only at a warning dialog, before any
    * group is created or changed.
    */
   public static final int assignmentSuccess = 0;
   public static final int assignmentFailure = 1;
   public static final int assignmentAbort = 2;
   /**
    * Length of the array each LUN is passed in to AddLUs, so every LUN succeeds or fails on its
    * own.
    */
   public static final int ARRAY_SIZE = 1;

   public WizardLUNAssignmentUtility()
   {
      WizardBuilder.getInstance();
      // Every user-visible string below comes from this resource bundle and is looked up by key.
      _rscMgr =
         new JNfxResourceManager("StorageAssignmentWizard");
   }

   /**
    * Set the members of this object, the data used to perform the assignment.
    */
   public void setStorageAssignmentObjects(JEV_SPSubsystem wSubsystem,
      HashMap hmapServers,
      ArrayList alLUNObjects,
      Boolean bNotSharingLUNs,
      JNfxWizardResultsDocument resultsDoc)
   {
      // Only references are stored, so the ServerInfo entries in the caller's map are updated in
      // place during the run.
      _wSubsystem = wSubsystem;
      _serverInfoList = hmapServers;
      _lunObjects = alLUNObjects;
      _bNotSharingLUNs = bNotSharingLUNs;
      _resultsDoc = resultsDoc;
   }

   /**
    * Perform the LUN to storage group assignment.  Set the members of this
    * class before you call this method.  The storage group is the old
    * name for VirtualArray.
    * @see  setStorageAssignmentObjects
    */
   public int performAssignment()
   {
      int assignResult = assignmentSuccess;
      boolean bCheckLUNs = true;
      // The feature is looked up again on every run, so if it is not available now the run fails
      // before any warning or change.
      _wVAFeature =
         getVirtualArrayFeature(_wSubsystem.getNaviObject());

      // Without an accessible virtual array feature nothing can be assigned;
      // report it in the console area and fail.
      if (_wVAFeature == null)
      {
         _resultsDoc.appendMessage(_rscMgr.getString("NO_VIRTUAL_ARRAY_FEATURE"),
            0,
            2);
         assignResult = assignmentFailure;
         return assignResult;
      }
      if (bCheckLUNs)
      {
         // When LUNs are not meant to be shared, LUNs that are already in some group raise a
         // warning first.
         if (_bNotSharingLUNs == Boolean.TRUE)
         {
            String strSGWarn = _checkForLUNsInSG();
            if (strSGWarn.length() != 0)
            {
               // All three warnings follow the same rule: a dialog response of 64 records the text
               // in the results document and returns assignmentAbort, and any other response goes
               // on to the next check.
               int nResponse = JNfxMessageBox.showWarningMessage(strSGWarn, _rscMgr.getString("WIZARD_TITLE"));

               if (nResponse == 64)
               {
                  // the user has already seen the warning, just record it and abort.
                  _resultsDoc.appendMessage(strSGWarn, 0, 1);
                  assignResult = assignmentAbort;
                  return assignResult;
               }
            }
         }
         // The same array feeds both the snapshot check and the clone check; an empty LUN list
         // gives empty warnings and the run goes on.
         JEV_LU[] ajevLU = (JEV_LU[])
            _lunObjects.toArray(new JEV_LU[0]);
         // No virtual array is passed, so only the selected LUNs are searched for snapshot and
         // source pairs.
         String strWarn = addSameLUNtoStorageGroup(ajevLU, null);
         if (strWarn.length() != 0)
         {
            int nResponse = JNfxMessageBox.showWarningMessage(strWarn, _rscMgr.getString("MSGBOX_TITLE"));
            if (nResponse == 64)
            {
               // the user has already seen the warning, just record it and abort.
               _resultsDoc.appendMessage(strWarn, 0, 1);
               assignResult = assignmentAbort;
               return assignResult;
            }
         }
         // The clone check comes after the snapshot check, so a user may see up to three dialogs
         // in a row before anything on the array is changed.
         strWarn = _getCloneSourceConflictMsg(ajevLU, null);
         if (strWarn.length() != 0)
         {
            int nResponse = JNfxMessageBox.showWarningMessage(strWarn, _rscMgr.getString("WIZARD_TITLE"));
            if (nResponse == 64)
            {
               _resultsDoc.appendMessage(strWarn, 0, 1);
               assignResult = assignmentAbort;
               return assignResult;
            }
         }
      }
      // The three stages run in this order, and each runs even if an earlier one failed: creation
      // records group names, _getCreatedObjects turns those names into wrappers after a poll, and
      // only then can hosts be connected and LUNs added.
      if (_createStorageGroup() == false)
         assignResult = assignmentFailure;

      if (_getCreatedObjects() == false)
         assignResult = assignmentFailure;

      if (_assignToStorageGroups() == false)
         assignResult = assignmentFailure;

      try
      {
         // The final poll refreshes the subsystem view for the rest of the wizard; if it fails,
         // the error is only logged and the returned result is unchanged.
         _wSubsystem.Poll(true, true, new String[]{""}, new String[]{""});
      }
      catch (Exception e)
      {
         JNfxLog.handleException(e, "WizardLUNAssignmentUtility.performAssignment()");
      }

      return assignResult;
   }

   /**
    * Given the subsystem, get the virtual array feature so the LUN -> Storage Group
    * assignments work.
    */
   public static JEV_VirtualArrayFeature getVirtualArrayFeature(INaviObject naviObj)
   {
      // Any exception from the feature cache or the wrapper factory is swallowed, so callers get
      // null both when the feature is absent and when the lookup fails, and they must check for
      // it.
      JEV_VirtualArrayFeature wVAFeature = null;
      try
      {
         wVAFeature =
            JEV_VirtualArrayFeatureFactory.Create(
               SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(
                  naviObj, "EV_VirtualArrayFeature"));
      }
      catch (Exception e)
      {
      }
      return wVAFeature;
   }

   /**
    * Build a table of HostID to server information.
    */
   public static HashMap buildServerTable(ArrayList alServerObjects,
                                           INaviObject naviArrayObject)
   {
      // A null list returns null rather than an empty map, so callers must handle both cases; an
      // empty list gives an empty map.
      HashMap hmapServers = new HashMap();
      JEV_Server wServer = null;

      // safety check
      if (alServerObjects == null)
      {
         JNfxLog.DEBUG("Empty array of server objects.", "WizardLUNAssignmentUtility");
         return null;
      }

      for (int i = 0; i < alServerObjects.size(); i++)
      {
         try
         {
            // Each selected server is compared against every top-level EV_Server instance, so the
            // cost grows with selected servers times known servers.
            wServer = (JEV_Server) alServerObjects.get(i);

            INaviObject[] aNaviServers = TopLevelObjectManager.getInstance().getTopLevelObjectInstances("EV_Server");
            for (int idx =0; idx < aNaviServers.length; idx++)
            {
               JEV_Server wServerItem = JEV_ServerFactory.Create(aNaviServers[idx]);

               // use the top-level server wrapper with the same IP address at
               // the location of this array.
               String strIPAddress = wServerItem.IPAddress();
               // The top-level wrapper replaces the given one only when both the IP address and
               // the location of its instance name match the array's location; with no match the
               // given wrapper is kept.
               if ((wServer.IPAddress().compareTo(strIPAddress) == 0) &&
               (wServerItem.getNaviObject().getInstanceName().getLocation().compareTo(
                  naviArrayObject.getInstanceName().getLocation()) == 0))
               {
                  // update the wrapper with the new version
                  wServer = wServerItem;
                  break;
               }
            }
            ServerInfo wServerInfo = new ServerInfo();
            wServerInfo._wServer = wServer;
            String strServerHostID = wServer.HostID();
            // Only the group properties used later are requested: name, WWN and type.
            JEV_VirtualArray[] awArrays = wServer.EV_HasVirtualArray(
               new String[]{
               "Name",
               "WWName",
               "VAType"});
            if (awArrays != null)
            {
               for (int j = 0; j < awArrays.length; j++)
               {
                  // If more than one array of type 3 or 5 is returned, the last one wins; if there
                  // is none, _wStorageGroup stays null, which the create stage takes to mean the
                  // server needs a new group.
                  if ((awArrays[j].VAType() == 3L) ||
                      (awArrays[j].VAType() == 5L))
                  {
                     wServerInfo._wStorageGroup = awArrays[j];
                  }
               }
            }
            // The table is keyed by HostID, so two servers with the same HostID leave only the
            // later entry; a server whose lookup throws is logged and left out of the table.
            hmapServers.put(strServerHostID, wServerInfo);
         }
         catch (Exception e)
         {
            JNfxLog.handleException(e, "WizardLUNAssignmentUtility._populateServerTable()");
         }
      }
      return hmapServers;
   }

   /*
    * Compare all the servers.  Returns an error if the servers are not all in
    * the same storage group, or a warning listing other servers which share
    * that storage group but were not selected.  Returns an empty string otherwise.
    */
   public static String checkForSharedStorageGroups(HashMap serverInfoList)
   {
      // Error and warning text are built in separate buffers; the error buffer becomes the result
      // and stays empty when nothing is found.
      StringBuffer strBuffError = new StringBuffer(10);
      JNfxResourceManager rscMgr =
         new JNfxResourceManager("StorageAssignmentWizard");

      boolean bFirstSG = true;
      String strSGAllServers = "";
      StringBuffer strBuffSharingError = new StringBuffer(10);
      // The sharing warning begins with the names of all selected servers, which the first pass
      // collects whether or not a warning is raised later.
      strBuffSharingError.append(rscMgr.getString("SELECTED_SERVER_LIST"));
      Set obeNodeSet = serverInfoList.entrySet();
      for (Iterator iterAdapt = obeNodeSet.iterator();
            iterAdapt.hasNext(); )
      {
         try
         {
            Map.Entry me = (Map.Entry) iterAdapt.next();
            ServerInfo serverItem = (ServerInfo) me.getValue();
            // A server with no group counts as the empty name, so a mix of grouped and ungrouped
            // servers is reported as not sharing one group.
            String strStorageGroup = "";
            String strServerName = serverItem._wServer.HostName();
            strBuffSharingError.append(strServerName);
            strBuffSharingError.append(WizardUtilities.NEW_LINE);
            if (serverItem._wStorageGroup != null)
               strStorageGroup = serverItem._wStorageGroup.Name();
            // The first entry's group becomes the reference; HashMap order is unspecified, but the
            // outcome does not depend on which entry comes first.
            if (bFirstSG == true)
            {
               bFirstSG = false;
               strSGAllServers = strStorageGroup;
            }
            else if (strSGAllServers.equals(strStorageGroup) == false)
            {
               // Returns at the first mismatch, without running the second pass.
               strBuffError.append(rscMgr.getString("ALL_SERVERS_NOT_IN_ONE_STORAGE_GROUP_ERROR"));
               return strBuffError.toString();
            }
         }
         catch (Exception e)
         {
            JNfxLog.handleException(e, "WizardLUNAssignmentUtility._checkForSharedStorageGroups()");
         }
      }
      // if the code got here, then the selected servers must be sharing the same
      // storage group.  In addition there may be other servers which are also in
      // the same storage group.
      strBuffSharingError.append(WizardUtilities.NEW_LINE);

      // Second pass. Example: selected servers A and B are both in group G, which also holds C and
      // D, and D's IP address is UNKNOWN; the result lists A and B, then the same-group label with
      // C, then the SELECT_THESE_SERVERS text.
      for (Iterator iterAdapt = obeNodeSet.iterator();
            iterAdapt.hasNext(); )
      {
         try
         {
            Map.Entry me = (Map.Entry) iterAdapt.next();
            ServerInfo serverItem = (ServerInfo) me.getValue();
            String strServerName = serverItem._wServer.HostName();
            // the HostID identifies this server among the servers of its storage group.
            String strServerHostID = serverItem._wServer.HostID();
            // A server with no group cannot share one, so it is skipped.
            if (serverItem._wStorageGroup == null)
               continue;

            // find out if there are extra servers which also share the same
            // storage group but which were not selected by the user.
            JEV_Server[] awSGServers =
               serverItem._wStorageGroup.EV_HasEVServer(new String[]
               {"HostID",
                  "HostName",
                  "IPAddress"});

            // A group with at most one member holds nothing but this server, so there is nothing
            // to warn about.
            if ((awSGServers == null) || (awSGServers.length <= 1))
               continue;

            boolean bAdditionalServers = false;
            StringBuffer strBuffServerNames = new StringBuffer(20);
            strBuffServerNames.append(rscMgr.getString("SERVERS_IN_SAME_STORAGE_GROUP"));
            // Is this server in a shared Storage Group, the same Storage Group
            // as other servers in the list?
            for (int i = 0; i < awSGServers.length; i++)
            {
               try
               {
                  JEV_Server wSGServer = awSGServers[i];
                  INaviObject naviObject = wSGServer.getNaviObject();
                  String strSGServerName = wSGServer.HostName();
                  String strSGServerHostID = wSGServer.HostID();

                  // Servers that match any of the first three type tests are skipped, and so are
                  // servers whose IP address is UNKNOWN (compared without case) and the server
                  // being checked (matched by HostID).
                  if (JEV_Server.IsChameleonOrBeyond(naviObject))
                  {
                     // not added to the warning list.
                  }
                  else if (JEV_Server.IsK10OrBeyond(naviObject))
                  {
                     // this is another management server, do not add it to
                     // the warning list.
                  }
                  else if (wSGServer.IsDMFArrayInitiatorRecord())
                  {
                     // this is a special initiator record, not a real host.  Ignore them.
                  }
                  else if ((wSGServer.IPAddress().
                     compareToIgnoreCase("UNKNOWN") == 0) ||
                     (strSGServerHostID.compareTo(strServerHostID) == 0))
                  {
                     // this server is not logged in, or it is the current server itself.
                  }
                  else
                  {
                     // Do not add in the servers which were specified by the user.
                     if (serverInfoList.get(strSGServerHostID) == null)
                     {
                        // Only a group member whose HostID is not a key of the server table gets
                        // here, so only unselected servers are listed, one name per line.
                        strBuffServerNames.append(strSGServerName);
                        strBuffServerNames.append(WizardUtilities.NEW_LINE);
                        bAdditionalServers = true;
                     }
                  }
               }
               catch (Exception e)
               {
                  JNfxLog.handleException(e, "Checking for conflicts in WizardLUNAssignmentUtility._checkForSharedStorageGroups()");
               }
            }

            // The warning is returned for the first server whose group has unselected members;
            // after the first pass every selected server has the same group name, so one report
            // covers them all.
            if (bAdditionalServers)
            {
               // now form a warning message notifying the user what is going on
               if (strBuffError.length() == 0)
               {
                  strBuffError.append(strBuffSharingError);
               }
               strBuffError.append(strBuffServerNames);
               strBuffError.append(WizardUtilities.NEW_LINE);
               strBuffError.append(rscMgr.getString("SELECT_THESE_SERVERS"));
               strBuffError.append(WizardUtilities.NEW_LINE);

               return strBuffError.toString();
            }
         }
         catch (Exception e)
         {
            JNfxLog.handleException(e, "WizardLUNAssignmentUtility._checkForSharedStorageGroups()");
         }
      }

      // Empty when every server shares one group and no unselected member was found, or when no
      // server has a group.
      return strBuffError.toString();
   }


   /**
    * Check all the LUNs and retrieve those which are already in a
    * storage group/virtual array.
    * @return  A warning message which displays all of the names of the LUNs
    *          which are currently already part of a storage group.
    */
   private String _checkForLUNsInSG()
   {
      // An empty return means no warning; performAssignment shows a dialog only for non-empty
      // text.
      String strWarn = new String("");
      JEV_LU[] ajevLU = (JEV_LU[])
         _lunObjects.toArray(new JEV_LU[0]);

      if (ajevLU == null)
         return strWarn;

      // LUNs which are already in the Storage Group
      StringBuffer strBuffError = new StringBuffer("");
      for (int i = 0; i < ajevLU.length; i++)
      {
         boolean bInSG = false;
         try
         {
            // If this lookup fails, the error is logged and the LUN counts as not in a group, so
            // it never adds to the warning.
            bInSG = WizardUtilities.isLUInStorageGroup(ajevLU[i].getNaviObject(), _wVAFeature.getNaviObject());
         }
         catch (Exception e)
         {
            JNfxLog.handleException(e, "getting NaviObject from Wrapper in WizardLUNAssignmentUtility._checkForLUNsInSG()");
         }
         if (bInSG == true)
         {
            // Each LUN name goes on its own line, and the whole list fills the single placeholder
            // of the WARNING_SHARING_LUNS pattern. Example: LUNs L1 and L2 already in groups give
            // the argument "\n L1\n L2".
            strBuffError.append("\n ");
            try
            {
               strBuffError.append(ajevLU[i].Name());
            }
            catch (Exception e)
            {
               JNfxLog.handleException(e, "getting LU Name property in WizardLUNAssignmentUtility._checkForLUNsInSG()");
            }
         }
      }
      if (strBuffError.length() > 0)
      {
         MessageFormat msgFormat = new MessageFormat(_rscMgr.getString("WARNING_SHARING_LUNS"));
         String strRest = strBuffError.toString();
         strWarn = msgFormat.format(new Object[] {strRest});
      }
      return strWarn;
   }

   /**
    * Ensure that the storage groups created can be found on the subsystem.
    */
   private boolean _getCreatedObjects()
   {
      // Stays true unless a group name recorded by the create stage cannot be found.
      boolean bAQuestion = true;
      try
      {
         // poll the subsystem first so the new storage groups are visible
         _wSubsystem.Poll(true, true, new String[]{""}, new String[]{""});
      }
      catch (Exception e)
      {
         JNfxLog.handleException(e, "polling in WizardLUNAssignmentUtility._getCreatedObjects()");
      }
      // Only entries with a name but no wrapper are looked up, that is servers given a new group
      // by _createStorageGroup; all other entries are left alone.
      Set obeNodeSet = _serverInfoList.entrySet();
      for (Iterator iterAdapt = obeNodeSet.iterator();
            iterAdapt.hasNext(); )
      {
         Map.Entry me = (Map.Entry) iterAdapt.next();
         ServerInfo serverItem = (ServerInfo) me.getValue();

         try
         {
            if (serverItem._wStorageGroup == null &&
                serverItem._SGName != null)
              serverItem._wStorageGroup =  _wVAFeature.GetVirtualArrayByName(serverItem._SGName);
         }
         catch (Exception e)
         {
            JNfxLog.handleException(e, "getting storage groups in WizardLUNAssignmentUtility._getCreatedObjects()");
         }
         // A missing wrapper is reported only when a name was recorded; a server with neither name
         // nor wrapper gets no message here and is skipped by the assign stage.
         if (serverItem._wStorageGroup == null)
         {
            if (serverItem._SGName != null)
            {
               MessageFormat msgFormat = new MessageFormat(_rscMgr.getString("STORAGE_GROUP_NOT_ACCESSIBLE"));
               _resultsDoc.appendMessage(msgFormat.format(new Object[] {serverItem._SGName}),
                  0,
                  2);
               bAQuestion = false;
            }
         }

      }
      return bAQuestion;
   }

   /**
    * Create the required storage groups.
    */
   private boolean _createStorageGroup()
   {
      // _generateStorageGroupName always returns a string, so at most one group is created per run
      // and every server lacking a group is placed in it.
      boolean bSuccess = true;
      MessageFormat msgFormat = new MessageFormat("");
      Set obeNodeSet = _serverInfoList.entrySet();
      String strSGName = null;
      for (Iterator iterAdapt = obeNodeSet.iterator();
            iterAdapt.hasNext(); )
      {
         try
         {
            Map.Entry me = (Map.Entry) iterAdapt.next();
            ServerInfo serverItem = (ServerInfo) me.getValue();
            String strStorageGroup = "";
            String strServerName = serverItem._wServer.HostName();
            // Servers that already have a group are left untouched here and only receive LUNs
            // later.
            if (serverItem._wStorageGroup == null)
            {
               // we need to create a storage group, but if we created one already
               // just add this host to it.
               if (null == strSGName)
               {
                // now create the storage group with a unique name
                strSGName = _generateStorageGroupName();
                if (strSGName == null)
                {
                  msgFormat.applyPattern(
                   _rscMgr.getString("NO_STORAGE_GROUP_NAME_AVAILABLE"));
                  String strInformUser =
                    msgFormat.format(new Object[]{strServerName});
                  _resultsDoc.appendMessage(strInformUser,
                                            0,
                                            2);
                  bSuccess = false;
                }
                else
                {
                  // The group is created empty with a fresh creation tag; LUNs are added one at a
                  // time in _assignToStorageGroups.
                  String strCreationTag = _wVAFeature.GenerateCreationTag();
                  JEV_ERROR wError = _wVAFeature.CreateVirtualArrayB(
                      strSGName, new JEV_LU[0], strCreationTag, false);
                  // A null result also counts as failure; the failure message is followed by the
                  // reason when an error object exists, and then by a blank line.
                  if ((wError == null) || (wError.Success() == false))
                  {
                    msgFormat.applyPattern(
                       _rscMgr.getString("STORAGE_GROUP_CREATION_FAILED"));
                    String strInformUser =
                       msgFormat.format(new String[] { strServerName });
                    _resultsDoc.appendMessage(strInformUser,
                                              0,
                                              2);
                    if (wError != null)
                    {
                      _resultsDoc.appendMessage(wError.Why(),
                         1,
                         -1);
                    }
                    _resultsDoc.appendMessage(WizardUtilities.NEW_LINE,
                       1,
                       -1);
                    bSuccess = false;
                  }
                  else
                  {
                    // this server still has to be connected to the new storage group.
                    serverItem._addServerToSG = true;
                    // Recording the name lets _getCreatedObjects find the wrapper after polling.
                    serverItem._SGName = strSGName;
                    /* Storage Group Creation Success */
                    msgFormat.applyPattern(
                      _rscMgr.getString("STORAGE_GROUP_CREATION_SUCCESS"));
                    String strInformUser =
                      msgFormat.format(new Object[] { strSGName, strServerName });
                    _resultsDoc.appendMessage(strInformUser,
                       0,
                       0);
                  }
                }
               }
               else
               {
                  // This host can just get added to the Storage Group which
                  // was just created.
                  serverItem._addServerToSG = true;
                  // The generated name is reused even if its creation failed; _getCreatedObjects
                  // then reports the name as not accessible if it cannot find the group.
                  serverItem._SGName = strSGName;
               }
            }
         }
         catch (Exception e)
         {
            // An exception for one server is logged and leaves bSuccess unchanged.
            JNfxLog.handleException(e, "WizardLUNAssignmentUtility._createStorageGroup()");
         }
      }
      return bSuccess;
   }

   /**
    * Connect the servers listed in the server table to their storage groups
    * and add the LUNs in the LUN list to these storage groups.
    */
   private boolean _assignToStorageGroups()
   {
      boolean bAssignmentsWork = true;
      MessageFormat msgFormat = new MessageFormat("");
      // Converted once, so every group receives the same LUNs.
      JEV_LU[] ajevLU = (JEV_LU[]) _lunObjects.toArray(new JEV_LU[0]);
      // storage groups already processed, mapped to whether the LUNs were added to them.
      HashMap addedGroupsInfo = new HashMap();

      // The processed-groups map is keyed by group name, so servers that share a group trigger the
      // LUN additions only once; later servers in that group only get the access message.
      Set obeNodeSet = _serverInfoList.entrySet();
      for (Iterator iterAdapt = obeNodeSet.iterator();
            iterAdapt.hasNext(); )
      {
         Map.Entry me = (Map.Entry) iterAdapt.next();
         ServerInfo serverItem = (ServerInfo) me.getValue();
         // Starts true for servers already connected to their group, so they are told they can
         // access the LUNs; for servers being connected it becomes the result of the connect
         // report.
         boolean bServerAccessReporting = false;
         if (serverItem._addServerToSG == false)
            bServerAccessReporting = true;
         String strServerName = null;
         String strStorageGroup = null;
         @SuppressWarnings("unused")
         String strSPName;
         // If the group is null, Name() throws, the error is logged, and the checks below skip
         // this server.
         try
         {
            strServerName = serverItem._wServer.HostName();
            strStorageGroup = serverItem._wStorageGroup.Name();
            strSPName = _wSubsystem.Name();
         }
         catch (Exception e)
         {
            JNfxLog.handleException(e, "WizardLUNAssignmentUtility._assignToStorageGroups()");
         }
         if (serverItem._wStorageGroup == null)
            continue;
         if (strStorageGroup == null)
            continue;
         // Chooses the _NO_SG variant of each message when the group name begins with the
         // storage-group term.
         boolean bExtraResourceText =
            _containsStorageGroupTerm(strStorageGroup);

         if (serverItem._addServerToSG == true)
         {
            try
            {
              // A ConnectHosts exception is logged and leaves wErrors null, which the report
              // treats as failure.
              JEV_HBAPortList wHBAPortList =
                 WizardUtilities.getHBAPortListForVAFeature(serverItem._wServer, _wVAFeature);

              JEV_MultiError wErrors = null;
              try
              {
                 wErrors =
                    serverItem._wStorageGroup.ConnectHosts(
                    new JEV_HBAPortList[] {wHBAPortList});
              }
              catch (Exception e1)
              {
                 JNfxLog.handleException(e1, "connecting hosts in WizardLUNAssignmentUtility._assignToStorageGroups()");
              }

              bServerAccessReporting = _reportConnectHostError(
                 strServerName, strStorageGroup,
                 wErrors);
              // One failed connection makes the whole stage fail, but LUNs are still added to that
              // group.
              bAssignmentsWork = bAssignmentsWork && bServerAccessReporting;
            }
            catch (Exception e)
            {
               JNfxLog.handleException(e, "WizardLUNAssignmentUtility._assignToStorageGroups()");
            }
         }

         try
         {
            if (ajevLU != null)
            {
              Boolean bAdded = (Boolean)addedGroupsInfo.get(strStorageGroup);
              if (bAdded == null)
              {
                  JEV_ERROR wError = null;
                  Vector vectAdded    = new Vector();
                  Vector vectNotAdded = new Vector();
                  long lErrorCount  = 0;
                  // One array is reused for every call, so each LUN is added alone and its own
                  // outcome counted. Example: for LUNs L1, L2 and L3 with L2 refused, lErrorCount
                  // is 1, vectAdded holds L1 and L3, and vectNotAdded holds L2.
                  JEV_LU[] arrObj = new JEV_LU[ARRAY_SIZE];
                  for (int j = 0; j < ajevLU.length; j++)
                  {
                     try
                     {
                        arrObj[0] = ajevLU[j];
                        wError = serverItem._wStorageGroup.AddLUs(arrObj);
                        // A null result, an unsuccessful result and an exception each count as one
                        // error for that LUN.
                        if ((wError != null) && (wError.Success() == true))
                        {
                           vectAdded.add(ajevLU[j].Name());
                        }
                        else
                        {
                           lErrorCount++;
                           vectNotAdded.add(ajevLU[j].Name());
                        }
                     }
                     catch (Exception e1)
                     {
                        lErrorCount++;

                        vectNotAdded.add(ajevLU[j].Name());
                     }
                  }

                  // Set to the full LUN count, which is zero only when the LUN list is empty; that
                  // case is reported as no LUN added and fails the stage.
                  Long lSucceedsCount = new Long(ajevLU.length);
                  if (lSucceedsCount.longValue() == 0)
                  {
                      addedGroupsInfo.put(strStorageGroup, new Boolean(true));
                      if (bExtraResourceText == true)
                      {
                         /* Cannot Add LUN to Storage Group */
                         msgFormat.applyPattern(
                          _rscMgr.getString("NO_LUN_ADDED_TO_STORAGE_GROUP_NO_SG"));
                      }
                      else
                      {
                          /* Cannot Add LUN to Storage Group */
                          msgFormat.applyPattern(
                             _rscMgr.getString("NO_LUN_ADDED_TO_STORAGE_GROUP"));
                      }
                      String strInformUser =
                          msgFormat.format(new Object[] { strStorageGroup });
                      _resultsDoc.appendMessage(strInformUser,
                       0,
                       2);
                      bAssignmentsWork = false;
                      // continue skips the server-access message for this server.
                      continue;
                  }
                  else if ((lErrorCount != 0) && ((lErrorCount == 0) || (lErrorCount >= ajevLU.length)))
                  {
                          // This branch is taken only when every LUN failed; the group is stored
                          // as false so later servers in it get no access message.
                          if (lErrorCount == ajevLU.length)
                          {
                              addedGroupsInfo.put(strStorageGroup, new Boolean(false));
                              if (bExtraResourceText == true)
                              {
                                 /* Unable to Add any LUN to Storage Group */
                                 msgFormat.applyPattern(
                                   _rscMgr.getString("LUNS_ADDED_TO_STORAGE_GROUP_FAILED_NO_SG"));
                              }
                              else
                              {
                                 /* Unable to Add any LUN to Storage Group */
                                 msgFormat.applyPattern(
                                    _rscMgr.getString("LUNS_ADDED_TO_STORAGE_GROUP_FAILED"));
                              }
                              String strInformUser =
                                 msgFormat.format(new Object[] { strStorageGroup });
                              _resultsDoc.appendMessage(strInformUser,
                                 0,
                                 2);
                              // wError holds the result of the last AddLUs call that returned, so
                              // if the final call threw, its text may come from an earlier LUN, or
                              // it may be null.
                              if (wError != null)
                              {
                                 _resultsDoc.appendMessage(wError.Why(),
                                    1,
                                    -1);
                              }
                              _resultsDoc.appendMessage(WizardUtilities.NEW_LINE,
                                 1,
                                 -1);
                              bAssignmentsWork = false;
                          }
                          continue;
                  }
                  else
                  {
                      // Partial success: the reported count becomes the number of successes only.
                      // Example: 3 LUNs with 1 failure reports 2, lists L1 and L3 as added and L2
                      // as not added, and marks the stage as failed.
                      if ((lErrorCount != 0) && (lErrorCount < ajevLU.length))
                      {
                          lSucceedsCount = new Long(ajevLU.length - (int)lErrorCount);
                      }

                      // Stored as true even on partial success, so later servers in the same group
                      // are told they can access the LUNs.
                      addedGroupsInfo.put(strStorageGroup, new Boolean(true));
                      if (bExtraResourceText == true)
                      {
                          /* LUN added to Storage Group Successfully */
                          msgFormat.applyPattern(
                             _rscMgr.getString("LUN_ADDED_TO_STORAGE_GROUP_SUCCESS_NO_SG"));
                      }
                      else
                      {
                         /* LUN added to Storage Group Successfully */
                         msgFormat.applyPattern(
                            _rscMgr.getString("LUN_ADDED_TO_STORAGE_GROUP_SUCCESS"));
                      }
                      String strInformUser =
                              msgFormat.format(new Object[] { lSucceedsCount, strStorageGroup });
                          _resultsDoc.appendMessage(strInformUser,
                              0,
                              0);
                      for (int i = 0; i < vectAdded.size(); i++)
                      {
                           String sName = vectAdded.get(i).toString();
                           if (bExtraResourceText == true)
                           {
                            /* LUN added to Storage Group Successfully - Add name */
                            msgFormat.applyPattern(
                               _rscMgr.getString("LUN_ADDED_TO_STORAGE_GROUP_SUCCESS2_NO_SG"));
                           }
                           else
                           {
                            /* LUN added to Storage Group Successfully - Add name */
                            msgFormat.applyPattern(
                               _rscMgr.getString("LUN_ADDED_TO_STORAGE_GROUP_SUCCESS2"));
                           }
                           String strInformUser6 =
                              msgFormat.format(new Object[] { sName, strStorageGroup });
                           _resultsDoc.appendMessage(strInformUser6,
                              1,
                              0);
                       }
                       if ((lErrorCount != 0) && (lErrorCount < ajevLU.length))
                       {
                             for (int i = 0; i < vectNotAdded.size(); i++)
                             {
                                 String sName = vectNotAdded.get(i).toString();

                                 if (bExtraResourceText == true)
                                 {
                                    // Unable to Add LUN(s) to Storage Group  but success on at least one - Add name
                                    msgFormat.applyPattern(
                                        _rscMgr.getString("LUNS_ADDED_TO_STORAGE_GROUP_FAILED2_NO_SG"));
                                 }
                                 else
                                 {
                                    // Unable to Add LUN(s) to Storage Group  but success on at least one - Add name
                                    msgFormat.applyPattern(
                                   _rscMgr.getString("LUNS_ADDED_TO_STORAGE_GROUP_FAILED2"));
                                 }
                                    String strInformUser4 =
                                       msgFormat.format(new Object[] { sName, strStorageGroup });
                                    _resultsDoc.appendMessage(strInformUser4,
                                       1,
                                       2);
                             }
                             bAssignmentsWork = false;
                       }
                  }

                  // The access message appears only when the server is connected, either already
                  // or by this run; otherwise a newline closes the block.
                  if (bServerAccessReporting)
                  {
                     /* Server can now access new LUNs. */
                     msgFormat.applyPattern(_rscMgr.getString("SERVER_CAN_ACCESS_LUNS"));
                     String strInformUser =
                       msgFormat.format(new Object[] { strServerName });
                     _resultsDoc.appendMessage(strInformUser,
                        0,
                        0);
                  }
                  else
                  {
                     // one last newline to force display of newline
                     _resultsDoc.appendMessage(WizardUtilities.NEW_LINE,
                        0,
                        -1);
                  }
              }
              else
              {
                  // A false entry means every LUN failed for this group, so no access message is
                  // given.
                  if (bAdded.booleanValue() == true)
                  {
                     // The LUNs were already added to this storage group, so
                     // this server can access them.
                     msgFormat.applyPattern(_rscMgr.getString("SERVER_CAN_ACCESS_LUNS"));
                     String strInformUser =
                        msgFormat.format(new Object[] { strServerName });
                     _resultsDoc.appendMessage(strInformUser,
                         0,
                         0);
                  }
              }
            }
         }
         catch (Exception e)
         {
            JNfxLog.handleException(e, "WizardLUNAssignmentUtility._assignToStorageGroups()");
         }
      }
      return bAssignmentsWork;
   }

   /**
    * Report the outcome of connecting the host to the storage group.
    * @return true if the server was added to the storage group.
    */
   private boolean _reportConnectHostError(
      String strServerName,
      String strStorageGroup,
      JEV_MultiError wErrors)
   {
      boolean bServerAccessReporting;
      bServerAccessReporting = false;
      MessageFormat msgFormat = new MessageFormat("");
      boolean bExtraResourceText =
         _containsStorageGroupTerm(strStorageGroup);
      try
      {
         bServerAccessReporting = false;
         // One-element arrays receive the error and warning counts as output from
         // getExtendedErrorText.
         int denErrorCount[] = new int[1];
         int denWarningCount[] = new int[1];
         String strOutput = null;
         if (wErrors != null)
            strOutput =
               wErrors.getExtendedErrorText(
               _engMode,
               true,
               denErrorCount,
               denWarningCount);
         // With no extended text, Success() decides the outcome and a null result counts as
         // failure; text with at least one warning means the server was added and the text is
         // shown as findings; text without warnings means failure, with the text shown.
         if ((strOutput == null) || (strOutput.length() == 0))
         {
            if ((wErrors != null) && (wErrors.Success() == true))
            {
               if (bExtraResourceText == true)
               {
                  /* Server logged in to Storage Group successfully */
                  msgFormat.applyPattern(
                     _rscMgr.getString("SERVER_ADDED_TO_STORAGE_GROUP_SUCCESS_NO_SG"));
               }
               else
               {
                  /* Server logged in to Storage Group successfully */
                  msgFormat.applyPattern(
                     _rscMgr.getString("SERVER_ADDED_TO_STORAGE_GROUP_SUCCESS"));
               }
               String strInformUser =
                  msgFormat.format(new Object[] { strServerName, strStorageGroup });
               _resultsDoc.appendMessage(
                  strInformUser,
                  0,
                  0);
               bServerAccessReporting = true;
            }
            else
            {
               if (bExtraResourceText == true)
               {
                  /* Unable to Add Server  to Storage Group */
                  msgFormat.applyPattern(
                     _rscMgr.getString("SERVER_ADDED_TO_STORAGE_GROUP_FAILED_NO_SG"));
               }
               else
               {
                  /* Unable to Add Server  to Storage Group */
                  msgFormat.applyPattern(
                     _rscMgr.getString("SERVER_ADDED_TO_STORAGE_GROUP_FAILED"));
               }
               String strInformUser =
                  msgFormat.format(new Object[] { strServerName, strStorageGroup });

               _resultsDoc.appendMessage(
                  strInformUser,
                  0,
                  2);
               if (wErrors != null)
               {
                  _resultsDoc.appendMessage(
                     wErrors.getMainErrorText(_engMode),
                     1,
                     -1);
               }
               _resultsDoc.appendMessage(
                  WizardUtilities.NEW_LINE,
                  1,
                  -1);
            }
         }
         else
         {
            if (denWarningCount[0] > 0)
            {
               if (bExtraResourceText == true)
               {
                  /* The server has been added but there were findings. */
                  msgFormat.applyPattern(
                     _rscMgr.getString("SERVER_ADDED_TO_STORAGE_GROUP_SUCCESS_NO_SG"));
               }
               else
               {
                  /* The server has been added but there were findings. */
                  msgFormat.applyPattern(
                     _rscMgr.getString("SERVER_ADDED_TO_STORAGE_GROUP_SUCCESS"));
               }
               String strInformUser =
                  msgFormat.format(new Object[] { strServerName, strStorageGroup });
               _resultsDoc.appendMessage(
                  strInformUser,
                  0,
                  0);
               bServerAccessReporting = true;
               _resultsDoc.appendMessage(
                  strOutput,
                  1,
                  1);
            }
            else
            {
               if (bExtraResourceText == true)
               {
                  /* Unable to Add Server  to Storage Group */
                  msgFormat.applyPattern(
                     _rscMgr.getString("SERVER_ADDED_TO_STORAGE_GROUP_FAILED_NO_SG"));
               }
               else
               {
                  /* Unable to Add Server  to Storage Group */
                  msgFormat.applyPattern(
                     _rscMgr.getString("SERVER_ADDED_TO_STORAGE_GROUP_FAILED"));
               }
               String strInformUser =
                  msgFormat.format(new Object[] { strServerName, strStorageGroup });
               _resultsDoc.appendMessage(
                  strInformUser,
                  0,
                  2);
               _resultsDoc.appendMessage(
                  strOutput,
                  1,
                  -1);
            }
         }
      }
      catch (Exception e)
      {
         // An exception here is logged and the server counts as not added.
         JNfxLog.handleException(e, "WizardLUNAssignmentUtility._reportConnectHostError");
      }
      return bServerAccessReporting;
   }

   /**
    * Only the name is lower-cased, so the match holds when the lowered name begins with the
    * resource text exactly as stored.
    */
   private boolean _containsStorageGroupTerm(String strSGName)
   {
      // check to see if this storage group has the term at the front of
      // it's name.
      String strResource = _rscMgr.getString("STORAGE_GROUP_TERM");
      if (strSGName.toLowerCase().startsWith(strResource))
         return true;
      return false;
   }

   /**
    * Build a storage group name from the server names, with a number appended
    * if that name is already in use.
    */
   private String _generateStorageGroupName()
   {
      // The result is appended only after the scan of existing groups, so if an exception occurs
      // earlier, the method returns whatever had been appended by then.
      StringBuffer strGroupName = new StringBuffer();
      boolean bNoGeneration = false;
      ArrayList arrUsedNumbers = new ArrayList();

      MessageFormat msgFormat =
         new MessageFormat(_rscMgr.getString("STORAGE_GROUP_NAME_FMT"));
      // maximum length of the name prefix built from the server names.
      int nMaxLength = 54;
      try
      {
           String strPrefixNoRandom = null;
           String strSeparator = "_";

           // use the server names as a base for the storage group name.
           StringBuffer strBuffStorageGroupName = new StringBuffer(10);
           // The base name is the STORAGE_GROUP_NAME_FMT text followed by "_" and each host name,
           // in map order; it is cut to 54 characters, and a number may follow.
           strBuffStorageGroupName.append(_rscMgr.getString("STORAGE_GROUP_NAME_FMT"));

           Set obeNodeSet = _serverInfoList.entrySet();
           for (Iterator iterAdapt = obeNodeSet.iterator();
                 iterAdapt.hasNext(); )
           {
              try
              {
                 Map.Entry me = (Map.Entry)iterAdapt.next();
                 ServerInfo serverItem = (ServerInfo)me.getValue();
                 String strStorageGroup = "";

                 // A server whose name lookup throws is silently left out of the name.
                 String strServerName = serverItem._wServer.HostName();
                 strBuffStorageGroupName.append(strSeparator);
                 strBuffStorageGroupName.append(strServerName);

              }
              catch (Exception e)
              {
              }
           }

           String strStorageGroup = strBuffStorageGroupName.toString();
           // Cutting the prefix bounds its length, but the number appended below can make the name
           // longer.
           if (strStorageGroup.length() > nMaxLength)
              strPrefixNoRandom = strStorageGroup.substring(0, nMaxLength);
           else
              strPrefixNoRandom = strStorageGroup;

         // now check the existing storage group names and collect the numbers in use.
         boolean bBaseFound = false;
         JEV_VirtualArray[] awNavis =  _wVAFeature.
         EV_HasVirtualArray(
         new String[]{"Name"});
         // Only names that start with the prefix matter: an exact match means the base name is
         // taken, and a remainder that parses as an integer is recorded as a used number; other
         // remainders are ignored.
         for (int i = 0; i < awNavis.length; i++)
         {
            String strName = awNavis[i].Name();
            if (strName.startsWith(strPrefixNoRandom) == true)
            {
               if (strName.compareTo(strPrefixNoRandom) == 0)
                  bBaseFound = true;
               else
               {
                  String strValue = strName.substring(strPrefixNoRandom.length());
                  try
                  {
                     // if it is a value at all, use it to generate the new
                     // Storage Group name.
                     int nValue = Integer.parseInt(strValue);
                     arrUsedNumbers.add(new Integer(nValue));
                  }
                  catch (Exception e)
                  {
                  }
               }
            }
         }
         strGroupName.append(strPrefixNoRandom);
         // Example: with prefix P and existing groups P, P1 and P3, numbers 1 and 3 are in use and
         // the result is P2; if P itself does not exist, P is returned even when P1 exists.
         if (bBaseFound == true)
         {
            // append the first number not yet in use
            for (int i = 1; i < Integer.MAX_VALUE; i++)
            {
               if (arrUsedNumbers.contains(new Integer(i)) == false)
               {
                  strGroupName.append(
                     String.valueOf(i));
                  break;
               }
            }
         }
      }

      catch (Exception e)
      {
         JNfxLog.handleException(e, "WizardLUNAssignmentUtility._generateStorageGroupName()");
      }

      return strGroupName.toString();
   }

   /*
     Build a warning if snapshots are assigned together with their source LUN
     or with other snapshots of the same source LUN.
   */
   private static String addSameLUNtoStorageGroup(JEV_LU[] ajevNavis,
                                                  JEV_VirtualArray wArray)
   {
     // Builds the snapshot warning text, or an empty string when no conflict is found.
     String     str = "";

     try
     {
           Vector       vectSnapshots;
           Vector       vectSelfLuns;
           Vector       vectTemp;
           Vector       vectSource;

           // Selected LUNs come first, then, when a virtual array is given, the LUNs already in
           // it, so conflicts with a group's contents are found as well.
           vectSelfLuns   = new Vector();

           if (ajevNavis != null)
           {
               for (int i=0; i < ajevNavis.length; i++)
               {
                  vectSelfLuns.addElement(ajevNavis[i]);
               }
           }


          // For VA snapshots

           try
           {
           String[] astrNoProps = new String[2];
           astrNoProps[0] = "Name";
           astrNoProps[1] = "ObjectType";
           if (wArray != null)
           {
                JEV_LU[] ajevLUs =
                 wArray.EV_HasLU(astrNoProps);

                if (ajevLUs != null && ajevLUs.length > 0)
                for (int i = 0; i < ajevLUs.length; i++)
                {
                     vectSelfLuns.addElement(ajevLUs[i]);
                }
           }
           }
           catch (Exception ex)
           {
              JNfxLog.handleException(ex, "WizardUtilities.addSameLUNtoStorageGroup()");
           }

           vectSnapshots  = new Vector();
           vectTemp       = new Vector();
           vectSource = new Vector();

          // vectTemp holds the plain LUNs, vectSnapshots the snapshots and
          // vectSource the source LUN of each snapshot.
          int nObjectType;
          for (int i=0; i < vectSelfLuns.size(); i++)
          {
             JEV_LU wFullLU = (JEV_LU)vectSelfLuns.elementAt(i);

             if (wFullLU != null)
             {
                 nObjectType = 0;

                 try
                 {
                   String[] astrRequestedProps = new String[]
                   { "ObjectType" };
                   // ObjectType is refreshed before it is read; if that fails, the type stays 0
                   // and the LUN is treated as a plain LUN.
                   wFullLU.refreshProperties(astrRequestedProps);
                   nObjectType = (int)wFullLU.ObjectType();
                 }
                 catch (Exception e)
                 {
                   JNfxLog.handleException(e, "WizardUtilities.addSameLUNtoStorageGroup()");
                 }

                 INaviObject tmpLU = wFullLU.getNaviObject();

                 // 193 is the object type of a snapshot
                 if (nObjectType == 193)
                 {
                   // vectSource and vectSnapshots are filled together, so entry i of one belongs
                   // with entry i of the other, and getWarningMessage relies on this pairing; a
                   // snapshot whose source is not found is dropped from the check.
                   INaviObject src = getSrcLUN(tmpLU);

                   if (src != null)
                   {
                     vectSource.addElement(src);
                     vectSnapshots.addElement(tmpLU);
                   }
                }
                else
                {
                   vectTemp.addElement(tmpLU);
                }
             }
           }

           if (vectSource != null && vectSource.size() > 0)
           {
             if (vectSource.size() == vectSnapshots.size())
                str = getWarningMessage(vectTemp, vectSource, vectSnapshots);
           }
      }
      catch (Exception ex)
      {
          // Any exception, including one from the source lookup of a snapshot, drops the whole
          // warning and is only logged at debug level.
          JNfxLog.DEBUG("Exception caught in _addSameLUNtoStorageGroup().  " + ex.getMessage(),
             "WizardUtilities");
      }

      return str;
   }

   /**
    * Takes the first SLU info record of the snapshot and asks it for its source LU; an empty
    * record array throws, and an empty source list returns null.
    */
   private static INaviObject getSrcLUN(INaviObject snapshot)
        throws NaviAPIException, Exception
   {
     INaviObject LUN = null;
     JEV_LU[] lun = JEV_SLUFactory.Create(snapshot).NaviSnap_SnapShotHasEV_SLUInfo(null)[0]
        .NaviSnap_SnapShotHasSourceLU(new String[]{"Name", "WWN"});

     if (lun != null && lun.length > 0)
        LUN = lun[0].getNaviObject();

     return LUN;

   }

   /**
    * Removes entries from vSources and vSnaps, always at the same index in both so they stay
    * paired; after the first pass only snapshots whose source was not among vLuns remain.
    */
   private static String getWarningMessage(Vector vLuns,    // all  luns
                                           Vector vSources, // only source lun
                                           Vector vSnaps)   // only snapshots
   {
      String result = "";

      JNfxResourceManager rscMgr =
                             new JNfxResourceManager("StorageAssignmentWizard");
      boolean bAQuestion = false;

      try
      {

        // find out which luns have snapshot(s) with it.
        // vSources holds the source LUN of each snapshot in vSnaps.
        result = rscMgr.getString("SNAP_STR_RECOMMEND_TEXT");
        int indx = -1;
        INaviObject src = null;

        for (int i = 0; i < vLuns.size(); i++)
        {
           // indexOf relies on INaviObject equality to match a plain LUN with the source recorded
           // for a snapshot.
           indx = vSources.indexOf(vLuns.get(i));

           if (indx != -1)
           {
             // Example: plain LUN A selected together with its snapshots s1 and s2 adds one line
             // with the source-LUN label and A, then the snapshot label and s1, s2.
             bAQuestion = true;
             result = result + "     ";
             result = result + rscMgr.getString("SNAP_STR_SOURCE_LUN");
             result = result + "  ";
             src = (INaviObject)vLuns.get(i);
             result = result + src.getPropertyByName("name").getValue().getAsString();
             // Search all its children
             boolean bFirst = true;

             result = result + "   ";

             // Loops until no remaining snapshot has this source, so every snapshot of A lands on
             // the same line.
             while (indx != -1)
             {
                INaviObject snap = (INaviObject)vSnaps.remove(indx);
                vSources.remove(indx);

                if (snap != null)
                {
                   if (bFirst)
                   {
                      result = result + rscMgr.getString("SNAP_STR_SNAPSHOT");
                      result = result + "  ";
                      bFirst = false;
                   }
                   else
                      result = result + ", ";

                   result = result + snap.getPropertyByName("name").getValue().getAsString();
                }
                indx = vSources.indexOf(src);
             }
             result = result + "\n" + "\r";
           }
         }

         INaviObject src1 = null;
         INaviObject snap = null;

         indx = -1;

         // Second pass: the remaining snapshots are grouped by shared source. Example: s3 and s4
         // of an unselected LUN B give one line with the snapshot label and s3, s4, while a lone
         // snapshot s5 is removed without output.
         while (vSources.size() > 0)
         {
            // check whether other snapshots share this snapshot's source LUN.
            src1 = (INaviObject)vSources.remove(0);
            snap = (INaviObject)vSnaps.remove(0);

            indx = vSources.indexOf(src1);

            // given source have other snapshots
            if (indx != -1)
            {
                bAQuestion = true;
                result = result + "     ";
                result = result + rscMgr.getString("SNAP_STR_SNAPSHOT");
                result = result + "  ";
                result = result + snap.getPropertyByName("name").getValue().getAsString();

                while(indx != -1)
                {
                   INaviObject snapf = (INaviObject) vSnaps.remove(indx);
                   vSources.remove(indx);

                   if(null != snapf)
                   {
                      result = result + ", ";
                      result = result + snapf.getPropertyByName("name").getValue().getAsString();
                   }

                   indx = vSources.indexOf(src1);
                }
               result = result + "\n" + "\r";
            }
         }
      }
      catch(Exception ex)
      {
         JNfxLog.handleException(ex, "WizardLUNAssignmentUtility.getWarningMessage()");
      }
      // If no conflict line was added, the header text is discarded and an empty string returned,
      // so no dialog appears.
      if (false == bAQuestion)
      {
         result = "";
      }

     return result;
   }

 /**
  * Builds a clone warning from the conflicts found for the selected LUNs and looks names up by
  * WWN; the result is empty when no LUN is given or no conflict exists.
  */
 private String _getCloneSourceConflictMsg(JEV_LU[]            ajevLU,
                                           JEV_VirtualArray[]  ajevVAs)
  {
    String strRetVal = new String();

    if (ajevLU != null && ajevLU.length > 0)
    {
       // Keyed by WWN: a LUN whose WWN cannot be read is logged and left out, and for a duplicate
       // WWN the later LUN is kept.
       HashMap hashLUNs = new HashMap(ajevLU.length);
       for (int i = 0; i< ajevLU.length; i++)
       {
           try
           {
               String strWWN = ajevLU[i].WWN();
               hashLUNs.put(strWWN , ajevLU[i]);
           }
           catch (Exception e)
           {
               JNfxLog.handleException(e, "WizardLUNAssignmentUtility._getCloneSourceConflictMsg()");
           }
       }
       // The conflicts refer to LUNs by WWN, which is why the map has to be built first.
       ArrayList conflicts = WizardUtilities.findCloneConflicts(hashLUNs, _wSubsystem);

       if ( null != conflicts && conflicts.size() > 0)
       {
           StringBuffer strBuffer = new StringBuffer(_rscMgr.getString("CLONE_STR_RECOMMEND_TEXT"));
           for (int i = 0; i < conflicts.size(); i++)
           {
               WizardUtilities.CloneConflictTest test = (WizardUtilities.CloneConflictTest) conflicts.get(i);
               if(null != test)
               {
               // The source name is printed only when the source itself is among the selected
               // LUNs; the clone list follows in either case.
               if(test.bSourceSelected)
               {
                   strBuffer.append("\n     ");
                   strBuffer.append(_rscMgr.getString("CLONE_STR_SOURCE_LUN"));
                   strBuffer.append("\n          ");
                   String strLUN = new String();
                   try
                   {
                     // A WWN missing from the map gives null, so Name() throws; the exception is
                     // logged and an empty name is printed.
                     strLUN = ((JEV_LU) hashLUNs.get (test.strSourceWWN)).Name();
                   }
                   catch (Exception e)
                   {
                        JNfxLog.handleException(e, "WizardLUNAssignmentUtility._getCloneSourceConflictMsg() get JEV_LU Name");
                   }
                   strBuffer.append(strLUN);
               }
               strBuffer.append("\n     ");
               strBuffer.append(_rscMgr.getString("CLONE_STR_CLONES"));

               for (int j = 0; j < test.strCloneWWNs.size(); j++)
               {
                   strBuffer.append("\n          ");
                   String strLUN = new String();
                   try
                   {
                     strLUN = ((JEV_LU)hashLUNs.get(test.strCloneWWNs.get(j))).Name();
                   }
                   catch (Exception e)
                   {
                        JNfxLog.handleException(e, "WizardLUNAssignmentUtility._getCloneSourceConflictMsg() get JEV_LU Name");
                   }
                   strBuffer.append(strLUN);
               }
                   strBuffer.append("\n");
            }
           }
           strRetVal = strBuffer.toString();
        }
     }
    return strRetVal;
  }

}
