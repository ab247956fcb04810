/*
 * Builds one entry of a drop-down section menu: an icon on the left and, on the right, a clickable
 * title above the section's visible child sections laid out as links two per row. The constructor
 * only captures the section, its handlers and the owning FxDropMenu. initialize() reads the
 * UIManager colors and builds every subcomponent, so it must run before the item is shown, and
 * unInitialize() detaches the listener and clears the children. One FxMenuItemMouseListener is
 * attached to the item and to most of its inner panels and labels, so hovering anywhere highlights
 * the whole row. Link clicks go through ActionHandlerWrapper, which hides the menu's popup and
 * then runs either the child section's own action or a navigation to that child.
 */
package com.emc.guitoolkit.section.dropmenu;

import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.FxDefaultViewHandler;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.action.IFxViewHandler;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.listmenu.FxListMenuItem;
import com.emc.guitoolkit.section.FxAbstractNavigationPanel;
import com.emc.guitoolkit.section.FxNavigationActionHandler;
import com.emc.guitoolkit.section.FxSectionUtil;
import com.emc.guitoolkit.section.IFxSection;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.jidesoft.swing.StyleRange;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class FxDropMenuItem extends FxListMenuItem {
    

    /**
     * Only copies data out of the section; no child component exists until initialize() runs, so
     * _iconLabel stays null until then, which is why setEnabled checks it.
     */
    public FxDropMenuItem(IFxSection section, boolean enabled, FxDropMenu menu ) {
        super();
        setTitle(section.getDisplayBuilder().getLocalizedText());
        setName(section.getInstanceUID());
        setDescription(section.getDisplayBuilder().getLocalizedName());
        _sectionHandler = section.getSectionHandler();
        _sectionActionHandler = section.getSectionActionHandler();
        //Set a non-transparent background.
        setOpaque(true);
        // The section is kept so initialize() can read its icon and UID and
        // InternalNavigationActionHandler can use its key.
        _subection = section;
        _menu = menu;
        _linkMouseAdapter = new FxLinkMouseAdapter();
    }

    /**
     * Lays the item out left to right: the left panel with the icon, the right panel stacking the
     * title row over the rows of child links, then trailing glue that takes any extra width. It
     * pairs with unInitialize(), which empties _links and the children; a second call without it
     * would append to _links again.
     */
    public void initialize() {
        horizontalPanels = new ArrayList<FxPanel>();
        _background = UIManager.getDefaults().getColor("DropMenu.Background.Color");
        _selectedBackground = UIManager.getDefaults().getColor("DropMenuItem.Background.Color.Selected");
        _titleLabelFont = UIManager.getDefaults().getFont("DropMenuItem.titleLabel.Font");
        _titleLabelColor = UIManager.getDefaults().getColor("DropMenuItem.titleLabel.Color");
        _linkColor =UIManager.getDefaults().getColor("DropMenuItem.link.Color");
        super.setDisplayEffect();
        super.setToolTipText(_tooltip);
        setOpaque(true);
        setBackground(_background);
        _listener = new FxMenuItemMouseListener();
        // setup the icon label
        _iconLabel = new FxLabel();
        _iconLabel.setIcon(_subection.getDisplayBuilder().getIcon());
        _iconLabel.setHorizontalAlignment(SwingConstants.LEFT);
        _iconLabel.setVerticalAlignment(SwingConstants.TOP);
        _iconLabel.setName(_subection.getInstanceUID() + "icon_label");
        // put the icon in left panel
        _leftPanel = new FxPanel();
        _leftPanel.setLayout(new BoxLayout(_leftPanel, BoxLayout.X_AXIS));
        _leftPanel.add(_iconLabel);
        // setup the left label(title label)
        _titleLabel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        _titleLabel.setFont(_titleLabelFont);
        _titleLabel.setForeground(_titleLabelColor);
        _titleLabel.setHorizontalAlignment(SwingConstants.LEFT);
        _titleLabel.setVerticalAlignment(SwingConstants.TOP);
        _titleLabel.setStyleRanges(new StyleRange[] { new StyleRange(1) });
        FxPanel titlePanel = new FxPanel();
        titlePanel.setLayout(new BoxLayout(titlePanel, BoxLayout.X_AXIS));
        titlePanel.add(_titleLabel);
        // The glue gets the listener too, so hovering the empty space right of the title keeps the
        // row highlighted.
        Component filler = Box.createHorizontalGlue();
        filler.addMouseListener(_listener);
        titlePanel.add(filler);
        titlePanel.addMouseListener(_listener);
        // put the titlelabel in the right panel
        _rightPanel = new FxPanel();
        _rightPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 10));
        _rightPanel.setLayout(new BoxLayout(_rightPanel, BoxLayout.Y_AXIS));
        _rightPanel.add(titlePanel);

        // Child links come only from a view that is an FxAbstractNavigationPanel; any other view
        // leaves _innersubsections null, and the item then shows just its icon and title.
        if(_sectionHandler != null && _sectionHandler.getView() != null && _sectionHandler.getView() instanceof FxAbstractNavigationPanel) {
            _innersubsections = ((FxAbstractNavigationPanel)_sectionHandler.getView()).getSections();
        }
        leftList = new FxPanel();
        // set the second level section links using vertical layout first
        leftList.setLayout(new BoxLayout(leftList, BoxLayout.Y_AXIS));
        FxPanel hPane = null;
        if(_innersubsections != null && _innersubsections.length > 0) {
            // Sorts the array returned by getSections() in place with the orderable comparator, so
            // links appear in section order.
            Arrays.sort(_innersubsections, new IFxOrderable.FxOrderableComparator());
            for(int i = 0; i < _innersubsections.length; i++){
                IFxSection section = _innersubsections[i];
                // A child whose mask lacks display effect 2 gets no link at all; the skip happens
                // before any link object is made.
                int mask  = section.getSectionHandler().getDisplayEffectMask(new IFxSection[] {section} );
                if (!FxDefaultViewHandler.hasDisplayEffect(2, mask)) {
                    //not to display the link
                    continue;
                }
                FxLink link = null;
                // A child whose mask lacks effect 1, or any child while this item is disabled,
                // gets an inert link whose handler only overrides getDisplayEffectMask to report
                // 2. _enabled here reflects any setEnabled(false) made before initialize().
                if (!FxDefaultViewHandler.hasDisplayEffect(1, mask) || (!_enabled)) {
                    // a disabled link gets a handler without any action
                    link = new FxLink(section.getDisplayBuilder().getLocalizedText());
                    link.setActionHandler(new FxDefaultActionHandler() {
                        public int getDisplayEffectMask(final IFxActionSource[] actionSources) {
                            return 2;
                        }
                    });
                } else {
                    // Active links add the underline adapter in their own initialize() and remove
                    // it in unInitialize(), so that listener lives exactly as long as the link is
                    // initialized.
                    link = new FxLink(section.getDisplayBuilder().getLocalizedText()) {
                        public void initialize() {
                            super.initialize();
                            addMouseListener(_linkMouseAdapter);
                        }
                        public void unInitialize() {
                            super.unInitialize();
                            removeMouseListener(_linkMouseAdapter);
                        }
                    };
                    IFxActionHandler handler = section.getSectionActionHandler();
                    int linkDisplaymask = section.getSectionHandler().getDisplayEffectMask(new IFxSection[] {section} );
                    // A missing handler, or an FxNavigationActionHandler, is replaced by
                    // InternalNavigationActionHandler, which navigates through this menu's key
                    // path; any other handler is kept as it is.
                    if (handler == null || handler instanceof FxNavigationActionHandler) {
                        handler = new InternalNavigationActionHandler(section,linkDisplaymask);
                    }
                    // Every active link is wrapped, so whichever handler runs, the popup is hidden
                    // first.
                    link.setActionHandler(new ActionHandlerWrapper(handler));  
                }
                link.initialize();
                Insets insets = link.getInsets();
                // Widens the link's existing insets by 2 px top and bottom and 20 px on the right;
                // the right gap separates the two links sharing a row.
                link.setBorder(BorderFactory.createEmptyBorder(insets.top + 2, insets.left, insets.bottom + 2, insets.right + 20));
                link.setName(section.getInstanceUID() + "_link");
                // if the link is visible, then set its style and add to both of the left list and also the local link array
                if(link.isVisible()) {
                    link.setStyleRanges(new StyleRange[] { new StyleRange(0, _linkColor) });
                    link.setAlignmentX(Component.LEFT_ALIGNMENT);
                    link.setAlignmentY(Component.TOP_ALIGNMENT);
                    link.addMouseListener(_listener);                
                    _links.add(link);
    
                    // second level links are two per row
                    if(_links.size() % 2 == 1){
                         hPane = new FxPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
                         hPane.setAlignmentX(Component.LEFT_ALIGNMENT);
                         hPane.setAlignmentY(Component.TOP_ALIGNMENT);
                         hPane.addMouseListener(_listener);
                         horizontalPanels.add(hPane);
                         leftList.add(hPane);
                         hPane.add(link);
    
                       } else {
                        hPane.add(link);
                    }
                }
            }
            // setup the left list
            leftList.setAlignmentX(Component.LEFT_ALIGNMENT);
            leftList.setAlignmentY(Component.TOP_ALIGNMENT);
            leftList.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
            FxPanel listPanel = new FxPanel();
            listPanel.setLayout(new BoxLayout(listPanel, BoxLayout.X_AXIS));
            listPanel.add(leftList);
            Component horizontalGlueleft = Box.createHorizontalGlue();		
            horizontalGlueleft.addMouseListener(_listener);
            listPanel.add(horizontalGlueleft);
            listPanel.addMouseListener(_listener);
            _rightPanel.add(listPanel);
            
            // Both checks run only when the section had children: an item with no visible link
            // hides itself, and one whose children FxSectionUtil reports as all display-disabled
            // disables itself.
            if(_links == null || _links.size() == 0) {
                setVisible(false);
            }
            if (FxSectionUtil.isAllSectionsDisplayDisabled(_innersubsections))
                setEnabled(false);
        }        

        // setup the link panel
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        // The same listener goes on the item and each inner panel and label because Swing delivers
        // mouse events to the deepest component that has a mouse listener; with a listener only on
        // the item, moving onto a child would end the highlight.
        addMouseListener(_listener);
        _titleLabel.addMouseListener(_listener);
        _iconLabel.addMouseListener(_listener);
        leftList.addMouseListener(_listener);
        _leftPanel.addMouseListener(_listener);
        _rightPanel.addMouseListener(_listener);

        add(_leftPanel);
        add(_rightPanel);

        Component horizontalGlueright = Box.createHorizontalGlue();	 
        horizontalGlueright.addMouseListener(_listener);
        add(horizontalGlueright);
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

    }

    /**
     * Detaches _listener from the item and from the panels and labels held in fields, empties
     * _links and removes all children, leaving the item blank until initialize() runs again.
     * _leftPanel, _rightPanel and _iconLabel are used without null checks, so initialize() must
     * have run first.
     */
    public void unInitialize() {
        if (leftList != null) {
            leftList.removeMouseListener(_listener);
        }

        if (horizontalPanels != null) {
            for (int i = 0; i < horizontalPanels.size(); i++) {
                horizontalPanels.get(i).removeMouseListener(_listener);
            }
        }
        removeMouseListener(_listener);
        _leftPanel.removeMouseListener(_listener);
        _rightPanel.removeMouseListener(_listener);
        _titleLabel.removeMouseListener(_listener);
        _iconLabel.removeMouseListener(_listener);
                
        _links.removeAll(_links);
        removeAll();

    }
    
    

    /**
     * Stores the flag that the mouse listener reads and that the link loop reads if initialize()
     * has not run yet. The description label is first reset to the enabled foreground and then
     * switched to the disabled one when needed, so repeated calls always leave the matching color.
     */
    public void setEnabled(boolean enabled) {
        _enabled = enabled;

        if (_iconLabel != null) {
            _iconLabel.setEnabled(enabled);
        }
        _titleLabel.setEnabled(enabled);
        
        _descriptionLabel.setEnabled(enabled);
        
        _descriptionLabel.setForeground(UIManager.getColor("Label.enabledForeground"));
    
        if (!enabled) {
            _descriptionLabel.setForeground(UIManager.getColor("Label.disabledForeground"));
        } 

    }



    private MouseListener _listener = null;
    private IFxViewHandler _sectionHandler = null;
    private IFxActionHandler _sectionActionHandler = null;
    /**
     * Child sections read from the navigation view; stays null when the view is not an
     * FxAbstractNavigationPanel.
     */
    private IFxSection[] _innersubsections = null;
    private IFxSection _subection = null;
    /**
     * Row panels, kept so unInitialize() can detach the listener from each of them.
     */
    private ArrayList<FxPanel> horizontalPanels = null;
    private FxLabel _iconLabel = null;
    private FxPanel _leftPanel = null;
    private FxPanel _rightPanel = null;
    private FxPanel leftList = null;
    /**
     * Visible child links in display order; its size decides whether a link opens a new row.
     */
    private List<FxLink> _links = new ArrayList<FxLink>();
    private Font _titleLabelFont = null;
    private Color _titleLabelColor = null;
    private Color _background = null;
    private Color _selectedBackground = null;
    private Color _linkColor = null;
    private FxDropMenu _menu = null;
    private FxLinkMouseAdapter _linkMouseAdapter;
    /**
     * Starts true, so links are active unless setEnabled(false) is called before initialize().
     */
    private boolean _enabled = true;

        
    /**
     * Hides the owning menu's popup before delegating, so the menu closes before the action runs.
     * getDisplayEffectMask calls the inner handler without a null check and relies on the link
     * loop, which always passes a non-null handler.
     */
    private class ActionHandlerWrapper extends FxDefaultActionHandler {
        private IFxActionHandler _innerHandler;
        public ActionHandlerWrapper (IFxActionHandler handler) {
            _innerHandler = handler;
        }
        public int getDisplayEffectMask(final IFxActionSource[] actionSources) {
            return _innerHandler.getDisplayEffectMask(actionSources);
        }
        public void performAction( final IFxActionSource[] actionSources) {
            _menu.hidePopup();
            if (_innerHandler != null) {
                _innerHandler.performAction(actionSources);
            }
        }        
    }
    
    /**
     * Shared highlight listener for the whole item; only the title label triggers an action or a
     * hand cursor.
     */
    private class FxMenuItemMouseListener extends MouseAdapter {
        public void mouseClicked(MouseEvent e) {
            // A click runs the item's own action only when it lands on the title label itself;
            // clicks on the icon, glue or panels only take part in highlighting.
            if ( _enabled && e.getComponent() == _titleLabel && _actionHandler != null) {
                _actionHandler.performAction(getSourceObjects());
            }
        }
        public void mouseEntered(MouseEvent e) {  
            if (e.getComponent() == _titleLabel && _enabled) {
                    setCursor(handCursor);             
                    _titleLabel.setStyleRanges(new StyleRange[] { new StyleRange(1, _titleLabelColor, StyleRange.STYLE_UNDERLINED, _titleLabelColor) });                    
            }            
            // Any entered component highlights the whole row, not just the title.
            setBackground(_selectedBackground);            
            FxDropMenuItem.this.validate();
        }
        public void mouseExited(MouseEvent e) {
            if (e.getComponent() == _titleLabel ) {
                _titleLabel.setStyleRanges(new StyleRange[] { new StyleRange(1, _titleLabelColor) });
            } 
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            // Converts the exit point into the item's coordinates and restores the background only
            // when that point lies outside the item's visible area. Moving from the title to the
            // icon stays inside and keeps the highlight; leaving the item's edge drops it.
            if(!getVisibleRect().contains(SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), FxDropMenuItem.this))) {
                setBackground(_background);                
            }
            FxDropMenuItem.this.validate();
        }
    }
    
    
    /**
     * Underlines a link while the pointer is over it and restores the plain style on exit;
     * mouseClicked does nothing.
     */
    private class FxLinkMouseAdapter extends MouseAdapter {
        public void mouseClicked(MouseEvent e) {
        }
        public void mouseEntered(MouseEvent e) {
           if(e.getComponent() instanceof FxLink) {               
               ((FxLink)e.getComponent()).setStyleRanges(new StyleRange[] { new StyleRange(0, _linkColor, StyleRange.STYLE_UNDERLINED, _linkColor) });
           }
        }
        public void mouseExited(MouseEvent e) {
            if(e.getComponent() instanceof FxLink) {
                ((FxLink)e.getComponent()).setStyleRanges(new StyleRange[] { new StyleRange(0, _linkColor) });
            }
        }
    }
    
    /**
     * Holds the child section and the display mask computed when its link was built, and returns
     * that mask unchanged.
     */
    private class InternalNavigationActionHandler extends FxDefaultActionHandler {
        private IFxSection innerSection;
        private int displayMask;        
        public InternalNavigationActionHandler(IFxSection section, int mask) {
            innerSection = section;
            this.displayMask = mask;            
        }
        public int getDisplayEffectMask( final IFxActionSource[] actionSources) {
            return displayMask;
        }
        public void performAction( final IFxActionSource[] actionSources) {
            // Moves the navigation scope along a three-key path: the menu's section key, this
            // item's section key, then the child's key.
            FxNavigationInformation.moveCurrentScope(new Object[] {_menu.getSectionKey(), _subection.getKey(), innerSection.getKey()});
        }        
    }
    
}
