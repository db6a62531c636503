/*
 * A tree node with a selection flag that setSelected spreads through the tree. In SINGLE_SELECTION
 * mode, a node that has a children vector pushes a selection down to its non-leaf children and a
 * deselection down to all its children. Any other node works upward: it selects every ancestor, or
 * clears each parent that no longer has a selected child. The direction is steered by the static
 * flags stateFlag and climbing. These are shared by every node of every tree, so a value left by
 * one call affects the next call on any node.
 */
package com.peldavia.phonepad.gui.ui;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

public class TelCheckNode extends DefaultMutableTreeNode {       
	
       static boolean flag = false ; 
       /**
        * True only until the first setSelected call on any node, which clears it for good. The
        * first branch below therefore runs once per class load.
        */
       static boolean stateFlag = true ;
       /**
        * True while a change is moving upward. A node reached in this state passes the change to
        * its parent instead of to its children. It is reset to false when the climb stops at the
        * root or at a parent that still has a selected child.
        */
       static boolean climbing = false ;
	   public final static int SINGLE_SELECTION = 0;
	   /**
	    * Any mode other than SINGLE_SELECTION makes the node propagate upward even when it has
	    * children.
	    */
	   public final static int DIG_IN_SELECTION = 4;
	   protected int selectionMode;
	   protected boolean isSelected;
       public TelCheckNode() {       
           this(null);
       }
          
       public TelCheckNode(Object userObject) {
           this(userObject, true, false);
       }
          
       public TelCheckNode(Object userObject, boolean allowsChildren,
               boolean isSelected) {
           super(userObject, allowsChildren);
           this.isSelected = isSelected;
           // Every node starts in SINGLE_SELECTION.
           setSelectionMode(SINGLE_SELECTION);
       }       
       public void setSelectionMode(int mode) {
       		selectionMode = mode;
       }
       public int getSelectionMode() {
			return selectionMode;
	   }
       /**
        * The node's own flag is set before any propagation, so the parent scans below already see
        * its new value.
        */
       public void setSelected(boolean isSelected) {
       	this.isSelected = isSelected;           
        Object OBJ = null ;  
        
        if(stateFlag){
           // children is null only when no child was ever added. Marking such a node as climbing
           // makes its parent keep climbing upward instead of cascading down into its own
           // children.
           if(children == null) climbing = true ;

           stateFlag = false ; //再来时为普通选择状态
                if(isSelected){    //已选择
                   // A selection cascades only to non-leaf children. Leaf children keep their
                   // state, and no ancestor is touched.
                   if(selectionMode == TelCheckNode.SINGLE_SELECTION && children!=null){
                        Enumeration enum1 = children.elements();
                        while (enum1.hasMoreElements()) {
                        	   TelCheckNode node = (TelCheckNode) enum1.nextElement();
                        	   if(node.isLeaf()) continue ;
                        	   node.setSelected(isSelected);                        	   
                        } 
                         
                   }else{  //节点选择时在无任何特殊情况下和联动选择
                	   TelCheckNode tNode = (TelCheckNode) this.getParent(); 
                       if(tNode != null ) {
                       	   tNode.setSelected(true);                     	   
                       }else{
                       	   climbing = false ;   
                       }

                    }                                          
              }else{   //若isSelected不为true,则为撤销选择
                  // A deselection cascades to every child, leaves included.
                  if(selectionMode == TelCheckNode.SINGLE_SELECTION && children!=null){
                   
                      Enumeration enum2 = children.elements();
                      
                      while (enum2.hasMoreElements()) {
                      	   TelCheckNode node = (TelCheckNode) enum2.nextElement();
                      	   if(node.isLeaf()) {
                      	   	node.setSelected(isSelected);
                      	   	continue ;
                      	   }
                           node.setSelected(isSelected);                                                    
                      }
                       
                  }else{  //节点选择时在无任何特殊情况下和联动选择
                	  TelCheckNode tNode = (TelCheckNode) this.getParent();
                      if(tNode != null){

	                      // The parent is cleared only when none of its children is still
	                      // selected. This node already counts as unselected.
	                      Enumeration enum3 = tNode.children();
	                      boolean childSelected = false ;                     
	                      while (enum3.hasMoreElements() == true) {                      
	                      
	                      	   TelCheckNode node = (TelCheckNode) enum3.nextElement();                                                   
	                      	   if(node.isSelected == true){ 
	                      	   	childSelected = true;
	                      	   	break ;
	                      	   }
	                      }
	                      if(!childSelected) {
                           
                          tNode.setSelected(false);                                           
	                      }else{
	                      	climbing = false ;
	                      	return ;
	                      }
                      }else{
                      	
                      	climbing = false ;
                      	return ;
                      }
                    } 
                                    
              }    
        }else{
            if(isSelected){
                    // Example: root R holds folder F with leaves A and B, and nothing is selected.
                    // Selecting A sets climbing; F sees climbing and selects R; R has no parent
                    // and resets climbing. A, F and R end up selected, and B does not.
                    if(!climbing){               
                         
                           // This is the same downward rule as on the first call.
                           if(selectionMode == TelCheckNode.SINGLE_SELECTION && children!=null){
                               Enumeration enum7 = children.elements();
                               
                               while (enum7.hasMoreElements()) {
                               	   TelCheckNode node = (TelCheckNode) enum7.nextElement();
                               	   if(node.isLeaf()) continue ;
                                   
                                   node.setSelected(isSelected);
                               }
                               return ;
                        
                           }else{  //节点选择时在无任何特殊情况下和联动选择
                               // Set before calling the parent, so the parent continues upward
                               // instead of cascading into its other children.
                               climbing = true ;            
		                	   TelCheckNode tNode = (TelCheckNode) this.getParent();

                               if(tNode != null){
		                           tNode.setSelected(true);
	                      }else{
                          climbing = false ;
                      }	                      
                    }
                    }else{

                    			// Already climbing: select the parent and keep going until the
                    			// root resets the flag.
                    			TelCheckNode tNode = (TelCheckNode) this.getParent();
	                          if(tNode != null){
		                           tNode.setSelected(true);
	                          }else{
                             climbing = false ;
                          }
                    }
            }else{
               
                if(!climbing){                                          

	    		         if(selectionMode == TelCheckNode.SINGLE_SELECTION && children!=null){
	                         
	                    	 Enumeration enum8 = children.elements();
	                             
	                             while (enum8.hasMoreElements()) {
	                             	   TelCheckNode node = (TelCheckNode) enum8.nextElement();
	                             	   if(node.isLeaf()) {
	                             	      node.setSelected(isSelected);                                   
	                             	      continue ;
	                             	   }
	                                 node.setSelected(isSelected);                                  
	                             }	               
	                
	                	}else{                    
                            
                            // Example: deselecting A from the state above sets climbing. F has no
                            // selected child left, so it is cleared, then R likewise, and the
                            // climb ends at R.
                            climbing = true ;
                            /*******联动*****/                          
                          TelCheckNode tNode = (TelCheckNode) this.getParent();
                          if(tNode != null ){
		                      Enumeration enum6 = tNode.children();
		                      
		                      boolean childSelected = false ;                     
		                      while (enum6.hasMoreElements()==true) {                      
		                      
		                      	   TelCheckNode node = (TelCheckNode) enum6.nextElement();                                                   
		                      	   if(node.isSelected == true){
		                      	   	childSelected = true;
		                      	   	break ;
		                      	   }                       
		                                                                           
		                      }
		                      if(!childSelected) {
		                           
		                           tNode.setSelected(false);                                           
		                      }else{
		                           // A sibling is still selected, so the parent keeps its
		                           // selection and the climb ends here.
		                           climbing = false ;
                                   return ; 
		                      }	                      
	                        
	                         }else{
	                          	
	                          	climbing = false ;
	                          	return ;
	                          	
	                          }
	                         
	                     }
              }else{

            	// Climbing deselection makes the same parent check as above. It repeats at each
            	// level until a selected sibling or the root stops it.
            	TelCheckNode tNode = (TelCheckNode) this.getParent();
                if(tNode != null){
	                Enumeration enum9 = tNode.children();
	                
	                boolean childSelected = false ;                     
	                while (enum9.hasMoreElements()==true) {                      
	                
	                	   TelCheckNode node = (TelCheckNode) enum9.nextElement();                                                   
	                	   if(node.isSelected == true){
	                	   	childSelected = true;
	                	   	break ;
	                	   }                                                         
	                } 
		                
	                if(!childSelected) {
                            
                        tNode.setSelected(false);                                          
	                }else{
                 
                       climbing = false ;
                       return ;
	                }
              }else{
              	
              	  climbing = false ;
              	  return ; 
              }              
            }             
	   } 
     }
     }
     public boolean isSelected() {
           return isSelected;
     }
}
