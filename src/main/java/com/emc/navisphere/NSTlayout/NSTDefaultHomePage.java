/*
 * Builds a home page panel from an XML node: a list menu, plus an optional clickable image and an
 * optional localized description when the node has "image" and "description" children. The
 * constructor only reads the node and holds the pieces. initialize places them in a GridBagLayout,
 * and unInitialize removes them and tears down the list menu. Clicking the image asks the
 * LoginService to start its connection sequence. unInitialize clears the children but keeps the
 * image label, so initialize can run again, and a flag stops the click listener from being
 * attached twice.
 */
package com.emc.navisphere.NSTlayout;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.listmenu.FxListMenuPanel;
import com.emc.services.lafservice.FxLafService;
import com.emc.services.loginservice.IFxLoginService;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.UIManager;

import org.w3c.dom.Node;

public class NSTDefaultHomePage extends FxPanel {

    private FxListMenuPanel _listMenu               = null;

    /**
     * Preferred panel size in pixels, applied in initialize.
     */
    private static int PREFERRED_WIDTH              = 300;
    private static int PREFERRED_HEIGHT             = 250;

    private FxLabel _imageLabel                     = null;
    /**
     * Set once the click listener is attached, so repeated initialize calls after unInitialize do
     * not stack listeners on the same label.
     */
    private boolean _imageListenerAdded             = false;
    /**
     * Starts empty so initialize can test its length, and stays empty when the node has no
     * description.
     */
    private String _description                     = "";

    /**
     * UIManager defaults key under which the description font is registered and then looked up.
     */
    private static String DESCRIPTION_FONT  = 
        "com.emc.navisphere.NSTlayout.NSTDefaultHomePage.Font";

    public NSTDefaultHomePage(Node node) throws Exception {

        // The list menu is created even for a null node, so _listMenu is never null after
        // construction.
        _listMenu = new FxListMenuPanel(node);

        if (node != null) {
            FxResourceDisplayBuilder imageBuilder = null;

            // A missing child yields null here, which leaves the image label null or the
            // description empty; initialize then skips that piece.
            imageBuilder = FxXMLLoader.getObject
            (node, "image", FxResourceDisplayBuilder.class,
             FxResourceDisplayBuilder.class);
            if (imageBuilder != null) {
                _imageLabel = new FxLabel();
                _imageLabel.setIcon(imageBuilder.getIcon());
            }


            FxResourceDisplayBuilder descriptionBuilder = null;

            descriptionBuilder = FxXMLLoader.getObject
            (node, "description", FxResourceDisplayBuilder.class,
             FxResourceDisplayBuilder.class);
            if ( descriptionBuilder != null ) {
                _description = descriptionBuilder.getLocalizedText();
            }
        }

    }

    public void unInitialize() {
        // Only the laid-out children are removed here; the next initialize call initializes the
        // list menu again.
        removeAll();
        if ( _listMenu != null ) {
            _listMenu.unInitialize();
        }
    }

    public void initialize() {

        setLayout ( new GridBagLayout() );

        setPreferredSize ( new Dimension( PREFERRED_WIDTH, PREFERRED_HEIGHT ) );

        if ( _listMenu != null ) {
            _listMenu.initialize();
            _listMenu.setAlignmentY( Component.TOP_ALIGNMENT );

            GridBagConstraints gridBagConstraints = new GridBagConstraints();

            gridBagConstraints = new GridBagConstraints();
            // Menu cell at column 0, row 0, taking all spare width and height.
            gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
            gridBagConstraints.fill = GridBagConstraints.BOTH;

            gridBagConstraints.weightx = 1.0;
            gridBagConstraints.weighty = 1.0;
            gridBagConstraints.gridheight = 1;

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;

            add( _listMenu, gridBagConstraints );

        }

        // The image sits in column 1 across rows 0 and 1 with weightx 0, so it keeps its own width
        // while the menu and description share the spare space.
        if ( _imageLabel != null ) {
            GridBagConstraints gridBagConstraints = new GridBagConstraints();

            gridBagConstraints = new GridBagConstraints();

            gridBagConstraints.anchor = GridBagConstraints.CENTER;
            gridBagConstraints.fill = GridBagConstraints.BOTH;

            gridBagConstraints.weightx = 0.0;
            gridBagConstraints.weighty = 1.0;
            gridBagConstraints.gridheight = 2;

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 0;

            if ( !_imageListenerAdded ) {
            _imageListenerAdded = true;
            _imageLabel.addMouseListener ( new MouseListener() {
                // The login service is looked up on each click rather than cached.
                public void mouseClicked ( MouseEvent event )
                {
                    IFxLoginService loginService = ( IFxLoginService ) FxServiceFactory
                                                   .getInstance().getService ( "LoginService" );
                    loginService.launchConnectionSequence();
                }

                public void mouseEntered ( MouseEvent event )
                {
                }

                public void mouseExited ( MouseEvent event )
                {
                }

                public void mousePressed ( MouseEvent event )
                {
                }

                public void mouseReleased ( MouseEvent event )
                {
                }

            } );
            }

            add ( _imageLabel, gridBagConstraints );
        }

        // The description goes under the menu at column 0, row 1, inset 10 pixels from the top and
        // 20 from the left.
        if ( _description.length() > 0 ) {
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            GridBagConstraints gridBagConstraints2 = new GridBagConstraints();

            gridBagConstraints = new GridBagConstraints();

            gridBagConstraints.anchor = GridBagConstraints.NORTH;
            gridBagConstraints.fill = GridBagConstraints.BOTH;
            gridBagConstraints.insets = new Insets( 10, 20, 0, 0 );

            gridBagConstraints.weightx = 1.0;
            gridBagConstraints.weighty = 1.0;
            gridBagConstraints.gridheight = 1;

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 1;

            FxLabel label = new FxLabel ( _description );

            Font font = new Font( "Verdana", Font.PLAIN, 12 );
            // Registers a 12-point plain Verdana font under DESCRIPTION_FONT, then reads it back
            // from the UIManager defaults by the same key.
            FxLafService.registerFont( DESCRIPTION_FONT, font );
            label.setFont ( UIManager.getDefaults().
                            getFont ( NSTDefaultHomePage.DESCRIPTION_FONT ) );

            add( label, gridBagConstraints );
        }

    }

}
