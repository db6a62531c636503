/*
 * Separates single clicks from double clicks by timing. A first click starts a task on a static
 * daemon Timer shared by all instances; a second click within about 300 ms cancels it and is
 * reported as a double click, and otherwise the task reports a single click. Subclasses override
 * mouseSingleClicked and mouseDoubleClicked. The single-click call runs on the Timer thread, and
 * the double-click call runs on the thread delivering mouseClicked.
 */
package com.peldavia.phonepad.common.util;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JFrame;

public class MouseDouleClick extends MouseAdapter
{
      private boolean flag=false;
      private int clickNum=0;
      private MouseEvent me=null;
      private MyTimerTask task=null;
      private static final Timer SHARED_TIMER = new Timer(true);
      Timer timer = SHARED_TIMER;
	
      
      /**
       * 鼠标单击事件
       */
      public void mouseClicked(MouseEvent me){
    	  boolean dbl;
    	  synchronized(this){
    	  this.me=me;
    	  flag=false;
    	  
    	  /**
    	   * 如果再次点击，判断是不是第一次点击300毫秒内点击的。
    	   */
    	  dbl = clickNum==1;
    	  if(dbl){
    		  
    		  //第二次点击在300毫秒内，方为双击事件
    		  clickNum=0;
    		  flag=true;
    		  if(task!=null){
    			  task.cancel();
    			  task=null;
    		  }
    		  
    	  }else{//开启一个定时器，300毫秒后，检查在这300毫秒内有无点击，如果无，方为单击事件
    		  if(task!=null){
    			  task.cancel();
    		  }
    		  task=new MyTimerTask();
    		  // Runs at once and then every 300 ms. The first run sets clickNum to 1, opening the
    		  // double-click window, and the next run, 300 ms later, reports a single click.
    		  timer.schedule(task, new Date(), 300);
    	  }
    	  }
    	  // The callback runs after leaving the lock, so subclass code never holds it.
    	  if(dbl){
    		  mouseDoubleClicked(me);  //调用双击方法
    	  }
    	   
      }
      
      /**
       * 单击事件
       */
      public void mouseSingleClicked(MouseEvent me){
    	  
      }
      
      /**
       * 双击事件
       */
      public void mouseDoubleClicked(MouseEvent me){
    	  
      }
      
	  class MyTimerTask extends TimerTask{
		  
		private int n=0;
	  	@Override
		public void run() {
	  		MouseEvent single=null;
	  		synchronized(MouseDouleClick.this){
	  		// A task that a newer click has replaced or cleared stops itself here.
	  		if(task!=this){
	  			this.cancel();
	  			return;
	  		}
	  		//如果有双击事件发生，则设为不计入，直接置为零
	  		if(flag){
	  			n=0;
	  			clickNum=0;
	  			this.cancel();
	  			return;
	  		}

	  		//开始计数
	  		if(n==1){
	  			//300毫秒内没有双击事件发生，则为单击事件
    			single=me;
    			
    			flag=true;
    			clickNum=0;
    			n=0;
    			task=null;
    			this.cancel();
	  		}else{
            //开始计数 
			clickNum++;
			n++;
	  		}
	  		}
	  		if(single!=null){
	  			mouseSingleClicked(single);
	  		}
		}
		  
	  }
	  
	  public static void main(String[] args) { 
		    JFrame frame = new JFrame();
		    frame.setSize(300, 300);
		    frame.setVisible(true);
		    frame.addMouseListener(new MouseDouleClick()); 
		   }

}
