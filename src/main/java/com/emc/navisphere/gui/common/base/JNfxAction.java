/*
 * Base action handler for the Navisphere GUI that decides whether an action is shown or enabled
 * and turns its action sources into the Navi objects it works on. getDisplayEffectMask first
 * returns the disable value 2 (DISPOP_DISABLE) when a source carries a scope not backed by an
 * INaviObject. It then passes through validateRules, which runs the no-argument
 * validateDisplayRules and validateRules checks before letting the superclass compute the mask.
 * getNaviObjects resolves sources, getValidNaviObjects checks them against the object pool or
 * server service, and refreshProps batches property fetches. Smaller helpers wrap the scope, mode,
 * cursor and message services.
 */
package com.emc.navisphere.gui.common.base;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.clariionservices.systemObjService.EVServerService;
import com.emc.navisphere.commapi.cimapi.CIMDummyInstanceName;
import com.emc.navisphere.commapi.cimapi.CIMDummyObject;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchGetInstanceRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.GetInstanceRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.services.enterprisesectionservice.Scopes.FxScopeAction;
import com.emc.services.modeservice.IFxModeService;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import org.w3c.dom.Node;

public abstract class JNfxAction extends FxDefaultActionHandler {

  private static final String NEWLINE = "\n";

  /** Display masks: hidden, shown but disabled, shown and enabled. */
  public static final int DISPOP_HIDE = 0;
  public static final int DISPOP_DISABLE = 2;
  public static final int DISPOP_ENABLE = 3;

  public JNfxAction() {
    super();
  }

  public JNfxAction(final Node node) throws Exception {
    super(node);
  }

  public String getKey() {
    return super.getKey();
  }

  public void setKey(final String key) {
    super.setKey(key);
  }

  /**
   * Only extended sources whose action object is an IFxScope are inspected here, and one bad scope
   * disables the whole action whatever the other sources hold. A null array skips this loop and
   * goes straight to validateRules.
   */
  public int getDisplayEffectMask(final IFxActionSource[] actionSources) {
    if (actionSources != null) {
      for (int i = 0; i < actionSources.length; i++) {
        final IFxActionSource actionSource = actionSources[i];
        if(actionSource instanceof IFxExtendedActionSource) {
          final IFxExtendedActionSource ea =  (IFxExtendedActionSource)actionSource;
          Object o= ea.getActionObject();
          if (o!=null && o instanceof IFxScope) {
          IFxScope scope = (IFxScope)o;
          /*
           * Disable actions for scopes that are not backed by a Navi object
           */
          if (!(scope instanceof NaviScope)) return 2;
          if (!( ((NaviScope)scope).getBaseObject() instanceof INaviObject)) return 2;
        }
        }
      }
    }

    return validateRules(actionSources);
  }

  /**
   * The display-rule check runs whether or not actionSources is null, and either failing check
   * returns 2 before the superclass is asked. An overriding check can therefore only narrow the
   * result, never widen it.
   */
  protected int validateRules(final IFxActionSource[] actionSources) {
    if (actionSources != null) {
      if (!validateDisplayRules()) {
        return 2;
      }
    } else {
      if (!validateDisplayRules()) {
        return 2;
      }
    }

    if (!validateRules()) {
      return 2;
    }

    final int ret = super.getDisplayEffectMask(actionSources);
    return ret;
  }

  public void setWaitCursor(final boolean on) {
    JNfxRunEnvironment.setWaitCursor(on);
  }

  /**
   * The subsystem is looked up by the object's instance name, so object must not be null.
   */
  public INaviObject getSubsystem(final INaviObject object) {
    return TopLevelObjectManager.getSubsystem(object.getInstanceName());
  }

  /**
   * A missing selected subsystem is only logged at INFO and null is returned, so callers must
   * handle null.
   */
  public INaviObject getSubsystem() {
    final INaviObject obj = NaviScope.getSelectedSubsystemScope();
    if (obj == null) {
      FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.INFO,
                                                                    "JNfxAction class - getSubsystem: Can not get the subsystem");
    }
    return obj;
  }

  public IFxScope getCurrentScope() {
    // This looks up the ScopeService by name on every call and returns its current scope, unlike
    // getCurrentNaviScope, which returns the block scope.
    final IFxScopeService sc = (IFxScopeService) FxServiceFactory.getService("ScopeService");
    return sc.getCurrentScope();
  }

  /**
   * Returns the block scope.
   * 
   * @return IFxScope
   */
  public IFxScope getCurrentNaviScope() {
    return ScopeUtility.getBlockScope();
  }

  /**
   * The result is parallel to actionSources, with the same length and index, and null where a
   * source cannot be resolved; a null input returns null. Bare INaviInstanceName sources are
   * resolved through the object pool before any extended-source checks.
   */
  public INaviObject[] getNaviObjects(final IFxActionSource[] actionSources) {
    INaviObject[] naviObjects = null;

    if (actionSources != null) {
      naviObjects = new INaviObject[actionSources.length];

      for (int i = 0; i < actionSources.length; i++) {
        final IFxActionSource actionSource = actionSources[i];

        if (actionSource instanceof INaviInstanceName) {
          naviObjects[i] = ObjectPool.getInstance().getOrCreateObject((INaviInstanceName) actionSource);
        } else
        if (actionSource instanceof IFxExtendedActionSource) {
          final IFxExtendedActionSource eas = (IFxExtendedActionSource) actionSource;
          // The action object is tried as a NaviScope, a CIM dummy name, a plain instance name and
          // then a Navi object. FxScopeAction is consulted only when none of these match.
          if (eas.getActionObject() instanceof NaviScope) {
            if (((NaviScope) eas.getActionObject()).getBaseObject() instanceof INaviObject) {
              naviObjects[i] = ((NaviScope) eas.getActionObject()).getBaseObject();
            }
          } else if (eas.getActionObject() instanceof CIMDummyInstanceName) {
            final INaviObject obj = ObjectPool.getInstance().getOrCreateObject((INaviInstanceName) eas.getActionObject());
            final CIMDummyInstanceName dummy = (CIMDummyInstanceName) eas.getActionObject();
            // Only EV_DLU or EV_SnapLU dummies yield an entry, namely their LU object; other dummy
            // classes leave the slot null.
            if (dummy.classIsA("EV_DLU") || dummy.classIsA("EV_SnapLU")) {
              naviObjects[i] = CIMDummyObject.getLUFromDummyObj(obj);
            }
          } else
          if (eas.getActionObject() instanceof INaviInstanceName) {
            naviObjects[i] = ObjectPool.getInstance().getOrCreateObject((INaviInstanceName) eas.getActionObject());
          } else
          if (eas.getActionObject() instanceof INaviObject) {
            naviObjects[i] = (INaviObject) eas.getActionObject();
          } else
          if (eas instanceof FxScopeAction) {
            final IFxScope fxScope = ((FxScopeAction)eas).getScope();
            // Only the first BLOCK-type scope of a merged scope is used, and only when it is a
            // NaviDomainMember, whose subsystem object fills the slot.
            if (fxScope != null && fxScope instanceof IMergedScope) {
              final IFxScope [] scopes = ((IMergedScope)fxScope).getScopesOfType(IMergedScopeConnection.NodeType.BLOCK);
              if (scopes != null && scopes.length > 0 && scopes[0] != null && scopes[0] instanceof NaviDomainMember) {
                final NaviDomainMember member = (NaviDomainMember)scopes[0];
                naviObjects[i] = member.getSubSystemObject();
              }
            }
          }

        } else
        if (actionSource instanceof IFxActionSource) {
          // Any other source is cast straight to INaviObject, and the cast throws
          // ClassCastException if it is not one.
          naviObjects[i] = (INaviObject) actionSource;
        }
      }
    }

    return naviObjects;
  }

  public static boolean isEngMode() {
    boolean isEngMode = false;

    final IFxModeService ms = (IFxModeService) FxServiceFactory.getService("ModeService");
    // This is true only when the ModeService exists and its ENG_MODE mode is active; a missing
    // service yields false.
    if ((null != ms) && ms.getMode("ENG_MODE").isModeActive()) {
      isEngMode = true;
    }

    return isEngMode;
  }

  /**
   * @param naviObj
   * @param wizard
   */
  public void lauchAndOpenWizard(final INaviObject naviObj, final JNfxWizard wizard) {
    setWaitCursor(true);

    try {

      wizard.showModelessWindow(naviObj, new INaviObject[] { naviObj }, false);
    } catch (final Exception e) {
      FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR,
                                                                    "JNfxAction class - lauchAndOpenWizard: ", e);
    }
    setWaitCursor(false);
  }

  public void fireChangeEvent() {
    // post an action message to trigger a refresh
    JNfxMessageHelper.postActionMessage(null);
  }

  /**
   * Null entries are skipped. If any other object is missing, one error box titled title lists
   * them, a refresh is posted and null is returned; otherwise the same array comes back.
   */
  public INaviObject[] getValidNaviObjects(final INaviObject[] naviObjects, final String title, final String header1,
                                           final String header2) {
    if (naviObjects != null) {
      final StringBuffer msg = new StringBuffer();

      for (int i = 0; i < naviObjects.length; i++) {
        final INaviObject obj = naviObjects[i];

        if (obj != null) {
          boolean needHostId = false;

          // Only a server whose IsDMFArrayInitiatorRecord reads false is checked by HostID. A
          // server with it true, or whose read throws, and any other object are checked against
          // the object pool.
          if (obj.classIsA("EV_Server")) {
            try {
              final Boolean dmfSet = obj.getPropertyByName("IsDMFArrayInitiatorRecord").getValue().getAsBool();

              if (!dmfSet.booleanValue()) {
                needHostId = true;
              }
            } catch (final Exception e) {
              // property doesn't exist so let's continue to check for the HostID
              needHostId = false;
            }
          }

          if (needHostId) {
            final EVServerService serverService = (EVServerService) (Object) FxServiceFactory.getService("ServerService");

            // HostID is fetched only when it is not yet cached, and it must be present before its
            // value is used to find the server.
            if (obj.getPropertyByName("HostID") == null) {
              obj.refreshProperties(new String[] { "HostID" });
            }

            // Each missing object appends the same resource line, so two missing objects give two
            // identical lines in the message.
            if (serverService.getServer(obj.getPropertyValueByName("HostID")) == null) {
              msg.append(JNfxResourceManager.getInstance().getString("OBJECT_NOT_IN_OBJECT_POOL"));
              msg.append(JNfxAction.NEWLINE);
            }

          } else {
            if (ObjectPool.getInstance().getObject(obj.getInstanceName()) == null) {
              msg.append(JNfxResourceManager.getInstance().getString("OBJECT_NOT_IN_OBJECT_POOL"));
              msg.append(JNfxAction.NEWLINE);
            }
          }
        }
      }

      final String msgStr = msg.toString();

      // Trimming means a message of only whitespace counts as no error.
      if ((msgStr.trim().length() != 0)) {
        JNfxMessageBox.showErrorMessage(msg.toString(), title);

        JNfxMessageHelper.postActionMessage(null); // refresh the view
        return null;
      }
    }
    return naviObjects;
  }

  public static void refreshProps(final INaviObject[] naviObjects, final String[] props) {
    // Without forcing, only properties not yet present on an object are requested.
    refreshProps(naviObjects, props, false);
  }

  /**
   * One GetInstanceRequest is built per object and property pair: for two objects and three
   * properties with forceRequest true, six requests go in one batch, and nothing is sent when the
   * batch is empty. props must not be null when naviObjects is non-null, since its length is read.
   */
  public static void refreshProps(final INaviObject[] naviObjects, final String[] props, final boolean forceRequest) {
    final BatchGetInstanceRequest batch = new BatchGetInstanceRequest();

    if ((naviObjects != null) && (props.length > 0)) {
      for (int i = 0; i < naviObjects.length; i++) {
        if (naviObjects[i] != null) {
          for (int j = 0; j < props.length; j++) {
            if (forceRequest || (naviObjects[i].getPropertyByName(props[j]) == null)) {
              batch.addRequest(new GetInstanceRequest(naviObjects[i].getInstanceName(), new String[] { props[j] }));
            }
          }
        }
      }
    }

    if (batch.getRequests().length > 0) {
      batch.send();
    }
  }
}
