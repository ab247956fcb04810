package com.emc.navisphere.gui.common.utilities;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;

import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

public class JNfxRefreshMsgBoxDoc extends DefaultStyledDocument {

    /**
     * These status values index _iconStyles and _iconResources, so the three must stay in the same
     * order.
     */
    public final static int blankStatus = 0;
    public final static int refreshStatus = 1;

    public final static String[] _iconStyles = { "blankIcon", "refreshIcon" };
    
    /**
     * Parallel to _iconStyles: each entry is the icon resource for the style at the same index.
     */
    private final static String[] _iconResources = { "JNFX_ICON_BLANK_16", 
                                                     "JNFX_ICON_REFRESH_16" };
    private static final String _strRegular = "regular";
    public static final String NEW_LINE = System.getProperty("line.separator");

    Style _regularStyle = null;
    private JNfxResourceManager _rscMgr;


    /**
     * Styles are created once per document, so every icon and message append reuses them.
     */
    JNfxRefreshMsgBoxDoc() {        

        _rscMgr = new JNfxResourceManager("Framework");

        _init();        
    }

    private void _init() {

        //use the same font as the panel, so icons and text match
        Font font = (new JPanel()).getFont();

        Style def = StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE);

        // _regularStyle is created before the font family is set, but it still picks the family up
        // because it resolves through def as its parent.
        _regularStyle = addStyle(_strRegular, def);
        StyleConstants.setFontFamily(def, font.getFamily());
        
        //add styles for all the refresh icons
        for ( int iLoop = 0; iLoop < _iconStyles.length; iLoop++) {
            // Icon styles inherit from _regularStyle, so the text around icons keeps the regular
            // font. A missing icon leaves the style without one.
            Style s = addStyle(_iconStyles[iLoop], _regularStyle);
            StyleConstants.setAlignment(s, StyleConstants.ALIGN_CENTER); 
            ImageIcon icon = _rscMgr.getIcon(_iconResources[iLoop]);
            if (icon != null) {
                StyleConstants.setIcon(s, icon);
            }
        }
    }

    /**
     * append an icon to the end of the Document
     * @param int iconType - status
     */
    public synchronized void appendObject(int iconType) {

        //use the current document length as the location
        _appendIcon(iconType);

    }

    /**
     * wrapper around _insertIconAt so caller need not select where to put icon
     * @param int iconType - status
     * @return int - document length after icon inserted
     */
    private int _appendIcon(int iconType) {

        //use the current document length as the location
        return _insertIconAt(iconType, getLength());

    }

    /**
     * Synchronized so that reading the length and inserting at it stay together against other
     * appends.
     */
    public synchronized int appendMessage(String message) {

        return _appendMessage(message);
    }

    /**
     * Appends a string to the document
     * @param message - the string to insert
     * @return the location immediately after the end of the inserted content.
     */
    private int _appendMessage(String message) {

        //use the current document length as the location
        return _insertMessageAt(message, getLength());
    }

    /**
     * insert a string at the given location
     * @param message - the string to insert
     * @param loc - the location at which to position the inserted text
     * @return the location immediately after the end of the inserted content.
     */
    private int _insertMessageAt(String message, int loc) {

        try {
            if (message != null) {
                // A null message inserts nothing and returns loc unchanged.
                insertString(loc, message, getStyle(_strRegular));
            }
        } catch (BadLocationException ble) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                            "Could not insert text - invalid location",
                            "JNfxRefreshMsgBoxDoc._insertMessageAt()");
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                "Could not insert text", "JNfxRefreshMsgBoxDoc._insertMessageAt()");
        }
        return message == null ? loc : loc + message.length();
    }


    /**
     * insert an icon at the given location in the Document
     * @param int iconType - status
     * @param int loc - Location in the Document
     * @return int - location immediately after inserted icon
     */
    private int _insertIconAt(int iconType, int loc) {

        Object icon = null;
        int newLoc = loc;  //location to be returned

        //insert an icon only if an appropriate type code provided
        if ( iconType == refreshStatus ||
            iconType == blankStatus ) {
            
            Style iconStyle = getStyle(_iconStyles[iconType]);        
            if (iconStyle != null) {
                try {
                    //padd text around icons
                    String textSpacer = _rscMgr.getString("JNFX_MESSAGE_BOX_ICON_TEXT_SPACING");
                    // The layout is spacer, one icon-styled space, then spacer. With a spacer of
                    // length 2 and loc 10, the icon sits at 12 and 15 is returned.
                    insertString(newLoc, textSpacer, getStyle(_strRegular));
                    newLoc = newLoc + textSpacer.length();
    
                    // The icon is attached to this single character through the style.
                    insertString(newLoc, " ", iconStyle);
    
                    insertString(newLoc + 1, textSpacer, getStyle(_strRegular));
                    newLoc = newLoc + 1 + textSpacer.length();
                                                    
                } catch (BadLocationException ble) {
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                        "Could not insert icon - invalid location",
                        "JNfxRefreshMsgBoxDoc._insertIconAt()");
                }
                catch (Exception e) {
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                        "Could not insert icon", "JNfxRefreshMsgBoxDoc._insertIconAt()");
                }
            } else {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                        "Invalid icon style", "JNfxRefreshMsgBoxDoc._insertIconAt()");
            }
        }
        // If an insert fails partway, this is the position reached before the failure.
        return newLoc;
    }
}
