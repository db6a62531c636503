package com.peldavia.phonepad.common.util;

/**
 * Hex, semi-octet, UCS-2 and GSM 7-bit helpers for the PDU codecs (SMS, USSD, phonebook).
 */
public class GFString
{
    /** GSM 03.38 default alphabet, indexed by septet value. */
    private static final String GSM_DEFAULT = "@\u00a3$\u00a5\u00e8\u00e9\u00f9\u00ec\u00f2\u00c7\n\u00d8\u00f8\r\u00c5\u00e5"
            + "\u0394_\u03a6\u0393\u039b\u03a9\u03a0\u03a8\u03a3\u0398\u039e\u001b\u00c6\u00e6\u00df\u00c9"
            + " !\"#\u00a4%&'()*+,-./0123456789:;<=>?"
            + "\u00a1ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00d1\u00dc\u00a7"
            + "\u00bfabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00f1\u00fc\u00e0";

    /** GSM 03.38 extension table: septet after escape (0x1B) and the character it stands for. */
    private static final String GSM_EXT_CODES = "\n\u0014()/<=>@e";
    private static final String GSM_EXT_CHARS = "\f^{}\\[~]|\u20ac";

    private GFString()
    {
    }

    /** One byte as two upper-case hex digits. */
    public static String byte2hex(byte b)
    {
        return fill(Integer.toHexString(b & 0xFF), 2).toUpperCase();
    }

    /** Hex text (two digits a byte) to bytes. */
    public static byte[] hexstr2bytes(String hex)
    {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++)
        {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /** Left-pads s with '0' up to width characters. */
    public static String fill(String s, int width)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = s.length(); i < width; i++)
        {
            sb.append('0');
        }
        return sb.append(s).toString();
    }

    /** Swaps each pair of digits of a semi-octet number; an odd length is first padded with 'F'. */
    public static String interChange(String s)
    {
        if (s == null)
        {
            return null;
        }
        if (s.length() % 2 != 0)
        {
            s = s + "F";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i += 2)
        {
            sb.append(s.charAt(i + 1)).append(s.charAt(i));
        }
        return sb.toString();
    }

    /** UCS-2 hex (four digits a character) to text; leftover digits are ignored. */
    public static String unicode2gb(String hex)
    {
        if (hex == null)
        {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        try
        {
            for (int i = 0; i + 4 <= hex.length(); i += 4)
            {
                sb.append((char) Integer.parseInt(hex.substring(i, i + 4), 16));
            }
        }
        catch (NumberFormatException e)
        {
            return hex;
        }
        return sb.toString();
    }

    /** Text to UCS-2 hex, four upper-case digits a character. */
    public static String gb2unicode(String text)
    {
        if (text == null)
        {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++)
        {
            sb.append(fill(Integer.toHexString(text.charAt(i)), 4));
        }
        return sb.toString().toUpperCase();
    }

    /** Text to its UCS-2 bytes as hex (big endian), as sent in a CDMA text message. */
    public static String gb2unicodeText(String text)
    {
        return gb2unicode(text);
    }

    /** Hex text to a string holding one character per byte (the raw UCS-2 bytes for the modem). */
    public static String unicode2gbText(String hex)
    {
        if (hex == null)
        {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 2 <= hex.length(); i += 2)
        {
            sb.append((char) Integer.parseInt(hex.substring(i, i + 2), 16));
        }
        return sb.toString();
    }

    /** Packed GSM 7-bit user data (hex) to text through the GSM default alphabet. */
    public static String decode7bit(String hex)
    {
        if (hex == null)
        {
            return null;
        }
        byte[] octets = hexstr2bytes(hex);
        int septets = octets.length * 8 / 7;
        StringBuilder sb = new StringBuilder();
        boolean escape = false;
        for (int i = 0; i < septets; i++)
        {
            int bit = i * 7;
            int value = (octets[bit / 8] & 0xFF) >> (bit % 8);
            if (bit % 8 > 1 && bit / 8 + 1 < octets.length)
            {
                value |= (octets[bit / 8 + 1] & 0xFF) << (8 - bit % 8);
            }
            value &= 0x7F;
            if (escape)
            {
                int k = GSM_EXT_CODES.indexOf((char) value);
                sb.append(k >= 0 ? GSM_EXT_CHARS.charAt(k) : GSM_DEFAULT.charAt(value));
                escape = false;
            }
            else if (value == 0x1B)
            {
                escape = true;
            }
            else
            {
                sb.append(GSM_DEFAULT.charAt(value));
            }
        }
        // Seven spare bits at the end of the last octet read as a padding '@'.
        if (octets.length % 7 == 0 && sb.length() > 0 && sb.charAt(sb.length() - 1) == '@'
                && (octets[octets.length - 1] & 0xFE) == 0)
        {
            sb.setLength(sb.length() - 1);
        }
        return sb.toString();
    }

    /** Hex digits to a binary string without leading zeros. */
    public static String hexstr2bin(String hex)
    {
        return Integer.toBinaryString(Integer.parseInt(hex, 16));
    }

    /** Binary string to upper-case hex digits. */
    public static String bin2hex(String bin)
    {
        return Integer.toHexString(Integer.parseInt(bin, 2)).toUpperCase();
    }
}
