package com.emc.navisphere.gui.jnfx.framework.statusbar;

import javax.swing.JPanel;

/**
 * Base for status bar widgets. Subclasses set _position and _location in init(), and the widgets
 * sort by _position.
 */
abstract public class JNfxAbstractStatusbarWidget extends JPanel implements
        INfxStatusbarWidget {

    /**
     * holds static position of this widget.
     */
    protected int _position;

    /**
     * holds static location of this widget.
     */
    protected String _location;

    public int getWidgetPosition() {
        return _position;
    }

    public String getWidgetLocation() {
        return _location;
    }

    /*
     * Orders widgets by their position.
     */
    public int compareTo(Object obj) {

        // Casts the argument, so anything other than a JNfxAbstractStatusbarWidget throws
        // ClassCastException. Equal positions compare as 0.
        if (_position == ((JNfxAbstractStatusbarWidget) obj)._position) {

            return 0;
        } else if (_position > ((JNfxAbstractStatusbarWidget) obj)._position) {

            return 1;
        } else {

            return -1;
        }
    }

}
