package com.peldavia.phonepad.business.sms.commserver;

import com.peldavia.phonepad.common.util.Tools;

import java.util.HashMap;
import java.util.Map;

/**
 * Lookup tables from a Unicode code point, as four hex digits, to its 7-bit code as hex text. A
 * two-digit value is one septet. A four-digit value starting with "1B" is Esc plus one code, so it
 * takes two septets of message length.
 */
public class SevenBitAlphabet {
	/**
	 * Each cached map stays null until its getter first runs. After that the getter always returns
	 * the same instance, so any change a caller makes to a returned map is seen by every later
	 * caller.
	 */
	private static Map alphabetMap = null;
	public static Map defaultExMap = new HashMap();
	private static Map trExMap = null;
	private static Map trExSingleMap = null;
	private static Map spExSingleMap = null;
	private static Map prExSingleMap = null;
	private static Map prExMap = null;
	private static Map exMap = null;

	private SevenBitAlphabet() {
	}

	/**
	 * alphabet.put(unicode編碼,7位元編碼);
	 */
	public static Map getSevenBitAlphabet() {
		// Built once and cached, so the table is only filled on the first call.
		if (alphabetMap != null)
			return alphabetMap;
		// Assigned before any put and before getDefaultExtensionTable runs, because that method
		// writes straight into this field.
		alphabetMap = new HashMap();

		// Each block of eight shares its low hex digit and steps the high digit 0 to 7. The
		// sixteen blocks cover every position 00 to 7F once; for example "5B" is column 5, row B.
		alphabetMap.put("0040", "00"); // @
		alphabetMap.put("0394", "10"); // Greek Capital Letter Delta
		alphabetMap.put("0020", "20"); // space
		alphabetMap.put("0030", "30"); // 0
		alphabetMap.put("00A1", "40"); // ¡
		alphabetMap.put("0050", "50"); // P
		alphabetMap.put("00BF", "60"); // ¿
		alphabetMap.put("0070", "70"); // p

		alphabetMap.put("00A3", "01"); // £
		alphabetMap.put("005F", "11"); // _
		alphabetMap.put("0021", "21"); // !
		alphabetMap.put("0031", "31"); // 1
		alphabetMap.put("0041", "41"); // A
		alphabetMap.put("0051", "51"); // Q
		alphabetMap.put("0061", "61"); // a
		alphabetMap.put("0071", "71"); // q

		alphabetMap.put("0024", "02"); // $
		alphabetMap.put("03A6", "12"); // Greek Capital Letter Phi
		alphabetMap.put("0022", "22"); // "
		alphabetMap.put("0032", "32"); // 2
		alphabetMap.put("0042", "42"); // B
		alphabetMap.put("0052", "52"); // R
		alphabetMap.put("0062", "62"); // b
		alphabetMap.put("0072", "72"); // r

		alphabetMap.put("00A5", "03"); // ¥
		alphabetMap.put("0393", "13"); // Greek Capital Letter Gamma
		alphabetMap.put("0023", "23"); // #
		alphabetMap.put("0033", "33"); // 3
		alphabetMap.put("0043", "43"); // C
		alphabetMap.put("0053", "53"); // S
		alphabetMap.put("0063", "63"); // c
		alphabetMap.put("0073", "73"); // s

		alphabetMap.put("00E8", "04"); // è
		alphabetMap.put("039B", "14"); // Greek Capital Letter Lambda
		alphabetMap.put("00A4", "24"); // ¤
		alphabetMap.put("0034", "34"); // 4
		alphabetMap.put("0044", "44"); // D
		alphabetMap.put("0054", "54"); // T
		alphabetMap.put("0064", "64"); // d
		alphabetMap.put("0074", "74"); // t

		alphabetMap.put("00E9", "05"); // é
		alphabetMap.put("03A9", "15"); // Greek Capital Letter Omega
		alphabetMap.put("0025", "25"); // %
		alphabetMap.put("0035", "35"); // 5
		alphabetMap.put("0045", "45"); // E
		alphabetMap.put("0055", "55"); // U
		alphabetMap.put("0065", "65"); // e
		alphabetMap.put("0075", "75"); // u

		alphabetMap.put("00F9", "06"); // ù
		alphabetMap.put("03A0", "16"); // Greek Capital Letter Pi
		alphabetMap.put("0026", "26"); // &
		alphabetMap.put("0036", "36"); // 6
		alphabetMap.put("0046", "46"); // F
		alphabetMap.put("0056", "56"); // V
		alphabetMap.put("0066", "66"); // f
		alphabetMap.put("0076", "76"); // v

		alphabetMap.put("00EC", "07"); // ì
		alphabetMap.put("03A8", "17"); // Greek Capital Letter Psi
		alphabetMap.put("0027", "27"); // '
		alphabetMap.put("0037", "37"); // 7
		alphabetMap.put("0047", "47"); // G
		alphabetMap.put("0057", "57"); // W
		alphabetMap.put("0067", "67"); // g
		alphabetMap.put("0077", "77"); // w

		alphabetMap.put("00F2", "08"); // ò
		alphabetMap.put("03A3", "18"); // Greek Capital Letter Sigma
		alphabetMap.put("0028", "28"); // (
		alphabetMap.put("0038", "38"); // 8
		alphabetMap.put("0048", "48"); // H
		alphabetMap.put("0058", "58"); // X
		alphabetMap.put("0068", "68"); // h
		alphabetMap.put("0078", "78"); // x

		alphabetMap.put("00C7", "09"); // Ç
		alphabetMap.put("0398", "19"); // Greek Capital Letter Theta
		alphabetMap.put("0029", "29"); // )
		alphabetMap.put("0039", "39"); // 9
		alphabetMap.put("0049", "49"); // I
		alphabetMap.put("0059", "59"); // Y
		alphabetMap.put("0069", "69"); // i
		alphabetMap.put("0079", "79"); // y

		alphabetMap.put("000A", "0A"); // LF
		alphabetMap.put("039E", "1A"); // Greek Capital Letter Xi
		alphabetMap.put("002A", "2A"); // *
		alphabetMap.put("003A", "3A"); // :
		alphabetMap.put("004A", "4A"); // J
		alphabetMap.put("005A", "5A"); // Z
		alphabetMap.put("006A", "6A"); // j
		alphabetMap.put("007A", "7A"); // z

		alphabetMap.put("00D8", "0B"); // Ø
		// Esc maps to itself and is also the leading "1B" of every four-digit value in these
		// tables.
		alphabetMap.put("001B", "1B"); // <Esc> for extension
		alphabetMap.put("002B", "2B"); // +
		alphabetMap.put("003B", "3B"); // ;
		alphabetMap.put("004B", "4B"); // K
		alphabetMap.put("00C4", "5B"); // Ä
		alphabetMap.put("006B", "6B"); // k
		alphabetMap.put("00E4", "7B"); // ä

		alphabetMap.put("00F8", "0C"); // ø
		alphabetMap.put("00C6", "1C"); // Æ
		alphabetMap.put("002C", "2C"); // ,
		alphabetMap.put("003C", "3C"); // <
		alphabetMap.put("004C", "4C"); // L
		alphabetMap.put("00D6", "5C"); // Ö
		alphabetMap.put("006C", "6C"); // l
		alphabetMap.put("00F6", "7C"); // ö

		alphabetMap.put("000D", "0D"); // CR
		alphabetMap.put("00E6", "1D"); // æ
		alphabetMap.put("002D", "2D"); // -
		alphabetMap.put("003D", "3D"); // =
		alphabetMap.put("004D", "4D"); // M
		alphabetMap.put("00D1", "5D"); // Ñ
		alphabetMap.put("006D", "6D"); // m
		alphabetMap.put("00F1", "7D"); // ñ

		alphabetMap.put("00C5", "0E"); // Å
		alphabetMap.put("00DF", "1E"); // ß
		alphabetMap.put("002E", "2E"); // .
		alphabetMap.put("003E", "3E"); // >
		alphabetMap.put("004E", "4E"); // N
		alphabetMap.put("00DC", "5E"); // Ü
		alphabetMap.put("006E", "6E"); // n
		alphabetMap.put("00FC", "7E"); // ü

		alphabetMap.put("00E5", "0F"); // å
		alphabetMap.put("00C9", "1F"); // É
		alphabetMap.put("002F", "2F"); // /
		alphabetMap.put("003F", "3F"); // ?
		alphabetMap.put("004F", "4F"); // O
		alphabetMap.put("00A7", "5F"); // §

		alphabetMap.put("006F", "6F"); // o
		alphabetMap.put("00E0", "7F"); // à

		// None of its nine keys is among the 128 above, so the merge adds entries and replaces
		// none. The map ends with 137 entries.
		getDefaultExtensionTable();
		return alphabetMap;
	}

	/**
	 * Writes into alphabetMap and does not create it, so calling it while alphabetMap is null
	 * throws NullPointerException. Each value is Esc plus the position in the extension table; for
	 * example "[" becomes "1B3C", which is Esc followed by 0x3C, two septets.
	 */
	private static void getDefaultExtensionTable() {
		alphabetMap.put("005B", "1B3C"); // [
		alphabetMap.put("005C", "1B2F"); // \
		alphabetMap.put("005D", "1B3E"); // ]
		alphabetMap.put("005E", "1B14"); // ^
		alphabetMap.put("007B", "1B28"); // {
		alphabetMap.put("007C", "1B40"); // |
		alphabetMap.put("007D", "1B29"); // }
		alphabetMap.put("007E", "1B3D"); // ~
		alphabetMap.put("20AC", "1B65"); // €
	}

	/**
	 * Holds the same nine entries that getDefaultExtensionTable merges into alphabetMap, but in
	 * its own map. An edit to one must be made to the other for the two to agree.
	 */
	public static Map getExtensionTable() {
		if (exMap != null)
			return exMap;
		exMap = new HashMap();
		exMap.put("005B", "1B3C"); // [
		exMap.put("005C", "1B2F"); // \
		exMap.put("005D", "1B3E"); // ]
		exMap.put("005E", "1B14"); // ^
		exMap.put("007B", "1B28"); // {
		exMap.put("007C", "1B40"); // |
		exMap.put("007D", "1B29"); // }
		exMap.put("007E", "1B3D"); // ~
		exMap.put("20AC", "1B65"); // €
		return exMap;
	}

	/**
	 * A full basic table of all 128 positions 00 to 7F, built independently of alphabetMap. Some
	 * positions hold other characters than in the default table: 40 is İ instead of ¡, 04 is €
	 * instead of è, 60 is ç instead of ¿. It has no Esc-prefixed values; those come from
	 * getTurkishSingleExtensionTable.
	 */
	public static Map getTurkishExtensionTable() {
		if (trExMap != null)
			return trExMap;
		trExMap = new HashMap(); // 7Bit Encode

		trExMap.put("0040", "00"); // @
		trExMap.put("0394", "10"); // Greek Capital Letter Delta
		trExMap.put("0020", "20"); // space
		trExMap.put("0030", "30"); // 0
		trExMap.put("0130", "40");// İ
		trExMap.put("0050", "50"); // P
		trExMap.put("00E7", "60");// ç
		trExMap.put("0070", "70"); // p

		trExMap.put("00A3", "01"); // £
		trExMap.put("005F", "11"); // _
		trExMap.put("0021", "21"); // !
		trExMap.put("0031", "31"); // 1
		trExMap.put("0041", "41"); // A
		trExMap.put("0051", "51"); // Q
		trExMap.put("0061", "61"); // a
		trExMap.put("0071", "71"); // q

		trExMap.put("0024", "02"); // $
		trExMap.put("03A6", "12"); // Greek Capital Letter Phi
		trExMap.put("0022", "22"); // "
		trExMap.put("0032", "32"); // 2
		trExMap.put("0042", "42"); // B
		trExMap.put("0052", "52"); // R
		trExMap.put("0062", "62"); // b
		trExMap.put("0072", "72"); // r

		trExMap.put("00A5", "03"); // ¥
		trExMap.put("0393", "13"); // Greek Capital Letter Gamma
		trExMap.put("0023", "23"); // #
		trExMap.put("0033", "33"); // 3
		trExMap.put("0043", "43"); // C
		trExMap.put("0053", "53"); // S
		trExMap.put("0063", "63"); // c
		trExMap.put("0073", "73"); // s

		// Here € costs one septet, while the default alphabet encodes it as "1B65", two septets.
		trExMap.put("20AC", "04");// €
		trExMap.put("039B", "14"); // Greek Capital Letter Lambda
		trExMap.put("00A4", "24"); // ¤
		trExMap.put("0034", "34"); // 4
		trExMap.put("0044", "44"); // D
		trExMap.put("0054", "54"); // T
		trExMap.put("0064", "64"); // d
		trExMap.put("0074", "74"); // t

		trExMap.put("00E9", "05"); // é
		trExMap.put("03A9", "15"); // Greek Capital Letter Omega
		trExMap.put("0025", "25"); // %
		trExMap.put("0035", "35"); // 5
		trExMap.put("0045", "45"); // E
		trExMap.put("0055", "55"); // U
		trExMap.put("0065", "65"); // e
		trExMap.put("0075", "75"); // u

		trExMap.put("00F9", "06"); // ù
		trExMap.put("03A0", "16"); // Greek Capital Letter Pi
		trExMap.put("0026", "26"); // &
		trExMap.put("0036", "36"); // 6
		trExMap.put("0046", "46"); // F
		trExMap.put("0056", "56"); // V
		trExMap.put("0066", "66"); // f
		trExMap.put("0076", "76"); // v

		trExMap.put("0131", "07"); // ı
		trExMap.put("03A8", "17"); // Greek Capital Letter Psi
		trExMap.put("0027", "27"); // '
		trExMap.put("0037", "37"); // 7
		trExMap.put("0047", "47"); // G
		trExMap.put("0057", "57"); // W
		trExMap.put("0067", "67"); // g
		trExMap.put("0077", "77"); // w

		trExMap.put("00F2", "08"); // ò
		trExMap.put("03A3", "18"); // Greek Capital Letter Sigma
		trExMap.put("0028", "28"); // (
		trExMap.put("0038", "38"); // 8
		trExMap.put("0048", "48"); // H
		trExMap.put("0058", "58"); // X
		trExMap.put("0068", "68"); // h
		trExMap.put("0078", "78"); // x

		trExMap.put("00C7", "09"); // Ç
		trExMap.put("0398", "19"); // Greek Capital Letter Theta
		trExMap.put("0029", "29"); // )
		trExMap.put("0039", "39"); // 9
		trExMap.put("0049", "49"); // I
		trExMap.put("0059", "59"); // Y
		trExMap.put("0069", "69"); // i
		trExMap.put("0079", "79"); // y

		trExMap.put("000A", "0A"); // LF
		trExMap.put("039E", "1A"); // Greek Capital Letter Xi
		trExMap.put("002A", "2A"); // *
		trExMap.put("003A", "3A"); // :
		trExMap.put("004A", "4A"); // J
		trExMap.put("005A", "5A"); // Z
		trExMap.put("006A", "6A"); // j
		trExMap.put("007A", "7A"); // z

		trExMap.put("011E", "0B");// Ğ
		trExMap.put("001B", "1B"); // <Esc> for extension
		trExMap.put("002B", "2B"); // +
		trExMap.put("003B", "3B"); // ;
		trExMap.put("004B", "4B"); // K
		trExMap.put("00C4", "5B"); // Ä
		trExMap.put("006B", "6B"); // k
		trExMap.put("00E4", "7B"); // ä

		trExMap.put("011F", "0C");// ğ
		trExMap.put("015E", "1C");// Ş
		trExMap.put("002C", "2C"); // ,
		trExMap.put("003C", "3C"); // <
		trExMap.put("004C", "4C"); // L
		trExMap.put("00D6", "5C"); // Ö
		trExMap.put("006C", "6C"); // l
		trExMap.put("00F6", "7C"); // ö

		trExMap.put("000D", "0D"); // CR
		trExMap.put("015F", "1D"); // ş
		trExMap.put("002D", "2D"); // -
		trExMap.put("003D", "3D"); // =
		trExMap.put("004D", "4D"); // M
		trExMap.put("00D1", "5D"); // Ñ
		trExMap.put("006D", "6D"); // m
		trExMap.put("00F1", "7D"); // ñ

		trExMap.put("00C5", "0E"); // Å
		trExMap.put("00DF", "1E"); // ß
		trExMap.put("002E", "2E"); // .
		trExMap.put("003E", "3E"); // >
		trExMap.put("004E", "4E"); // N
		trExMap.put("00DC", "5E"); // Ü
		trExMap.put("006E", "6E"); // n
		trExMap.put("00FC", "7E"); // ü

		trExMap.put("00E5", "0F"); // å
		trExMap.put("00C9", "1F"); // É
		trExMap.put("002F", "2F"); // /
		trExMap.put("003F", "3F"); // ?
		trExMap.put("004F", "4F"); // O
		trExMap.put("00A7", "5F"); // §

		trExMap.put("006F", "6F"); // o
		trExMap.put("00E0", "7F"); // à

		return trExMap;
	}

	/**
	 * Every value is Esc plus one code, so each character costs two septets. Several keys (ç, Ş,
	 * ş, Ğ, ğ, İ, ı) also have single-septet codes in getTurkishExtensionTable. Which form comes
	 * out depends on which map a lookup uses.
	 */
	public static Map getTurkishSingleExtensionTable() {
		if (trExSingleMap != null)
			return trExSingleMap;
		trExSingleMap = new HashMap(); // 7Bit Encode

		trExSingleMap.put("007C", "1B40");// |
		trExSingleMap.put("015E", "1B53");// Ş
		trExSingleMap.put("00E7", "1B63");// ç
		trExSingleMap.put("015F", "1B73");// ş

		trExSingleMap.put("005E", "1B14");// ^
		trExSingleMap.put("20AC", "1B65");// €
		trExSingleMap.put("011E", "1B47");// Ğ
		trExSingleMap.put("011F", "1B67");// ğ

		trExSingleMap.put("007B", "1B28");// {
		trExSingleMap.put("007D", "1B29");// }
		trExSingleMap.put("0130", "1B49");// İ
		trExSingleMap.put("0131", "1B69");// ı

		// In this map LF and Esc have Esc-prefixed forms ("1B0A", "1B1B"). The basic tables give
		// them the single codes 0A and 1B.
		trExSingleMap.put("000A", "1B0A");// LF
		trExSingleMap.put("001B", "1B1B");// esc
		trExSingleMap.put("005B", "1B3C");// [
		trExSingleMap.put("001D", "1B1D");// GS
		trExSingleMap.put("007E", "1B3D");// ~
		trExSingleMap.put("005D", "1B3E");// ]
		trExSingleMap.put("005C", "1B2F");// \

		return trExSingleMap;
	}

	/**
	 * Holds only Esc-prefixed values. There is no Spanish basic table in this class, so characters
	 * without an entry here need some other table.
	 */
	public static Map getSpanishExtensionTable() {
		if (spExSingleMap != null)
			return spExSingleMap;
		spExSingleMap = new HashMap(); // 7Bit Encode

		spExSingleMap.put("007C", "1B40");// |
		spExSingleMap.put("00C1", "1B41");// Á
		spExSingleMap.put("00E1", "1B61");// á

		spExSingleMap.put("005E", "1B14");// ^
		spExSingleMap.put("00DA", "1B55");// Ú
		spExSingleMap.put("20AC", "1B65");// €
		spExSingleMap.put("00FA", "1B75");// ú

		spExSingleMap.put("007B", "1B28");// {
		// ç sits at 1B67 here, while the Turkish single table puts it at 1B63.
		spExSingleMap.put("00E7", "1B67");// ç
		spExSingleMap.put("007D", "1B29");// }
		spExSingleMap.put("00CD", "1B49");// Í
		spExSingleMap.put("00ED", "1B69");// í
		spExSingleMap.put("001D", "1B1D");// GS
		spExSingleMap.put("000A", "1B0A");// LF
		spExSingleMap.put("001B", "1B1B");// esc
		spExSingleMap.put("005B", "1B3C");// [
		spExSingleMap.put("007E", "1B3D");// ~
		spExSingleMap.put("005D", "1B3E");// ]
		spExSingleMap.put("005C", "1B2F");// \
		spExSingleMap.put("00D3", "1B4F");// Ó
		spExSingleMap.put("00F3", "1B6F");// ó

		return spExSingleMap;
	}

	/**
	 * Every value is Esc plus one code, two septets per character. Some Greek capitals here (Φ, Γ,
	 * Ω, Π, Ψ, Σ, Θ) have single codes in the default alphabet and in the Turkish table.
	 */
	public static Map getPortugueseSingleExtensionTable() {
		if (prExSingleMap != null)
			return prExSingleMap;
		prExSingleMap = new HashMap(); // 7Bit Encode

		prExSingleMap.put("007C", "1B40");// |
		prExSingleMap.put("00C1", "1B41");// Á
		prExSingleMap.put("00C2", "1B61");// Â
		prExSingleMap.put("03A6", "1B12");// Φ
		prExSingleMap.put("0393", "1B13");// Γ
		prExSingleMap.put("005E", "1B14");// ^
		prExSingleMap.put("00EA", "1B05");// ê
		prExSingleMap.put("03A9", "1B15");// Ω
		prExSingleMap.put("00DA", "1B55");// Ú
		prExSingleMap.put("20AC", "1B65");// €
		prExSingleMap.put("00FA", "1B75");// ú
		prExSingleMap.put("03A0", "1B16");// Π
		prExSingleMap.put("03A8", "1B17");// Ψ
		prExSingleMap.put("03A3", "1B18");// Σ

		prExSingleMap.put("007B", "1B28");// {
		prExSingleMap.put("00E7", "1B67");// ç
		prExSingleMap.put("0398", "1B19");// Θ
		prExSingleMap.put("007D", "1B29");// }
		prExSingleMap.put("00CD", "1B49");// Í
		prExSingleMap.put("00ED", "1B69");// í
		prExSingleMap.put("00D4", "1B0B");// Ô
		prExSingleMap.put("00C3", "1B5B");// Ã
		prExSingleMap.put("00E3", "1B7B");// ã
		prExSingleMap.put("00F4", "1B0C");// ô

		// REF: 3GPP TS 23.038
		prExSingleMap.put("001D", "1B1D");// GS
		prExSingleMap.put("000A", "1B0A");// LF
		prExSingleMap.put("001B", "1B1B");// esc

		prExSingleMap.put("005B", "1B3C");// [
		prExSingleMap.put("00D5", "1B5C");// Õ
		prExSingleMap.put("00F5", "1B7C");// õ
		prExSingleMap.put("007E", "1B3D");// ~
		prExSingleMap.put("00C1", "1B0E");// Á
		prExSingleMap.put("005D", "1B3E");// ]
		prExSingleMap.put("00E1", "1B0F");// á
		prExSingleMap.put("00CA", "1B1F");// Ê
		prExSingleMap.put("005C", "1B2F");// \
		prExSingleMap.put("00D3", "1B4F");// Ó
		prExSingleMap.put("00F3", "1B6F");// ó
		prExSingleMap.put("00E2", "1B7F");// â

		return prExSingleMap;
	}

	/**
	 * A basic table that reassigns many positions compared with the default table: 04 is ê, 18 is
	 * €, 24 is º, 7D is a backtick. Its Esc-prefixed values come from
	 * getPortugueseSingleExtensionTable.
	 */
	public static Map getPortugueseExtensionTable() {
		if (prExMap != null)
			return prExMap;
		prExMap = new HashMap(); // 7Bit Encode

		prExMap.put("0040", "00"); // @
		prExMap.put("0394", "10"); // Greek Capital Letter Delta
		prExMap.put("0020", "20"); // space
		prExMap.put("0030", "30"); // 0

		prExMap.put("00CD", "40");// Í
		prExMap.put("0050", "50"); // P
		prExMap.put("007E", "60");// ~
		prExMap.put("0070", "70"); // p

		prExMap.put("00A3", "01"); // £
		prExMap.put("005F", "11"); // _
		prExMap.put("0021", "21"); // !
		prExMap.put("0031", "31"); // 1
		prExMap.put("0041", "41"); // A
		prExMap.put("0051", "51"); // Q
		prExMap.put("0061", "61"); // a
		prExMap.put("0071", "71"); // q

		prExMap.put("0024", "02"); // $
		prExMap.put("03AA", "12");// Ϊ
		prExMap.put("0022", "22"); // "
		prExMap.put("0032", "32"); // 2
		prExMap.put("0042", "42"); // B
		prExMap.put("0052", "52"); // R
		prExMap.put("0062", "62"); // b
		prExMap.put("0072", "72"); // r

		prExMap.put("00A5", "03"); // ¥
		prExMap.put("03C7", "13");// χ
		prExMap.put("0023", "23"); // #
		prExMap.put("0033", "33"); // 3
		prExMap.put("0043", "43"); // C
		prExMap.put("0053", "53"); // S
		prExMap.put("0063", "63"); // c
		prExMap.put("0073", "73"); // s

		prExMap.put("00EA", "04");// ê
		prExMap.put("03C0", "14");// π
		prExMap.put("00BA", "24");// º
		prExMap.put("0034", "34"); // 4
		prExMap.put("0044", "44"); // D
		prExMap.put("0054", "54"); // T
		prExMap.put("0064", "64"); // d
		prExMap.put("0074", "74"); // t

		prExMap.put("00E9", "05"); // é
		prExMap.put("221E", "15");// ∞
		prExMap.put("0025", "25"); // %
		prExMap.put("0035", "35"); // 5
		prExMap.put("0045", "45"); // E
		prExMap.put("0055", "55"); // U
		prExMap.put("0065", "65"); // e
		prExMap.put("0075", "75"); // u

		prExMap.put("00FA", "06"); // ú
		prExMap.put("035E", "16");// combining double macron
		prExMap.put("0026", "26"); // &
		prExMap.put("0036", "36"); // 6
		prExMap.put("0046", "46"); // F
		prExMap.put("0056", "56"); // V
		prExMap.put("0066", "66"); // f
		prExMap.put("0076", "76"); // v

		prExMap.put("00ED", "07");// í
		prExMap.put("035C", "17");// combining double breve below
		prExMap.put("0027", "27"); // '
		prExMap.put("0037", "37"); // 7
		prExMap.put("0047", "47"); // G
		prExMap.put("0057", "57"); // W
		prExMap.put("0067", "67"); // g
		prExMap.put("0077", "77"); // w

		prExMap.put("00F3", "08"); // ó
		// € costs one septet here, at 18, while the Portuguese single table also lists it with an
		// Esc-prefixed code.
		prExMap.put("20AC", "18");// €
		prExMap.put("0028", "28"); // (
		prExMap.put("0038", "38"); // 8
		prExMap.put("0048", "48"); // H
		prExMap.put("0058", "58"); // X
		prExMap.put("0068", "68"); // h
		prExMap.put("0078", "78"); // x

		prExMap.put("00E7", "09"); // ç
		prExMap.put("03D3", "19");// ϓ
		prExMap.put("0029", "29"); // )
		prExMap.put("0039", "39"); // 9
		prExMap.put("0049", "49"); // I
		prExMap.put("0059", "59"); // Y
		prExMap.put("0069", "69"); // i
		prExMap.put("0079", "79"); // y

		prExMap.put("000A", "0A"); // LF
		prExMap.put("037C", "1A");// ͼ
		prExMap.put("002A", "2A"); // *
		prExMap.put("003A", "3A"); // :
		prExMap.put("004A", "4A"); // J
		prExMap.put("005A", "5A"); // Z
		prExMap.put("006A", "6A"); // j
		prExMap.put("007A", "7A"); // z

		prExMap.put("00D4", "0B");// Ô
		prExMap.put("001B", "1B"); // <Esc> for extension
		prExMap.put("002B", "2B"); // +
		prExMap.put("003B", "3B"); // ;
		prExMap.put("004B", "4B"); // K
		prExMap.put("00C3", "5B"); // Ã
		prExMap.put("006B", "6B"); // k
		prExMap.put("00E3", "7B"); // ã

		prExMap.put("00F4", "0C"); // ô
		prExMap.put("00C2", "1C");// Â
		prExMap.put("002C", "2C"); // ,
		prExMap.put("003C", "3C"); // <
		prExMap.put("004C", "4C"); // L
		prExMap.put("00D5", "5C"); // Õ
		prExMap.put("006C", "6C"); // l
		prExMap.put("00F5", "7C"); // õ

		prExMap.put("000D", "0D"); // CR
		prExMap.put("00E2", "1D");// â
		prExMap.put("002D", "2D"); // -
		prExMap.put("003D", "3D"); // =
		prExMap.put("004D", "4D"); // M
		prExMap.put("00DA", "5D"); // Ú
		prExMap.put("006D", "6D"); // m
		prExMap.put("0060", "7D"); // `

		prExMap.put("00C1", "0E"); // Á
		prExMap.put("00CA", "1E");// Ê
		prExMap.put("002E", "2E"); // .
		prExMap.put("003E", "3E"); // >
		prExMap.put("004E", "4E"); // N
		prExMap.put("00DC", "5E"); // Ü
		prExMap.put("006E", "6E"); // n
		prExMap.put("00FC", "7E"); // ü

		prExMap.put("00E1", "0F"); // á
		prExMap.put("00C9", "1F"); // É
		prExMap.put("002F", "2F"); // /
		prExMap.put("003F", "3F"); // ?
		prExMap.put("004F", "4F"); // O
		prExMap.put("00A7", "5F"); // §

		prExMap.put("006F", "6F"); // o
		prExMap.put("00E0", "7F"); // à

		return prExMap;
	}

	/**
	 * A console check that prints one character's code units and a ready-made put line. The tables
	 * above do not use it.
	 */
	public static void main(String[] args) {

		String gbString = "é";
		// getBytes() uses the platform default charset. Under UTF-8, é is two bytes (C3 A9) and
		// the message is logged. Under ISO-8859-1 it is one byte and nothing is logged.
		if (gbString.getBytes().length != 1) {
			Tools.logToControl("out", "gbString.getBytes().length!=1");
		}

		char[] chars = gbString.toCharArray();

		for (int i = 0; i < chars.length; i++) {
			// Logs each UTF-16 code unit as an int. For é this is 233, which is 0xE9 and matches
			// the key "00E9" used in the tables.
			Tools.logToControl("out", (int) chars[i]);
		}
		// Builds the text in the same put(...) form used by the tables, so the output line can be
		// pasted into a table.
		Tools.logToControl("out", "alphabetMap.put(" + chars[0] + ", \""
				+ PduPack.encode7bit(gbString) + "\");");
		// Parses hex text to int: 0x9B14 is 9·4096 + 11·256 + 1·16 + 4 = 39700.
		Tools.logToControl("out", Integer.parseInt("9B14", 16));

	}
}
