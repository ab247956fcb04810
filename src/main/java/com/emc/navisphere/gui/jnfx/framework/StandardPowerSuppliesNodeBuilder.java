package com.emc.navisphere.gui.jnfx.framework;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.IModelBuilderListener;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;

import org.w3c.dom.Node;

/**
 * Node builder for the Power Supplies node in standard view. Bigfoot subsystems that are not HA
 * get no node.
 */
public class StandardPowerSuppliesNodeBuilder extends DefaultObserverBuilder
{
  public INaviObject[] initialize(IModelBuilderListener node, Node configElement)
  {
    INaviObject subsys = node.getSubsystem();
    // Only Bigfoot subsystems are checked for IsNonHA. All other subsystems always go on to the
    // superclass.
    if ( TopLevelObjectManager.isBigfootSubsys(subsys) == true )
    {
      // If IsNonHA cannot be read, the flag stays false and the node is built as for an HA
      // subsystem.
      boolean isNonHA = false;
      try {
        isNonHA = subsys.getPropertyByName("IsNonHA").getValue().getAsBool();
      } catch ( Exception e)
      {
        IFxCoreLogger logger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());
        logger.log(FxCoreLevel.ERROR, "Unable to get NonHA information");
      }
      // Non-HA Bigfoot subsystems return null instead of the superclass result.
      if (isNonHA)
        return null;
    }

    // For Bigfoot systems, need to display the power supplies node only if it is HA.
    return super.initialize(node, configElement);
  }

}
