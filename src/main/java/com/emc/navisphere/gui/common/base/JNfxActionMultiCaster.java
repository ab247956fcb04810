/*
 * Routes action calls to one of several JNfxAction handlers kept in a map. Built from XML, each
 * actionhandler child is loaded as a JNfxAction and paired by position with its node's objectclass
 * attribute. The first handler per object class is kept, and nodes without the attribute are
 * skipped. performAction and getDisplayEffectMask look up a handler by the key of the first action
 * source. Handlers added or removed later are keyed by their own getKey instead.
 */
package com.emc.navisphere.gui.common.base;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Node;

public class JNfxActionMultiCaster extends FxDefaultActionHandler {
  /**
   * This is a HashMap, so the order in which performAction's fallback reaches the handlers is
   * unspecified.
   */
  private HashMap<String,IFxActionHandler>_objectTypeToHandlerMap;
  private boolean _isKeyChecking = true;

  public JNfxActionMultiCaster(){
     super();
    _objectTypeToHandlerMap = new HashMap<String,IFxActionHandler>();
  }
  
  public JNfxActionMultiCaster(final Node node) throws Exception{
      super(node);
      _objectTypeToHandlerMap = new HashMap<String,IFxActionHandler>();
      try{
          final List actionHandlerList = FxXMLLoader.getObjects(node,"actionhandler",JNfxAction.class);
          final List actionHandlerNodeList = new ArrayList();
          
          final List nodeList = FxXMLLoader.getChildNodesByTagName(node,"actionhandler");
          // Handlers and nodes are matched by index, so the loaded objects must come back in the
          // same order as the child nodes.
          for(int count=0;count<nodeList.size();count++){
              final JNfxAction actionHandler = (JNfxAction)actionHandlerList.get(count);
              final Node actionHandlerNode = (Node)nodeList.get(count);
              final String objectType = FxXMLLoader.getAttributeValue(actionHandlerNode,"objectclass");
              if(_objectTypeToHandlerMap != null) {
                if(objectType != null && !_objectTypeToHandlerMap.containsKey(objectType))
                    _objectTypeToHandlerMap.put(objectType,actionHandler);
              }
          }
      }catch(final Exception ex){
          FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,"JNfxActionMultiCaster(node)",ex);
          // The failure is logged and then rethrown, so the multicaster is not constructed.
          throw ex;
      }
  }
  
  /**
   * When key checking is off, or no handler matches the first source's key, every registered
   * handler receives the same sources.
   */
  public void performAction(final IFxActionSource[] actionSources){
      
      if(_isKeyChecking) {
        final IFxActionHandler actionHandler = _objectTypeToHandlerMap.get(actionSources[0].getKey());
        if(actionHandler != null) {
          actionHandler.performAction(actionSources);
          return;
        }
      }
     final Iterator it = _objectTypeToHandlerMap.values().iterator();
     while(it.hasNext()) {
       ((IFxActionHandler)it.next()).performAction(actionSources);
     }
        
  }
  
  public int getDisplayEffectMask(final IFxActionSource[] actionSources){
      // 0 is DISPOP_HIDE, returned when no handler matches; unlike performAction there is no
      // fallback to other handlers, whatever the key-checking setting.
      int displayEffectMask = 0;
      final IFxActionHandler actionHandler = _objectTypeToHandlerMap.get(actionSources[0].getKey());
      if(actionHandler != null)
          displayEffectMask = actionHandler.getDisplayEffectMask(actionSources);
      return displayEffectMask;
  }

  public void setKeyChecking(boolean check) {
    _isKeyChecking = check;
  }
  
  public boolean getKeyChecking() {
    return _isKeyChecking;
  }
  
  public IFxActionHandler addActionHandler(JNfxAction actionhandler) {
    // This returns the handler previously stored under the same key, or null, and replaces it.
    return _objectTypeToHandlerMap.put(actionhandler.getKey(),actionhandler);
  }
  
  public IFxActionHandler removeActionHandler(JNfxAction actionhandler) {
    if (actionhandler != null) {
      return _objectTypeToHandlerMap.remove(actionhandler.getKey());
    }
    return null;
  }
}
