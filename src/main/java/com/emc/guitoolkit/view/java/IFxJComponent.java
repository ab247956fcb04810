/*
 * Declares, as an interface, the public methods of javax.swing.JComponent, so code can work with a
 * Swing-backed view through this type instead of the concrete class. Each signature here matches a
 * public JComponent method, so a class that extends JComponent and implements this interface gets
 * every method declared here by inheritance. The methods marked @Override restate ones already
 * declared by IFxContainer or its superinterfaces. The interface holds no state and requires no
 * call order of its own.
 */
package com.emc.guitoolkit.view.java;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.VetoableChangeListener;
import java.util.EventListener;
import java.util.Set;

import javax.accessibility.AccessibleContext;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.InputVerifier;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.JToolTip;
import javax.swing.KeyStroke;
import javax.swing.TransferHandler;
import javax.swing.border.Border;
import javax.swing.event.AncestorListener;

public interface IFxJComponent extends IFxContainer
{
    public void setInheritsPopupMenu(boolean value);

    public boolean getInheritsPopupMenu();

    public void setComponentPopupMenu(JPopupMenu popup);

    public JPopupMenu getComponentPopupMenu();

    public boolean getAutoscrolls();

    /**
     * Following JComponent, the passed Insets is filled and returned, and a new one is allocated
     * only when the argument is null.
     */
    public Insets getInsets(Insets insets);

    @Override
    public float getAlignmentY();

    public void setAlignmentY(float alignmentY);

    @Override
    public float getAlignmentX();

    public void setAlignmentX(float alignmentX);

    public InputVerifier getInputVerifier();

    public void setInputVerifier(InputVerifier inputVerifier);

    public int getDebugGraphicsOptions();

    public void setDebugGraphicsOptions(int debugOptions);

    /**
     * aCondition takes one of JComponent's WHEN_FOCUSED, WHEN_ANCESTOR_OF_FOCUSED_COMPONENT or
     * WHEN_IN_FOCUSED_WINDOW constants, which decide when the keystroke fires the listener.
     */
    public void registerKeyboardAction(ActionListener anAction, String aCommand,
        KeyStroke aKeyStroke, int aCondition);

    public KeyStroke[] getRegisteredKeyStrokes();

    public int getConditionForKeyStroke(KeyStroke aKeyStroke);

    public ActionListener getActionForKeyStroke(KeyStroke aKeyStroke);

    public void resetKeyboardActions();

    /**
     * The condition uses the same three WHEN_ constants, and the no-argument form below returns
     * the WHEN_FOCUSED map.
     */
    public InputMap getInputMap(int condition);

    public InputMap getInputMap();

    public void setActionMap(ActionMap am);

    public ActionMap getActionMap();

    /**
     * As in Component, returns the baseline for the given size, or a negative value when there is
     * none.
     */
    @Override
    public int getBaseline(int width, int height);

    @Override
    public void setEnabled(boolean enabled);

    @Override
    public void setForeground(Color fg);

    @Override
    public void setBackground(Color bg);

    @Override
    public void setFont(Font font);

    public void setToolTipText(String text);

    /**
     * Takes the mouse event so the tooltip can vary with pointer position, while the no-argument
     * getToolTipText returns the fixed text.
     */
    public String getToolTipText(MouseEvent event);

    public Point getToolTipLocation(MouseEvent event);

    public Point getPopupLocation(MouseEvent event);

    public JToolTip createToolTip();

    public void scrollRectToVisible(Rectangle aRect);

    public void setAutoscrolls(boolean autoscrolls);

    public void setTransferHandler(TransferHandler newHandler);

    public TransferHandler getTransferHandler();

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener);

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener);

    public AccessibleContext getAccessibleContext();

    public String getToolTipText();

    public Object getClientProperty(Object key);

    /**
     * Client properties form a per-component key/value store, and in JComponent a null value
     * removes the key.
     */
    public void putClientProperty(Object key, Object value);

    @Override
    public void setFocusTraversalKeys(int key, Set<? extends AWTKeyStroke> keystrokes);

    /**
     * The rv variants write the result into the passed object and return it to spare an
     * allocation, and JComponent allocates a new one only when rv is null.
     */
    @Override
    public Rectangle getBounds(Rectangle rv);

    @Override
    public Dimension getSize(Dimension rv);

    @Override
    public Point getLocation(Point rv);

    @Override
    public int getX();

    @Override
    public int getY();

    @Override
    public int getWidth();

    @Override
    public int getHeight();

    @Override
    public boolean isOpaque();

    public void setOpaque(boolean isOpaque);

    /**
     * Writes into the argument the intersection of this component's bounds with those of its
     * ancestors, while getVisibleRect returns a new rectangle.
     */
    public void computeVisibleRect(Rectangle visibleRect);

    public Rectangle getVisibleRect();

    /**
     * These typed overloads box the primitives, and no event reaches the listeners when the old
     * and new values are equal.
     */
    public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue);

    public void firePropertyChange(String propertyName, int oldValue, int newValue);

    @Override
    public void firePropertyChange(String propertyName, char oldValue, char newValue);

    /**
     * Vetoable listeners can reject a change by throwing PropertyVetoException, unlike plain
     * property listeners.
     */
    public void addVetoableChangeListener(VetoableChangeListener listener);

    public void removeVetoableChangeListener(VetoableChangeListener listener);

    public VetoableChangeListener[] getVetoableChangeListeners();

    public Container getTopLevelAncestor();

    public void addAncestorListener(AncestorListener listener);

    public void removeAncestorListener(AncestorListener listener);

    public AncestorListener[] getAncestorListeners();

    @Override
    public <T extends EventListener> T[] getListeners(Class<T> listenerType);

    @Override
    public void removeNotify();

    /**
     * tm is the maximum delay in milliseconds before painting, and the area is in this component's
     * coordinates.
     */
    @Override
    public void repaint(long tm, int x, int y, int width, int height);

    public void repaint(Rectangle r);

    public void updateUI();

    public String getUIClassID();

    public boolean isValidateRoot();

    public boolean isOptimizedDrawingEnabled();

    /**
     * Paints the area synchronously instead of queuing a repaint request.
     */
    public void paintImmediately(int x, int y, int w, int h);

    public void paintImmediately(Rectangle r);

    public void setDoubleBuffered(boolean aFlag);

    @Override
    public boolean isDoubleBuffered();

    public JRootPane getRootPane();

    @Override
    public void update(Graphics g);

    @Override
    public void paint(Graphics g);

    @Override
    public void printAll(Graphics g);

    @Override
    public void print(Graphics g);

    public boolean isPaintingForPrint();

    public boolean isPaintingTile();

    public void setRequestFocusEnabled(boolean b);

    public boolean isRequestFocusEnabled();

    @Override
    public void requestFocus();

    /**
     * temporary marks a focus change expected to be undone, and the result is false when the
     * request is sure to fail.
     */
    public boolean requestFocus(boolean temporary);

    @Override
    public boolean requestFocusInWindow();

    public void grabFocus();

    public boolean getVerifyInputWhenFocusTarget();

    public void setVerifyInputWhenFocusTarget(boolean verifyInputWhenFocusTarget);

    @Override
    public FontMetrics getFontMetrics(Font font);

    @Override
    public boolean contains(int x, int y);

    public void setBorder(Border border);

    @Override
    public Insets getInsets();

    /**
     * A size set through the setters below replaces the one the UI delegate would compute, and
     * setting null restores the computed value.
     */
    @Override
    public Dimension getPreferredSize();

    @Override
    public void setPreferredSize(Dimension preferredSize);

    @Override
    public Dimension getMaximumSize();

    @Override
    public void setMaximumSize(Dimension maximumSize);

    @Override
    public Dimension getMinimumSize();

    @Override
    public void setMinimumSize(Dimension minimumSize);

    @Override
    public Graphics getGraphics();

    @Override
    public boolean isEnabled();

}
