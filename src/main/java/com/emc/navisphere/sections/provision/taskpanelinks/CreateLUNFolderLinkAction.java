/*
 * Task-panel link for creating a LUN folder, which reuses the folder actions and changes only the
 * display decision.
 */
package com.emc.navisphere.sections.provision.taskpanelinks;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.gui.plugins.manager.Folder.FolderActions;

import org.w3c.dom.Node;

public class CreateLUNFolderLinkAction extends FolderActions {
    public CreateLUNFolderLinkAction(Node node) throws Exception {
        super(node);
    }

    public int getDisplayEffectMask(IFxActionSource[] sources) {
        // The result depends on validateRules alone: 0 when the rules fail, otherwise 3.
        if (!this.validateRules()) {
            return 0;
        }
        return 3;
    }

}
