/*
 * Message map for the AddingLunsToConsistencyGroup category; AddLunsDialog publishes its selected
 * LUNs under this category with ADDING_LUNS_ACTION as the action code.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.ConsistencyGroupProperties;

import com.emc.core.services.messageservice.FxAbstractMessageMap;

public class AddingLunsMessageMap extends FxAbstractMessageMap
{

  public static final String CATEGORY    = "AddingLunsToConsistencyGroup";

  public static final long   ADDING_LUNS_ACTION = 1;

  /**
   * Returns the message category handled by this map.
   *
   */
  public String getCategory()
  {
    return CATEGORY;
  }

}
