/*
 * Mouse listener for either the SMS JTable or the box scroll pane, depending on which constructor
 * is used; the fields for the other target stay null. For the table, it saves the selection on
 * ordinary presses and re-applies it on right-click, so that a popup acts on a multi-row
 * selection. It then opens a JPopupMenuTools menu, while the scroll pane gets a
 * ScrolJPopupMenuTools menu. rowIndex, written on press, and index, written on release, carry
 * state from one event to the next. Every release also clears SmsTableTransferHandler.treeFlag.
 */
package com.peldavia.phonepad.gui.ui.smsui;

import com.peldavia.phonepad.common.util.JPopupMenuTools;
import com.peldavia.phonepad.common.util.ScrolJPopupMenuTools;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.MouseInputListener;

public class SmsMouseInputListener implements MouseInputListener {
	
	int number = 0;
	private JPopupMenu popup = null;

	private JTable table = null;
	
	LanguageBean lb = CustomizeInit.getLanguageBean();
	
	private SmsContentPanel tableSmsContent = null;
	
	private SmsContentPanel scrollSmsContent = null;
	
	private JScrollPane boxScrollPane = null;
	
	/**
	 * The selection captured at the last press that was not taken as a Ctrl left-press; it stays
	 * null until the first such press.
	 */
	private int[] rowIndex = null;
	
	/**
	 * The lowest selected row after the last release, or -1 when none was selected.
	 */
	private int index =0;
	
    public SmsMouseInputListener(JPopupMenu popup, JTable table, SmsContentPanel tableSmsContent){
        this.popup = popup;
        this.table = table;
        this.tableSmsContent = tableSmsContent;
	}
    
    public SmsMouseInputListener(JPopupMenu popup, JScrollPane boxScrollPane, SmsContentPanel scrollSmsContent){
        this.popup = popup;
        this.boxScrollPane = boxScrollPane;
        this.scrollSmsContent = scrollSmsContent;
	}

    public void mouseClicked(MouseEvent event) {
    	
    	if(table == null)return;
    	
    	// && binds tighter than ||, so this matches a right button alone, or Ctrl plus left button
    	// only on Mac OS X.
    	if ( 
    			( event.getModifiers() == InputEvent.BUTTON3_MASK ) || (event.getModifiers() == (InputEvent.BUTTON1_MASK + InputEvent.CTRL_MASK)) && (System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))
    		) {
    		 if(table != null && rowIndex != null && index != -1){
    			 // With zero or one saved row, only the row recorded at release is re-added;
    			 // otherwise every saved row is re-added.
    			 if (rowIndex.length == 1 || rowIndex.length == 0) {
         			table.addRowSelectionInterval(index, index);
         		} else {
         			for (int i = 0; i < rowIndex.length; i++) {
         				int row = rowIndex[i];
         				table.addRowSelectionInterval(row, row);
         			}
         		}
    		 }
    	}
    }

    public void mousePressed(MouseEvent event) {
    	
    	// A left press with Ctrl re-adds the saved rows and then the row under the pointer, so the
    	// selection grows instead of being replaced.
    	if((event.getModifiers()==InputEvent.BUTTON1_MASK)&&(event.isControlDown())) {
    		
    		if(table != null) {
        		if(rowIndex != null) {
        			 for (int i = 0; i < rowIndex.length; i++) {
        				 table.addRowSelectionInterval(rowIndex[i], rowIndex[i]);
        			 }
        		}
        		
        		Point point = event.getPoint();
        		int row = table.rowAtPoint(point);
        		
        		if(row != -1) {
        			table.addRowSelectionInterval(row, row);
        		}
        	}
    	}else if(table != null) {
    		// Captures the table's selection at this press for later use by the release and click
    		// handlers.
    		rowIndex = table.getSelectedRows();
    	}
    	
    	// Runs on every press, after the selection has been saved or restored.
    	processEvent(event);
    	
    }

    public void mouseReleased(MouseEvent event) {
    	
    	if(table != null)
    		index = table.getSelectedRow();
    	
    	if (
    			( event.getModifiers() == InputEvent.BUTTON3_MASK ) || (event.getModifiers() == (InputEvent.BUTTON1_MASK + InputEvent.CTRL_MASK)) && (System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))
    		) {
    		
    		if(table != null){
    			Point point = event.getPoint();
        		// rowAtPoint returns -1 when the pointer is below the last row, and then the
        		// selection is not collapsed.
        		int row = table.rowAtPoint(point);
        		
        		boolean isSelect = false;
        		// If the clicked row was in the saved selection, that selection is kept. The loop
        		// stops at the match, so saved rows after it are not re-added. Otherwise the
        		// selection collapses to the clicked row, if there is one.
        		if(rowIndex != null) {
    	    		for (int i = 0; i < rowIndex.length; i++) {
    	    			
    	    			table.addRowSelectionInterval(rowIndex[i], rowIndex[i]);
    	    			
    	    			if(rowIndex[i] == row) {
    	    				isSelect = true;
    	    				break;
    	    			}
    	    		}
        		}
        		
        		if(!isSelect && row != -1){
    	    		table.setRowSelectionInterval(row, row);
    	    	}
        		
        		// A fresh menu is built for each popup from the panel passed at construction, and
        		// it is shown at the event's coordinates.
        		JPopupMenu popup = new JPopupMenuTools(tableSmsContent).getPopupMenu();
        		popup.show(table, event.getX(), event.getY());
    		}
    		if(boxScrollPane != null){
    			JPopupMenu popup = new ScrolJPopupMenuTools(scrollSmsContent).getPopupMenu();
        		popup.show(boxScrollPane, event.getX(), event.getY());
    		}
    	}
    	
    	// Cleared on every release of any button, ending the table-to-tree marker that
    	// SmsTableTransferHandler.exportString sets.
    	SmsTableTransferHandler.treeFlag = false;
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mouseDragged(MouseEvent e) {
    
    }

    public void mouseMoved(MouseEvent e) {}

    /**
     * Rewrites a right press, optionally with Shift, and on Mac OS X a Ctrl plus left press, into
     * a left-button event with no popup trigger, then dispatches it to the target. For BUTTON3
     * plus SHIFT, subtracting BUTTON3 leaves SHIFT, and ORing BUTTON1 gives left plus Shift. The
     * new event has no right-button or Ctrl bits, so if it reaches this listener again neither
     * test matches and it is not rewritten a second time.
     */
    private void processEvent(MouseEvent event) {
        if (
    			( event.getModifiers() == InputEvent.BUTTON3_MASK ) || ( event.getModifiers() == (InputEvent.BUTTON3_MASK + InputEvent.SHIFT_MASK) ) 
    		) {
            int modifiers = event.getModifiers();

            // The equality test above guarantees the BUTTON3 bit is set, so subtracting it only
            // removes that bit.
            modifiers -= InputEvent.BUTTON3_MASK;

            modifiers = modifiers | InputEvent.BUTTON1_MASK;

            MouseEvent newEvent = new MouseEvent(event.getComponent(),
                                                 event.getID(),
                                                 event.getWhen(),
                                                 modifiers,
                                                 event.getX(),
                                                 event.getY(),
                                                 event.getClickCount(),
                                                 false);

            if(table != null)
            	table.dispatchEvent(newEvent);
            
            if(boxScrollPane != null)
            	boxScrollPane.dispatchEvent(newEvent);
        }
        
        if (
    			( event.getModifiers() == InputEvent.BUTTON1_MASK + InputEvent.CTRL_MASK ) && (System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))
    			) {
        	int modifiers = event.getModifiers();
        	
        	// Both bits are known to be present, so this subtraction leaves 0 before BUTTON1 is
        	// ORed back in.
        	modifiers -= InputEvent.BUTTON1_MASK + InputEvent.CTRL_MASK;
        	
        	modifiers = modifiers | InputEvent.BUTTON1_MASK;
        			
        	MouseEvent newEvent = new MouseEvent(event.getComponent(),
        			event.getID(),
        			event.getWhen(),
        			modifiers,
        			event.getX(),
        			event.getY(),
        			event.getClickCount(),
        			false);
        			
        			if(table != null)
                    	table.dispatchEvent(newEvent);
                    
                    if(boxScrollPane != null)
                    	boxScrollPane.dispatchEvent(newEvent);
        }

    }

}
