/*
 * Abstract label that behaves as a hyperlink: its text is placed into an HTML pattern from the
 * resources, the cursor becomes a hand while the mouse is over it, and a mouse press calls the
 * subclass's handleClick. Links sort by their displayed text.
 */
package com.emc.navisphere.gui.common.utilities;

import java.awt.Cursor;
import java.awt.event.MouseListener;
import java.text.MessageFormat;

import javax.swing.Icon;
import javax.swing.JLabel;

public abstract class JNfxLink
        extends JLabel
        implements MouseListener, Comparable
{
    protected static final Cursor handCursor =
            Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);

    protected Cursor origCursor;
    protected String _origText = null;
    protected Object _userData = null;
    /**
     * Field initializers run before the constructor bodies, so setLinkText can use this manager
     * from the first constructor.
     */
    protected JNfxResourceManager _rscMgr =
            new JNfxResourceManager("Framework");
    
    public JNfxLink(String aText)
    {
        // Keeps the raw text, because getText returns the formatted HTML instead.
        _origText = aText;
        setLinkText(aText);
        origCursor = this.getCursor();
        this.addMouseListener(this);
    }

    public JNfxLink(String aText, Object userData)
    {
        this(aText);
        _userData = userData;
    }



    public JNfxLink(String aText, Icon icon, Object userData)
    {
        this(aText, icon);
        _userData = userData;
    }

    public JNfxLink(String aText, Icon icon)
    {
        this(aText);
        this.setIcon(icon);
    }

    /**
     * Sets no text, so _origText stays null until a subclass sets it.
     */
    public JNfxLink()
    {
        origCursor = this.getCursor();
        this.addMouseListener(this);
    }

    public String getOrigText()
    {
        return _origText;
    }

    public Object getUserData()
    {
        return _userData;
    }

    public void mouseClicked(java.awt.event.MouseEvent mouseEvent) {}

    public void mouseEntered(java.awt.event.MouseEvent mouseEvent)
    {
        this.setCursor(handCursor);
    }

    public void mouseExited(java.awt.event.MouseEvent mouseEvent)
    {
        this.setCursor(origCursor);
    }

    /**
     * The action runs on press rather than on click, so it still fires if the mouse moves before
     * release.
     */
    public void mousePressed(java.awt.event.MouseEvent mouseEvent)
    {
        handleClick();
    }

    public void mouseReleased(java.awt.event.MouseEvent mouseEvent) {}

    protected abstract void handleClick();

    public void setTarget()
    {
    }

    public void setLinkText(String aText)
    {
        // The resource string is a MessageFormat pattern whose {0} receives the link text.
        MessageFormat f =
                new MessageFormat(_rscMgr.getString("JNFX_STR_HTML_LINK_TEXT"));

        Object[] args = new Object[1];
        int index = 0;
        args[index++] = aText;
        this.setText(f.format(args));

    }

    public void onDestroy() {}

    /**
     * Compares the formatted text from getText, not _origText, and throws ClassCastException for
     * anything that is not a link.
     */
    public int compareTo(Object o) throws ClassCastException
    {
        if(!(o instanceof JNfxLink))
        {
            throw new ClassCastException("Expected JNfxLink");
        }
        String thatText = ((JNfxLink)o).getText();
        return getText().compareTo(thatText);
    }

}
