/*
 * Provides a text input whose document filters each insertion. It trims the typed text, checks the
 * would-be content against a rule chosen by codetype, and caps the total length at cols. It then
 * echoes either the text or one asterisk per character. The field keeps its own string, temp, for
 * the content it expects: the inner document builds each candidate in temp, restores the old value
 * when a check fails, and only otherwise passes text on to PlainDocument.
 */
package com.peldavia.phonepad.gui.ui.stk;

import com.peldavia.phonepad.business.telephoneBook.commserver.TelHomeCode;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextArea;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class STKGetInputTextField extends RTLJTextArea {

    private static final long serialVersionUID = 1L;
    /**
     * With the value "0", inserted text is shown as asterisks; any other value shows it as typed.
     */
    private String closeEcho = "";

    /**
     * Maximum length of temp after an insertion.
     */
    private int cols;

    /**
     * Selects the insertion check: "0" and "2" each have a rule, and any other value accepts
     * everything.
     */
    private String codetype;

    public STKGetInputTextField(int cols, String codetype, String closeEcho) {
        super();
        this.cols = cols;
        this.codetype = codetype;
        this.closeEcho = closeEcho;
    }

    /**
     * JTextArea's constructor calls this during super(), before cols, codetype and closeEcho are
     * assigned; the document reads those fields only when text is inserted.
     */
    protected Document createDefaultModel() {
        return new UpperCaseDocument();
    }

    /**
     * Mirror of the content used to build each insertion; offs given to insertString must not
     * exceed its length, or substring throws.
     */
    public String temp = "";

    class UpperCaseDocument extends PlainDocument {
        private static final long serialVersionUID = 1L;

        public void insertString(int offs, String str, AttributeSet a)
                throws BadLocationException {

            String tempStrBack;
            String tempStrFront;
            String maskedText = "";

            // Surrounding whitespace is dropped, so a blank insert changes nothing.
            str = str.trim();
            if (str.length() == 0) {
                return;
            }
            // Kept so a rejected or over-long insert can be rebuilt from the content as it was
            // before this call.
            String tempLast = temp;

            if (offs == 0) {
                temp = str + temp;
            } else {
                tempStrFront = temp.substring(0, offs);
                tempStrBack = temp.substring(offs, temp.length());
                temp = tempStrFront + str + tempStrBack;
            }
            // For "0", the insert is undone when TelHomeCode.isChinaCode holds for the last
            // character of the whole candidate. For "2", the candidate must start with a digit, +,
            // * or #, followed only by digits, *, # or +; "1a" is rolled back.
            if ("0".equals(codetype)) {
                // 验证是否为中文
                System.err.println("=====the last:"
                        + temp.substring(temp.length() - 1));
                if (TelHomeCode.isChinaCode(temp
                        .substring(temp.length() - 1)) == true) {
                    temp = tempLast;
                    return;
                }
            } else if ("2".equals(codetype)) {
                // 验证数字字符串
                if (temp.matches("^[+*#\\d][\\d*#+]*$") == false) {
                    temp = tempLast;
                    return;
                }
            } else if ("3".equals(codetype)) {
            } else {
            }
            // The inserted text is cut to the room left, cols minus the old length, never below
            // zero. With cols 5, old "123" and "4567" typed at the end, str becomes "45" and temp
            // becomes "12345".
            if (temp.length() > cols) {
                str = str.substring(0, Math.max(0, cols - tempLast.length()));

                if (tempLast.length() == offs) {
                    temp = tempLast + str;
                } else if (offs == 0) {
                    temp = str + tempLast;
                } else {
                    // 通过 offs 拆分temp 调用字符串截取方法加入temp中返回。
                    tempStrFront = tempLast.substring(0, offs);
                    tempStrBack = tempLast.substring(offs, tempLast.length());
                    System.err.println("===str" + str);
                    System.err.println("===(temp.length()-cols)"
                            + (temp.length() - cols));
                    System.err.println("===tempStrFront" + tempStrFront);
                    System.err.println("===tempStrBack" + tempStrBack);
                    System.err.println("===temp" + temp);
                    temp = tempStrFront
                            + str
                            + tempStrBack;
                }
            }

            // The document receives the possibly shortened str; if it is empty, PlainDocument
            // inserts nothing.
            if ("0".equals(closeEcho) == true) {
                for (int i = 0; i < str.trim().length(); i++) {
                    maskedText = maskedText + "*";
                }
                super.insertString(offs, maskedText, a);
            } else {
                super.insertString(offs, str.trim(), a);
            }
        }
    }

}
