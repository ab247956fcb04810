/*
 * Wraps a base tree model in virtual display nodes and ties them to CIM traffic. As a
 * JNfxPreLoader it supplies instance and observer requests for inserted children. After each
 * insert, if enabled, an ExtendedInfoWorker sends extended-info and extended-info-observer
 * requests in chunks. Nodes built over CLARiiONTreeNode are JnfxPopulatedTreeNode instances that
 * register with the INaviStateManager and push state changes to their display builder. Observer
 * unregistration and extended-info sending both hold _lock, so they never overlap.
 */
package com.emc.navisphere.gui.jnfx.framework.corejnfx.model;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchAssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.gui.core.model.ICoreBaseTreeNode;
import com.emc.navisphere.gui.core.model.ICoreIDTreeModel;
import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.core.tree.DefaultCorePopulatedTreeModel;
import com.emc.navisphere.gui.core.tree.ICoreWrappingTreeNode;
import com.emc.navisphere.gui.core.utilities.ICoreDisplayable;
import com.emc.navisphere.gui.core.viewbuilders.ICoreDisplayBuilder;
import com.emc.navisphere.gui.core.viewbuilders.ICoreDisplayBuilderFactory;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.statemanager.INaviStateManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.statemanager.IStateChangeObserver;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.INaviDisplayBuilder;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.util.Collection;
import java.util.Collections;

import javax.swing.event.TreeModelEvent;

public class JnfxPopulatedTreeModel extends DefaultCorePopulatedTreeModel
    implements JNfxXMLModelConsolidator.JNfxPreLoader {
  protected INaviStateManager _stateManager = null;
  /**
   * Any runtime value other than exactly "on" turns extended info off; setExtendedInfoFlag can
   * change it later.
   */
  protected boolean _bExtendedInfo = JNfxRunEnvironment.getRuntimeProperty(
      "TreeExtendedInfo",
      "on").equals("on");

  /**
   * Gates every observer request this class adds, both in appendRequests and in
   * ExtendedInfoWorker; it follows the same exact-"on" rule.
   */
  protected boolean _bTreeIndications = JNfxRunEnvironment.getRuntimeProperty(
      "TreeChangeIndication",
      "on").equals("on");
  /**
   * Shared by all instances; sets how many children go into one extended-info batch, 100 by
   * default.
   */
  protected static int _nExtendedInfoChunkSize =
      JNfxRunEnvironment.getRuntimeProperty(
          "EXTENDED_INFO_CHUNK_SIZE",
          100);
  /**
   * Serializes ExtendedInfoWorker runs with removeAllObservers, so unregistering never interleaves
   * with a chunk being sent.
   */
  protected Object _lock = new Object();

  public JnfxPopulatedTreeModel(ICoreIDTreeModel baseModel,
                                ICoreDisplayBuilderFactory displayBldrfctry,
                                INaviStateManager stateManager) throws
      Exception {
    super(null, displayBldrfctry);
    // Must be set before any JnfxPopulatedTreeNode is created, since that node's constructor
    // registers with it.
    _stateManager = stateManager;
    setBaseModel(baseModel);
  }

  public void appendRequests(Object[] children,
                             Collection<IRequest> instanceRequests,
                             Collection<IRequest> observerRequests) {
    _logger.entering();
    // Nothing is added before the inherited _bInitialized flag is set or when children is null;
    // each child must be an ICoreBaseTreeNode, and children without a virtual node or an
    // INaviDisplayBuilder add nothing.
    if (_bInitialized && children != null) {
      for (int i = 0; i < children.length; i++) {
        ICoreDisplayable displayable = getVirtualChild( (ICoreBaseTreeNode)
            children[i]);
        if (displayable != null) {
          ICoreDisplayBuilder builder = displayable.getDisplayBuilder();
          if (builder instanceof INaviDisplayBuilder) {
            INaviDisplayBuilder nfxBuilder = (INaviDisplayBuilder) builder;
            Collections.addAll(instanceRequests,
                               nfxBuilder.getInstanceRequestObjects());
            // Observer requests are collected only while tree change indications are on; instance
            // requests are collected regardless.
            if (_bTreeIndications) {
              Collections.addAll(observerRequests,
                 nfxBuilder.getObserverRequestsObjects());
            }
          }
        }
      }
    }
    _logger.exiting();
  }

  public void treeNodesInserted(TreeModelEvent tme) {
    _logger.entering();

    // The inherited handling runs first; the worker then gets the inserted children if extended
    // info is on.
    super.treeNodesInserted(tme);
    if (_bExtendedInfo) {
      new ExtendedInfoWorker(tme.getChildren()).execute();

    }
    _logger.exiting();
  }

  public void setExtendedInfoFlag(boolean bShowExtendedInfo) {
    _bExtendedInfo = bShowExtendedInfo;
  }

  public void setChangeIndicationFlag(boolean bIndication) {
    _bTreeIndications = bIndication;
  }

  /**
   *
   * @param coreTreeNode ICoreBaseTreeNode
   * @throws Exception
   * @return ICoreWrappingTreeNode
   */
  protected ICoreWrappingTreeNode createVirtualTreeNode(ICoreBaseTreeNode
      coreTreeNode) throws Exception {
    ICoreWrappingTreeNode node = null;
    // Only CLARiiONTreeNode bases get the state-aware node; every other base, including null, goes
    // to the inherited factory.
    if (coreTreeNode != null && coreTreeNode instanceof CLARiiONTreeNode) {
      node = new JnfxPopulatedTreeNode( (ICoreIDTreeNode) coreTreeNode);
    }
    else {
      node = super.createVirtualTreeNode(coreTreeNode);
    }
    return node;
  }

  public void cleanup() {
    // Passing true makes removeAllObservers unregister every non-root node, not just detached
    // ones.
    removeAllObservers(true);
    super.cleanup();
  }

  public void treeStructureChanged(TreeModelEvent e) {
    // Passing false limits unregistering to nodes whose base node is gone or has no parent.
    removeAllObservers(false);
    super.treeStructureChanged(e);
  }

  protected void removeAllObservers(boolean all) {
    IFxThreadService threadService = (IFxThreadService) FxServiceFactory.
        getService("ThreadService");
    // The work is handed to the thread service and runs under _lock.
    threadService.execute(new Runnable() {
      public void run() {
        synchronized (_lock) {
          BatchObserverRequest request = new BatchObserverRequest(true);
          // toArray takes a snapshot of the virtual-child map, and all unregister requests go out
          // together in one send.
          Object[] nodes = _virtualChildMap.values().toArray();
          for (int i = 0; i < nodes.length; i++) {
            ICoreWrappingTreeNode wrappingNode =
                (ICoreWrappingTreeNode) nodes[i];
            // The root is never unregistered. Other nodes qualify when all is true or their base
            // node is null or detached, and only a JnfxPopulatedTreeNode with an
            // INaviDisplayBuilder contributes requests.
            if ( (wrappingNode.getBaseTreeNode() == null ||
                wrappingNode.getBaseTreeNode().getParent() == null || all) &&
                wrappingNode != getRoot()) {
              if (wrappingNode instanceof JnfxPopulatedTreeNode) {
                ICoreDisplayBuilder builder = ( (JnfxPopulatedTreeNode)
                    wrappingNode).getDisplayBuilder();
                if (builder instanceof INaviDisplayBuilder)
                  request.addRequest( ( (INaviDisplayBuilder) builder).
                      getUnRegObserverRequestObjs());
              }
            }
          }
          request.send();
        }
      }
    });
  }

  /**
   * Virtual node registered with the state manager for its core node from construction until
   * nodeRemoved; it forwards state changes to its display builder.
   */
  public class JnfxPopulatedTreeNode
      extends DefaultCorePopulatedTreeModel.PopulatedTreeNode implements
      IStateChangeObserver {
    public JnfxPopulatedTreeNode(ICoreIDTreeNode coreTreeNode) throws Exception {
      super(coreTreeNode);
      JnfxPopulatedTreeModel.this._stateManager.registerObserver(this.
          getCoreTreeNode(), this);
    }

    public void nodeRemoved() {
      super.nodeRemoved();
      JnfxPopulatedTreeModel.this._stateManager.deregisterObserver(this.
          getCoreTreeNode(), this);

    }

    public void stateChanged(int state) {
      // States are dropped when there is no builder or the builder is not an INaviDisplayBuilder.
      if (_displayBuilder != null && _displayBuilder instanceof
          INaviDisplayBuilder)
        ( (INaviDisplayBuilder) _displayBuilder).setState(state);
    }

  }

  public class ExtendedInfoWorker extends FxCoreNamedRunnable {
    Object[] _children = null;

    public ExtendedInfoWorker(Object[] children) {
      super("JnfxPopulatedTreeModel::ExtendedInfoWorker");
      // Works on a copy, so later changes to the event's array do not affect the run.
      _children = children.clone();
    }

    public void run() {
      synchronized (_lock) {
        int nNumChildren = _children.length;
        // There is one more pass than full chunks. With chunk size 100, 250 children give 3 passes
        // over j in [0,100), [100,200) and [200,250). 200 children also give 3 passes, but in the
        // third nStart equals nEnd, so its loops add nothing.
        int nNumRuns = (nNumChildren / _nExtendedInfoChunkSize) + 1;
        for (int i = 0; i < nNumRuns; i++) {
          int nStart = (i * _nExtendedInfoChunkSize);
          int nEnd = nStart + _nExtendedInfoChunkSize;
          if (nEnd > _children.length)
            nEnd = _children.length;
          // Send the requests in chunks of _nExtendedInfoChunkSize children,
          // walking the children from last to first.
          BatchAssociatorRequest response = new BatchAssociatorRequest();
          BatchObserverRequest observerTreeRequest = new BatchObserverRequest();
          response.setPriority(4);
          observerTreeRequest.setPriority(4);
          for (int j = nStart; j < nEnd; j++) {
            // The index nNumChildren-(j+1) walks from the end: with 250 children, j=0 reads index
            // 249 and j=249 reads index 0.
            ICoreBaseTreeNode node = (ICoreBaseTreeNode) _children[nNumChildren -
                                      (j + 1)];
            ICoreDisplayable dispalyable = getVirtualChild(node);
            if (dispalyable != null) {
              ICoreDisplayBuilder builder = dispalyable.getDisplayBuilder();
              if (builder instanceof INaviDisplayBuilder) {
                INaviDisplayBuilder nfxBuilder = (INaviDisplayBuilder) builder;
                response.addRequest(nfxBuilder.
                                           getExtendedInfoRequestObjects());
              }
            }
          }
          // A chunk's extended-info requests are sent before that chunk's observer requests are
          // gathered and sent, both at priority 4.
          response.send();
          for (int j = nStart; j < nEnd; j++) {
            ICoreBaseTreeNode node = (ICoreBaseTreeNode) _children[nNumChildren -
                                      (j + 1)];
            ICoreWrappingTreeNode dispalyNode = getVirtualChild(node);
            if (dispalyNode != null) {
              ICoreDisplayBuilder builder = dispalyNode.getDisplayBuilder();
              if (builder instanceof INaviDisplayBuilder) {
                INaviDisplayBuilder nfxBuilder = (INaviDisplayBuilder) builder;
                // Observer requests are added only while tree change indications are on; when they
                // are off, the empty request is still sent.
                if (_bTreeIndications)
                  observerTreeRequest.
                      addRequest(nfxBuilder.
                                 getExtendedInfoObserverRequestObjects());
              }
            }
          }
          observerTreeRequest.send();
        }
      }
    }
  }
}
