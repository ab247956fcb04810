/*
 * Builds the scope selector: a combo box whose model comes from the scope service, drawn with a
 * renderer that indents each scope by its depth in the scope tree. The selected scope is shown
 * through an editor whose component is a label. The model gets a back-reference to its combo box
 * right after construction. The combo is set editable and given the custom editor, which shows the
 * selected scope's icon, text and tooltip. Pressing that label opens the popup. The renderer and
 * the editor both take their icon, text and tooltip from the scope's display builder.
 */
package com.emc.services.scopeservice;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.component.FxComboBox;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.utilities.FxTreeNode;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxEditor;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;

public class FxScopeSelectorPanel extends FxPanel
{
    /**
     * Constructor
     */
    public FxScopeSelectorPanel()
    {
        _populate();
    }

    /**
     * Populate the scope selector panel.
     */    
    protected void _populate()
    {
		// Requires the scope service to be registered when the panel is constructed, because the
		// panel is populated from the constructor.
		IFxScopeService scopeService = (IFxScopeService)FxServiceFactory.getService("ScopeService");
    	FxScopeComboBoxModel scopeSelectorComboModel = scopeService.getScopeSelectorComboModel();
       	FxComboBox scopeSelectorComboBox = new FxComboBox(scopeSelectorComboModel);
       	// Gives the model a reference to the combo box it feeds.
       	scopeSelectorComboModel.setComboBox(scopeSelectorComboBox);
    	// The popup's visible row count comes from the model instead of being fixed here.
    	int maxRows = scopeSelectorComboModel.getMaxRowsInComboBox();
    	scopeSelectorComboBox.setMaximumRowCount(maxRows);
 		// Centred FlowLayout with no horizontal gap and a 1-pixel vertical gap around the single
 		// combo box.
 		setLayout(new FlowLayout(FlowLayout.CENTER, 0, 1));
		scopeSelectorComboBox.setRenderer(new IndentedCellRenderer());
		// Editable together with the custom editor, so the selected item is displayed through
		// IndentedComboBoxEditor's label.
		scopeSelectorComboBox.setEditable(true);
		scopeSelectorComboBox.setEditor((new IndentedComboBoxEditor(scopeSelectorComboBox)) );
 		add(scopeSelectorComboBox);
        setOpaque(false);
        scopeSelectorComboBox.setName("ScopeSelectorComboBox");
   }

    /**
     * Inner class for handling the custom scope ComboBox cell renderer.
     */
    private class IndentedCellRenderer implements ListCellRenderer
    {

        private DefaultListCellRenderer _defaultRenderer = new DefaultListCellRenderer();
        /**
         * Left indent in pixels per tree level. For example, depth 2 gives a 30-pixel left inset.
         */
        private static final int PX_PER_DEPTH_LEVEL = 15;
        
        /**
         * Return the depth of the scope.
         */
        private int getScopeDepth( IFxScope scope )
        {
            // Counts the ancestors of the scope's node in the scope service's tree. Domain scopes
            // and scopes whose state lacks bit 1L are not counted. Returns 0 when the service, the
            // root or the node is missing.
            int depth = 0;
            IFxScopeService scopeService = (IFxScopeService)FxServiceFactory.getService("ScopeService");
            if (scopeService != null)
            {
                FxTreeNode rootNodeScope = scopeService.getRootNodeScope();
                if (rootNodeScope != null)
                {
                    FxTreeNode node = rootNodeScope.getTreeNode(scope);
                    if (node != null)
                    {
                        FxTreeNode parentNode = null;
                        if (node.getParent() instanceof FxTreeNode)
                            parentNode = (FxTreeNode)node.getParent();
                        // Walks from the parent up to the top of the tree. For example, a scope
                        // under a visible non-domain parent that sits under a visible root counts
                        // 2, which the normalization below turns into 1.
                        while (parentNode != null)
                        {
                            if (node.getParent() instanceof FxTreeNode)
                            {
                                boolean skipDomain = parentNode.getUserObject() instanceof IFxDomainScope;
                                boolean isHidden = parentNode.getUserObject() instanceof IFxScope &&
                                        FxGUIConstants.doesNotContainEffect(1L, ((IFxScope) parentNode.getUserObject()).getScopeState());
                                if (!skipDomain && !isHidden)
                                {
                                    depth++;
                                }
                                parentNode = (FxTreeNode)parentNode.getParent();
                            }
                            else
                            {
                                parentNode = null;
                            }
                        }

                    }
                }
            }

            // The root will have a depth of 1, so normalize that to zero by subtracting one
            depth = Math.max(0, depth - 1);

            return depth;
        }

        /**
         * Starts from the default renderer's label, which keeps its selection colours. It then
         * sets the scope's icon, tooltip and text and wraps the border in an indent.
         */
        public Component getListCellRendererComponent( JList list, Object value, int index, boolean isSelected, boolean cellHasFocus )
        {
            Icon         icon = null;
            String       text = null;
            String       tip  = null;
            int          scopeDepth = 0;

            JLabel the_component =
                    (JLabel) _defaultRenderer.getListCellRendererComponent( list, value, index, isSelected, cellHasFocus );

            // A scope without a display builder gets null text and no indent. A value that is not
            // a scope shows its toString text.
            if (value instanceof IFxScope)
            {
                IFxScope scope = (IFxScope)value;
                if ( scope.getDisplayBuilder() != null )
                {
                    icon = scope.getDisplayBuilder().getIcon();
                    text = scope.getDisplayBuilder().getLocalizedText();
                    tip = scope.getDisplayBuilder().getToolTip();
                    scopeDepth = getScopeDepth(scope);
                }
            }
            else
            {
                text = value.toString();
            }

            if ( icon != null )
                the_component.setIcon( icon );
            if ( tip != null )
                the_component.setToolTipText( tip );
            the_component.setText( text );
            
            
            Border b = the_component.getBorder();
           	int bottomPadding = 0;
            // Adds 5 px of bottom padding when the index is the last row of the list's model.
            if (index == list.getModel().getSize() -1)
            	bottomPadding = 5;
            	
            // The default renderer's border stays as the inner border. The outer empty border adds
            // depth * 15 pixels on the left and, for the last model row, 5 pixels at the bottom.
            // For example, depth 1 on the last row gives insets 0, 15, 5, 0. An index of -1 counts
            // as the last row only when the model is empty.
            b = BorderFactory.createCompoundBorder(
            		BorderFactory.createEmptyBorder(0, scopeDepth * PX_PER_DEPTH_LEVEL , bottomPadding, 0),
            		b );
            the_component.setBorder( b );

            return the_component;
        }// getListCellRendererComponent()

    }// end IndentedCellRenderer{}

    /**
     * Inner class for handling the custom scope ComboBox editor.
     */
    private class IndentedComboBoxEditor implements ComboBoxEditor, MouseListener
    {
        /**
         * One label is reused as the editor component and refreshed from the combo's selection on
         * every getEditorComponent call.
         */
        private FxLabel _label = new FxLabel("");
        private FxComboBox _combo = null;

        public IndentedComboBoxEditor(FxComboBox combo)
        {
            _combo = combo;
            // Calling getEditorComponent here fills the label and attaches the mouse listener that
            // opens the popup.
            getEditorComponent().addMouseListener(this);
        }

        /**
         * This editor never fires action events, so added and removed listeners are ignored.
         */
        public void addActionListener(ActionListener actionlistener)
        {
        }
        public Component getEditorComponent()
        {
            _label.setOpaque(true);
            int selectedIndex = _combo.getSelectedIndex();
            // No selection, or an item that is not a scope, clears the label. A selected scope
            // with no display builder leaves the label showing its previous content.
            if (selectedIndex >= 0 && _combo.getItemAt(selectedIndex) instanceof IFxScope)
            {
                IFxScope scope = (IFxScope)_combo.getItemAt(selectedIndex);
                if (scope != null && scope.getDisplayBuilder() != null)
                {
                    _label.setText(scope.getDisplayBuilder().getLocalizedText());
                    _label.setToolTipText(scope.getDisplayBuilder().getToolTip());
                    _label.setIcon(scope.getDisplayBuilder().getIcon());
                }
            }
            else
            {
                _label.setText("");
                _label.setToolTipText("");
                _label.setIcon(null);
            }
            return _label;
        }
        public Object getItem()
        {
            // Returns the combo's item at the selected index. The label has no text input to read.
            return _combo.getItemAt(_combo.getSelectedIndex());
        }
        public void removeActionListener(ActionListener actionlistener)
        {
        }
        public void selectAll()
        {
        }
        /**
         * The passed value is ignored. Validating the combo's editor component calls
         * getEditorComponent, which refreshes the label from the selected index.
         */
        public void setItem(Object value)
        {
            if (_combo != null)
            {
                _combo.getEditor().getEditorComponent().validate();
            }
        }
        public void mouseClicked(MouseEvent event)
        {
        }
        public void mouseEntered(MouseEvent event)
        {
        }
        public void mouseExited(MouseEvent event)
        {
        }
        /**
         * Pressing anywhere on the label opens the combo's popup.
         */
        public void mousePressed(MouseEvent event)
        {
            if (_combo != null)
            {
                _combo.showPopup();
            }
        }
        public void mouseReleased(MouseEvent event)
        {
        }

    }// end IndentedComboBoxEditor{}

}
