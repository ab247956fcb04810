/*
 * Message map whose getCategory always returns "domain-service-state"; CRITICAL_SYSTEM_REMOVED is
 * the single code it declares.
 */
package com.emc.navisphere.gui.plugins.directory;

import com.emc.core.services.messageservice.FxAbstractMessageMap;

public class DomainServiceStateMessageMap extends FxAbstractMessageMap {

    public static final String CATEGORY = "domain-service-state";

    public static final long CRITICAL_SYSTEM_REMOVED = 1;

    public DomainServiceStateMessageMap() {
        super();
    }

    public String getCategory() {
        return CATEGORY;
    }
}
