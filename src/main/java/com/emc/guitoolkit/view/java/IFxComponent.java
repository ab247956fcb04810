package com.emc.guitoolkit.view.java;

import java.awt.AWTEvent;
import java.awt.AWTException;
import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.ImageCapabilities;
import java.awt.MenuComponent;
import java.awt.MenuContainer;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.dnd.DropTarget;
import java.awt.event.ComponentListener;
import java.awt.event.FocusListener;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyListener;
import java.awt.event.InputMethodListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;
import java.awt.im.InputContext;
import java.awt.im.InputMethodRequests;
import java.awt.image.ColorModel;
import java.awt.image.ImageObserver;
import java.awt.image.ImageProducer;
import java.awt.image.VolatileImage;
import java.beans.PropertyChangeListener;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.EventListener;
import java.util.Locale;
import java.util.Set;

/**
 * Interface that wraps the java.awt.Component functionality.
 * <p/>
 * A component is
 * an object that has a graphical representation
 * that can be displayed on the screen
 * and that can interact with the user. Examples
 * of components are the buttons, checkboxes,
 * and scrollbars of a typical graphical user
 * interface. <br><br>
 */
public interface IFxComponent
        extends ImageObserver, MenuContainer, Serializable
{
    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getName()
     */
    String getName();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#setName(String)
     */
    void setName(String name);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getParent()
     */
    Container getParent();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#setDropTarget(DropTarget)
     */
    void setDropTarget(DropTarget dt);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getDropTarget()
     */
    DropTarget getDropTarget();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getGraphicsConfiguration()
     */
    GraphicsConfiguration getGraphicsConfiguration();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getTreeLock()
     */
    Object getTreeLock();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getToolkit()
     */
    Toolkit getToolkit();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#isValid()
     */
    boolean isValid();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#isDisplayable()
     */
    boolean isDisplayable();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#isVisible()
     */
    boolean isVisible();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getMousePosition()
     */
    Point getMousePosition() throws HeadlessException;

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#isShowing()
     */
    boolean isShowing();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#isEnabled()
     */
    boolean isEnabled();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#setEnabled(boolean)
     */
    void setEnabled(boolean b);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#isDoubleBuffered()
     */
    boolean isDoubleBuffered();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#enableInputMethods(boolean)
     */
    void enableInputMethods(boolean enable);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#setVisible(boolean)
     */
    void setVisible(boolean b);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getForeground()
     */
    Color getForeground();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#setForeground(Color)
     */
    void setForeground(Color c);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#isForegroundSet()
     */
    boolean isForegroundSet();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getBackground()
     */
    Color getBackground();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#setBackground(Color)
     */
    void setBackground(Color c);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#isBackgroundSet()
     */
    boolean isBackgroundSet();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getFont()
     */
    Font getFont();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#setFont(Font)
     */
    void setFont(Font f);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#isFontSet()
     */
    boolean isFontSet();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getLocale()
     */
    Locale getLocale();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#setLocale(Locale)
     */
    void setLocale(Locale l);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getColorModel()
     */
    ColorModel getColorModel();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getLocation()
     */
    Point getLocation();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getLocationOnScreen()
     */
    Point getLocationOnScreen();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#setLocation(int, int)
     */
    void setLocation(int x, int y);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#setLocation(Point)
     */
    void setLocation(Point p);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getSize()
     */
    Dimension getSize();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#setSize(int, int)
     */
    void setSize(int width, int height);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#setSize(Dimension)
     */
    void setSize(Dimension d);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getBounds()
     */
    Rectangle getBounds();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#setBounds(int, int, int, int)
     */
    void setBounds(int x, int y, int width, int height);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#setBounds(Rectangle)
     */
    void setBounds(Rectangle r);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getX()
     */
    int getX();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getY()
     */
    int getY();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getWidth()
     */
    int getWidth();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getHeight()
     */
    int getHeight();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getBounds(Rectangle)
     */
    Rectangle getBounds(Rectangle rv);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getSize(Dimension)
     */
    Dimension getSize(Dimension rv);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getLocation(Point)
     */
    Point getLocation(Point rv);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#isOpaque()
     */
    boolean isOpaque();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#isLightweight()
     */
    boolean isLightweight();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#setPreferredSize(Dimension)
     */
    void setPreferredSize(Dimension preferredSize);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#isPreferredSizeSet()
     */
    boolean isPreferredSizeSet();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getPreferredSize()
     */
    Dimension getPreferredSize();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#setMinimumSize(Dimension)
     */
    void setMinimumSize(Dimension minimumSize);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#isMinimumSizeSet()
     */
    boolean isMinimumSizeSet();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getMinimumSize()
     */
    Dimension getMinimumSize();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#setMaximumSize(Dimension)
     */
    void setMaximumSize(Dimension maximumSize);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#isMaximumSizeSet()
     */
    boolean isMaximumSizeSet();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getMaximumSize()
     */
    Dimension getMaximumSize();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getAlignmentX()
     */
    float getAlignmentX();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getAlignmentY()
     */
    float getAlignmentY();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getBaseline(int, int)
     */
    int getBaseline(int width, int height);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#doLayout()
     */
    void doLayout();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#validate()
     */
    void validate();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#invalidate()
     */
    void invalidate();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getGraphics()
     */
    Graphics getGraphics();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getFontMetrics(Font)
     */
    FontMetrics getFontMetrics(Font f);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#setCursor(Cursor)
     */
    void setCursor(Cursor cursor);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getCursor()
     */
    Cursor getCursor();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#isCursorSet()
     */
    boolean isCursorSet();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#paint(Graphics)
     */
    void paint(Graphics g);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#update(Graphics)
     */
    void update(Graphics g);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#paintAll(Graphics)
     */
    void paintAll(Graphics g);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#repaint()
     */
    void repaint();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#repaint(long)
     */
    void repaint(long tm);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#repaint(int, int, int, int)
     */
    void repaint(int x, int y, int width, int height);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#repaint(long, int, int, int, int)
     */
    void repaint(long tm, int x, int y, int width, int height);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#print(Graphics)
     */
    void print(Graphics g);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#printAll(Graphics)
     */
    void printAll(Graphics g);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#imageUpdate(Image, int, int, int, int, int)
     */
    boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#createImage(ImageProducer)
     */
    Image createImage(ImageProducer producer);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#createImage(int, int)
     */
    Image createImage(int width, int height);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#createVolatileImage(int, int)
     */
    VolatileImage createVolatileImage(int width, int height);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#createVolatileImage(int, int, ImageCapabilities)
     */
    VolatileImage createVolatileImage(int width, int height, ImageCapabilities caps) throws AWTException;

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#prepareImage(Image, ImageObserver)
     */
    boolean prepareImage(Image image, ImageObserver observer);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#prepareImage(Image, int, int, ImageObserver)
     */
    boolean prepareImage(Image image, int width, int height, ImageObserver observer);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#checkImage(Image, ImageObserver)
     */
    int checkImage(Image image, ImageObserver observer);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#checkImage(Image, int, int, ImageObserver)
     */
    int checkImage(Image image, int width, int height, ImageObserver observer);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#setIgnoreRepaint(boolean)
     */
    void setIgnoreRepaint(boolean ignoreRepaint);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getIgnoreRepaint()
     */
    boolean getIgnoreRepaint();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#contains(int, int)
     */
    boolean contains(int x, int y);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#contains(Point)
     */
    boolean contains(Point p);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getComponentAt(int, int)
     */
    Component getComponentAt(int x, int y);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getComponentAt(Point)
     */
    Component getComponentAt(Point p);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#dispatchEvent(AWTEvent)
     */
    void dispatchEvent(AWTEvent e);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#addComponentListener(ComponentListener)
     */
    void addComponentListener(ComponentListener listener);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#removeComponentListener(ComponentListener)
     */
    void removeComponentListener(ComponentListener listener);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getComponentListeners()
     */
    ComponentListener[] getComponentListeners();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#addFocusListener(FocusListener)
     */
    void addFocusListener(FocusListener listener);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#removeFocusListener(FocusListener)
     */
    void removeFocusListener(FocusListener listener);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getFocusListeners()
     */
    FocusListener[] getFocusListeners();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#addHierarchyListener(HierarchyListener)
     */
    void addHierarchyListener(HierarchyListener listener);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#removeHierarchyListener(HierarchyListener)
     */
    void removeHierarchyListener(HierarchyListener listener);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getHierarchyListeners()
     */
    HierarchyListener[] getHierarchyListeners();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#addHierarchyBoundsListener(HierarchyBoundsListener)
     */
    void addHierarchyBoundsListener(HierarchyBoundsListener listener);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#removeHierarchyBoundsListener(HierarchyBoundsListener)
     */
    void removeHierarchyBoundsListener(HierarchyBoundsListener listener);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getHierarchyBoundsListeners()
     */
    HierarchyBoundsListener[] getHierarchyBoundsListeners();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#addKeyListener(KeyListener)
     */
    void addKeyListener(KeyListener listener);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#removeKeyListener(KeyListener)
     */
    void removeKeyListener(KeyListener listener);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getKeyListeners()
     */
    KeyListener[] getKeyListeners();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#addMouseListener(MouseListener)
     */
    void addMouseListener(MouseListener listener);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#removeMouseListener(MouseListener)
     */
    void removeMouseListener(MouseListener listener);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getMouseListeners()
     */
    MouseListener[] getMouseListeners();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#addMouseMotionListener(MouseMotionListener)
     */
    void addMouseMotionListener(MouseMotionListener listener);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#removeMouseMotionListener(MouseMotionListener)
     */
    void removeMouseMotionListener(MouseMotionListener listener);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getMouseMotionListeners()
     */
    MouseMotionListener[] getMouseMotionListeners();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#addMouseWheelListener(MouseWheelListener)
     */
    void addMouseWheelListener(MouseWheelListener listener);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#removeMouseWheelListener(MouseWheelListener)
     */
    void removeMouseWheelListener(MouseWheelListener listener);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getMouseWheelListeners()
     */
    MouseWheelListener[] getMouseWheelListeners();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#addInputMethodListener(InputMethodListener)
     */
    void addInputMethodListener(InputMethodListener listener);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#removeInputMethodListener(InputMethodListener)
     */
    void removeInputMethodListener(InputMethodListener listener);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getInputMethodListeners()
     */
    InputMethodListener[] getInputMethodListeners();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getListeners(Class)
     */
    <T extends EventListener> T[] getListeners(Class<T> listenerType);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getInputMethodRequests()
     */
    InputMethodRequests getInputMethodRequests();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getInputContext()
     */
    InputContext getInputContext();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#addNotify()
     */
    void addNotify();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#removeNotify()
     */
    void removeNotify();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#isFocusable()
     */
    boolean isFocusable();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#setFocusable(boolean)
     */
    void setFocusable(boolean focusable);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#setFocusTraversalKeys(int, Set)
     */
    void setFocusTraversalKeys(int id, Set<? extends AWTKeyStroke> keystrokes);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#areFocusTraversalKeysSet(int)
     */
    boolean areFocusTraversalKeysSet(int id);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#setFocusTraversalKeysEnabled(boolean)
     */
    void setFocusTraversalKeysEnabled(boolean focusTraversalKeysEnabled);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getFocusTraversalKeysEnabled()
     */
    boolean getFocusTraversalKeysEnabled();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#requestFocus()
     */
    void requestFocus();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#requestFocusInWindow()
     */
    boolean requestFocusInWindow();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#transferFocus()
     */
    void transferFocus();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getFocusCycleRootAncestor()
     */
    Container getFocusCycleRootAncestor();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#isFocusCycleRoot(Container)
     */
    boolean isFocusCycleRoot(Container container);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#transferFocusBackward()
     */
    void transferFocusBackward();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#transferFocusUpCycle()
     */
    void transferFocusUpCycle();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#hasFocus()
     */
    boolean hasFocus();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#isFocusOwner()
     */
    boolean isFocusOwner();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#add(PopupMenu)
     */
    void add(PopupMenu popup);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#remove(MenuComponent)
     */
    void remove(MenuComponent popup);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#list()
     */
    void list();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#list(PrintStream)
     */
    void list(PrintStream out);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#list(PrintStream, int)
     */
    void list(PrintStream out, int indent);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#list(PrintWriter)
     */
    void list(PrintWriter out);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#list(PrintWriter, int)
     */
    void list(PrintWriter out, int indent);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#addPropertyChangeListener(PropertyChangeListener)
     */
    void addPropertyChangeListener(PropertyChangeListener listener);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#removePropertyChangeListener(PropertyChangeListener)
     */
    void removePropertyChangeListener(PropertyChangeListener listener);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getPropertyChangeListeners()
     */
    PropertyChangeListener[] getPropertyChangeListeners();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#addPropertyChangeListener(String, PropertyChangeListener)
     */
    void addPropertyChangeListener(String propertyName, PropertyChangeListener listener);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#removePropertyChangeListener(String, PropertyChangeListener)
     */
    void removePropertyChangeListener(String propertyName, PropertyChangeListener listener);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getPropertyChangeListeners(String)
     */
    PropertyChangeListener[] getPropertyChangeListeners(String propertyName);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#firePropertyChange(String, byte, byte)
     */
    void firePropertyChange(String propertyName, byte oldValue, byte newValue);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#firePropertyChange(String, char, char)
     */
    void firePropertyChange(String propertyName, char oldValue, char newValue);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#firePropertyChange(String, short, short)
     */
    void firePropertyChange(String propertyName, short oldValue, short newValue);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#firePropertyChange(String, long, long)
     */
    void firePropertyChange(String propertyName, long oldValue, long newValue);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#firePropertyChange(String, float, float)
     */
    void firePropertyChange(String propertyName, float oldValue, float newValue);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#firePropertyChange(String, double, double)
     */
    void firePropertyChange(String propertyName, double oldValue, double newValue);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#setComponentOrientation(ComponentOrientation)
     */
    void setComponentOrientation(ComponentOrientation o);

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#getComponentOrientation()
     */
    ComponentOrientation getComponentOrientation();

    /**
     * {@inheritDoc}
     *
     * @see IFxContainer#applyComponentOrientation(ComponentOrientation)
     */
    void applyComponentOrientation(ComponentOrientation orientation);
} // IFxComponent
