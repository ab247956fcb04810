package com.emc.navisphere.commapi.cimapi;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;

/**
 * registers change observers
 */
public class CIMObserver  implements INaviObserver {
  /** fires the event observer
     *
     * @param obj
     * @param indicObj
     * @param ourProperty - property that is registered
     */
     public void update(INaviObject obj, INaviObject indicObj,CIMObserverProperty ourProperty) {
    String propName = new String();
    // Types 1 to 3 get a label. Any other type prints with an empty label, and output goes to
    // standard output.
    if(ourProperty.getType() == 1)
        propName = "Change Observer";
    else if(ourProperty.getType() == 2)
        propName = "Addition Observer";
    else if(ourProperty.getType() == 3)
        propName = "Removal Observer";


        System.out.println(propName + " - Observer Fired");
    }


}
