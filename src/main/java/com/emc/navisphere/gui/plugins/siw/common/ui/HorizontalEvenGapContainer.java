/*
 * A horizontal Box that puts a fixed gap before every component added after the first. With the
 * default 5px and three components added, two 5px rigid areas are inserted.
 */
package com.emc.navisphere.gui.plugins.siw.common.ui;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;

public class HorizontalEvenGapContainer extends Box {
    private int _hgap;
    private final static int DEFAULT_HORIZONTAL_GAP = 5;
    private boolean _hasComponentAdded = false;
    
    public HorizontalEvenGapContainer(int hgap) {
        super(BoxLayout.X_AXIS);
        _hgap = hgap;
    }

    public HorizontalEvenGapContainer() {
        this(DEFAULT_HORIZONTAL_GAP);
    }
    
    @Override
    public Component add(Component component) {
        // The flag stops a leading gap from being added in front of the first component.
        if (_hasComponentAdded) {
            super.add(Box.createRigidArea(new Dimension(_hgap, 0)));
        } else {
            _hasComponentAdded = true;
        }
        return super.add(component);
    }
}
