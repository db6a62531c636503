/*
 * Styles check boxes, radio buttons and text components. It hands out one shared
 * SmallWidgetPainter and, each time the painter is requested, assigns the shared TextEditorBorder
 * to most components. Colors come from three pairs in the "smallWidget" group: default, selection
 * and disabled. The pair is chosen by component state, and getColorForState and getColor use the
 * same table. Insets are fixed at 3 px, and on install the style adds copy, paste, select-all and
 * cut key bindings, using Command on Mac OS X and Ctrl elsewhere.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import com.peldavia.phonepad.gui.ui.skin.ColorReader;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

/**
 * 输入框、文本域、面板、选中框、单选按钮等等小控件的样式
 */
public class SmallWidgetSynthStyle extends DefaultSynthStyle {
	/**
	 * Created on the first getPainter call and shared by every component this style serves.
	 */
	SynthPainter painter = null;
	/**
	 * A single border instance shared by all components that receive it.
	 */
	TextEditorBorder textBorder = null;
	
	/**
	 * Read once per style instance, so a color change in the group reaches only styles created
	 * afterwards.
	 */
	protected Color defaultBackgroundColor = ColorReader.getColorManagerInit().getColor("smallWidget", "defaultBackgroundColor");
	protected Color defaultForegroundColor = ColorReader.getColorManagerInit().getColor("smallWidget", "defaultForegroundColor");
	protected Color selectionBackgroundColor = ColorReader.getColorManagerInit().getColor("smallWidget", "selectionBackgroundColor");
	protected Color selectionForegroundColor = ColorReader.getColorManagerInit().getColor("smallWidget", "selectionForegroundColor");
	protected Color disabledBackgroundColor = ColorReader.getColorManagerInit().getColor("smallWidget", "disabledBackgroundColor");
	protected Color disabledForegroundColor = ColorReader.getColorManagerInit().getColor("smallWidget", "disabledForegroundColor");
	
	public SmallWidgetSynthStyle(){
		textBorder = new TextEditorBorder();
	}
	
	@Override
	public SynthPainter getPainter(SynthContext context) {
		// Border rules: text areas and editor panes are left alone; a text field with no border
		// keeps none, and any other text field gets textBorder. All other components, such as
		// check boxes, get textBorder. This runs on every getPainter call, so a border set
		// elsewhere is replaced again.
		if(!(context.getComponent() instanceof JTextArea)){
			if(context.getComponent() instanceof JTextField){
				if(context.getComponent().getBorder() == null){
					context.getComponent().setBorder(null);
				}else{
					context.getComponent().setBorder(textBorder);
				}
			}else if(!(context.getComponent() instanceof JEditorPane)){
				context.getComponent().setBorder(textBorder);
			}
		}
		if(painter == null){
			painter = new SmallWidgetPainter();
		}
		return painter;
	}
	
	@Override
	protected Color getColorForState(SynthContext context, ColorType type) {
		int state = context.getComponentState();
		// Priority runs hover, selected or pressed first, then default or enabled, then disabled.
		// A text field in state ENABLED|SELECTED gets selection colors, while a check box in the
		// same state gets default colors, so buttons never show the selection highlight.
		if ((state & SynthConstants.MOUSE_OVER) != 0 || (state & SynthConstants.SELECTED) != 0 || (state & SynthConstants.PRESSED) != 0) {
			if (context.getComponent() instanceof JCheckBox || context.getComponent() instanceof JRadioButton) {
				if (type == ColorType.TEXT_BACKGROUND) {
					return defaultBackgroundColor;
				} else if (type == ColorType.TEXT_FOREGROUND) {
					return defaultForegroundColor;
				} else if (type == ColorType.BACKGROUND) {
					return defaultBackgroundColor;
				}
			} else {
				if (type == ColorType.TEXT_BACKGROUND) {
					return selectionBackgroundColor;
				} else if (type == ColorType.TEXT_FOREGROUND) {
					return selectionForegroundColor;
				} else if (type == ColorType.BACKGROUND) {
					return selectionBackgroundColor;
				}
			}
		}else if((state & SynthConstants.DEFAULT) != 0 || (state & SynthConstants.ENABLED) != 0){
			//可用时
			if (type == ColorType.TEXT_BACKGROUND) {
                return defaultBackgroundColor;
            } else if (type == ColorType.TEXT_FOREGROUND) {
                return defaultForegroundColor;
            } else if (type == ColorType.BACKGROUND) {
                return defaultBackgroundColor;
            }
		}else if((state & SynthConstants.DISABLED) != 0){
			//当无效的时候
			if (type == ColorType.TEXT_BACKGROUND) {
                return disabledBackgroundColor;
            } else if (type == ColorType.TEXT_FOREGROUND) {
                return disabledForegroundColor;
            } else if (type == ColorType.BACKGROUND) {
                return disabledBackgroundColor;
            }
		}
		// Types other than the three handled, such as FOREGROUND, and states matching no branch,
		// come from the parent.
		return super.getColorForState(context, type);
	}
	
	@Override
	public Color getColor(SynthContext context, ColorType type) {
		int state = context.getComponentState();
		if ((state & SynthConstants.MOUSE_OVER) != 0 || (state & SynthConstants.SELECTED) != 0 || (state & SynthConstants.PRESSED) != 0) {
			if (context.getComponent() instanceof JCheckBox || context.getComponent() instanceof JRadioButton) {
				if (type == ColorType.TEXT_BACKGROUND) {
					return defaultBackgroundColor;
				} else if (type == ColorType.TEXT_FOREGROUND) {
					return defaultForegroundColor;
				} else if (type == ColorType.BACKGROUND) {
					return defaultBackgroundColor;
				}
			} else {
				if (type == ColorType.TEXT_BACKGROUND) {
					return selectionBackgroundColor;
				} else if (type == ColorType.TEXT_FOREGROUND) {
					return selectionForegroundColor;
				} else if (type == ColorType.BACKGROUND) {
					return selectionBackgroundColor;
				}
			}
		}else if((state & SynthConstants.DEFAULT) != 0 || (state & SynthConstants.ENABLED) != 0){
			//可用时
			if (type == ColorType.TEXT_BACKGROUND) {
                return defaultBackgroundColor;
            } else if (type == ColorType.TEXT_FOREGROUND) {
                return defaultForegroundColor;
            } else if (type == ColorType.BACKGROUND) {
                return defaultBackgroundColor;
            }
		}else if((state & SynthConstants.DISABLED) != 0){
			//当无效的时候
			if (type == ColorType.TEXT_BACKGROUND) {
                return disabledBackgroundColor;
            } else if (type == ColorType.TEXT_FOREGROUND) {
                return disabledForegroundColor;
            } else if (type == ColorType.BACKGROUND) {
                return disabledBackgroundColor;
            }
		}
		return super.getColorForState(context, type);
	}
	
	@Override
	public Object get(SynthContext context, Object key) {
		return super.get(context, key);
	}
	
	@Override
	public Insets getInsets(SynthContext context, Insets insets) {
		// Every component gets 3 px on each side; the passed insets object and the context are
		// ignored, and a new Insets is returned on each call.
		Insets ret = new Insets(3,3,3,3);
		return ret;
	}
	
	@Override
	public void installDefaults(SynthContext context) {
		super.installDefaults(context);
		
		// Despite the name, new maps are built on each install, so no two components share them.
		ActionMap sharedActionMap = new ActionMap();
		
		InputMap keys = new InputMap();
		// Only an os.name equal to "Mac OS X", in any letter case, gets the META (Command)
		// modifier; any other value gets Ctrl.
		if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) {
			keys.put(KeyStroke.getKeyStroke(KeyEvent.VK_C,KeyEvent.CTRL_DOWN_MASK), "ctrlc");
			keys.put(KeyStroke.getKeyStroke(KeyEvent.VK_V,KeyEvent.CTRL_DOWN_MASK), "ctrlv");
			keys.put(KeyStroke.getKeyStroke(KeyEvent.VK_A,KeyEvent.CTRL_DOWN_MASK), "ctrla");
			keys.put(KeyStroke.getKeyStroke(KeyEvent.VK_X,KeyEvent.CTRL_DOWN_MASK), "ctrlx");
		} else {
			keys.put(KeyStroke.getKeyStroke(KeyEvent.VK_C,KeyEvent.META_DOWN_MASK),"ctrlc");
			keys.put(KeyStroke.getKeyStroke(KeyEvent.VK_V,KeyEvent.META_DOWN_MASK),"ctrlv");
			keys.put(KeyStroke.getKeyStroke(KeyEvent.VK_A,KeyEvent.META_DOWN_MASK),"ctrla");
			keys.put(KeyStroke.getKeyStroke(KeyEvent.VK_X,KeyEvent.META_DOWN_MASK),"ctrlx");
		}

		// Each action is a TextAction built with the same command name the InputMap uses, so the
		// key and action lookups meet.
		sharedActionMap.put("ctrlc", new TextAction("ctrlc"));
		sharedActionMap.put("ctrlv", new TextAction("ctrlv"));
		sharedActionMap.put("ctrla", new TextAction("ctrla"));
		sharedActionMap.put("ctrlx", new TextAction("ctrlx"));
		
		// Set as parents, so bindings the component defines itself win and these are consulted
		// only for keys the component does not map.
		context.getComponent().getActionMap().setParent(sharedActionMap);

		context.getComponent().getInputMap().setParent(keys);
	}
}
