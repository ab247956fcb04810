/*
 * Builds and installs a Synth look and feel. Bundled TrueType fonts are registered first, then a
 * Synth XML description is loaded from the given stream or a classpath default. The instance then
 * installs itself through UIManager, and extra entries are written into UIManager's defaults.
 * Constructing an instance therefore changes the global look and feel. Jide keys are copied only
 * when loadJideProperties is called separately.
 */
package com.emc.ecuelaf;

import com.emc.ecuelaf.utils.EcueCustomTheme;

import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.GraphicsEnvironment;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.synth.SynthLookAndFeel;

public class ECUESynthLookAndFeel extends SynthLookAndFeel {

	/*
	 * Resource path of the bundled fonts
	 */
	private String _fontsPath = "com/emc/ecuelaf/resources/fonts/";

	public ECUESynthLookAndFeel() throws Exception {
		this(null);
	}

	public ECUESynthLookAndFeel(InputStream synthFile) throws Exception {

		loadFonts();

		if (synthFile != null)
			this.load(synthFile, getClass());
		else
			loadDefaultSynthFile();

		// Must come before loadUIDefaults, which reads colors such as
		// Dialog.buttonpanel.border.color through UIManager and so needs this look and feel
		// installed.
		UIManager.setLookAndFeel(this);

		loadUIDefaults();

		UIManager.getDefaults().put("Theme.painter", new EcueCustomTheme());

	}

	/**
	 * A missing resource makes load throw, and so does a parse error; both are only logged,
	 * leaving the look and feel without these default styles.
	 */
	private void loadDefaultSynthFile() {
		InputStream xmlFile = getClass().getClassLoader().getResourceAsStream("config/ecuelaf/EcueSynth.xml");

		try {
			load(xmlFile, getClass());
		} catch (Exception e) {
			Logger.getLogger(getClass().getName()).log(Level.SEVERE,
					"ECUESynthLookAndFeel loadDefaultSynthFile failed - ECUESynth.xml could not be loaded into LookAndFeel Object");
		}

	}

	/**
	 * Loads the border for the component key.
	 *
	 * @param key
	 *            component name
	 * @param colorKey
	 *            key of the border color in the look and feel defaults
	 */
	private void loadBorder(String key, String colorKey) {
		// The color comes from this look and feel's own defaults. Any exception skips the put, so
		// the existing entry for key stays.
		try {
			UIManager.getDefaults().put(key, new LineBorder(getDefaults().getColor(colorKey)));
		} catch (Exception e) {
			// ignore
		}
	}

	protected void loadUIDefaults() {
		loadBorder("Menu.border", "Menu.Border.Color");
		loadBorder("Popup.border", "Popup.Border.Color");
		loadBorder("PopupMenu.border", "PopupMenu.Border.Color");
		loadBorder("MenuBar.border", "MenuBar.Border.Color");
		loadBorder("TextPane.border", "TextPane.Border.Color");
		loadBorder("TextArea.border", "TextBox.Border.Color");
		loadBorder("EditorPane.border", "EditorPane.Border.Color");
		loadBorder("Table.scrollPaneBorder", "Table.scrollPaneBorder.color");
		loadBorder("TitledBorder.border", "TitledBorder.Border.Color");

		UIManager.getDefaults().put("OptionPane.buttonOrientation", 4);
		UIManager.getDefaults().put(
				"OptionPane.buttonAreaBorder",
				BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, UIManager.getDefaults()
						.getColor("Dialog.buttonpanel.border.color")), BorderFactory.createEmptyBorder(5, 5, 5, 5)));
		// UIDefaults loads UI classes named by string through the ClassLoader entry, so the class
		// names registered below resolve through this class's loader.
		UIManager.getDefaults().put("ClassLoader", getClass().getClassLoader());
		UIManager.getDefaults().put("ToolTipUI", "com.emc.ecuelaf.UI.EcueTooltipUI");
		UIManager.getDefaults().put("OptionPaneUI", "com.emc.ecuelaf.UI.EcueOptionPaneUI");
		UIManager.getDefaults().put("CollapsiblePaneUI", "com.emc.ecuelaf.UI.FxBasicCollapsiblePaneUI");

      // Table key bindings are taken from the Metal look and feel
      UIManager.getDefaults().put("Table.ancestorInputMap",new MetalLookAndFeel().getDefaults().get("Table.ancestorInputMap"));
	}

	/*
	 * install the default LAF values for Jide components
	 */
	public void loadJideProperties() {

		// Each key found in this look and feel's defaults is copied into UIManager's, and absent
		// keys are skipped. A NullPointerException on one key does not stop the others. The
		// constructors do not call this method.
		String[] fxProperties = { "CollapsiblePane.downIcon",
				"PopupMenu.selectedWindowInputMapBindings.RightToLeft", "CollapsiblePane.upIcon",
				"CollapsiblePane.titleFont" };

		for (int i = 0; i < fxProperties.length; ++i) {
			try {
				if (getDefaults().containsKey(fxProperties[i]))
					UIManager.getDefaults().put(fxProperties[i], getDefaults().get(fxProperties[i]));
			} catch (NullPointerException e) {
			}
		}
	}

	protected void loadFonts() {
		String[] fontList = { "MtBdRo__.ttf", "MtMeRo__.ttf" };
		InputStream in = null;
		Font baseFont = null;
		// A font missing from the classpath is skipped silently. Each font that is found is
		// registered with the local graphics environment, so it can be used by name. The
		// constructor registers these fonts before the Synth file is loaded.
		for (int i = 0; i < fontList.length; i++) {
			try {
				in = getClass().getClassLoader().getResourceAsStream(_fontsPath + fontList[i]);
				if (in != null) {
					baseFont = Font.createFont(Font.TRUETYPE_FONT, in);
					GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
					ge.registerFont(baseFont);
				}
			} catch (FontFormatException fe) {
				Logger.getLogger(getClass().getName()).log(Level.WARNING,
						"ECUESynthLookAndFeel loadFonts failed - Invalid font format", fe);
			} catch (IOException ie) {
				Logger.getLogger(getClass().getName()).log(Level.WARNING,
						"ECUESynthLookAndFeel loadFonts failed - Unable to load font file", ie);
			} catch (Exception e) {
				// Do nothing
			} finally {
				// Each stream is closed within its own iteration, because in is reassigned on the
				// next pass.
				if (in != null) {
					try {
						in.close();
					} catch (IOException ce) {
						// ignore
					}
				}
			}
		}
	}
}
