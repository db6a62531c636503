package com.peldavia.phonepad.gui.ui.call;

import com.peldavia.phonepad.gui.ui.rtl.RTLJTextField;

import javax.swing.JPanel;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * <br>
 * 功能简述: 电话号码编辑<br>
 */
public class CallNumberTextField extends RTLJTextField {

	/**
	 * CallNumberTextField 实例化 字符数
	 */
	private int cols = 0;

	/**
	 * CallNumberTextField 实例化 状态：0 限制长度和字符，1 禁止输入，2 只限制字符
	 */
	private int state = 0;

	/**
	 * CallNumberTextField 实例化 定义CallDialPanel类
	 */
	private CallDialPanel callPanel = null;

	/**
	 * 限制输入内容的文档
	 */
	class InputTextDocument extends PlainDocument {
		/**
		 * InputTextDocument 方法 插入字符串重写
		 * <p>
		 * 对输入字符串进行限制输入：只允许 0~9 # * + W w P p T t，"+"只能位于首位
		 * </p>
		 */
		@Override
		public void insertString(int offs, String str, AttributeSet a)
				throws BadLocationException {
			if (str == null) {
				return;
			} else {
				// Any non-null insert, even one that is rejected below, resets the panel's time
				// count. setPanel() must run before the first insert.
				callPanel.setTimeAccumulate(0);
			}

			// The limit counts from the current length. For example, with cols 20, inserting
			// 3 characters into a text of 18 characters gives 21 and is refused.
			int newLength = getLength() + str.length();
			char[] insertedChars = str.toCharArray();
			// 限制长度和字符
			if (state == 0) {
				if (newLength > cols) {
					return;
				} else {
					// 输入限制
					if (!limitInputString(offs, insertedChars, newLength)) {
						return;
					}
				}
			}
			// 禁止输入
			else if (state == 1) {
				return;
			}
			// 只限制字符
			else if (state == 2) {
				// 输入限制
				if (!limitInputString(offs, insertedChars, newLength)) {
					return;
				}
			}
			// Reached only when the state checks pass. A state other than 0, 1 or 2 accepts any
			// text.
			super.insertString(offs, str, a);

		}
	}

	public CallNumberTextField(int cols) {
		super(cols);
		// Installs the filtering document. createDefaultModel() returns the same kind of document.
		setDocument(new InputTextDocument());
		this.cols = cols;
	}

	/**
	 * 
	 * <br>
	 * 功能简述: 设置输入状态<br>
	 * 
	 * @param state
	 */
	public void setState(int state) {
		this.state = state;
	}

	/**
	 * 
	 * <br>
	 * 功能简述: 设置所属的拨号面板<br>
	 * 
	 * @param panel
	 */
	public void setPanel(JPanel panel) {

		callPanel = (CallDialPanel) panel;
	}

	/**
	 * 
	 * <br>
	 * 功能简述: 用BackSpace、Delete删除JText中的字符<br>
	 */
	public void delete() {
		String selectedString = this.getSelectedText();
		if (selectedString == null || "".equals(selectedString)) {
			// With no selection, this removes the one character before the caret.
			int dot = this.getCaretPosition();
			this.select(dot - 1, dot);
			this.replaceSelection("");
		} else {
			this.replaceSelection("");
		}

		callPanel.setTimeAccumulate(0);
	}

	/**
	 * CallNumberTextField 方法
	 * 
	 * @return
	 * @see JTextField#createDefaultModel()
	 */
	@Override
	protected Document createDefaultModel() {
		return new InputTextDocument();
	}

	/**
	 * 检查输入的字符是否允许："+"只能位于首位且只能出现一次
	 * 
	 * @param offs
	 * @param insertedChars
	 * @param newLength
	 * @return
	 */
	private boolean limitInputString(int offs, char[] insertedChars, int newLength) {

		String numString = this.getText();

		// A '+' is accepted only at offset 0, and only when the text does not already start with
		// '+'. For example, "+86" typed into an empty field passes.
		for (int i = 0; i < insertedChars.length; i++) {
			if (insertedChars[i] == '+') {
				if ((offs + i) != 0) {
					return false;
				} else {
					if (numString.indexOf("+") == 0) {
						return false;
					}

				}
			}
			// Each character is tested alone, so it must be one of + 0-9 # * W w P p T t.
			if ((String.valueOf(insertedChars[i])).matches("[^+0-9#*WwPpTt]$")) {
				return false;
			}

		}
		return true;

	}

}
