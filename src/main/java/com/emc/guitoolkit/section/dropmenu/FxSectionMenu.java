package com.emc.guitoolkit.section.dropmenu;

import com.emc.core.xml.FxXMLLink;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxDefaultDisplayHandler;
import com.emc.guitoolkit.action.FxDefaultViewHandler;
import com.emc.guitoolkit.action.IFxViewHandler;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.view.IFxOrderableView;
import com.emc.guitoolkit.view.IFxView;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.UIManager;

import org.w3c.dom.Node;

/**
 * This is the container of a group of IFxOrderableView. Each IFxOrderableView is displayed in a single line.
 * 
 */
public class FxSectionMenu extends FxPanel {

    /**
     * Create a FxSectionMenu instance with an XML snippet, which defines
     * view handlers.
     * 
     * @param node, XML snippet
     * 
     * @throws Exception 
     * 
     **/
    public FxSectionMenu(Node node) throws Exception {
        // When the node resolves to an XML link, the handlers are read from the linked node rather
        // than from this one.
        _xmlLink = FxXMLLink.getXMLLink(node);
        if(_xmlLink != null) {
            _handlers = FxDefaultViewHandler.getViewHandlers(_xmlLink.getNode());
        } else {
            _handlers = FxDefaultViewHandler.getViewHandlers(node);
        }
    }

	/**
     * Create a FxSectionMenu instance with a defined view handlers list.
     * 
     * @param handlers, predefined view handler list.
     * 
     * @throws Exception 
     * 
     **/
        
    public FxSectionMenu(List<IFxViewHandler> handlers) throws Exception {
        // A null list is rejected here. The given list is kept as is, so later addHandlers() calls
        // append to it.
        if(handlers == null) throw new IllegalArgumentException();
        _handlers = handlers;
    }
    
    /**
     * load a FxSectionMenu instance from an XML file
     * 
     * @param node, XML node
     * 
     * @throws Exception 
     * 
     * @see FxXMLLoader#getObject(Node, String, Class, Class)
     */
	
    public static FxSectionMenu getSectionMenu(Node node) throws Exception {
        return FxXMLLoader.getObject(node, "sectionmenu", FxSectionMenu.class, FxSectionMenu.class);

    }
    
    /**
     * Add handlers.
     * 
     * @param handlers, the IFxViewHandler array
     *  
     * @throws Exception
     * 
     */
    public void addHandlers(IFxViewHandler[] handlers) throws Exception {
        // Appends to the current list in place, so a list given to the constructor or to
        // setHandlers() grows as well.
        java.util.Collections.addAll(_handlers, handlers);
    }

    /**
     * @return IFxViewHandlers, a list the IFxViewHandler objects.
     */
    public List<IFxViewHandler> getHandlers() {
        return _handlers;
    }

    /**
     * @param handlers, a list the IFxViewHandler objects.
     */
    public void setHandlers(List<IFxViewHandler> handlers) {
        _handlers = handlers;
    }

    /**
     * Every handler must be an FxDefaultViewHandler, or the cast in the loop fails. When there are
     * no handlers, nothing is added and no border is set.
     */
    public void initialize() {
        _backgroundColor = UIManager.getDefaults().getColor("SectionMenu.background.color");
        setBackground(_backgroundColor);
        setName("FxSectionMenu");
        super.initialize();
        setOpaque(true);
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        if (_handlers != null && _handlers.size() > 0) {
            int mask;
    		for (FxDefaultViewHandler handler : (List<FxDefaultViewHandler>) (List) _handlers) {
                // The mask is asked for with null sources. Display effect 2 decides whether the
                // handler's view appears.
                mask = handler.getDisplayEffectMask(null);
                if (!FxDefaultDisplayHandler.hasDisplayEffect(2, mask)) {
                    continue;
                }
                IFxView view = handler.getView();
                if(view instanceof IFxOrderableView) {
                    // Views are initialized before the visibility check, because an
                    // FxSectionMenuLinkPane only hides itself during initialize(). Views kept
                    // here are uninitialized later; hidden ones are uninitialized at once.
                    view.initialize();
                    if(view.isVisible()) {
                        _linkPanes.add((IFxOrderableView)view);
                    } else {
                        ((IFxOrderableView)view).unInitialize();
                    }
                }
    		}
    		// Sorting after collecting means rows follow IFxOrderable order, not the order of the
    		// handlers.
    		Collections.sort(_linkPanes, new IFxOrderable.FxOrderableComparator());
    		for(int i = 0; i < _linkPanes.size(); i++) {
                if(_linkPanes.get(i)instanceof JComponent) {
                    add((JComponent)_linkPanes.get(i));
                }
    		}
            // Side padding is used only when at least one row is shown.
            if (!_linkPanes.isEmpty()) {
            	setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
            } else {
            	setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            }
        }
    }

    public void unInitialize() {
        super.unInitialize();
        for(int i = 0; i < _linkPanes.size(); i++) {
            if(_linkPanes.get(i)instanceof JComponent) {
                _linkPanes.get(i).unInitialize();
            }
        }
        // Emptying the list keeps a later initialize() from adding the same views twice.
        _linkPanes.removeAll(_linkPanes);
        removeAll();        
    }
    

    private List<IFxOrderableView> _linkPanes = new ArrayList<IFxOrderableView>();
    private List<IFxViewHandler> _handlers = null;
    private FxXMLLink _xmlLink;
    private Color _backgroundColor = null;

}
