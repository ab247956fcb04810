/*
 * Builds a row of clickable labels from a LinkPaneDataModel, one per non-null Link, each followed
 * by a 5-pixel strut. Every label's action runs the shared LinkCommand with its own link's user
 * object. A null or empty model yields a single plain label with the supplied fallback text and
 * tool tip instead.
 */
package com.emc.navisphere.gui.plugins.siw.download.DownloadDialog;

import com.emc.navisphere.gui.plugins.siw.common.ui.LearnMoreLabel;

import java.awt.FlowLayout;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LinkPane extends JPanel {

    public LinkPane(
        LinkPaneDataModel model,
        final LinkCommand linkCommand,
        String missingLinksLabelText,
        String missingLinksLabelToolTip) {

        setBackground(SystemColor.window);

        setLayout(new FlowLayout());
        // The negative top inset lets the content start 4 pixels above the panel's top edge.
        setBorder(BorderFactory.createEmptyBorder(-4, 0, 0, 0));
        // A model whose list is null also reports a count of zero, so it takes this branch.
        if (model == null || model.getLinkCount() == 0) {
            JLabel missingLabel = new JLabel(missingLinksLabelText);
            missingLabel.setToolTipText(missingLinksLabelToolTip);
            add(missingLabel);
        } else {
            for (int i = 0; i < model.getLinkCount(); i++) {
                // Declared final so each anonymous action captures this iteration's link.
                final Link link = model.getLinkAt(i);
                if (link != null) {
                    LearnMoreLabel.LearnMoreAction learnMoreAction = new LearnMoreLabel.LearnMoreAction() {

                        public void learnMore() {
                            linkCommand.execute(link.getUserObject());
                        }
                    };
                    JLabel learnMoreLabel = LearnMoreLabel.create(link.getTitle(), learnMoreAction);
                    learnMoreLabel.setToolTipText(link.getToolTip());
                    add(learnMoreLabel, Float.valueOf(0.5f));
                    add(Box.createHorizontalStrut(5));
                }
            }
        }
        add(Box.createHorizontalGlue());
        // Sizes the panel to its content at once, so code that reads the size before a layout pass
        // sees the real size.
        setSize(getPreferredSize());
    }


}
