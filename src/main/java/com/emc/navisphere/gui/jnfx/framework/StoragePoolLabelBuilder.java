/*
 * Builds the tree-node label and icon for a storage pool by wrapping the node's navi object in a
 * thin-pool wrapper and reading its numeric state codes. loadLabel resolves the wrapper and its
 * name, then _getDisplayLabel dispatches on poolState to one per-state method. That method reads
 * activeOperation and operationState, picks a resource pattern and fills it through MessageFormat.
 * The capacity, RAID and drive helpers each turn a failed read into the not-available text, so one
 * bad property still leaves a complete detailed label. Each level catches exceptions, logs them
 * through the static logger, and falls back to a coarser label or to the inherited icon.
 */
package com.emc.navisphere.gui.jnfx.framework;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.DefaultNaviNodeDisplayBuilder;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPoolFactory;

import java.text.MessageFormat;

import javax.swing.Icon;

/**
 * Node display builder that replaces the default label with pool details and state, and replaces
 * the default icon only for one combination of state codes.
 */
public class StoragePoolLabelBuilder extends DefaultNaviNodeDisplayBuilder {

    /**
     * Static and shared by every instance, yet reassigned by each constructor call; it stays null
     * until the first builder is constructed.
     */
    private static IFxCoreLogger _logger = null;
    /**
     * Shared the same way as the logger; every JNFX_THIN_POOL_NODE_LABEL key used below is looked
     * up through this manager, so it must be set before any label or icon is loaded.
     */
    private static JNfxResourceManager _rscMgr = null;

	public StoragePoolLabelBuilder()
    {   
        // The returned instance is discarded, so this call matters only for what it does on the
        // manager ahead of the logger lookup that follows.
        FxCoreLogManager.getInstance();
        _logger = FxCoreLogManager.getCoreLogger(
            "com.emc.navisphere.gui.plugins.manager.provisioning.StoragePoolActions"
        );          
        _rscMgr = new JNfxResourceManager(
            "Framework"
        );
    }

    /**
     * Names exactly the wrapper properties that the label and icon code below reads: the three
     * state codes, the name, both capacities, the RAID type and the drive type list.
     */
    public String[] getLabelProperties()
    {
        return new String[] { "poolState", 
                              "activeOperation",
                              "operationState",
                              "niceName",
                              "totalCapacity",
                              "consumedCapacity",
                              "raidType",
                              "driveTypeList"
                            };
    }
    /**
     * Returns the unavailable text in three cases: no wrapper, a null or empty name, or any
     * exception while reading the name or building the label. Otherwise _getDisplayLabel supplies
     * the state-specific text.
     */
    public String loadLabel() {

        INaviObject naviObject = getNaviObject();
        String label = "";
        // The factory result can be null, which the check below handles before any property is
        // read.
        JNaviProvision_ThinPool thinPool = 
            JNaviProvision_ThinPoolFactory.Create(naviObject);

        if (thinPool != null) {
            try {
                String nickName = thinPool.niceName();
                // An empty name is treated like a missing one, so the label never shows a blank
                // name followed by details.
                if (nickName == null || nickName.length() == 0) {
                    return (_rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_UNAVAILABLE"));
                } else {
                    return(_getDisplayLabel(thinPool, nickName));
                }
            } catch (Exception e) {
                // This catch covers a failing niceName read and anything thrown from inside the
                // catch blocks of the helper methods.
                _logger.exception(e);
                return (_rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_UNAVAILABLE"));
            }
        } else {
            return (_rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_UNAVAILABLE"));
        }
    }

    /**
     * Shows the initializing layer for a ready pool whose initialization
     * has not completed yet.
     */
    public Icon loadIcon()
    {
        // Unlike loadLabel there is no null check here: a null wrapper makes poolState throw
        // NullPointerException, and the catch below then falls back to the inherited icon.
        INaviObject naviObject = getNaviObject();
        Icon icon = null;
        JNaviProvision_ThinPool thinPool =
            JNaviProvision_ThinPoolFactory.Create(naviObject);
        try {
            long state 	     = thinPool.poolState();
            long activeOp    = thinPool.activeOperation();
            long operationState = thinPool.operationState();
            // ready pool, initializing operation, not yet initialized
            if ((state == 2L) &&
                (activeOp == 1L) &&
                (operationState == 4L)) {
                // Same three codes for which _getReadyStateLabel shows the initializing text, so
                // the icon and the label agree. The layered icon combines the inherited
                // _iconBuilder's icon name and filters with the layer argument "1" and the node
                // state from the superclass.
                icon = _rscMgr.getLayeredIcon(_iconBuilder.getIconName(),
                    _iconBuilder.getFilterProperties(),
                    _iconBuilder.getFilterDisplay(),
                    Integer.toString(
                        1
                    ),
                    super.getState()
                );
            } else {
                // Any other combination, for example poolState 3 or activeOperation 2, keeps the
                // default icon.
                icon = super.loadIcon();
            }
        } catch (Exception e) {
           _logger.exception(e);
           // A failing state read degrades to the default icon rather than no icon.
           icon = super.loadIcon();
        }
        return(icon);
    }

    /**
     * Dispatches on poolState to one of five per-state methods. Any other value, or a failing
     * poolState read, yields the name-plus-state pattern filled with the no-extended-info text.
     */
    private String _getDisplayLabel(JNaviProvision_ThinPool thinPool,
                                    String nickName) {
        String label = "";
        try {
            long state 	     = thinPool.poolState();
            // The long is narrowed to int for the switch. Values 1 to 5 select a method; a value
            // such as 0 or 6 reaches the default branch.
            switch ((int)state) {
            case 1: // initializing
                label = _getInitializingStateLabel(thinPool, nickName);
                break;
            case 2: // ready
                label = _getReadyStateLabel(thinPool, nickName);
                break;
            case 3: // faulted
                label = _getFaultedStateLabel(thinPool, nickName);
                break;
            case 4: // offline
                label = _getOfflineStateLabel(thinPool, nickName);
                break;
            case 5: // destroying
                label = _getDestroyingStateLabel(thinPool, nickName);
                break;
            default:
                {
                    // Unknown pool states still show the name, paired with the no-extended-info
                    // text instead of capacities.
                    String labelPattern = 
                        _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_WITH_STATE");
                    String state_str = 
                        _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_NO_EXTENDED_INFO");
                    label = MessageFormat.format(labelPattern, 
                                (Object [])(new String[] { nickName, state_str }));
                }
            }
        } catch (Exception e) {
            // Reached mainly when poolState itself throws, since each per-state method catches its
            // own exceptions and returns a label.
            _logger.exception(e);
            String labelPattern = 
                _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_WITH_STATE");
            String state_str = 
                _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_NO_EXTENDED_INFO");
            label = MessageFormat.format(labelPattern, 
                        (Object [])(new String[] { nickName, state_str }));
        }
        return (label);
    }

    /**
     * Ready pools show a detailed label with state for expand and undo expand, a short
     * name-plus-state label for verify and for an unfinished initialization, and otherwise the
     * plain detailed label without state.
     */
    private String _getReadyStateLabel(JNaviProvision_ThinPool thinPool,
                                       String nickName) {
        String label = "";
        try {
            long activeOp    = thinPool.activeOperation();
            long operationState = thinPool.operationState();
            // All four detail strings are built before branching, even for the branches that use
            // only the two-argument pattern. Each helper absorbs its own failures, so a bad
            // capacity read never reaches the catch at the bottom.
            String capacity = _getUserCapacity(thinPool);
            String consumedCapacity = _getAllocatedCapacity(thinPool);
            String raidType = _getRAIDType(thinPool);
            String driveTypes = _getDriveTypes(thinPool);
            // The detail pattern takes six arguments in the order name, capacity, consumed
            // capacity, RAID type, drive types, state. operationState 10 selects the failed text;
            // any other value selects the in-progress text.
            if (activeOp == 2L) { // expand
                if (operationState == 10L) { // failed
                    String labelPattern =
                        _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_DETAIL_WITH_STATE");
                    String state =
                        _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_EXPAND_FAILED");
                    label = MessageFormat.format(labelPattern,
                        (Object [])(new String[] {nickName, capacity, consumedCapacity, raidType,
                                                  driveTypes, state}));
                } else {
                    String labelPattern =
                        _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_DETAIL_WITH_STATE");
                    String state =
                        _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_EXPANDING");
                    label = MessageFormat.format(labelPattern,
                        (Object [])(new String[] {nickName, capacity, consumedCapacity, raidType,
                                                  driveTypes, state}));
                }
            } else if (activeOp == 5L) { // undo expand
                // Same structure as the expand branch, with the undo-expand texts.
                if (operationState == 10L) {
                    String labelPattern =
                        _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_DETAIL_WITH_STATE");
                    String state =
                        _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_UNDO_EXPAND_FAILED");
                    label = MessageFormat.format(labelPattern,
                        (Object [])(new String[] {nickName, capacity, consumedCapacity, raidType,
                                                  driveTypes, state}));
                } else {
                    String labelPattern =
                        _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_DETAIL_WITH_STATE");
                    String state =
                        _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_UNDO_EXPANDING");
                    label = MessageFormat.format(labelPattern,
                        (Object [])(new String[] {nickName, capacity, consumedCapacity, raidType,
                                                  driveTypes, state}));
                }
            } else if (activeOp == 7L) { // verify
            	// Verify uses the two-argument pattern, so the capacities computed above are not
            	// shown while verifying.
            	if (operationState == 10L) {
            		String labelPattern =
            				_rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_WITH_STATE");
            		String state =
            				_rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_VERIFY_FAILED");
            		label = MessageFormat.format(labelPattern,
            				(Object [])(new String[] {nickName, state}));
            	} else {
            		String labelPattern =
            				_rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_WITH_STATE");
            		String state =
            				_rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_VERIFYING");
            		label = MessageFormat.format(labelPattern,
            				(Object [])(new String[] {nickName, state}));
            	}
            } else if ((activeOp == 1L) &&
                (operationState == 4L)) { // initializing, not yet initialized
                // Only this exact pairing shows the initializing text. activeOperation 1 with
                // operationState 3, for example, falls through to the plain label.
                String labelPattern =
                    _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_WITH_STATE");
                String state =
                    _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_INITIALIZING");
                label = MessageFormat.format(labelPattern,
                    (Object [])(new String[] {nickName, state}));

            } else {
                // The plain pattern takes five arguments and no state text. It covers
                // activeOperation values other than 1, 2, 5 and 7, for example 0.
                String labelPattern = _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL");
                label = MessageFormat.format(labelPattern,
                    (Object [])(new String[] {nickName, capacity, consumedCapacity,
                                              raidType, driveTypes}));
            }
        } catch (Exception e) {
            // Falls back to the name plus the no-extended-info text, dropping all capacity
            // details.
            _logger.exception(e);
            String labelPattern =
                _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_WITH_STATE");
            String state =
                _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_NO_EXTENDED_INFO");
            label = MessageFormat.format(labelPattern,
                (Object [])(new String[] {nickName, state}));
        }
        return (label);
    }

    /**
     * Only operationState decides here: 10 gives the initialize-failed text, and every other value
     * gives the initializing text. No capacity details are read.
     */
    private String _getInitializingStateLabel(JNaviProvision_ThinPool thinPool,
                                              String nickName) {
        String label = "";
        try {
            // activeOperation is not consulted for pools in this state.
            long operationState = thinPool.operationState();
            if (operationState == 10L) { // failed
                String labelPattern =
                    _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_WITH_STATE");
                String state =
                    _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_INITIALIZE_FAILED");
                label = MessageFormat.format(labelPattern,
                    (Object [])(new String[] {nickName, state}));
            } else { 	//initializing
                String labelPattern =
                    _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_WITH_STATE");
                String state =
                    _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_INITIALIZING");
                label = MessageFormat.format(labelPattern,
                    (Object [])(new String[] {nickName, state}));
            }
        } catch (Exception e) {
            _logger.exception(e);
            String labelPattern =
                _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_WITH_STATE");
            String state =
                _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_NO_EXTENDED_INFO");
            label = MessageFormat.format(labelPattern,
                (Object [])(new String[] {nickName, state}));
        }
        return (label);
    }

    /**
     * Mirrors _getReadyStateLabel without its initializing case, so activeOperation 1 with
     * operationState 4 gets the plain detailed label here.
     */
    private String _getFaultedStateLabel(JNaviProvision_ThinPool thinPool,
                                         String nickName) {
        String label = "";
        try {
            long activeOp    = thinPool.activeOperation();
            long operationState = thinPool.operationState();
            String capacity = _getUserCapacity(thinPool);
            String consumedCapacity = _getAllocatedCapacity(thinPool);
            String raidType = _getRAIDType(thinPool);
            String driveTypes = _getDriveTypes(thinPool);
            // Expand and undo expand use the six-argument detail pattern, with operationState 10
            // choosing the failed text.
            if (activeOp == 2L) { // expand
                if (operationState == 10L) { // failed
                    String labelPattern =
                        _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_DETAIL_WITH_STATE");
                    String state =
                        _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_EXPAND_FAILED");
                    label = MessageFormat.format(labelPattern,
                        (Object [])(new String[] {nickName, capacity, consumedCapacity, raidType,
                                                  driveTypes, state}));
                } else {
                    String labelPattern =
                        _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_DETAIL_WITH_STATE");
                    String state =
                        _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_EXPANDING");
                    label = MessageFormat.format(labelPattern,
                        (Object [])(new String[] {nickName, capacity, consumedCapacity, raidType,
                                                  driveTypes, state}));
                }
            } else 	if (activeOp == 5L) { // undo expand
                if (operationState == 10L) {
                    String labelPattern =
                        _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_DETAIL_WITH_STATE");
                    String state =
                        _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_UNDO_EXPAND_FAILED");
                    label = MessageFormat.format(labelPattern,
                        (Object [])(new String[] {nickName, capacity, consumedCapacity, raidType,
                                                  driveTypes, state}));
                } else {
                    String labelPattern =
                        _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_DETAIL_WITH_STATE");
                    String state =
                        _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_UNDO_EXPANDING");
                    label = MessageFormat.format(labelPattern,
                        (Object [])(new String[] {nickName, capacity, consumedCapacity, raidType,
                                                  driveTypes, state}));
                }
            } else if (activeOp == 7L) { // verify
            	// Verify again drops the capacities and shows only the name and the verify text.
            	if (operationState == 10L) {
            		String labelPattern =
            				_rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_WITH_STATE");
            		String state =
            				_rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_VERIFY_FAILED");
            		label = MessageFormat.format(labelPattern,
            				(Object [])(new String[] {nickName, state}));
            	} else {
            		String labelPattern =
            				_rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_WITH_STATE");
            		String state =
            				_rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_VERIFYING");
            		label = MessageFormat.format(labelPattern,
            				(Object [])(new String[] {nickName, state}));
            	}
            } else {
                // The plain pattern carries no state text, so in the default branch the label
                // itself does not mark the pool as faulted.
                String labelPattern = _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL");
                label = MessageFormat.format(labelPattern,
                    (Object [])(new String[] {nickName, capacity, consumedCapacity,
                                              raidType, driveTypes}));
            }
        } catch (Exception e) {
            // Same two-argument fallback as the other state methods when a state read throws.
            _logger.exception(e);
            String labelPattern =
                _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_WITH_STATE");
            String state =
                _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_NO_EXTENDED_INFO");
            label = MessageFormat.format(labelPattern,
                (Object [])(new String[] {nickName, state}));
        }
        return (label);
    }

    /**
     * Besides choosing the text, a failed destroy (operationState 10) writes back to the
     * underlying object. Every label load in that state clears its marked-for-deletion flag again.
     */
    private String _getDestroyingStateLabel(JNaviProvision_ThinPool thinPool,
                                            String nickName) {
        String label = "";
        try {
            long operationState = thinPool.operationState();
            if (operationState == 10L) { // failed
                // The wrapper's navi object is null-checked before the flag is cleared, so a
                // missing object still gets the destroy-failed label.
                INaviObject naviObj = thinPool.getNaviObject();
                if (naviObj != null) {
                	// Clearing the flag happens before the label is formatted, so it takes effect
                	// even if the pattern lookup below throws into the catch.
                	naviObj.setMarkedForDeletion(false);
                }
                String labelPattern =
                    _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_WITH_STATE");
                String state =
                    _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_DESTROY_FAILED");
                label = MessageFormat.format(labelPattern,
                    (Object [])(new String[] {nickName, state}));
            } else {
                // Any operationState other than 10, including 0, shows the destroying text.
                String labelPattern =
                    _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_WITH_STATE");
                String state =
                    _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_DESTROYING");
                label = MessageFormat.format(labelPattern,
                    (Object [])(new String[] {nickName, state}));
            }
        } catch (Exception e) {
            _logger.exception(e);
            String labelPattern =
                _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_WITH_STATE");
            String state =
                _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_NO_EXTENDED_INFO");
            label = MessageFormat.format(labelPattern,
                (Object [])(new String[] {nickName, state}));
        }
        return (label);
    }

    /**
     * Offline pools show short name-plus-state labels for recovery (activeOperation 6) and verify
     * (7), and the detailed label with the offline text otherwise.
     */
    private String _getOfflineStateLabel(JNaviProvision_ThinPool thinPool,
                                         String nickName) {
        String label = "";
        try {
            // As in the other detailed-state methods, all detail strings are built before the
            // branch, although the recovery and verify branches do not use them.
            long activeOp    = thinPool.activeOperation();
            long operationState = thinPool.operationState();
            String capacity = _getUserCapacity(thinPool);
            String allocatedCapacity = _getAllocatedCapacity(thinPool);
            String raidType = _getRAIDType(thinPool);
            String driveTypes = _getDriveTypes(thinPool);
            // operationState 10 selects the recovery-failed text; any other value shows
            // recovering.
            if (activeOp == 6L) { // recovery
                if (operationState == 10L) { // failed
                    String labelPattern =
                        _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_WITH_STATE");
                    String state =
                        _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_RECOVERY_FAILED");
                    label = MessageFormat.format(labelPattern,
                        (Object [])(new String[] {nickName, state}));
                } else {
                    String labelPattern =
                        _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_WITH_STATE");
                    String state =
                        _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_RECOVERING");
                    label = MessageFormat.format(labelPattern,
                        (Object [])(new String[] {nickName, state}));
                }
            } else if (activeOp == 7L) { // verify
            	if (operationState == 10L) {
            		String labelPattern =
            				_rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_WITH_STATE");
            		String state =
            				_rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_VERIFY_FAILED");
            		label = MessageFormat.format(labelPattern,
            				(Object [])(new String[] {nickName, state}));
            	} else {
            		String labelPattern =
            				_rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_WITH_STATE");
            		String state =
            				_rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_VERIFYING");
            		label = MessageFormat.format(labelPattern,
            				(Object [])(new String[] {nickName, state}));
            	}
            } else {
                // Unlike the ready and faulted defaults, this branch appends a state text, so an
                // offline pool with no active operation still says offline.
                String labelPattern =
                    _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_DETAIL_WITH_STATE");
                String state =
                    _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_OFFLINE");
                label = MessageFormat.format(labelPattern,
                    (Object [])(new String[] {nickName, capacity, allocatedCapacity, raidType,
                                              driveTypes, state}));
            }
        } catch (Exception e) {
            // A failing activeOperation or operationState read drops to the name plus
            // no-extended-info text.
            _logger.exception(e);
            String labelPattern =
                _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_WITH_STATE");
            String state =
                _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_NO_EXTENDED_INFO");
            label = MessageFormat.format(labelPattern,
                (Object [])(new String[] {nickName, state}));
        }
        return (label);
    }

    /**
     * Only an exception substitutes the not-available text. A null or empty string from DiskUtils
     * is returned unchanged, unlike in the three helpers below.
     */
    private String _getDriveTypes(JNaviProvision_ThinPool thinPool) {
        String driveTypesList = "";
        try {
            // The raw drive type list from the wrapper is passed straight to DiskUtils for
            // conversion into display text.
            driveTypesList = DiskUtils.getDriveTypesAsString(thinPool.driveTypeList());
        } catch (Exception e) {
            _logger.exception(e);
            driveTypesList =
                _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_NA");
        }
        return(driveTypesList);
    }

    /**
     * Formats totalCapacity for the detail patterns. A failing read or formatter, or a null or
     * empty result, becomes the not-available text, so the pattern argument is never blank.
     */
    private String _getUserCapacity(JNaviProvision_ThinPool thinPool) {
        String size = "";
        try {
            size = JNfxConversions.formatCapacity (thinPool.totalCapacity(), 2, true);
        } catch (Exception e) {
            _logger.exception(e);
            size = _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_NA");
        }
        // Also catches an empty string that the formatter returns without throwing.
        if (size == null || size.length() == 0) {
            size = _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_NA");
        }
        return (size);
    }

    /**
     * Same handling as _getUserCapacity, applied to consumedCapacity; the result fills the third
     * pattern argument.
     */
    private String _getAllocatedCapacity(JNaviProvision_ThinPool thinPool) {
        String size = "";
        try {
            size = JNfxConversions.formatCapacity (thinPool.consumedCapacity(), 2, true);
        } catch (Exception e) {
            _logger.exception(e);
            size = _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_NA");
        }
        // A null or empty formatted value becomes the not-available text here as well.
        if (size == null || size.length() == 0) {
            size = _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_NA");
        }
        return (size);
    }

    /**
     * Converts the raidType value through JNfxConversions. An exception, or a null or empty
     * conversion result, yields the not-available text.
     */
    private String _getRAIDType(JNaviProvision_ThinPool thinPool) {
        String raidType = "";
        try {
            raidType = JNfxConversions.getEnumRAIDTypeAsString(thinPool.raidType());
        } catch (Exception e) {
            _logger.exception(e);
            raidType = _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_NA");
        }
        // Guards against a conversion that returns null or empty for a RAID value it does not
        // recognize.
        if (raidType == null || raidType.length() == 0) {
            raidType = _rscMgr.getString("JNFX_THIN_POOL_NODE_LABEL_NA");
        }
        return (raidType);
    }
}
