// Stands in for com.sun.java.swing.plaf.windows.WindowsLookAndFeel, which only the Windows JDK
// ships. jide-oss checks "UIManager.getLookAndFeel() instanceof WindowsLookAndFeel" whenever it
// paints a StyledLabel (the base of every FxLabel); on other systems that check failed with
// NoClassDefFoundError. On Windows the JDK's own class is used, as its module owns the package.
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicLookAndFeel;

/**
 * The Windows look and feel. Off Windows it is never installed, so the instanceof checks are false.
 */
public class WindowsLookAndFeel extends BasicLookAndFeel
{
    /**
     * Windows hides mnemonics until the Alt key is pressed; other systems always show them.
     *
     * @return false: mnemonics are shown
     */
    public static boolean isMnemonicHidden()
    {
        return false;
    }

    @Override
    public String getName()
    {
        return "Windows";
    }

    @Override
    public String getID()
    {
        return "Windows";
    }

    @Override
    public String getDescription()
    {
        return "The Microsoft Windows Look and Feel";
    }

    @Override
    public boolean isNativeLookAndFeel()
    {
        return false;
    }

    @Override
    public boolean isSupportedLookAndFeel()
    {
        return System.getProperty("os.name", "").startsWith("Windows");
    }
}
