/*
 * Sorts the SMS table when its header is clicked. mouseClicked maps the click to column 0, 1 or 2
 * and bubble-sorts the panel's rowContent rows by name, content or date. Each sort flips a
 * direction string in SmsConfigInfo so the next click reverses it. The table then gets a fresh
 * SmsTableModel with its column widths restored. The row whose element 3 matches
 * SmsConfigInfo.smsSortSelectID is reselected through the static selectRow.
 */
package com.peldavia.phonepad.gui.ui.smsui;

import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.util.Tools;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.table.TableColumnModel;

public class SmsColumnListener extends MouseAdapter {

	protected SmsContentPanel smsCont;

	public SmsColumnListener(SmsContentPanel smsCont) {
		
		this.smsCont = smsCont;
	}

	@SuppressWarnings("unchecked")
	public void mouseClicked(MouseEvent e) {
		
		// Read before the model is replaced, since installing a new model drops the current
		// selection.
		boolean hasSelected = false;
		int selectCount = smsCont.boxTable.getSelectedRowCount();
		if (selectCount > 0)
			hasSelected = true;
		
		TableColumnModel colModel = smsCont.boxTable.getColumnModel();
		// The index is the column's position in the view, so a dragged column changes which sort
		// runs. A click outside any column gives -1 and sorts nothing, though the model is still
		// rebuilt.
		int columnModelIndex = colModel.getColumnIndexAtX(e.getX());
		if (columnModelIndex == 0){
			// Columns 0 and 1 both pass and flip sortNameStatus, so they share one direction
			// toggle.
			sortNameRowContent(smsCont.rowContent,SmsConfigInfo.sortNameStatus);
		}
		if (columnModelIndex == 1){
			sortContentRowContent(smsCont.rowContent,SmsConfigInfo.sortNameStatus);
		
		}	
		if (columnModelIndex == 2){
			sortDateRowContent(smsCont.rowContent,SmsConfigInfo.sortDateStatus);
	
		}
		smsCont.tableHeader = smsCont.getTableHeader();
		// Widths are saved before setModel because the new model rebuilds the columns.
		List lsWidth = Tools.getTableWidth(smsCont.boxTable);
 		
 		SmsTableModel tbm = new SmsTableModel(smsCont.rowContent, smsCont.tableHeader);
 		
		smsCont.boxTable.setModel(tbm);
		Tools.setTableWidth(smsCont.boxTable, lsWidth);	
		if (smsCont.smsMouse != null){
			smsCont.boxTable.removeMouseListener(smsCont.smsMouse);
			smsCont.smsMouse = null;
		}
		Tools.setTableColumn(smsCont.rowContent, smsCont.boxTable);
		Tools.setSmsButtonAndTextArea(smsCont);
		
		
		// Reselects only if a row was selected before the click and selectRow holds a match; being
		// static, it may still hold an earlier match when this sort found none.
		if (hasSelected != false && selectRow != -1){
			smsCont.boxTable.setRowSelectionInterval(selectRow, selectRow);
			
		}
		smsCont.boxTable.updateUI();
	}
	
	/**
	 * sortKind holds the direction read before the toggle. With sortNameStatus "ASC" the rows are
	 * sorted ascending and the status becomes "DESC" for the next click. A status other than "ASC"
	 * or "DESC" leaves both the status and the order unchanged.
	 */
	public void sortContentRowContent(Vector v,String sortKind){
		
		if (SmsConfigInfo.sortNameStatus.equals("ASC"))
			
			SmsConfigInfo.sortNameStatus = "DESC";
		
		else
		  if (SmsConfigInfo.sortNameStatus.equals("DESC"))
			
			SmsConfigInfo.sortNameStatus = "ASC";

		// Bubble sort on element 1 compared with compareTo; after pass i the last i+1 rows are in
		// place. Removing currentVe and reinserting it at j+1 swaps it with the next row.
		for(int i = 0; i < v.size(); i++){

			for(int j = 0; j < v.size() - i - 1; j++){
                
		   String currentStr = ((Vector)v.get(j)).get(1).toString();
		   Vector currentVe = (Vector)v.get(j);
		   
		   
		   String nextStr = ((Vector)v.get(j+1)).get(1).toString();
		  
		   // DESC moves a row down when it is smaller, ASC when it is larger; ASC with "b" before
		   // "a" yields "a", "b".
		   if(sortKind.equals("DESC")){
           if( currentStr.compareTo(nextStr) < 0){
           	
			   v.remove(currentVe);
			   v.add( j + 1,currentVe);
			  
        	
			}}
		   if(sortKind.equals("ASC")){
		   if( currentStr.compareTo(nextStr) > 0){
			   v.remove(currentVe);
			   v.add( j + 1,currentVe);
			  
			}
		   }
			}
		
		}
		
		setSortSelectRowIndex(v);	
	}
	/**
	 * Records the index of the first row whose trimmed element 3 equals the trimmed
	 * smsSortSelectID; with no match selectRow keeps its old value.
	 */
	private void setSortSelectRowIndex(Vector  v){
		
		for(int i = 0; i < v.size(); i++){

			String currentID = ((Vector)v.get(i)).get(3).toString();
			if (SmsConfigInfo.smsSortSelectID.trim().equals(currentID.trim())){
				
				selectRow = i;
				break;
			}
		}
	}
	/**
	 * Same toggle-then-sort as sortContentRowContent, but on element 0 of each row.
	 */
	public void sortNameRowContent(Vector v,String sortKind){
		
		if (SmsConfigInfo.sortNameStatus.equals("ASC"))
			
			SmsConfigInfo.sortNameStatus = "DESC";
		
		else
		  if (SmsConfigInfo.sortNameStatus.equals("DESC"))
			
			SmsConfigInfo.sortNameStatus = "ASC";

		for(int i = 0; i < v.size(); i++){

			for(int j = 0; j < v.size() - i - 1; j++){
                
		   String currentStr = ((Vector)v.get(j)).get(0).toString();
		   Vector currentVe = (Vector)v.get(j);
		   
		   
		   String nextStr = ((Vector)v.get(j+1)).get(0).toString();
		   if(sortKind.equals("DESC")){
           if( currentStr.compareTo(nextStr) < 0){
        	   
        	
			   v.remove(currentVe);
			   v.add( j + 1,currentVe);
			
			  
			}}
		   if(sortKind.equals("ASC")){
		   if( currentStr.compareTo(nextStr) > 0){
		   
			   v.remove(currentVe);
			   v.add( j + 1,currentVe);
			  
			}
		   }
			}
		
		}

		setSortSelectRowIndex(v);	
	}
	
	/**
	 * Sorts on element 2 parsed as a date and toggles sortDateStatus, so the date direction is
	 * tracked apart from the name one.
	 */
	public void sortDateRowContent(Vector v,String sortKind){
		
		Vector currentVe;
		// Both start as the current time; a date string containing neither "-" nor "/" keeps
		// whatever date the previous comparison left.
		Date currentDate = new Date();
	    Date nextDate = new Date();
		if (SmsConfigInfo.sortDateStatus.equals("ASC"))
			SmsConfigInfo.sortDateStatus = "DESC";
		else
		  if (SmsConfigInfo.sortDateStatus.equals("DESC"))	
			SmsConfigInfo.sortDateStatus = "ASC";
	
		
		for(int i = 0; i < v.size(); i++){

			for(int j = 0; j < v.size() - i - 1; j++){
                
		   String currentStr = ((Vector)v.get(j)).get(2).toString();//短信日期
		    currentVe = (Vector)v.get(j);
		   // Text with "-" is parsed by stringToDate and text with "/" by stringToDateK; this
		   // separator alone picks the parser.
		   if (currentStr.indexOf("-") > -1){
		   currentDate = Tools.stringToDate(currentStr);
		   }
		   if (currentStr.indexOf("/") > -1){
			   currentDate = Tools.stringToDateK(currentStr);
			   }	
		   Calendar calCur = Calendar.getInstance(); //定义Calendar对象 Calendar代表一个日历对象，java对日期的运算需要对Calendar对象操作
		   calCur.setTime(currentDate);//setTime(Date date)--设置日历的时间
		   String nextStr = ((Vector)v.get(j+1)).get(2).toString();
		   if (nextStr.indexOf("-") > -1){
			   nextDate = Tools.stringToDate(nextStr);
			   }
		   if (nextStr.indexOf("/") > -1){
			   nextDate = Tools.stringToDateK(nextStr);
			   }	
		   Calendar calNext = Calendar.getInstance();
		   calNext.setTime(nextDate);
		   // DESC sinks the earlier date so the newest messages come first; ASC sinks the later
		   // date.
		   if(sortKind.equals("DESC")){
        	if(calNext.after(calCur)){
        	
			   v.remove(currentVe);
			   v.add( j + 1,currentVe);
			   
			}}
		   if(sortKind.equals("ASC")){
			   if(calCur.after(calNext)){
		   
			   v.remove(currentVe);
			   v.add( j + 1,currentVe);
			 
			}
		   }
			}
		
		}

		setSortSelectRowIndex(v);	
	}
	
	/**
	 * Static, so the last matched index survives between clicks and across listener instances.
	 */
	private static int selectRow = -1;
}
