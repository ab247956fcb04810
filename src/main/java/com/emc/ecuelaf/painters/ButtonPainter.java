/*
 * Paints backgrounds and borders for several kinds of button, choosing the drawing by a
 * component-name prefix and the Synth state bits. Plain buttons get a vertical gradient background
 * and a layered border: an outer frame, an inner frame on hover, and a dotted focus rectangle.
 * Section, sub-section, date-control and login-dialog buttons each have their own methods. Every
 * colour and the outer thickness are read from UIManager in loadDefaults, which the constructor
 * calls. One shared instance holds these values, and two colour fields are rewritten on each
 * border paint.
 */
package com.emc.ecuelaf.painters;

import com.emc.guitoolkit.utilities.FxSwingUtilities;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * This class is responsible for painting the default button. It mainly: paints
 * the background of the button(using gradient). paints the border of the
 * button.
 */
public class ButtonPainter extends ComponentPainter {

	/*
	 * _outerThickness for border thickness, innerBorderColor for innerBorder
	 * color, outerBorderColor for outer border color
	 */
	static ButtonPainter _instance;

	/**
	 * Number of one-pixel outer frames drawn; UIDefaults.getInt gives 0 when the key is absent, so
	 * no outer frame is drawn then.
	 */
	private int _outerThickness;

	/**
	 * Working colour reset on every paintBorder call, then replaced with the hover colour when
	 * needed.
	 */
	private Color innerBorderColor;

	/**
	 * Working colour set from the state on each border paint; the section-button border also
	 * writes it.
	 */
	private Color outerBorderColor;

	private Color _outerBorderPressedColor;

	private Color _outerBorderDisabledColor;

	private Color _outerBorderMouseOverColor;

	private Color _outerBorderEnabledColor;

	// gradient color while paining a button
	private Color _gradientOnePressed;

	private Color _gradientTwoPressed;

	private Color _gradientOneDefault;

	private Color _gradientTwoDefault;

	// default stroke color
	private Color _strokeColor;

	// Section button Selected Start Color
	private Color _sectionButtonSelectedStartColor;

	// Section button Selected End Color
	private Color _sectionButtonSelectedEndColor;

	// Section button Hover Start Color
	private Color _sectionButtonHoverStartColor;

	// Section button Hover End Color
	private Color _sectionButtonHoverEndColor;

	// Sub Section button Selected Start Color
	private Color _subSectionButtonSelectedStartColor;

	// Sub Section button Selected End color
	private Color _subSectionButtonSelectedEndColor;

	// Inner Border Color
	private Color _innerBorderColor;

	// Hover Inner Border Color
	private Color _innerHoverBorderColor;

	// Section Button default Border color
	private Color _sectionButtonDefaultBorderColor;

	// Sub Section Button Default End color
	private Color _subSectionButtonDefaultEndColor;

	// Sub Section button Default Start color
	private Color _subSectionButtonDefaultStartColor;

	// Login Dialog Button Border Color
	private Color _loginButtonBorderColor;

	// Login Dialog Button Outer Gradient Color Start
	private Color _loginButtonOuterStartColor;

	// Login Dialog Button Outer Gradient Color End
	private Color _loginButtonOuterEndColor;

	// Login Dialog Button Inner Gradient Start Color
	private Color _loginButtonInnerStartColor;
	
	// Login Dialog Button Inner Gradient End Color
	private Color  _loginButtonInnerEndColor;
	
	// Login Dialog Button Inner Gradient Pressed Start Color
	private Color _loginButtonInnerPressedStartColor;

	// Login Dialog Button Inner Gradient Pressed End Color
	private Color _loginButtonInnerPressedEndColor;

	/**
	 * Returns the instance of the ButtonPainter
	 * 
	 * @return Instance of ButtonPainter
	 */
	public static ButtonPainter getInstance() {
		// Lazily creates the single instance that all callers share.
		if (_instance == null) {
			_instance = new ButtonPainter();
		}
		return _instance;
	}

	/**
	 * Constructor
	 */
	public ButtonPainter() {
		loadDefaults();
	}

	/**
	 * Takes a snapshot of colours and thickness from UIManager; painting uses these cached values
	 * until this runs again.
	 */
	@Override
	public void loadDefaults() {
		UIDefaults table = UIManager.getDefaults();

		_outerBorderPressedColor = table
				.getColor("ECUE.button.outerborder.color.pressed");
		_outerBorderDisabledColor = table
				.getColor("ECUE.button.outerborder.color.disabled");
		_outerBorderMouseOverColor = table
				.getColor("ECUE.button.outerborder.color.mouseover");
		_outerBorderEnabledColor = table
				.getColor("ECUE.button.outerborder.color.enabled");
		innerBorderColor = table
				.getColor("ECUE.button.innerborder.color.enabled");

		_outerThickness = table.getInt("ECUE.button.outerborder.Thickness");

		_strokeColor = table.getColor("ECUE.button.stroke.color");

		_gradientOneDefault = UIManager.getDefaults().getColor(
				"ECUE.button.background.color.one");
		_gradientTwoDefault = UIManager.getDefaults().getColor(
				"ECUE.button.background.color.two");

		_gradientOnePressed = UIManager.getDefaults().getColor(
				"ECUE.button.pressed.background.color.one");
		_gradientTwoPressed = UIManager.getDefaults().getColor(
				"ECUE.button.pressed.background.color.two");

		_sectionButtonSelectedStartColor = UIManager.getColor("sectionButton.color.selected.startBackground");

		_sectionButtonSelectedEndColor = UIManager.getColor("sectionButton.color.selected.endBackground");

		_sectionButtonHoverStartColor = UIManager.getColor("sectionButton.color.hover.startBackground");

		_sectionButtonHoverEndColor = UIManager.getColor("sectionButton.color.hover.endBackground");

		_subSectionButtonSelectedStartColor = UIManager.getColor("subSectionButton.color.selected.startBackground");

		_subSectionButtonSelectedEndColor = UIManager.getColor("subSectionButton.color.selected.endBackground");

		_innerBorderColor = UIManager.getDefaults().getColor("ECUE.button.innerborder.color.enabled");
		
		_innerHoverBorderColor = UIManager.getDefaults().getColor("ECUE.button.innerborder.color.hover");

		_sectionButtonDefaultBorderColor = UIManager.getDefaults().getColor("sectionButton.border.color.default");
		
		_subSectionButtonDefaultStartColor = UIManager.getDefaults().getColor("subsectionButton.color.default.startbackground");
		
		_subSectionButtonDefaultEndColor = UIManager.getDefaults().getColor("subsectionButton.color.default.endbackground");
		
		_loginButtonBorderColor = UIManager.getDefaults().getColor("loginButtonBorder.Color");
		
		_loginButtonOuterStartColor = UIManager.getDefaults().getColor("loginButtonOuterGradientStart.Color");
		
		_loginButtonOuterEndColor = UIManager.getDefaults().getColor("loginButtonOuterGradientEnd.Color");
		
		_loginButtonInnerStartColor = UIManager.getDefaults().getColor("loginButtonInnerGradientStart.Color");
		
		_loginButtonInnerEndColor = UIManager.getDefaults().getColor("loginButtonInnerGradientEnd.Color");
		
		_loginButtonInnerPressedStartColor = UIManager.getDefaults().getColor("loginButtonInnerGradientPressedStart.Color");
		
		_loginButtonInnerPressedEndColor = UIManager.getDefaults().getColor("loginButtonInnerGradientPressedEnd.Color");
	}

	@Override
	public void paintBackground(SynthContext context, Graphics g, int x, int y,
			int w, int h) {

		// Drag grippers are left unpainted so the background behind them shows through.
		String componentName = context.getComponent().getName();
		if (componentName != null
				&& componentName.startsWith("GripperButtonDrag")) {
			return;
		}

		Rectangle rect = new Rectangle(x, y, w, h);

		// Pressed buttons use their own gradient pair; every other state, including disabled, uses
		// the default pair.
		if ((context.getComponentState() & SynthConstants.PRESSED) != 0) {
			FxSwingUtilities.fillGradient((Graphics2D) g, rect,
					_gradientOnePressed, _gradientTwoPressed, true);
		} else {
			FxSwingUtilities.fillGradient((Graphics2D) g, rect,
					_gradientOneDefault, _gradientTwoDefault, true);
		}
	}
	
	public void paintSectionButtonBackground(SynthContext context, Graphics g,
			int x, int y, int w, int h) {

		String componentName = context.getComponent().getName();
		Rectangle rect = new Rectangle(x, y, w, h);
		
		// Section buttons are filled only when selected or hovered, with selected taking
		// precedence; otherwise nothing is painted.
		if(componentName != null
				&& componentName.startsWith("FxSectionButton")) {

			if ((context.getComponentState() & SynthConstants.SELECTED) != 0) {
				
				FxSwingUtilities.fillGradient((Graphics2D) g, rect,
						_sectionButtonSelectedStartColor, _sectionButtonSelectedEndColor, true);
			} else if ((context.getComponentState() & SynthConstants.MOUSE_OVER) != 0){
				
				FxSwingUtilities.fillGradient((Graphics2D) g, rect,
						_sectionButtonHoverStartColor, _sectionButtonHoverEndColor, true);	
			}
		}else if(componentName != null
				&& componentName.startsWith("FxSubsectionButton")) {
			
			if ((context.getComponentState() & SynthConstants.SELECTED) != 0) {
				
				FxSwingUtilities.fillGradient((Graphics2D) g, new Rectangle(x, y, w, h),
						_subSectionButtonSelectedStartColor, _subSectionButtonSelectedEndColor, true);	
			} else if ((context.getComponentState() & SynthConstants.MOUSE_OVER) != 0){
				
				FxSwingUtilities.fillGradient((Graphics2D) g, new Rectangle(x, y, w, h),
						_subSectionButtonSelectedStartColor, _subSectionButtonSelectedEndColor, true);
			}else{
				// Sub-section buttons that are neither selected nor hovered still get a default
				// gradient.
				FxSwingUtilities.fillGradient((Graphics2D) g, new Rectangle(x, y, w, h),
						_subSectionButtonDefaultStartColor,
						_subSectionButtonDefaultEndColor, true);
			}
			
		}
	}

	/** Paints the border for the button. */
	@Override
	public void paintBorder(SynthContext context, Graphics g, int x, int y,
			int width, int height) {

		// A null context paints nothing.
		if (context != null) {

			String componentName = context.getComponent().getName();

			// Date-control buttons and any name starting with GripperButton, including drag
			// grippers, get no border here.
			if ((componentName != null && componentName
					.startsWith("DateControlButton"))
					|| (componentName != null && componentName
							.startsWith("GripperButton"))) {
			} else {

				int innerThickness = 0;

				// Reset on each call because the hover branch below overwrites the shared field.
				innerBorderColor = _innerBorderColor;

				Graphics2D g2 = (Graphics2D) g;

				if ((context.getComponentState() & SynthConstants.PRESSED) != 0) {
					outerBorderColor = _outerBorderPressedColor;
				} else if ((context.getComponentState() & SynthConstants.DISABLED) != 0) {
					outerBorderColor = _outerBorderDisabledColor;
				} else if ((context.getComponentState() & SynthConstants.MOUSE_OVER) != 0) {
					outerBorderColor = _outerBorderMouseOverColor;
					innerBorderColor = _innerHoverBorderColor;
					// Only hover draws inner frames; the other states leave innerThickness at 0.
					innerThickness = 2;
				} else {
					outerBorderColor = _outerBorderEnabledColor;
				}

				g2.setColor(outerBorderColor);
				// Each frame is inset one more pixel. With thickness 2 and width 20, frames start
				// at x and x+1 with widths 19 and 17.
				for (int i = 0; i < _outerThickness; i++) {
					g2.drawRect(x + i, y + i, width - i - i - 1, height - i - i
							- 1);
				}

				/** For painting inner border */
				g2.setColor(innerBorderColor);
				/* on mouse over the inner thickness is set to 2 */

				for (int i = 0; i < innerThickness; i++) {
					// Inner frames start just inside the outer ones. With outer thickness 1 and
					// width 20, hover draws at x+1 with width 17 and at x+2 with width 15.
					g2.drawRect(x + i + _outerThickness, y + i + _outerThickness,
							width - i - i - 1 - _outerThickness - _outerThickness,
							height - i - i - 1 - _outerThickness - _outerThickness);
				}
				/* Code for painting focus rectangle */
				if ((context.getComponentState() & SynthConstants.FOCUSED) != 0) {

					g2.setColor(_strokeColor);
					g2.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT,
							BasicStroke.JOIN_BEVEL, 10.0f, new float[] { 1.0f },
							0.0f));

					// The focus rectangle wraps the inset content area with a 2-pixel margin: left
					// edge x+left-2, width width-left-right+4. It is drawn with the dashed 1-on,
					// 1-off stroke set just above.
					Insets insets = ((JButton) context.getComponent())
							.getInsets();

					g2.drawRect(x + (insets.left - 1) - 1, y
							+ (insets.top - 1) - 1, width
							- (insets.left + insets.right) + 2 + 2, height
							- (insets.bottom + insets.top) + 2 + 2);
				}
			}
		}
	}
	
	/** Paints the border for the section button. */
	public void paintSectionButtonBorder(SynthContext context, Graphics g, int x, int y,
			int width, int height) {
		
			Graphics2D g2 = (Graphics2D) g;
			String componentName = context.getComponent().getName();
			
			if (componentName != null
					&& componentName.startsWith("FxSubsectionButton")) {

			}else if (componentName != null
					&& componentName.startsWith("FxSectionButton")) {

				// Only unselected section buttons get a border; sub-section buttons get none.
				if ((context.getComponentState() & SynthConstants.SELECTED) == 0) {

					outerBorderColor = _sectionButtonDefaultBorderColor;
					
					g2.setColor(outerBorderColor);
					g2.drawRect(x, y, width - 1, height - 1);
				}
			}
	}

	/**
	 * Paints the background for the DateControl buttons.
	 */
	public void paintDateControlButtonBackground(SynthContext context,
			Graphics g, int x, int y, int w, int h) {
		if (context != null) {

			String componentName = context.getComponent().getName();

			StringBuilder imageToBeDrawn = null;
			// Only names starting with DateControlButton get an icon; any other name leaves the
			// builder null and nothing is drawn.
			if (componentName.startsWith("DateControlButton")) {
				imageToBeDrawn = new StringBuilder("ECUE.DateControl.Button");
			}

			if (imageToBeDrawn != null) {

				if ((context.getComponentState() & SynthConstants.DISABLED) != 0) {
					imageToBeDrawn.append(".Disabled");
				} else if ((context.getComponentState() & SynthConstants.PRESSED) != 0) {
					imageToBeDrawn.append(".Pressed");
				} else if ((context.getComponentState() & SynthConstants.MOUSE_OVER) != 0) {
					imageToBeDrawn.append(".HoverOver");
				} else {
					imageToBeDrawn.append(".Enabled");
				}

				ImageIcon image = (ImageIcon) context.getStyle().getIcon(
						context, imageToBeDrawn.toString());
				if (image != null) {
					// The icon sits against the right edge and is centred vertically. With w 30
					// and a 16-pixel icon it starts at x+14.
					g.drawImage(image.getImage(), x + (w - image.getIconWidth()), y
							+ ((h - image.getIconHeight()) / 2), image
							.getIconWidth(), image.getIconHeight(), null);
				}
			}
		}
	}
	
	/**
	 * Paints the background for the login dialog buttons.
	 */
	public void paintLoginDialogButtonBackground(SynthContext context,
			Graphics g, int x, int y, int w, int h) {

		String componentName = context.getComponent().getName();
		if (componentName != null
				&& componentName.startsWith("FxLoginDialogButton")) {
			
			// The outer shape has 7-pixel rounded corners. The square inner shape is inset 3
			// pixels on each side horizontally and 2 vertically, so the outer gradient shows as a
			// frame around it.
			RoundRectangle2D.Float outerRectangle = new RoundRectangle2D.Float(
					x, y, w, h, 7f, 7f);
			
			RoundRectangle2D.Float innerRectangle = new RoundRectangle2D.Float(
					x + 3, y + 2, w - 6, h - 4, 0f, 0f);

			// Pressing changes only the inner gradient; the outer frame gradient stays the same.
			if ((context.getComponentState() & SynthConstants.PRESSED) != 0) {
				
				FxSwingUtilities.fillGradient((Graphics2D) g, outerRectangle,
						_loginButtonOuterStartColor, _loginButtonOuterEndColor, true);
				
				FxSwingUtilities.fillGradient((Graphics2D) g, innerRectangle,
						_loginButtonInnerPressedStartColor, _loginButtonInnerPressedEndColor, true);
			} else {

				FxSwingUtilities.fillGradient((Graphics2D) g, outerRectangle,
						_loginButtonOuterStartColor, _loginButtonOuterEndColor, true);
				
				FxSwingUtilities.fillGradient((Graphics2D) g, innerRectangle,
						_loginButtonInnerStartColor, _loginButtonInnerEndColor, true);
			}
			
			if ((context.getComponentState() & SynthConstants.FOCUSED) != 0) {
				Graphics2D g2 = (Graphics2D) g;
				// Dashed black focus outline inset 6 from the left and 3 from the top, and 8
				// pixels narrower on the right than on the left.
				Rectangle2D.Double rect = new Rectangle2D.Double(
						x + 6, y + 3, w - 14,
						h - 8);
				
				g2.setColor(Color.BLACK);
				g2.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_ROUND,
						BasicStroke.JOIN_ROUND, 1.0f, new float[] { 2.0f },
						0.0f));
				g2.draw(rect);
			}
		}
	}

       /** Paints the border for the button. */
       public void paintLoginDialogButtonBorder(SynthContext context, Graphics g,
           int x, int y, int width, int height) {

              Graphics2D g2 = (Graphics2D) g;
              g2.setColor(_loginButtonBorderColor);
              // Rounded outline inset 2 pixels at the left and 1 at the top, with 7-pixel corners,
              // drawn inside the filled outer shape of the background.
              g2.drawRoundRect(x + 2, y + 1, width - 5, height - 3,
                           7, 7);
       }
}
