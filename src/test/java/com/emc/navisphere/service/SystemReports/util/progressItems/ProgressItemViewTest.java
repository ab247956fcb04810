package com.emc.navisphere.service.SystemReports.util.progressItems;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Test;

/**
 * The view of one progress item follows its model: a new custom component takes the place of the
 * old one.
 */
public class ProgressItemViewTest {
    @Test
    public void newCustomComponentReplacesTheOld() throws Exception {
        DefaultProgressItemModel model = new DefaultProgressItemModel();
        ProgressItemView view = new ProgressItemView(model, new JPanel());
        JLabel first = new JLabel("first");
        JLabel second = new JLabel("second");
        model.setCustomComponent(first);
        model.setCustomComponent(second);
        assertSame(view.getInformationPanel(), second.getParent());
        assertNull(first.getParent());
    }
}
