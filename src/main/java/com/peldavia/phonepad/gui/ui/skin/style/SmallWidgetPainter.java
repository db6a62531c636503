/*
 * Paints check boxes, radio buttons and several text components, and swaps state-specific icons
 * onto the buttons while painting their backgrounds. The constructor loads every skin image once.
 * Radio images are first clipped to rounded corners by getRoundRectImage and wrapped as icons.
 * Check box images stay raw and are wrapped anew whenever a check box's icon changes. A check box
 * keeps its last painted state in a client property, so its icon is replaced only when that state
 * changes, while radio buttons get an icon on every paint. Text backgrounds mostly just turn on
 * antialiasing; the inherited contentPanel image is drawn only for certain component names or
 * states.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import com.peldavia.phonepad.gui.ui.skin.ColorReader;
import com.peldavia.phonepad.gui.ui.skin.ImageResManager;
import com.peldavia.phonepad.gui.ui.telbookui.TelPanelRemark;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JViewport;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * 输入框、文本域、面板、选中框、单选按钮等等小控件的painter
 */
class SmallWidgetPainter extends DefaultPainter {
	/**
	 * Raw check box images, one per state, wrapped in a new ImageIcon each time a check box's icon
	 * is replaced.
	 */
	Image checkBoxIcon = null;
	Image checkBoxIconSelected = null;
	Image checkBoxIconMouseOver = null;
	Image checkBoxIconMouseOverSelected = null;
	Image checkBoxIconDisabled = null;
	Image checkBoxIconDisabledSelected = null;
	Image textEditorBorder = null;
	/**
	 * Radio images already clipped and wrapped, so the same icon objects are handed out on every
	 * paint.
	 */
	ImageIcon radioButtonIcon = null;
	ImageIcon radioButtonSelected = null;
	ImageIcon radioButtonMouseOver = null;
	ImageIcon radioButtonMouseOverSelected = null;
	ImageIcon radioButtonDisabled = null;
	ImageIcon radioButtonDisabledSelected = null;
	
	TextEditorBorder textBorder = null;
	
	/**
	 * This holds the last component state for which a check box icon was set on any check box.
	 * Each check box keeps its own last state in a client property, which decides whether its
	 * icon is set.
	 */
	int checkBoxState = -1;
	
	/**
	 * Read from the "smallWidget" color group and pushed onto every text area as it paints.
	 */
	protected Color defaultForegroundColor = ColorReader.getColorManagerInit().getColor("smallWidget", "defaultForegroundColor");
	
	public SmallWidgetPainter(){
		checkBoxIcon = ImageResManager.getInstance().buttonImageResource.getImageResource("checkBox/checkBoxIcon");
		checkBoxIconSelected = ImageResManager.getInstance().buttonImageResource.getImageResource("checkBox/checkBoxIconSelected");
		checkBoxIconMouseOver = ImageResManager.getInstance().buttonImageResource.getImageResource("checkBox/checkBoxIconMouseOver");
		checkBoxIconMouseOverSelected = ImageResManager.getInstance().buttonImageResource.getImageResource("checkBox/checkBoxIconMouseOverSelected");
		checkBoxIconDisabled = ImageResManager.getInstance().buttonImageResource.getImageResource("checkBox/checkBoxIconDisabled");
		checkBoxIconDisabledSelected = ImageResManager.getInstance().buttonImageResource.getImageResource("checkBox/checkBoxIconDisabledSelected");
		textEditorBorder = ImageResManager.getInstance().buttonImageResource.getImageResource("textEditor/textEditorBorder");
		
		radioButtonIcon = new ImageIcon(getRoundRectImage(ImageResManager.getInstance().buttonImageResource.getImageResource("radioButton/radioButtonIcon")));
		radioButtonSelected = new ImageIcon(getRoundRectImage(ImageResManager.getInstance().buttonImageResource.getImageResource("radioButton/radioButtonSelected")));
		radioButtonMouseOver = new ImageIcon(getRoundRectImage(ImageResManager.getInstance().buttonImageResource.getImageResource("radioButton/radioButtonMouseOver")));
		radioButtonMouseOverSelected = new ImageIcon(getRoundRectImage(ImageResManager.getInstance().buttonImageResource.getImageResource("radioButton/radioButtonMouseOverSelected")));
		radioButtonDisabled = new ImageIcon(getRoundRectImage(ImageResManager.getInstance().buttonImageResource.getImageResource("radioButton/radioButtonDisabled")));
		radioButtonDisabledSelected = new ImageIcon(getRoundRectImage(ImageResManager.getInstance().buttonImageResource.getImageResource("radioButton/radioButtonDisabledSelected")));
		
		textBorder = new TextEditorBorder();
	}
	
	@Override
	public void paintCheckBoxBackground(SynthContext sc, Graphics g, int x,
			int y, int w, int h) {
		// A bit mask of SynthConstants flags, tested bit by bit below.
		int state = sc.getComponentState();
		
		g.drawImage(contentPanel, x, y, w, h, null);
		
		// On first paint the client property is null, so equals fails and an icon is always set;
		// on later paints with an unchanged state, setIcon is skipped.
		if(!Integer.valueOf(state).equals(sc.getComponent().getClientProperty("SmallWidgetPainter.checkBoxState"))){
			// Precondition: only JCheckBox components may reach this method, as the cast requires
			// it.
			JCheckBox com = (JCheckBox)sc.getComponent();
			
			checkBoxState = state;
			com.putClientProperty("SmallWidgetPainter.checkBoxState", Integer.valueOf(state));
			
			// Branch order sets priority: hover+selected beats disabled+selected, which beats
			// enabled+selected, then hover, then disabled. For example,
			// MOUSE_OVER|SELECTED|ENABLED gets the hover-selected image, and ENABLED|SELECTED
			// alone gets the selected one.
			if((state & SynthConstants.MOUSE_OVER) != 0 && (state & SynthConstants.SELECTED) != 0){
				com.setIcon(new ImageIcon(checkBoxIconMouseOverSelected));
			}else if((state & SynthConstants.DISABLED) != 0 && (state & SynthConstants.SELECTED) != 0){
				com.setIcon(new ImageIcon(checkBoxIconDisabledSelected));
			}else if((state & SynthConstants.ENABLED) != 0 && (state & SynthConstants.SELECTED) != 0){
				com.setIcon(new ImageIcon(checkBoxIconSelected));
			}else if((state & SynthConstants.MOUSE_OVER) != 0){
				com.setIcon(new ImageIcon(checkBoxIconMouseOver));
			}else if((state & SynthConstants.DISABLED) != 0){
				com.setIcon(new ImageIcon(checkBoxIconDisabled));
			}else{
				com.setIcon(new ImageIcon(checkBoxIcon));
			}
		}
	}

	@Override
	public void paintTextAreaBackground(SynthContext sc, Graphics g, int x,
			int y, int w, int h) {
		// The fill is drawn for text areas outside a viewport that are not TelPanelRemark and are
		// either unnamed or not named "SaveNumberRemarkText", or for the two query panel names
		// even inside a viewport. The null-name test comes first, so the second branch calls
		// getName() only when a name is set. An unnamed area inside a scroll pane gets no fill.
		if(!(sc.getComponent().getParent() instanceof JViewport) && !(sc.getComponent() instanceof TelPanelRemark) && sc.getComponent().getName()==null){
			 g.drawImage(contentPanel, x, y, w, h, null);
		}else if(!(sc.getComponent().getParent() instanceof JViewport) && !(sc.getComponent() instanceof TelPanelRemark) && !sc.getComponent().getName().equalsIgnoreCase("SaveNumberRemarkText")){//电话本remark
			 g.drawImage(contentPanel, x, y, w, h, null);
		}else if(sc.getComponent().getName()!=null && (sc.getComponent().getName().equalsIgnoreCase("QueryBalancePanel") ||sc.getComponent().getName().equalsIgnoreCase("QueryMSISDNPanel"))){//余额查询
			 g.drawImage(contentPanel, x, y, w, h, null);
		}
		
		((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// Sets the foreground on every paint, so any foreground set on a text area elsewhere is
		// overwritten here.
		sc.getComponent().setForeground(defaultForegroundColor);
	}

	@Override
	public void paintTextFieldBackground(SynthContext sc, Graphics g, int x,
			int y, int w, int h) {
		 // The fill is drawn only for a disabled field with no border. Fields that had a border
		 // get TextEditorBorder from SmallWidgetSynthStyle and no fill here.
		 if(sc.getComponent().getBorder() == null){
			if(sc.getComponent().isEnabled() == false){
				 g.drawImage(contentPanel, x, y, w, h, null);
			}
		 }
		 ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	}

	@Override
	public void paintTextPaneBackground(SynthContext sc, Graphics g, int x,
			int y, int w, int h) {	
		 ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	}

	/**
	 * Draws nothing for password fields.
	 */
	@Override
	public void paintPasswordFieldBackground(SynthContext sc, Graphics g, int x,
			int y, int w, int h) {
	}

	/**
	 * Only an editor pane named "OnlineValuePINPanel", in any letter case, gets the fill; other
	 * editor panes get only antialiasing.
	 */
	@Override
	public void paintEditorPaneBackground(SynthContext sc, Graphics g, int x,
			int y, int w, int h) {
		 ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		//在线充值界面密码框  
		if(sc.getComponent().getName()!=null && sc.getComponent().getName().equalsIgnoreCase("OnlineValuePINPanel")){
			 g.drawImage(contentPanel, x, y, w, h, null);
		}
	}

	@Override
	public void paintFormattedTextFieldBackground(SynthContext sc, Graphics g,
			int x, int y, int w, int h) {
		 ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	}

	@Override
	public void paintRadioButtonBackground(SynthContext sc, Graphics g, int x,
			int y, int w, int h) {
		int state = sc.getComponentState();
		
		// Components other than JRadioButton get neither a fill nor an icon.
		if (sc.getComponent() instanceof JRadioButton) {
			JRadioButton com = (JRadioButton) sc.getComponent();
			
			g.drawImage(contentPanel, x, y, w, h, null);
			
			// Same priority as for check boxes, but icons are set on every paint. The disabled
			// branches set the disabled and disabled-selected icons, which Swing shows while the
			// button is disabled, and leave the regular icon as it was.
			if((state & SynthConstants.MOUSE_OVER) != 0 && (state & SynthConstants.SELECTED) != 0){
				com.setIcon(radioButtonMouseOverSelected);
			}else if((state & SynthConstants.DISABLED) != 0 && (state & SynthConstants.SELECTED) != 0){
				com.setDisabledSelectedIcon(radioButtonDisabledSelected);
			}else if((state & SynthConstants.ENABLED) != 0 && (state & SynthConstants.SELECTED) != 0){
				com.setIcon(radioButtonSelected);
			}else if((state & SynthConstants.MOUSE_OVER) != 0){
				com.setIcon(radioButtonMouseOver);
			}else if((state & SynthConstants.DISABLED) != 0){
				com.setDisabledIcon(radioButtonDisabled);
			}else{
				com.setIcon(radioButtonIcon);
			}
		}
	}
	
	/**
	 * Copies an image into a new transparent image of the same size, clipped to a rounded
	 * rectangle with 7 px corner arcs. The source must already be loaded, since getWidth(null)
	 * reports -1 while the size is unknown.
	 */
	public BufferedImage getRoundRectImage(Image buttonImage) {
        int w = buttonImage.getWidth(null);
        int h = buttonImage.getHeight(null);
        BufferedImage textureImage = null;

        GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
        // getDefaultScreenDevice throws HeadlessException without a display; the catch leaves
        // textureImage null so the plain BufferedImage below is used.
        try {
            int ta = 1;
            GraphicsDevice screenDev = env.getDefaultScreenDevice();
            GraphicsConfiguration config = screenDev.getDefaultConfiguration();
            // The 2 here is Transparency.BITMASK: each pixel is either fully opaque or fully
            // transparent.
            textureImage = config.createCompatibleImage(buttonImage.getWidth(null), buttonImage.getHeight(null), 2);
        } catch (HeadlessException e) {
        }
        if (textureImage == null) {
            int ta = 1;
            // The 2 here is BufferedImage.TYPE_INT_ARGB, a new image that starts fully
            // transparent.
            textureImage = new BufferedImage(buttonImage.getWidth(null), buttonImage.getHeight(null), 2);
        }

        Graphics g = textureImage.createGraphics();
        // Pixels outside the rounded clip are never drawn and stay transparent, so the corners are
        // cut with hard edges.
        g.setClip(new RoundRectangle2D.Double(0, 0, w, h, 7, 7));

        g.drawImage(buttonImage, 0, 0, null);
        // Releases the graphics context; the returned image keeps what was drawn.
        g.dispose();

        return textureImage;
    }
}
