/*
 * Builds a GridBagLayout panel by moving one shared constraints object like a cursor. Each added
 * component takes the current cell, and the cursor then steps right or wraps to the start of the
 * next row. Fill, weight and insets set on the constraints stay in force for every later addition
 * until they are changed.
 */
package com.emc.navisphere.gui.common.utilities;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A utility for (hopefully) more efficiently making a GridBagLayout panel.
 */
public class JNfxGridBagPanel extends JPanel 
{

    private int INSETS_SPACE = 2;
    /**
     * GridBagLayout copies the constraints on each add, so changing them afterwards affects only
     * later components.
     */
    protected GridBagConstraints _c = new GridBagConstraints();


    /**
     * Constructor
     */
    public JNfxGridBagPanel()
    {
        init();
    }
    
    public JNfxGridBagPanel(String title)
    {
        init();
        setBorder(BorderFactory.createTitledBorder(title));
    }
    
    private void init()
    {
        setLayout(new GridBagLayout());
        _c.fill = GridBagConstraints.BOTH;
        _c.gridx = 0;
        _c.gridy = 0;
        _c.anchor = GridBagConstraints.NORTHWEST;
        _c.insets = new Insets(INSETS_SPACE,INSETS_SPACE,
                               INSETS_SPACE,INSETS_SPACE);
        _c.weightx = 1.0;
        _c.weighty = 1.0;
    }
        
    public void setFill(int fill)
    {
        _c.fill = fill;
    }

    /**
     * For example, addComp(a), addComp(b), addCompLn(c) places a, b and c in columns 0, 1 and 2 of
     * row 0, and the next component starts row 1.
     */
    public void addComp(JComponent comp)
    {
        add(comp, _c);
        _c.gridx++;
    }

    public void addComp(JComponent comp, double weightx)
    {
        // The new weight also applies to every component added later, not only to this one.
        _c.weightx = weightx;
        add(comp, _c);
        _c.gridx++;
    }

    public void addCompLn(JComponent comp)
    {
        add(comp, _c);
        _c.gridx = 0;
        _c.gridy++;
    }
    
    public void addCompLn(JComponent comp, double weighty)
    {
        _c.weighty = weighty;
        add(comp, _c);
        _c.gridx = 0;
        _c.gridy++;
    }
    
    public void addSpace(int x, int y)
    {
        add(Box.createRigidArea(new Dimension(x, y)), _c);
        _c.gridx++;
    }

    public void nextRow()
    {
        _c.gridx = 0;
        _c.gridy ++;
    }
    
    public void nextColumn()
    {
        _c.gridx++;
        // Moves to row 0 of the next column, so the components added after this call start from
        // the top.
        _c.gridy = 0;
    }
}
