/*
 * Keeps remarkText.temp equal to the full current text of the listened document. The copy is
 * refreshed after inserts, removals and attribute changes. If reading fails, the exception is only
 * logged at debug level and temp keeps its previous value.
 */
package com.peldavia.phonepad.gui.ui.smsui;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

 /**
  * Copies the whole document text into remarkText.temp on every change. All three callbacks do
  * the same thing.
  */
 class SmsSaveNumberRemarkTextListener implements DocumentListener 
 {  
   protected SaveNumberRemarkText remarkText;
   /**
    * Created in the constructor rather than at declaration; being public, it can be replaced from
    * outside.
    */
   public LogConfig log = null;
      
   public SmsSaveNumberRemarkTextListener(SaveNumberRemarkText remarkText)
   {
       this.remarkText = remarkText;
       
       log = Log.getLog(SmsSaveNumberRemarkTextListener.class);
   }
   
   public void changedUpdate(DocumentEvent e)
   {
       try 
       {
    	   // The range from 0 to getLength always lies inside the document, so the catch below
    	   // guards a case this call should not produce.
    	   remarkText.temp = e.getDocument().getText(0,e.getDocument().getLength());
       } 
       catch (BadLocationException e1)
       {
           log.debug("input apn error : [" + e1.toString() + "]");
       }
   }  


   public void insertUpdate(DocumentEvent e) 
   {
       try 
       {
    	   remarkText.temp = e.getDocument().getText(0,e.getDocument().getLength());
       } 
       catch (BadLocationException e1) 
       {
           log.debug("input apn error : [" + e1.toString() + "]");
       }
   }  


   public void removeUpdate(DocumentEvent e) 
   {
       try 
       {
    	   remarkText.temp = e.getDocument().getText(0,e.getDocument().getLength());
       } 
       catch (BadLocationException e1) 
       {
           log.debug("input apn error : [" + e1.toString() + "]");
       }
   }  
   
   
}
