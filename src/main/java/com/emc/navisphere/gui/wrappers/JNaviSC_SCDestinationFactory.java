/*
 * Builds JNaviSC_SCDestination wrappers. The three shorter Create overloads fill in defaults and
 * chain to the four-argument form. That form wraps the object only when its CIM class is
 * NaviSC_SCDestination or EV_DMFDestination, and returns null otherwise.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviSC_SCDestinationFactory
{

  static public JNaviSC_SCDestination Create ( INaviObject naviObject )
  {
    return Create ( naviObject ,
                    false ,    // no refresh
                    null       // no property list
                  ) ;  // NaviSC_SCDestinationFactory.Create
  }

  static public JNaviSC_SCDestination Create ( INaviObject naviObject ,
                                               boolean refresh
                                             )
  {
    return Create ( naviObject ,
                    refresh ,
                    null       // no property list
                  ) ;  // NaviSC_SCDestinationFactory.Create
  }

  static public JNaviSC_SCDestination Create ( INaviObject naviObject ,
                                               String[] propertiesToRefresh
                                             )
  {
    // Supplying a property list implies refresh true. The one- and two-argument forms pass a null
    // list.
    return Create ( naviObject ,
                    true ,    // yes refresh
                    propertiesToRefresh      // property list
                  ) ;  // NaviSC_SCDestinationFactory.Create
  }

  static public JNaviSC_SCDestination Create ( INaviObject naviObject ,
                                               boolean refresh ,
                                               String[] propertiesToRefresh
                                             )
  {
    JNaviSC_SCDestination naviSC_SCDestination = null ;
    // naviObject must be non-null because its instance name is read here. Callers must handle a
    // null result for any other class name, for example an object of class
    // NaviSC_SCCopyDescriptor.
    String className = naviObject.getInstanceName () .getClassName () ;
    if ( className.equals ( "NaviSC_SCDestination" ) ||
        className.equals ( "EV_DMFDestination" )
       )
    {
      naviSC_SCDestination = new JNaviSC_SCDestination ( naviObject , refresh , propertiesToRefresh ) ;
    }
    return naviSC_SCDestination ;
  }

} // public class JNaviSC_SCDestinationFactory

// End of file.
