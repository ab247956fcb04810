package com.emc.navisphere.gui.plugins.mappedraid.expandstoragewizard;

import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxStateMachine;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.StateMachine;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.plugins.mappedraid.LunWrapper;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDALUWrapper;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDFeatureWrapper;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDLUBaseWrapper;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDUtility;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;

import org.w3c.dom.Document;

/**
 * Holds the choices made across the expand-storage wizard steps, and in saveData turns them into
 * one create-ALU or expand-ALU call. Many fields use -1 to mean "not set by the user", and their
 * getters then fall back to the base LU's own value.
 */
public class ExpandStorageWizardData extends JNfxWizardData {

   private JNfxResourceManager _rscMgr	 	 = new JNfxResourceManager("MappedRAID");
   /**
    * The steps ask this state machine for the next step through getStateMachine().getNext.
    */
   private StateMachine _stateMachine = new JNfxStateMachine(this);
   private WizardNavigator _nav = null;
   private Document _doc = null;
   private boolean _engMode = false;
   private boolean _overwrite = false;  // ALU name being overwritten. default is no overwrite.
   private boolean _overwriteChosen = false;
   private boolean _useMaxCapacity = true;  // default.  User can set this to false in wizard UI.
   private MappedRAIDFeatureWrapper _wFeature = null;
   private INaviObject _subsystem = null;
   private JNfxVersionManager _versionManager =
	   JNfxVersionManager.getInstance();

   private MappedRAIDLUBaseWrapper _LUToExpandWrapper = null;
   private MappedRAIDLUBaseWrapper[] _LUNsToAdd = null;

   private String _hostname = "";
   long _LUNSizeInLU = 0L;
   int _RAIDTypeInLU = -1;

   String _ALUName = null;
   int _defaultOwningSPID = -1;      // -1 uses the owner of the base LU
   /**
    * Only setAutoAssign writes this field: 0 means off and 1 means on. While it is -1,
    * getAutoAssign reads the base LU's setting instead.
    */
   int _autoAssign = -1;	 // manages and default values for AutoAssign(checkbox)
   private int _expandPriority = -1; // 0 for high, 1 for medium, 2 for low
   int _capacityUnit = -1;

   /**
    * Sent to the array only when _useMaxCapacity is false. Otherwise a capacity of 0 is passed.
    */
   long _userCapacityInBlocks = 0L;
   int _alignmentOffset = 0;
   
   /**
    * A value below 0 means nothing is assigned yet. getElementSizeMultiplier then asks the feature
    * for its default stripe element size.
    */
   long _elementSizeMultiplier = -1;

   // element size used when the base LU does not provide one
   private static final long _defaultElementSize = 128;

   public static final boolean blockLargeLUN = true;

   // a user choice may be required among multiple objects (raid groups or
   // pools), we keep track of them and user selections through the following
   // data structures.
   // selected objects and available objects are Naviobjects
   // the hash keys are provided by user wizard logic
   private Hashtable _selectedObjects = new Hashtable();
   private Hashtable _availableObjects = new Hashtable();

   // error msg set by the wizard
   private String _errorMsg = "";

   // auto expand option, -1 when not set
   private int _autoExp = -1;
   private long _additionalLUNSize = 0L;

   // attribute used to store a selected ID of a RAIDGroup chosen during
   // the wizard either for expansion or creation of a new ALU.
   private int _selectedRgID = -1;

   // 0 when launched from the context menu, 1 when launched from the taskbar
   private int _callerID = -1;

   /**
    * Cleared when the subsystem's CIMOM passes the version check in the constructor or
    * addExpandInfo. The static blockLargeLUN is never changed.
    */
   public boolean _blockLargeLUN = true;

   // operation selected by the user: 0 not known, 1 expand LUN, 2 expand ALU.
   // The value is used as index into the _expandOpXMLStrings array.
   private int _expandOperation = 0;

   // -1 when not known yet, 0 for stripe, 1 for concat
   private int _expandType = -1;

   // 0 for one stripe, 1 for individual components
   private int _newLUNStriping = 0;

   // XML strings for the user choices, indexed by the values above.
   private static final String[] _expandOpXMLStrings = {"ExpandTypeNotKnown",
      "ExpandLUN", "ExpandALU"
   };

   private static final String[] _expandTypeXMLStrings = {"Stripe", "Concat"};
   private static final String[] _newLUNStripeXMLStrings = {"OneStripe",
      "IndivComponents"
   };
   public static final String strInvalidInputXML = "invalid";

   // Expand execution results
   public static final int expansionSuccess = 0;
   public static final int expansionFailure = 1;

   /**
    * Context-menu entry point, so the caller ID is 0. operationType becomes _expandOperation:
    * saveData expands an ALU for 2 and creates an ALU for any other value.
    */
   public ExpandStorageWizardData(MappedRAIDLUBaseWrapper baseLU,
      INaviObject subsys,
      MappedRAIDFeatureWrapper rFeature,
      int operationType) {

      _LUToExpandWrapper = baseLU;
      _subsystem = subsys;
      _wFeature = rFeature;
      _expandOperation = operationType;  // ExpandLUN or ExpandALU
      if (_versionManager.IsCimomAtLeastVersion(subsys,
	      "6.19.0")) {
	 _blockLargeLUN = false;
      }

      _doc = WizardBuilder.getInstance().getWizardXmlDoc("/wizards/mappedraid/mappedRAIDWizard.xml");
      _callerID = 0;
   }

   /**
    * Taskbar entry point, so the caller ID is 1. Base LU, subsystem and feature stay null until
    * addExpandInfo supplies them.
    */
   public ExpandStorageWizardData() {

      _doc = WizardBuilder.getInstance().getWizardXmlDoc("/wizards/mappedraid/mappedRAIDWizard.xml");
      _callerID = 1;

      // Call putWizardData so that the help topic names and
      // procedural words for menus can be derived dynamically.
      String wizardName = "mappedRAIDWizard";  // is used as prefix to the helptopic names
      this.putWizardData("wizard name", wizardName);
   }

   /**
   * Returns the resources for this wizard.
   *
   * @return JNfxResourceManager.
   */
   public JNfxResourceManager getResources() {
      return _rscMgr;
   }

   /**
   * getDocument
   * Returns the xml document for this wizard.
   */
   public Document getDocument() {
      return _doc;
   }  // end getDocument

   /**
   * getStateMachine
   * Returns the statemachine for this wizard.
   */
   @Override
   public StateMachine getStateMachine() {
      return _stateMachine;
   }  // end getStateMachine

   /**
   * setWizardNavigator
   * set navigator for this wizard.
   */
   public void setWizardNavigator(WizardNavigator nav) {
      _nav = nav;
   }

   /**
   * getWizardNavigator
   * Returns the navigator for this wizard.
   */
   @Override
   public WizardNavigator getWizardNavigator() {
      return _nav;
   }

   /**
   * setEngineeringMode
   * set the engineering mode for this wizard.
   */
   public void setEngineeringMode(boolean mode) {
      _engMode = mode;
   }

   /**
   * getEngineeringMode
   * get the engineering mode for this wizard.
   */
   public boolean getEngineeringMode() {
      return _engMode;
   }

   public INaviObject getSubsystem() {
      return _subsystem;
   }

   public MappedRAIDFeatureWrapper getMappedRAIDFeature() {
      return _wFeature;
   }

   public MappedRAIDLUBaseWrapper getBaseLU() {
      return _LUToExpandWrapper;
   }

   public void setBaseLU(INaviObject baseLUNObj) {
      if (baseLUNObj.classIsA("EV_LUN")) {
	 this._LUToExpandWrapper = new LunWrapper(baseLUNObj);
      } else if (baseLUNObj.classIsA("EV_ConcreteLU")) {
	 this._LUToExpandWrapper = new MappedRAIDALUWrapper(baseLUNObj);
      }
   }

   public void setLUNsToAdd(MappedRAIDLUBaseWrapper LUBaseWrappers[]) {
      this._LUNsToAdd = LUBaseWrappers;
   }

   public MappedRAIDLUBaseWrapper[] getLUNsToAdd() {
      return _LUNsToAdd;
   }

   /**
   * saveData
   * Does appropriate data commitment,
   * for this wizard.
   */
   public int saveData() {
      // The waiting message is appended first, and the branch below then updates that result row.
      // The return value is always expansionSuccess or expansionFailure.
      int result = expansionSuccess;

      String waitingMsg = _rscMgr.getString("MAPPED_RAID_OPERATION_WAITING");
      _resultsDoc.appendMessage(waitingMsg, 0,
	 3);

      // 2 is the "ExpandALU" entry of _expandOpXMLStrings. Both 0 and 1 create a new ALU over the
      // base LU.
      if (2 == getExpandOperation()) {
	 result = _expandALU();
      } else {
	 result = _createALU();
      }
      return result;
   }  // end saveData

   // ExpandStorage wizard can be launched from context menu or taskbar
   // CallerID can be set to distinguish between them
   public void setCallerID(int id) {
      _callerID = id;
   }

   public int getCallerID() {
      return _callerID;
   }

   /**
   * private extension of saveData to create an ALU and manage exceptions.
   */
   private int _createALU() {
      int result = expansionSuccess;
      ErrorWrapper error = null;
      boolean stripe;

      String errorMsg = "";
      String whyMsg = ""; // error message returned from CIM
      String msg = _rscMgr.getString("MAPPED_RAID_EXPAND_WIZARD_TITLE");

      try {
	 long defaultOwningSPID = getDefaultOwningSPID();
	 String WWNs[] = this._buildLUWWNList();
	 long aluCapacity;
	 // Only expand type 0 stripes. Both -1 (not chosen) and 1 concatenate.
	 if (0 == this.getExpandType()) {
	    stripe = true;
	 } else {
	    stripe = false;
	 }

	 // Stays null when the wizard has no base LU, as on the taskbar path before addExpandInfo.
	 String baseLUWWN = null;
	 if (null != this._LUToExpandWrapper) {
	    baseLUWWN = MappedRAIDUtility.getProperty((CIMObject) _LUToExpandWrapper.getObject(), "WWN");
	 }

	 // A capacity of 0 is what gets passed when the maximum-capacity option is set.
	 if (_useMaxCapacity) {
	    aluCapacity = 0;
	 } else {
	    aluCapacity = this._userCapacityInBlocks;
	 }

	 error = _wFeature.createALU(getALUName(),
	    this.getAlignmentOffset(),
	    aluCapacity,
	    baseLUWWN,
	    this.getElementSizeMultiplier(),
	    this.getAutoAssign(),
	    this.getAutoTrespass(),
	    defaultOwningSPID,
	    this.getExpandPriority(),
	    getOverwrite(),
	    stripe,
	    WWNs);

	 // update internal cache of the subsystem the browser used.
	 try {
	    // The poll runs before the result is checked, so the cached view refreshes on success and
	    // on failure. A poll failure is swallowed, so it cannot turn a completed create into a
	    // reported failure.
	    SubsystemInfo.pollSubsystem(_subsystem);
	 } catch (Exception e) {
	    // if we can't poll, so be it.
	 }

	 // If createALU returned null, the NullPointerException here goes to the catch below. Because
	 // error is null there, the "no more information" text is reported.
	 if (!error.getSuccess()) {
	    errorMsg = _rscMgr.getString("MAPPED_RAID_CREATE_FAILURE_FMT");
	    MessageFormat mf = new MessageFormat(errorMsg);
	    Object[] arg = {getALUName()};
	    whyMsg = error.Why();
	    JNfxLog.ERROR(whyMsg, "ExpandStorageWizardData._createALU");
	    StringBuffer fmtMsg = new StringBuffer(mf.format(arg));
	    fmtMsg.append(MappedRAIDUtility.newLine);

	    if (null != error.getCIMObject()) {
	       fmtMsg.append(whyMsg);
	       _resultsDoc.updateResultWithMessage(fmtMsg.toString(),
		  0,
		  0,
		  2);
	       result = expansionFailure;
	    } else {
	       fmtMsg.append(whyMsg);
	       _resultsDoc.updateResultWithMessage(fmtMsg.toString(),
		  0,
		  0,
		  2);
	       result = expansionFailure;
	    }
	 } else {
	    // successful create alu
	    errorMsg = _rscMgr.getString("MAPPED_RAID_CREATE_SUCCESS_FMT");
	    MessageFormat mf = new MessageFormat(errorMsg);
	    Object[] arg = {getALUName()};
	    String fmtMsg = mf.format(arg);
	    _resultsDoc.updateResultWithMessage(fmtMsg.toString() +
	       WizardUtilities.NEW_LINE,
	       0,
	       0,
	       0);

	    result = expansionSuccess;
	 }
      } catch (Exception e) {
	 // error is non-null only if the exception came after createALU returned, for example while
	 // formatting the message. Its Why text is then shown.
	 if (null != error) {
	    whyMsg = error.Why();
	 } else {
	    whyMsg = _rscMgr.getString("MAPPED_RAID_NO_MORE_INFORMATION_AVAILABLE");
	 }

	 // we caught an exception (beyond CIM Error Codes) for the create ALU row
	 errorMsg = _rscMgr.getString("MAPPED_RAID_CREATE_FAILURE_FMT");
	 MessageFormat mf = new MessageFormat(errorMsg);
	 Object[] arg = {getALUName()};
	 StringBuffer fmtMsg = new StringBuffer(mf.format(arg));
	 fmtMsg.append(MappedRAIDUtility.newLine);
	 fmtMsg.append(whyMsg);
	 MappedRAIDUtility.handleException(e,
	    "ExpandStorageWizardData._createALU");
	 _resultsDoc.updateResultWithMessage(fmtMsg.toString(),
	    0,
	    0,
	    2);
	 result = expansionFailure;
      }  // end try-catch call to wrapper.createALU
      return result;
   }

   /**
   * private extension of saveData to expand an ALU and manage exceptions.
   */
   private int _expandALU() {
      int result = expansionSuccess;
      ErrorWrapper error = null;
      boolean bStripe;

      String errorMsg = "";
      String whyMsg = ""; // error message returned from CIM
      String msg = _rscMgr.getString("MAPPED_RAID_EXPAND_WIZARD_TITLE");

      // wrap the base LU as an ALU to call expandALUComponents
      MappedRAIDALUWrapper aluWrapper = new MappedRAIDALUWrapper(this._LUToExpandWrapper.getObject());

      try {
	 String WWNs[] = this._buildLUWWNList();
	 long aluCapacity;

	 // Reads the field directly but follows the same rule as _createALU: only 0 stripes.
	 if (_expandType == 0) {
	    bStripe = true;
	 } else {
	    bStripe = false;
	 }

	 if (_useMaxCapacity) {
	    aluCapacity = 0;
	 } else {
	    aluCapacity = this._userCapacityInBlocks;
	 }

	 // The poll below runs for the same reason as in _createALU, whatever the expand result.
	 error = aluWrapper.expandALUComponents(WWNs, bStripe, aluCapacity);

	 // update internal cache of the subsystem the browser used.
	 try {
	    SubsystemInfo.pollSubsystem(_subsystem);
	 } catch (Exception e) {
	    // if we can't poll, so be it.
	 }
	 if (!error.getSuccess()) {
	    JNfxLog.ERROR(error.Why(), "ExpandStorageWizardData._expandALU");
	    errorMsg = _rscMgr.getString("MAPPED_RAID_EXPAND_FAILURE_FMT");
	    MessageFormat mf2 = new MessageFormat(errorMsg);
	    Object[] arg = {getALUName()};
	    whyMsg = error.Why();
	    JNfxLog.ERROR(whyMsg, "ExpandStorageWizardData._createALU");
	    StringBuffer fmtMsg2 = new StringBuffer(mf2.format(arg));
	    fmtMsg2.append(MappedRAIDUtility.newLine);

	    if (null != error.getCIMObject()) {
	       fmtMsg2.append(whyMsg);
	       _resultsDoc.updateResultWithMessage(fmtMsg2.toString(),
		  0,
		  0,
		  2);
	       result = expansionFailure;
	    } else {
	       fmtMsg2.append(whyMsg);
	       _resultsDoc.updateResultWithMessage(fmtMsg2.toString(),
		  0,
		  0,
		  2);
	       result = expansionFailure;
	    }
	 } else {
	    // successful expand alu
	    errorMsg = _rscMgr.getString("MAPPED_RAID_EXPAND_SUCCESS_FMT");
	    MessageFormat mf3 = new MessageFormat(errorMsg);
	    Object[] arg = {getALUName()};
	    String fmtMsg2 = mf3.format(arg);
	    _resultsDoc.updateResultWithMessage(fmtMsg2.toString() + MappedRAIDUtility.newLine + MappedRAIDUtility.newLine,
	       0,
	       0,
	       0);

	    result = expansionSuccess;
	 }
      } catch (Exception e) {
	 if (null != error) {
	    whyMsg = error.Why();
	 } else {
	    whyMsg = _rscMgr.getString("MAPPED_RAID_NO_MORE_INFORMATION_AVAILABLE");
	 }

	 // we caught an exception (beyond CIM Error Codes) for the expand ALU row
	 errorMsg = _rscMgr.getString("MAPPED_RAID_EXPAND_FAILURE_FMT");
	 MessageFormat mf9 = new MessageFormat(errorMsg);
	 Object[] arg = {getALUName()};
	 StringBuffer fmtMsg2 = new StringBuffer(mf9.format(arg));
	 fmtMsg2.append(MappedRAIDUtility.newLine);
	 fmtMsg2.append(whyMsg);
	 _resultsDoc.updateResultWithMessage(fmtMsg2.toString(),
	    0,
	    0,
	    2);
	 result = expansionFailure;
	 MappedRAIDUtility.handleException(e,
	    "ExpandStorageWizardData._expandALU");
      }  // end try-catch call to wrapper.expandALU
      return result;
   }

   /**
   * setExpandOperation
   * set the operation type for this instance of wizard.  The operation
   * type indicates whether we are to expand a base LUN or an ALU based
   * on user selection.
   */
   public void setExpandOperation(int newOperation) {
      _expandOperation = newOperation;
   }

   /**
   * getExpandOperation
   * Get the user's choice re whether to expand the base LUN or ALU
   * base on the user's selections after coming into the wizard.
   */
   public int getExpandOperation() {
      return _expandOperation;
   }	// end getExpandOperation()

   public String getExpandOperationAsStringForXML() {
      // Only negative values are guarded. A value above 2 throws ArrayIndexOutOfBoundsException.
      if (_expandOperation < 0) {
	 return strInvalidInputXML;
      }
      return _expandOpXMLStrings[_expandOperation];
   }

   /**
   * setExpandType
   * Set the user's choice re whether to concatenate or stripe new LUNS to the
   * base or exodus alu.
   */
   public void setExpandType(int newExpandType) {
      _expandType = newExpandType;
   }

   /**
   * getExpandType
   * Get the user's choice re whether to concatenate or stripe new LUNS to the
   * base or exodus alu.
   */
   public int getExpandType() {
      return _expandType;
   }

   /**
   * getExpandTypeAsStringForXML
   * Get the user's choice re whether to concatenate or stripe new LUNS to the
   * base or exodus alu.
   */
   public String getExpandTypeAsStringForXML() {
      // Only negative values are guarded. A value above 1 throws ArrayIndexOutOfBoundsException.
      if (_expandType < 0) {
	 return strInvalidInputXML;
      }
      return _expandTypeXMLStrings[_expandType];
   }

   /**
   * setNewLUNStriping
   * Accepts the user's choice re the striping of new LUNs; the value is
   * currently ignored.
   */
   public void setNewLUNStriping(int newStripeType) {
   }

   /**
   * getNewLUNStriping
   * Get the user's choice re whether the base LUN should get an exodus ALU (with
   * all the LUNS in one or multiple stripes.
   */
   public int getNewLUNStriping() {
      return _newLUNStriping;
   }

   public int getExpandPriority() {
      // 0 - High
      // 1 - Medium
      // 2 - Low (default)

      int priority = this._expandPriority;
      // An unset priority (-1) comes from the ALU when the base is an ALU. For a plain LU or no
      // base LU it defaults to 2 (low).
      if (priority < 0) {
	 if (this._LUToExpandWrapper instanceof MappedRAIDALUWrapper) {
	    priority = ((MappedRAIDALUWrapper) _LUToExpandWrapper).getExpandPriority();
	 } else {
	    priority = 2;  // low is default
	 }
      }
      return priority;
   }

   public void setExpandPriority(int priority) {
      this._expandPriority = priority;
   }

   /**
   * getNewLUNStripingAsStringForXML
   * Get the new LUN striping choice as an XML string.
   */
   public String getNewLUNStripingAsStringForXML() {
      if (_newLUNStriping < 0) {
	 return strInvalidInputXML;
      }
      return _newLUNStripeXMLStrings[_newLUNStriping];
   }

   public String getALUName() {
      // With no name set, the base LU's name is used, so an expand reports the existing ALU's
      // name. With neither a name nor a base LU, null is returned.
      if (null == _ALUName && null != this._LUToExpandWrapper) {
         return this._LUToExpandWrapper.getName();
      } else {
         return _ALUName;
      }
   }

   public void setALUName(String aluName) {
      // A null argument throws NullPointerException here. Surrounding spaces are dropped before
      // the name is stored.
      _ALUName = aluName.trim();
   }

   public boolean getAutoAssign() {
      boolean autoAssign = false;

      // If the value is unset and there is no base LU, _autoAssign > 0 is false, so the result is
      // false.
      if (_autoAssign < 0 && null != this._LUToExpandWrapper) {
	 autoAssign = _LUToExpandWrapper.getAutoAssign();
      } else {
         // user set theirs
         autoAssign = _autoAssign > 0;
      }
      return autoAssign;
   }

   public void setAutoAssign(boolean shouldBeEnabled) {
      if (false == shouldBeEnabled) {
         _autoAssign = 0;
      } else {
         _autoAssign = 1;
      }
   }

   private boolean getAutoTrespass() {
      boolean autoTrespass = false;
      if (null != this._LUToExpandWrapper) {
         autoTrespass = this._LUToExpandWrapper.getAutoAssign();
      }
      return autoTrespass;
   }

   public long getDefaultOwningSPID() {
      // -1 takes the base LU's owner. With no base LU, -1 is returned unchanged.
      if (_defaultOwningSPID < 0 && null != this._LUToExpandWrapper) {
	 return this._LUToExpandWrapper.getDefaultOwningSPID();
      } else {
	 // default owning assigned
	 return _defaultOwningSPID;
      }
   }

   public void setDefaultOwningSPID(int owningSPID) {
      _defaultOwningSPID = owningSPID;
   }

   public long getUserCapacityBlocks() {
      return _userCapacityInBlocks;
   }

   public void setUserCapacityBlocks(long userCapacityInBlocks) {
      this._userCapacityInBlocks = userCapacityInBlocks;
   }

   public int getAlignmentOffset() {
      return _alignmentOffset;
   }

   public long getElementSizeMultiplier() {
      long multiplier = 0;

      // If the value is unset and there is no feature, 0 is returned.
      if (this._elementSizeMultiplier < 0) {
	 // No value has been assigned yet.
	 if (this._wFeature != null) {
	    multiplier = this._wFeature.getDefaultStripeElementSize();
	 }
      } else {
	 multiplier = this._elementSizeMultiplier;
      }

      return multiplier;
   }

   public void setElementSizeMultiplier(long multiplier) {
      this._elementSizeMultiplier = multiplier;
   }
   
   public long getElementSize() {
        long elementSize = -1;
        // get the elementsize.   If this is for expand of a base lun,
        // we get the element size from the base lun.
        // If this is for expanding an ALU, we use the element size of the
        // ALU's component LUNs.

        if (this._LUToExpandWrapper != null) {
            if (this._LUToExpandWrapper instanceof MappedRAIDALUWrapper) {
                MappedRAIDALUWrapper aluWrapper = ((MappedRAIDALUWrapper) this._LUToExpandWrapper);
                elementSize = aluWrapper.getComponentLUNElementSize();
            } else {
                elementSize = this._LUToExpandWrapper.getElementSize();
                // this is for an expand lun
            }
        }
        // -1 results both from having no base LU and from a base that reports -1. Either way the
        // 128 default applies.
        if (elementSize == -1) {
            elementSize = _defaultElementSize; // default element size;
        }
        return elementSize;
   }

   public void setAlignmentOffset(int alignmentOffset) {
      this._alignmentOffset = alignmentOffset;
   }

   public int getCapacityUnit() {
      return _capacityUnit;
   }

   public void setCapacityUnit(int capacityUnit) {
      this._capacityUnit = capacityUnit;
   }

   public void setOverwrite(boolean overwrite) {
      _overwrite = overwrite;
   }

   public boolean getOverwrite() {
      return _overwrite;
   }

   public void setUserSelectedOverwrite(boolean overwriteChosen) {
      _overwriteChosen = overwriteChosen;
   }

   public boolean getUserSelectedOverwrite() {
      return _overwriteChosen;
   }

   public void setUseMaxCapacity(boolean useMaxCapacity) {
      this._useMaxCapacity = useMaxCapacity;
   }

   public boolean getUseMaxCapacity() {
      return _useMaxCapacity;
   }

   public long getMinUserCapacityBlocks() {
      long size = 0;
      if (null != _LUToExpandWrapper) {
	 size = _LUToExpandWrapper.getCapacity();
      }
      return size;
   }

   /**
    * Upper bound = starting size + (number of new LUNs x common new LUN size) + the additional
    * size when an auto-expand option is set. Example: base 1000 blocks and three new LUNs of 500
    * each give 1000 + 1500 = 2500. Mixed new sizes add 0. With no base LU the result is 0.
    */
   public long getMaxUserCapacityBlocks() {
      long maxAluSize = 0L;
      MappedRAIDALUWrapper aluWrapper;

      if (this._LUToExpandWrapper == null) {
	 return 0;
      }
      // Type 2 is treated as an ALU, and its available user capacity is the starting size instead
      // of the LU capacity.
      if (this._LUToExpandWrapper.getLUType() == 2) {
	 aluWrapper = new MappedRAIDALUWrapper(this._LUToExpandWrapper.getObject());
	 maxAluSize = aluWrapper.getAvailableUser();
      } else {
	 maxAluSize = this._LUToExpandWrapper.getCapacity();
      }

      int numAdditionalLUNs = 0;
      if (null != this._LUNsToAdd) {
	 numAdditionalLUNs = _LUNsToAdd.length;
      }

      try {
	 long smallestNewLUNSize;
	 smallestNewLUNSize = this._getNewLUNSize();
	 maxAluSize += (numAdditionalLUNs * smallestNewLUNSize);

	 // -1 means no auto-expand option is chosen, and then _additionalLUNSize is ignored even if
	 // set.
	 if (_autoExp != -1) {
	    maxAluSize += this._additionalLUNSize;
	 }
      } catch (Exception e) {
	 MappedRAIDUtility.handleException(e, "ExpandStorageWizardData.getMaxUserCapacity");
      }
      return maxAluSize;
   }

   public void setHostname(String hostname) {
      if (null != hostname) {
	 this._hostname = hostname;
      }
   }

   public String getHostname() {
      return _hostname;
   }

   public void setAvailableObjects(INaviObject[] objects, String key) {
      // Hashtable rejects null keys and values, so a null key or a null array throws
      // NullPointerException.
      _availableObjects.put(key, objects);
   }

   public INaviObject[] getAvailableObjects(String key) {
      return (INaviObject[]) _availableObjects.get(key);
   }

   public void setSelectedObject(INaviObject selectedObject, String key) {
      // Hashtable rejects null, so clearing a selection by passing null throws instead.
      _selectedObjects.put(key, selectedObject);
   }

   public INaviObject getSelectedObject(String key) {
      return (INaviObject) _selectedObjects.get(key);
   }

   // the following method will allow us to reuse the wizard for both invocation paths:
   //   invoked from context menu of a base lun
   //	  invoked from taskbar general task "Create Mapped" Raid
   public void addExpandInfo(MappedRAIDLUBaseWrapper baseLU,
      INaviObject subsys,
      MappedRAIDFeatureWrapper rFeature,
      int operationType) {

      this._LUToExpandWrapper = baseLU;
      this._subsystem = subsys;
      this._wFeature = rFeature;
      this._expandOperation = operationType;  // ExpandLUN or ExpandALU

      // Same version check as the constructor. Nothing sets the flag back to true, so a later call
      // with an older subsystem leaves it false.
      if (_versionManager.IsCimomAtLeastVersion(subsys,
	      "6.19.0")) {
	 this._blockLargeLUN = false;
      }
   }

   public String getErrorTitle() {
      String msg = "Expand Wizard Error";
      return msg;
   }

   public String getErrorMsg() {
      String errorMsg = "";

      return errorMsg;
   }

   public void setErrorMsg(String errorMsg) {
      this._errorMsg = errorMsg;
   }

   public boolean getBlockLargeLUNs() {
      return _blockLargeLUN;
   }

   public void setAutoExpandOption(int newAutoExp) {
      this._autoExp = newAutoExp;
   }

   public int getAutoExpandOption() {
      return _autoExp;
   }

   public void setAdditionalLUNSize(long size) {
      this._additionalLUNSize = size;
   }

   public long getAdditionalLUNSize() {
      return _additionalLUNSize;
   }

   public void setSelectedRAIDGroupID(int newRgID) {
      this._selectedRgID = newRgID;
   }

   public int getSelectedRAIDGroupID() {
      return _selectedRgID;
   }

   /**
    * Returns the capacity shared by all new LUNs. Returns 0 when the list is null, empty or mixed:
    * 500,500,500 gives 500, and 500,600 gives 0. The finally block does not change a 0 that is
    * already being returned. If a later capacity read throws, the first capacity is returned.
    */
   private long _getNewLUNSize() {
      long smallestSize = 0L;
      long lastSize = 0L;

      if (null==_LUNsToAdd || 0==_LUNsToAdd.length) {
	 return 0;
      }

      // The first capacity is read outside the try, so an exception here reaches the caller.
      // getMaxUserCapacityBlocks catches it.
      lastSize = _LUNsToAdd[0].getCapacity();
      smallestSize = lastSize;

      try {
	 for (int i = 1; i < _LUNsToAdd.length; i++) {
	    if (_LUNsToAdd[i].getCapacity() != lastSize) {
	       // not all new luns are the same size.
	       return 0;
	    }
	 }
      } catch (Exception e) {
	 MappedRAIDUtility.handleException(e, "ExpandStorageWizardData._getSmallestNewLUNSize");
      } finally {
	 // return the common size of the LUNs
	 smallestSize = lastSize;
      }
      return smallestSize;
   }

   // builds an array of WWNs for the new LUs to be added to an ALU
   // Used for both createALU and expandALU methods
   private String[] _buildLUWWNList() {
      // WWNs keep the order of _LUNsToAdd. A null list gives an empty array, never null.
      ArrayList arrayWWNs = new ArrayList();

      if (null != this._LUNsToAdd) {
	 int thisLUN = 0;
	 int maxNumberofLUNs = this._LUNsToAdd.length;
	 for (thisLUN = 0; thisLUN < maxNumberofLUNs; thisLUN++) {
	    arrayWWNs.add(this._LUNsToAdd[thisLUN].getWWN());
	 }
      }
      return (String[]) arrayWWNs.toArray(new String[0]);
   }  // end method _buildLUWWNList
}
