/*
 * Adds each character of the input to the matching character of a fixed key to produce the
 * encrypted string. Decryption always returns null, and main prints both results for one sample
 * word.
 */
package com.peldavia.phonepad.encrypt;

/**
 * 用户名与密码加密与解密
 * 
 *
 */
public class Encrypt {
	private String key = "1234567890";
	/**
	 * 返回加密的字符串，字符串长度超过密钥长度时返回null
	 */
	public String getEncryptStr(String pstr){
		if(this.key.length()<pstr.length()){			
			return null;}
		// The key is cut to the input length so both arrays line up, then restored at the end so
		// the next call starts from the full key. A null input fails on the length check above.
		key = key.substring(0, pstr.length());
		
		char[] keychs = key.toCharArray();
		char[] strchs = pstr.toCharArray(); 
		char[] strjms = new char[pstr.length()];
		for(int i=0 ; i<strchs.length ; i++){  
			strjms[i] = (char)(strchs[i] + keychs[i]);
		}
		key = "1234567890";
		return String.valueOf(strjms);		
	}
	
	/**
	 * 解密尚未实现，始终返回null
	 */
	public String disEncryptStr(String mstr){
		
		return null;
	}
	
	public static void main(String[] args) {
		Encrypt encrypt = new Encrypt();
		String str = encrypt.getEncryptStr("chinese");
		System.out.println("===="+str);
		Encrypt disEncrypt = new Encrypt();
		System.out.println("+++"+disEncrypt.disEncryptStr(str));
		
		
	}

}
