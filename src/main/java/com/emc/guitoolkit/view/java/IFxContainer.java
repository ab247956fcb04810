package com.emc.guitoolkit.view.java;

import java.awt.AWTKeyStroke;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.event.ContainerListener;
import java.beans.PropertyChangeListener;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.EventListener;
import java.util.Set;

/**
 * Interface that wraps the java.awt.Container functionality.
 * <p/>
 * A generic Abstract Window Toolkit(AWT)
 * container object is a component that can contain other AWT components.
 * <p/>
 * Frequently, an application can use a larger container (
 * such as a panel,frame, scroll, or table) to help lay out a set of components.
 * However, programs can use this nontraversable class to group such components in
 * an undecorated container representing an area of the screen.
 * <br><br>
 */
public interface IFxContainer
        extends IFxComponent

{
    /**
     * {@inheritDoc}
     *
     * @see Container#getComponentCount()
     */
    int getComponentCount();

    /**
     * {@inheritDoc}
     *
     * @see Container#getComponent(int)
     */
    Component getComponent(int n);

    /**
     * {@inheritDoc}
     *
     * @see Container#getComponents()
     */
    Component[] getComponents();

    /**
     * {@inheritDoc}
     *
     * @see Container#getInsets()
     */
    Insets getInsets();

    /**
     * {@inheritDoc}
     *
     * @see Container#add(Component)
     */
    Component add(Component comp);

     /**
     * {@inheritDoc}
     *
     * @see Container#add(String, Component)
     */
    Component add(String name, Component comp);

    /**
     * {@inheritDoc}
     *
     * @see Container#add(Component, int)
     */
    Component add(Component comp, int index);

    /**
     * {@inheritDoc}
     *
     * @see Container#setComponentZOrder(Component, int)
     */
    void setComponentZOrder(Component comp, int index);


    /**
     * {@inheritDoc}
     *
     * @see Container#getComponentZOrder(Component)
     */
    int getComponentZOrder(Component comp);

    /**
     * {@inheritDoc}
     *
     * @see Container#add(Component, Object)
     */
    void add(Component comp, Object constraints);

    /**
     * {@inheritDoc}
     *
     * @see Container#add(Component, Object, int)
     */
    void add(Component comp, Object constraints, int index);

    /**
     * {@inheritDoc}
     *
     * @see Container#remove(int)
     */
    void remove(int index);

    /**
     * {@inheritDoc}
     *
     * @see Container#remove(Component)
     */
    void remove(Component comp);

    /**
     * {@inheritDoc}
     *
     * @see Container#removeAll()
     */
    void removeAll();

    /**
     * {@inheritDoc}
     *
     * @see Container#getLayout()
     */
    LayoutManager getLayout();

    /**
     * {@inheritDoc}
     *
     * @see Container#setLayout(java.awt.LayoutManager)
     */
    void setLayout(LayoutManager mgr);

    /**
     * {@inheritDoc}
     *
     * @see Container#doLayout()
     */
    void doLayout();

    /**
     * {@inheritDoc}
     *
     * @see Container#invalidate()
     */
    void invalidate();

    /**
     * {@inheritDoc}
     *
     * @see Container#validate()
     */
    void validate();

    /**
     * {@inheritDoc}
     *
     * @see Container#setFont(Font)
     */
    void setFont(Font f);

    /**
     * {@inheritDoc}
     *
     * @see Container#getPreferredSize()
     */
    Dimension getPreferredSize();

    /**
     * {@inheritDoc}
     *
     * @see Container#getMinimumSize()
     */
    Dimension getMinimumSize();

    /**
     * {@inheritDoc}
     *
     * @see Container#getMaximumSize()
     */
    Dimension getMaximumSize();

    /**
     * {@inheritDoc}
     *
     * @see Container#getAlignmentX()
     */
    float getAlignmentX();

    /**
     * {@inheritDoc}
     *
     * @see Container#getAlignmentY()
     */
    float getAlignmentY();

    /**
     * {@inheritDoc}
     *
     * @see Container#paint(java.awt.Graphics)
     */
    void paint(Graphics g);

    /**
     * {@inheritDoc}
     *
     * @see Container#update(java.awt.Graphics)
     */
    void update(Graphics g);

    /**
     * {@inheritDoc}
     *
     * @see Container#print(java.awt.Graphics)
     */
    void print(Graphics g);

    /**
     * {@inheritDoc}
     *
     * @see Container#paintComponents(java.awt.Graphics)
     */
    void paintComponents(Graphics g);

    /**
     * {@inheritDoc}
     *
     * @see Container#printComponents(java.awt.Graphics)
     */
    void printComponents(Graphics g);

    /**
     * {@inheritDoc}
     *
     * @see Container#addContainerListener(ContainerListener)
     */
    void addContainerListener(ContainerListener l);

    /**
     * {@inheritDoc}
     *
     * @see Container#removeContainerListener(java.awt.event.ContainerListener)
     */
    void removeContainerListener(ContainerListener l);

    /**
     * {@inheritDoc}
     *
     * @see Container#getContainerListeners()
     */
    ContainerListener[] getContainerListeners();

    /**
     * {@inheritDoc}
     *
     * @see Container#getListeners(Class)
     */
    <T extends EventListener> T[] getListeners(Class<T> listenerType);

    /**
     * {@inheritDoc}
     *
     * @see Container#getComponentAt(int, int)
     */
    Component getComponentAt(int x, int y);

    /**
     * {@inheritDoc}
     *
     * @see Container#getComponentAt(java.awt.Point)
     */
    Component getComponentAt(Point p);

    /**
     * {@inheritDoc}
     *
     * @see Container#findComponentAt(int, int)
     */
    Component findComponentAt(int x, int y);

    /**
     * {@inheritDoc}
     *
     * @see Container#findComponentAt(java.awt.Point)
     */
    Component findComponentAt(Point p);

    /**
     * {@inheritDoc}
     *
     * @see Container#addNotify()
     */
    void addNotify();

    /**
     * {@inheritDoc}
     *
     * @see Container#removeNotify()
     */
    void removeNotify();

    /**
     * {@inheritDoc}
     *
     * @see Container#isAncestorOf(java.awt.Component)
     */
    boolean isAncestorOf(Component c);

    /**
     * {@inheritDoc}
     *
     * @see Container#list(java.io.PrintStream, int)
     */
    void list(PrintStream out, int indent);

    /**
     * {@inheritDoc}
     *
     * @see Container#list(java.io.PrintWriter, int)
     */
    void list(PrintWriter out, int indent);

    /**
     * {@inheritDoc}
     *
     * @see Container#setFocusTraversalKeys(int, Set)
     */
    void setFocusTraversalKeys(int id, Set<? extends AWTKeyStroke> keystrokes);

    /**
     * {@inheritDoc}
     *
     * @see Container#getFocusTraversalKeys(int)
     */
    Set<AWTKeyStroke> getFocusTraversalKeys(int id);

    /**
     * {@inheritDoc}
     *
     * @see Container#areFocusTraversalKeysSet(int)
     */
    boolean areFocusTraversalKeysSet(int id);

    /**
     * {@inheritDoc}
     *
     * @see Container#isFocusCycleRoot(Container)
     */
    boolean isFocusCycleRoot(Container container);

    /**
     * {@inheritDoc}
     *
     * @see Container#transferFocusBackward()
     */
    void transferFocusBackward();

    /**
     * {@inheritDoc}
     *
     * @see Container#setFocusTraversalPolicy(FocusTraversalPolicy)
     */
    void setFocusTraversalPolicy(FocusTraversalPolicy policy);

    /**
     * {@inheritDoc}
     *
     * @see Container#getFocusTraversalPolicy()
     */
    FocusTraversalPolicy getFocusTraversalPolicy();

    /**
     * {@inheritDoc}
     *
     * @see java.awt.Container#isFocusTraversalPolicySet()
     */
    boolean isFocusTraversalPolicySet();

    /**
     * {@inheritDoc}
     *
     * @see java.awt.Container#setFocusCycleRoot(boolean)
     */
    void setFocusCycleRoot(boolean focusCycleRoot);

    /**
     * {@inheritDoc}
     *
     * @see java.awt.Container#isFocusCycleRoot()
     */
    boolean isFocusCycleRoot();

    /**
     * {@inheritDoc}
     *
     * @see java.awt.Container#setFocusTraversalPolicyProvider(boolean)
     */
    void setFocusTraversalPolicyProvider(boolean provider);

    /**
     * {@inheritDoc}
     *
     * @see java.awt.Container#isFocusTraversalPolicyProvider()
     */
    boolean isFocusTraversalPolicyProvider();

    /**
     * {@inheritDoc}
     *
     * @see java.awt.Container#transferFocusDownCycle()
     */
    void transferFocusDownCycle();

    /**
     * {@inheritDoc}
     *
     * @see Container#applyComponentOrientation(ComponentOrientation)
     */
    void applyComponentOrientation(ComponentOrientation orientation);

    /**
     * {@inheritDoc}
     *
     * @see Container#addPropertyChangeListener(java.beans.PropertyChangeListener)
     */
    void addPropertyChangeListener(PropertyChangeListener l);

     /**
     * {@inheritDoc}
     *
     * @see Container#addPropertyChangeListener(String, java.beans.PropertyChangeListener)
     */
    void addPropertyChangeListener(String propertyName, PropertyChangeListener l);
} // IFxContainer
