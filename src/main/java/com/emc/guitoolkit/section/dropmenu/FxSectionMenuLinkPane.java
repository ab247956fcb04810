/*
 * Shows a titled, vertical group of links: a title label from the display builder followed by the
 * visible links in sorted order. The builder and links come either from an XML node or from the
 * caller. initialize() sorts and initializes every link, attaches an adapter that underlines a
 * link under the pointer, adds only the visible ones, and hides the whole pane when none is
 * visible. unInitialize() detaches the adapter and uninitializes every link, then removes the
 * children, and compareTo orders panes through their display builder.
 */
package com.emc.guitoolkit.section.dropmenu;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.jidesoft.swing.StyleRange;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.UIManager;

import org.w3c.dom.Node;

/**
 * This is a titled set of FxLinks.
 *
 */
public class FxSectionMenuLinkPane extends FxPanel implements IFxDisplayable {

    /**
     * Create a FxSectionMenuLinkPane instance with an XML snippet, which defines
     * an IFxDisplayBuilder and a FxLink array.
     * 
     * @param node, XML snippet
     * 
     * @throws Exception 
     * 
     **/
    public FxSectionMenuLinkPane(Node node) throws Exception {
        // The display builder and the link list are both read from the same node.
        _builder = new FxResourceDisplayBuilder(node);
        _links = FxLink.getLinks(node);
        _linkMouseAdapter = new FxLinkMouseAdapter();
    }


    /**
     * load a FxSectionMenuLinkPane instance from an XML file
     * 
     * @param node, XML node
     * 
     * @throws Exception 
     * 
     * @see FxXMLLoader#getObject(Node, String, Class, Class)
     */
    public static FxSectionMenuLinkPane getLinkPane(Node node) throws Exception {
        return FxXMLLoader.getObject(node, "sectionmenulinkpane", FxSectionMenuLinkPane.class, FxSectionMenuLinkPane.class);
    }
    

    /**
     * Create a FxSectionMenuLinkPane instance with an IFxDisplayBuilder and
     * a FxLink list.
     * 
     * @param builder, the display builder
     * @param links, the link list
     * 
     * @throws Exception 
     * 
     **/	
    public FxSectionMenuLinkPane(IFxDisplayBuilder builder, List<FxLink> links) throws Exception {
        _builder = builder;
        _links = links;        
        _linkMouseAdapter = new FxLinkMouseAdapter();
    }

    /**
     * Builds the contents from scratch and pairs with unInitialize(), which removes them; calling
     * it twice without that would add a second title label.
     */
    public void initialize() {
        
        super.initialize();
        _linkColor = UIManager.getDefaults().getColor("SectionMenuLinkPane.link.color");
        _titleColor = UIManager.getDefaults().getColor("SectionMenuLinkPane.title.color");
        _titleFont = UIManager.getDefaults().getFont("SectionMenuLinkPane.title.font");
        _title = _builder.getLocalizedText();
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        FxLabel label = new FxLabel(_title);
        label.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 10));
        label.setForeground(_titleColor);
        label.setFont(_titleFont);
        add(label);
        FxLink link;
        int count = 0;
        // Sorts _links in place, so the list given to the constructor or setLinks must be
        // modifiable, and the caller sees the new order too.
        Collections.sort(_links, new IFxOrderable.FxOrderableComparator());
        for (int i = 0; i < _links.size(); i++) {
            link = _links.get(i);
            // Every link, visible or not, is initialized and gets the adapter, which matches
            // unInitialize(), as that loops over the whole list.
            link.initialize();
	        link.addMouseListener(_linkMouseAdapter);
            link.setStyleRanges(new StyleRange[] { new StyleRange(0, _linkColor) });
            link.setBorder(BorderFactory.createEmptyBorder(2, 10, 2, 10));
            // Visibility is read only after the link's initialize(), so the state that call leaves
            // is what counts.
            if(link.isVisible()) {
                link.setAlignmentX(Component.LEFT_ALIGNMENT);
                add(link);
                count++;            
            }
        }
        // Three links with one visible give count 1 and a shown pane; none visible hides the pane,
        // which a parent can test with isVisible() after initialize().
        setVisible(count > 0);
       
        setName("FxSecMenuLinkPane_" + _title);
        validate();
    }
    

    /**
     * @return IFxDisplayBuilder, the display builder of this pane.
     */
    public IFxDisplayBuilder getDisplayBuilder() {
        return _builder;
    }

    /**
     * Set IFxDisplayBuilder of this pane.
     * 
     * @param builder
     */
    public void setDisplayBuilder(IFxDisplayBuilder builder) {
        _builder = builder;
    }

    /**
     * @param links, FxLink list.
     */
    public void setLinks(List<FxLink> links) {
        _links = links;
    }

    /**
     * @return FxLink list.
     */
    public List<FxLink> getLinks() {
        return _links;
    }

    /**
     * Add FxLinks.
     * 
     * @param links, the FxLink array
     * 
     */
    public void addLinks(FxLink[] links) {
        // Appends to the existing list, which must be modifiable; the new links appear only on the
        // next initialize().
        java.util.Collections.addAll(_links, links);
    }
    
    /**
     * Release initialized resources.
     */
    public void unInitialize() {
        super.unInitialize();
        for (int i = 0; i < _links.size(); i++) {
            FxLink link = _links.get(i);           
            link.removeMouseListener(_linkMouseAdapter);
            link.unInitialize();
        }
        removeAll();
    }
    
    /**
     * Returns 0 for null or for any object that is not IFxDisplayable; otherwise this pane's
     * builder is compared with the other displayable object itself, not with its builder.
     */
    public int compareTo(Object obj) {
        int result = 0;
        if(obj != null && obj instanceof IFxDisplayable) {
            IFxDisplayable displayable = (IFxDisplayable)obj;
            result = getDisplayBuilder().compareTo(displayable);        
        }
        return result;
    }

    private List<FxLink> _links = new ArrayList<FxLink>();
    /**
     * Protected, so subclasses can read or replace the builder directly.
     */
    protected IFxDisplayBuilder _builder = null;
    private String _title = null;
    private Color _titleColor = null;
    private Color _linkColor = null;
    private Font _titleFont = null;
    private FxLinkMouseAdapter _linkMouseAdapter;

    
    /**
     * Same hover styling as in FxDropMenuItem, using this pane's link color; clicks are ignored
     * here.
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
}
