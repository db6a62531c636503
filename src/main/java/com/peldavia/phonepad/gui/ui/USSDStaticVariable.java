/*
 * Static shared settings: two string flags that start at "1", and the customize and language
 * beans, each fetched once when the class is initialized.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

public class USSDStaticVariable {
  
  public static String nodeValueFlag = "1";
  public static String buttonStyle = "1";
  public static CustomizeBean cb = CustomizeInit.getCustomizeBean();
  public static LanguageBean lb = CustomizeInit.getLanguageBean();
}
