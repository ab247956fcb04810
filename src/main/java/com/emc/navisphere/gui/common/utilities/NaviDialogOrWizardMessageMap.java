/*
 * Message map that reports the NaviDialogOrWizard category and defines a single message id,
 * NAVI_DIALOG_OR_WIZARD_ACTION, with value 1.
 */
package com.emc.navisphere.gui.common.utilities;

import com.emc.core.services.messageservice.FxAbstractMessageMap;

public class NaviDialogOrWizardMessageMap extends FxAbstractMessageMap {

    public static final String CATEGORY = "NaviDialogOrWizard";

    public final static long NAVI_DIALOG_OR_WIZARD_ACTION = 1;

    public NaviDialogOrWizardMessageMap() {
        super();
    }

    public String getCategory() {
        return CATEGORY;
    }
}
