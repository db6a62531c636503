/*
 * Static text, number and list helpers for the phone-pad code: literal splitting, cutting text
 * around markers, find-and-replace with or without case folding, padding, decimal arithmetic and
 * formatting, and byte-count or speed display with units. Most methods stand alone, but several
 * chain: the getBetweenString variants run replaceStr and then rRight, and the array replace
 * overloads feed each old/new pair to a single-pair replacer in order, so later pairs act on
 * earlier output. The flow formatters read unit sizes, thresholds and labels from the FluxUnitBean
 * singleton or the CustomizeInit language bean on every call. The class keeps no state of its own,
 * though grouping, removeDuplicate and removeDuplicateWithOrder rewrite the list they are given.
 */
package com.peldavia.phonepad.common.util;

import com.peldavia.phonepad.business.statistics.FluxUnitBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Every helper is static except replaceAll(String, char, String), which needs an instance, hence
 * the public constructor.
 */
public class TextUtil {

    public TextUtil() {
    }

    /**
     * Splits on a literal separator, not a regex, in two passes: the first counts occurrences to
     * size the array, the second fills it. For example, "a,,b" with "," counts two separators, so
     * the array has 3 slots and comes back as {"a", "", "b"}. Unlike String.split, a trailing
     * separator keeps a trailing empty string ("a," gives {"a", ""}). Empty input gives a
     * zero-length array, and input without the separator gives a one-element array holding all of
     * it.
     */
    public static String[] split(String original, String separator) {
        int index = 0;
        int z = 0;
        int y = 0;
        int oldIndex = 0;
        int l = separator.length();
        int c = 0;
        String spl[] = null;
        // First pass: z counts separators, each search resuming one separator length past the last
        // hit.
        if (original.compareTo("") != 0) {
            if (original.indexOf(separator) != -1) {
                index = original.indexOf(separator);
                z++;
                for (; original.indexOf(separator, index + l) != -1; z++) {
                    oldIndex = original.indexOf(separator, index + l);
                    index = oldIndex;
                }

                c = z + 1;
            } else {
                c = 1;
            }
        } else {
            c = z;
        }
        spl = new String[c];
        y = 0;
        z = 0;
        c = 0;
        oldIndex = 0;
        // Second pass repeats the same searches, copying the text between consecutive hits into
        // spl.
        if (original.compareTo("") != 0) {
            if (original.indexOf(separator) != -1) {
                index = original.indexOf(separator);
                spl[y] = original.substring(c, index);
                for (y++; original.indexOf(separator, index + l) != -1; y++) {
                    spl[y] = original.substring(index + l, original.indexOf(separator, index + l));
                    oldIndex = original.indexOf(separator, index + l);
                    index = oldIndex;
                }

                spl[y] = original.substring(index + l, original.length());
            } else {

                spl[z] = original.substring(c, original.length());
            }
        }
        return spl;
    }

    /**
     * Returns the lowercased text after the last case-insensitive occurrence of tempstr2, or ""
     * when it is absent or longer than tempstr1; for example "Foo=Bar=Baz" with "=" gives "baz".
     */
    public static String rRight(String tempstr1, String tempstr2) {
        if (tempstr1 != null && tempstr2 != null) {
            tempstr1 = tempstr1.toLowerCase();
            tempstr2 = tempstr2.toLowerCase();
        }
        String returnstr = "";
        int a = tempstr1.length();
        int b = tempstr2.length();
        // Scanning from the last possible start position downward makes the first hit the
        // rightmost occurrence.
        for (int i = a - b; i >= 0; i--) {
            String tempstr = tempstr1.substring(i, i + b);
            if (tempstr.equals(tempstr2)) {
                returnstr = tempstr1.substring(i + b, a);
                break;
            }
        }

        return returnstr;
    }

    /**
     * Lowercased text before the last occurrence of tempstr2, so "A.b.C" with "." gives "a.b"; ""
     * when not found.
     */
    public static String rLeft(String tempstr1, String tempstr2) {
        tempstr1 = tempstr1.toLowerCase();
        tempstr2 = tempstr2.toLowerCase();
        String returnstr = "";
        int a = tempstr1.length();
        int b = tempstr2.length();
        for (int i = a - b; i >= 0; i--) {
            String tempstr = tempstr1.substring(i, i + b);
            if (tempstr.equals(tempstr2)) {
                returnstr = tempstr1.substring(0, i);
                break;
            }
        }

        return returnstr;
    }

    /**
     * Like rLeft but scans from the left, so it cuts at the first occurrence: "a.b.c" with "."
     * gives "a".
     */
    public static String rLeftXMLTool(String tempstr1, String tempstr2) {
        tempstr1 = tempstr1.toLowerCase();
        tempstr2 = tempstr2.toLowerCase();
        String returnstr = "";
        int a = tempstr1.length();
        int b = tempstr2.length();
        for (int i = 0; i <= (a - b); i++) {
            String tempstr = tempstr1.substring(i, i + b);
            if (tempstr.equals(tempstr2)) {
                returnstr = tempstr1.substring(0, i);
                break;
            }
        }

        return returnstr;
    }

    /**
     * Applies each strs[i] to replacs[i] pair in turn through the case-sensitive replaceStr1, so
     * pairs chain: "ab" with {"a","b"} and {"b","c"} becomes "bb", then "cc". replacs must be at
     * least as long as strs.
     */
    public static final String replaceAll(String str, String strs[], String replacs[]) {
        String s1 = str;
        for (int i = 0; i < strs.length; i++) {
            s1 = replaceStr1(s1, strs[i], replacs[i]);
        }

        return s1;
    }

    /**
     * Case-folding replace: source, old and match are all lowercased first, so the whole result is
     * lowercase even where nothing matched. For example, "A-B" with "-" and "_" gives "a_b".
     */
    public static final String replaceStr(String source, String old, String match) {
        if (source == null) {
            return null;
        }

        source = source.toLowerCase();
        old = old.toLowerCase();
        match = match.toLowerCase();
        int i = 0;
        // The buffer is built from runs of the original characters: j marks the end of the last
        // match, and each round copies source[j..i) and then the replacement.
        if ((i = source.indexOf(old, 0)) >= 0) {
            char[] sourceArray = source.toCharArray();
            char[] matchArray = match.toCharArray();
            int oldLength = old.length();
            StringBuffer buffer = new StringBuffer(sourceArray.length);
            buffer.append(sourceArray, 0, i).append(matchArray);
            i += oldLength;
            int j = i;

            // Searching again from j, the end of the previous match, keeps matches from
            // overlapping, so replacing "aa" in "aaa" makes one replacement.
            while ((i = source.indexOf(old, j)) > 0) {
                buffer.append(sourceArray, j, i - j).append(matchArray);
                i += oldLength;
                j = i;
            }

            buffer.append(sourceArray, j, sourceArray.length - j);
            return buffer.toString();
        }

        return source;
    }

    /**
     * Same algorithm as replaceStr without case folding: exact, non-overlapping literal
     * replacement. When old does not occur, the source object itself is returned.
     */
    public static final String replaceStr1(String source, String old, String match) {
        if (source == null) {
            return null;
        }

        int i = 0;
        if ((i = source.indexOf(old, 0)) >= 0) {
            char[] sourceArray = source.toCharArray();
            char[] matchArray = match.toCharArray();
            int oldLength = old.length();
            StringBuffer buffer = new StringBuffer(sourceArray.length);
            buffer.append(sourceArray, 0, i).append(matchArray);
            i += oldLength;
            int j = i;

            while ((i = source.indexOf(old, j)) > 0) {
                buffer.append(sourceArray, j, i - j).append(matchArray);
                i += oldLength;
                j = i;
            }

            buffer.append(sourceArray, j, sourceArray.length - j);
            return buffer.toString();
        }

        return source;
    }

    /**
     * Identical in behaviour to replaceStr1.
     */
    public static final String replaceStr2(String source, String old, String match) {
        if (source == null) {
            return null;
        }

        int i = 0;
        if ((i = source.indexOf(old, 0)) >= 0) {
            char[] sourceArray = source.toCharArray();
            char[] matchArray = match.toCharArray();
            int oldLength = old.length();
            StringBuffer buffer = new StringBuffer(sourceArray.length);
            buffer.append(sourceArray, 0, i).append(matchArray);
            i += oldLength;
            int j = i;

            while ((i = source.indexOf(old, j)) > 0) {
                buffer.append(sourceArray, j, i - j).append(matchArray);
                i += oldLength;
                j = i;
            }

            buffer.append(sourceArray, j, sourceArray.length - j);
            return buffer.toString();
        }

        return source;
    }

    /**
     * Identical in behaviour to replaceStr1; it is the worker for the array overload below.
     */
    public static final String replaceStrWithCase(String source, String old, String match) {
        if (source == null) {
            return null;
        }

        int i = 0;
        if ((i = source.indexOf(old, 0)) >= 0) {
            char[] sourceArray = source.toCharArray();
            char[] matchArray = match.toCharArray();
            int oldLength = old.length();
            StringBuffer buffer = new StringBuffer(sourceArray.length);
            buffer.append(sourceArray, 0, i).append(matchArray);
            i += oldLength;
            int j = i;

            while ((i = source.indexOf(old, j)) > 0) {
                buffer.append(sourceArray, j, i - j).append(matchArray);
                i += oldLength;
                j = i;
            }

            buffer.append(sourceArray, j, sourceArray.length - j);
            return buffer.toString();
        }
        
        return source;
    }

    /**
     * Returns null for any null argument, an empty array or arrays of unequal length. Otherwise it
     * applies the pairs in sequence through the case-sensitive single replace.
     */
    public static final String replaceStrWithCase(String as, String source[], String match[]) {
        String result = null;
        if (as == null || source == null || match == null) {
            return null;
        }

        if (source.length == 0 || match.length == 0) {
            return null;
        }

        if (source.length != match.length) {
            return null;
        }

        // Each intermediate result is trimmed before the next pair sees it, but the final pair's
        // result is returned untrimmed, so with one pair " a " keeps its spaces.
        for (int i = 0; i < source.length; i++) {
            result = replaceStrWithCase(as, source[i], match[i]);
            as = result.trim();
        }

        return result;
    }

    /**
     * Same guards and chaining as replaceStrWithCase, but goes through the case-folding
     * replaceStr, so the result is lowercase.
     */
    public static final String replaceStr(String as, String source[], String match[]) {
        String result = null;
        if (as == null || source == null || match == null) {
            return null;
        }

        if (source.length == 0 || match.length == 0) {
            return null;
        }

        if (source.length != match.length) {
            return null;
        }

        for (int i = 0; i < source.length; i++) {
            result = replaceStr(as, source[i], match[i]);
            as = result.trim();
        }

        return result;
    }

    /**
     * Counts display width: each char at or above 128 counts 2 and any other counts 1, so "ab中"
     * gives 4, and a surrogate pair counts 4. Null gives 0.
     */
    public static int lengthOfChineseChar(String source) {
        int j = 0;
        if (source == null) {
            return j;
        }

        for (int i = 0; i < source.length(); i++) {
            if (source.charAt(i) >= 128) {
                j += 2;
            } else {
                j++;
            }
        }

        return j;
    }

    /**
     * Returns the suffix from the last dot, dot included: "a.tar.gz" gives ".gz". A name with no
     * dot makes substring throw StringIndexOutOfBoundsException.
     */
    public static String getFileExtName(String fileName) {
        return fileName.substring(fileName.lastIndexOf("."), fileName.length());
    }

    /**
     * Right-pads by appending the whole fix (num - length) times, so a multi-character fix
     * overshoots: "7", 3, "ab" gives "7abab". The input is returned unchanged when Tools.isEmpty
     * reports either string empty, when num is 0, or when the input already has num characters.
     */
    public static String strAppendChr(String newstr, int num, String fix) {
        String returnstr = newstr;
        if (Tools.isEmpty(newstr) || Tools.isEmpty(fix) || num == 0) {
            return returnstr;
        }

        if (newstr.length() >= num) {
            return newstr;
        }

        int j = num - newstr.length();
        for (int i = 0; i < j; i++) {
            returnstr = returnstr + fix;
        }

        return returnstr;
    }

    /**
     * Left-pad counterpart of strAppendChr: "7", 3, "0" gives "007".
     */
    public static String strInsertChr(String newstr, int num, String fix) {
        String returnstr = newstr;
        if (Tools.isEmpty(newstr) || Tools.isEmpty(fix) || num == 0) {
            return returnstr;
        }

        if (newstr.length() >= num) {
            return newstr;
        }

        int j = num - newstr.length();
        for (int i = 0; i < j; i++) {
            returnstr = fix + returnstr;
        }

        return returnstr;
    }

    /**
     * The pattern "###0." plus fixLength zeros forces exactly fixLength decimals without grouping;
     * fixLength 2 formats 3.14159 as "3.14", using DecimalFormat's default HALF_EVEN rounding.
     */
    public static String numberFormat(double number_p, int fixLength) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < fixLength; i++) {
            sb.append("0");
        }

        String result = null;
        DecimalFormat df = new DecimalFormat("###0." + sb.toString());
        result = df.format(Double.valueOf(number_p).doubleValue());
        try {
            // DecimalFormat uses the default locale's decimal symbol; turning any comma into a dot
            // keeps the output dot-separated under comma-decimal locales.
            result = result.replaceAll(",", "\\.");
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Returns "" for null, blank or the literal text "null". Any other text goes through
     * Double.valueOf, which throws NumberFormatException when it is not numeric.
     */
    public static String numberFormat(String number_s, int fixLength) {
        String result = null;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < fixLength; i++) {
            sb.append("0");
        }

        DecimalFormat df = new DecimalFormat("###0." + sb.toString());
        if (number_s == null || "".equals(number_s.trim()) || "null".equals(number_s)) {
            return "";
        }

        result = df.format(Double.valueOf(number_s).doubleValue());
        try {
            result = result.replaceAll(",", "\\.");
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Replaces every occurrence of one char with a string. If the char is absent, str comes back
     * unchanged.
     */
    public String replaceAll(String str, char regex, String replaceChars) {
        String replace = str;
        int start = 0;
        start = str.indexOf(regex);
        for (; start != -1;) {
            int end = str.length();
            replace = str.substring(0, start) + replaceChars;
            if (start + 1 <= end) {
                replace = replace + str.substring(start + 1, end);
            }

            str = replace;
            // Resuming the search after the inserted text stops a replacement that contains the
            // char from being scanned again: "a.b.c" with '.' to ".." gives "a..b..c".
            start = str.indexOf(regex, start + replaceChars.length());
        }

        return replace;
    }

    /**
     * Parses text as a long in the given radix, so "ff" with 16 gives 255; bad input throws
     * NumberFormatException.
     */
    public static long stringFormat(String paramString, int paramInt) {
        return Long.parseLong(paramString, paramInt);
    }

    public static String strFlowFormat(Double bytes) {
        FluxUnitBean flux = FluxUnitBean.getInstance();
        Double fluxKB = Double.valueOf(1024.0D);
        // MB unit size
        Double fluxMB = Double.valueOf(1048576.0D);
        // GB unit size
        Double fluxGB = Double.valueOf(1073741824D);

        // Thresholds start equal to the unit sizes, so with the defaults a value moves up a unit
        // exactly when it reaches one of that unit.
        Double KBThreshold=Double.valueOf(fluxKB);
        Double MBThreshold=Double.valueOf(fluxMB);
        Double GBThreshold=Double.valueOf(fluxGB);
        // The six values are parsed in order, and a failure stops the sequence: values parsed
        // before it take the configured numbers and the rest keep their defaults.
        try {
            KBThreshold=Double.parseDouble(flux.getFluxKBThreshold());
            MBThreshold=Double.parseDouble(flux.getFluxMBThreshold());
            GBThreshold=Double.parseDouble(flux.getFluxGBThreshold());
            fluxKB=Double.parseDouble(flux.getFluxKBValue());
            fluxMB=Double.parseDouble(flux.getFluxMBValue());
            fluxGB=Double.parseDouble(flux.getFluxGBValue());
        } catch (Exception e) {
            Tools.logToControl("err", "srFlowFormat getflux value error......");
        }
        String returnstr = "";

        LanguageBean lang = CustomizeInit.getLanguageBean();
        // The MB and GB thresholds choose the unit and the matching unit value is the divisor.
        // With the defaults, 1536 bytes is below the MB threshold and becomes 1536 / 1024 = 1.5
        // with the KB label, while 3145728 reaches it and becomes 3 MB.
        if (bytes / MBThreshold < 1) {
            returnstr = Tools.numberFormat(bytes / fluxKB, 2) + " " + flux.getFluxKBLang();
            return returnstr;
        }

        if (bytes / MBThreshold >= 1 && bytes / GBThreshold < 1) {
            returnstr = Tools.numberFormat(bytes / fluxMB, 2) + " " + flux.getFluxMBLang();
            return returnstr;
        }

        if (bytes / GBThreshold >= 1) {
            returnstr = Tools.numberFormat(bytes / fluxGB, 2) + " " + flux.getFluxGBLang();
        }

        return returnstr;
    }

    /**
     * Parses the text with Double.valueOf and delegates to the Double overload, so non-numeric
     * text throws NumberFormatException.
     */
    public static String strFlowFormat(String Str) {
        // KB threshold    1KB = 1024
        Double fluxKB = Double.valueOf(1024.0D);
        // MB  threshold--MB
        Double fluxMB = Double.valueOf(1048576.0D);
        // GB  threshold--GB
        Double fluxGB = Double.valueOf(1073741824D);

        String returnstr = "";
        LanguageBean lang = CustomizeInit.getLanguageBean();
        return strFlowFormat(Double.valueOf(Str));
    }

    /**
     * Uses fixed 1024-based units and labels from the language bean instead of FluxUnitBean.
     */
    public static String strFlowFormat(Float bytes) {

        Float fluxKB = Float.valueOf(1024.0F);
        // MB  threshold--MB
        Float fluxMB = Float.valueOf(1048576);
        // GB  threshold--GB
        Float fluxGB = Float.valueOf(1073741824);

        String returnstr = "";
        LanguageBean lang = CustomizeInit.getLanguageBean();
        if (bytes / fluxKB < 1 || (bytes / fluxKB >= 1 && bytes / fluxMB < 1)) {
            returnstr = Tools.numberFormat(bytes / fluxKB, 2) + " " + lang.getflux_unit_KB_txt();
            // When the two-place KB text comes out as exactly "1024.00", which rounding a value
            // just under 1 MB can produce, it is shown as "1.00" MB instead; the MB branch does
            // the same for GB.
            if (returnstr.equals("1024.00 " + lang.getflux_unit_KB_txt())) {
                returnstr = "1.00 " + lang.getflux_unit_MB_txt();
            }
        } else if (bytes / fluxMB >= 1 && bytes / fluxGB < 1) {
            returnstr = Tools.numberFormat(bytes / fluxMB, 2) + " " + lang.getflux_unit_MB_txt();
            if (returnstr.equals("1024.00 " + lang.getflux_unit_MB_txt())) {
                returnstr = "1.00 " + lang.getflux_unit_GB_txt();
            }
        } else if (bytes / fluxGB >= 1) {
            returnstr = Tools.numberFormat(bytes / fluxGB, 2) + " " + lang.getflux_unit_GB_txt();
        }

        return returnstr;
    }

    /**
     * Speed counterpart of strFlowFormat(Double); the configured values override the defaults in
     * order, as there.
     */
    public static String strFlowFormatSpeed(double speed) {
        FluxUnitBean flux = FluxUnitBean.getInstance();
        Double fluxKB = Double.valueOf(125.0D);
        Double fluxMB = Double.valueOf(125000.0D);
        
        Double kbpsThreshold=Double.valueOf(fluxKB);
        Double mbpsThreshold=Double.valueOf(fluxMB);
        
        try {
            kbpsThreshold=Double.parseDouble(flux.getFluxSpeedkbpsThreshold());
            mbpsThreshold=Double.parseDouble(flux.getFluxSpeedMbpsThreshold());
            fluxKB=Double.parseDouble(flux.getFluxSpeedkbpsValue());
            fluxMB=Double.parseDouble(flux.getFluxSpeedMbpsValue());
        } catch (Exception e) {
            Tools.logToControl("err", "srFlowFormat getfluxSpeed value error......");
        }
        
        String returnstr = "";
        LanguageBean lang = CustomizeInit.getLanguageBean();
        // Below the Mbps threshold the speed is divided by the kbps value, otherwise by the Mbps
        // value: with the defaults, 250000 becomes 250000 / 125000 = 2 with the Mbps label.
        if (speed / mbpsThreshold < 1) {
            returnstr = Tools.numberFormat(speed / fluxKB, 2) + " " + flux.getFluxSpeedkbpsLang();
        }
        if (speed / mbpsThreshold >= 1) {
            returnstr = Tools.numberFormat(speed / fluxMB, 2) + " " + flux.getFluxSpeedMbpsLang();
        }
        return returnstr;
    }

    /**
     * Case-insensitive contains check; false if either string is null, true for an empty Str2.
     */
    public static boolean checkContainStr(String Str1, String Str2) {
        boolean flag = false;
        if (Str1 != null && Str2 != null) {
            if (Str1.toLowerCase().indexOf(Str2.toLowerCase()) > -1) {
                flag = true;
            }

        }
        return flag;
    }

    /**
     * Case-sensitive contains check; false only for a null Str1, while a null Str2 makes indexOf
     * throw NullPointerException.
     */
    public static boolean checkContainStr2(String Str1, String Str2) {
        boolean flag = false;
        if (Str1 != null) {
            if (Str1.indexOf(Str2) > -1) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * True as soon as any element is contained case-insensitively in newstr, after newstr goes
     * through Tools.checkNull. Null elements count as no match, and an empty array gives false.
     */
    public static boolean checkContainStr(String newstr, String fixstr[]) {
        boolean flag = false;
        for (int i = 0; i < fixstr.length; i++) {
            if (checkContainStr(Tools.checkNull(newstr), fixstr[i])) {
                flag = true;
                break;
            }
        }

        return flag;
    }

    /**
     * Strips leading '0' characters: "000120" gives "120". A string made only of zeros falls
     * through the loop and is returned unchanged, so "000" stays "000".
     */
    public static String parseStr(String str) {
        if (str.length() > 0) {
            int count = 0;
            for (count = 0; count < str.length(); count++) {
                if (!"0".equals(str.substring(count, count + 1))) {
                    return str.substring(count);
                }
            }

        }
        return str;
    }

    /**
     * Exact decimal addition through BigDecimal, so "0.1" plus "0.2" gives "0.3" with no binary
     * rounding error.
     */
    public static String add(String Str1, String Str2) {
        return (new BigDecimal(Str1)).add(new BigDecimal(Str2)).toString();
    }

    public static String div(String Str1, String Str2, int decimals) {
        BigDecimal bt = null;
        BigDecimal b2 = null;
        try {
            bt = new BigDecimal(Str1);
            b2 = new BigDecimal(Str2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rounds to decimals places with ties going toward zero: "1" / "8" at 2 places is 0.125
        // and becomes "0.12". A zero divisor throws ArithmeticException.
        bt = bt.divide(b2, decimals, BigDecimal.ROUND_HALF_DOWN);
        return bt.toString();
    }

    public static String round(String Str1, int decimals) {
        BigDecimal bt = null;
        bt = new BigDecimal(Str1);
        // Dividing by 1 at the given scale rounds half up: "2.345" at 2 places gives "2.35".
        bt = bt.divide(new BigDecimal("1"), decimals, BigDecimal.ROUND_HALF_UP);
        return bt.toString();
    }

    /**
     * Drops line breaks, takes the text after the last occurrence of str2 and removes "OK", all
     * lowercased. For example, "AT+X\r\n+X: 5\r\nOK" with "+X:" becomes "at+x+x: 5ok", then "
     * 5ok", then " 5". Any exception is printed and "" is returned.
     */
    public static String getBetweenString(String str1, String str2) {
        String returnstr = "";
        try {
            str1 = replaceStr(str1, "\n", "");
            str1 = replaceStr(str1, "\r", "");
            str1 = rRight(str1, str2);
            returnstr = replaceStr(str1, "OK", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnstr;
    }

    /**
     * Same as getBetweenString, but spaces are also removed from both strings first, so the
     * example above yields "5".
     */
    public static String getBetweenString1(String str1, String str2) {
        String returnstr = "";
        try {
           String str3 = replaceStr(str1, "\n", "");
            String str4 = replaceStr(str3, "\r", "");
            str3 = replaceStr(str4, " ", "");
            str1 = rRight(str3, replaceStr(str2, " ", ""));
            returnstr = replaceStr(str1, "OK", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnstr;
    }

    /**
     * Case-sensitive text between the first occurrence of str2 and the next one, or the end of the
     * string if there is no next one: "a|b|c" with "|" gives "b". It gives "" when str2 is absent.
     */
    public static String getBetweenString2(String str1, String str2) {
        String returnstr = "";
        String str3 = "";
        int b = 0, e = 0;
        try {

            int len = str2.length();
            b = str1.indexOf(str2);
            if (b == -1) {
                return returnstr;
            }
            e = str1.indexOf(str2, b + len);
            if (e == -1) {
                e = str1.length();
            }
            str3 = str1.substring(b + len, e);

            returnstr = str3;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return returnstr;
    }

    /**
     * Lowercased text before the first occurrence of tempstr2, with line breaks removed. The
     * result is "" when tempstr2 is absent or sits at index 0, since only i > 0 takes a prefix.
     * Input that Tools.isEmpty reports empty is returned as is.
     */
    public static String rLeft1(String tempstr1, String tempstr2) {
        String str3 = "";
        if (Tools.isEmpty(tempstr1)) {
            return tempstr1;
        }
        tempstr1 = replaceStr(tempstr1, "\n", "");
        tempstr1 = replaceStr(tempstr1, "\r", "");
        tempstr1 = tempstr1.toLowerCase();
        tempstr2 = tempstr2.toLowerCase();
        int i = tempstr1.indexOf(tempstr2);
        if (i > 0) {
            str3 = tempstr1.substring(0, i);
        }
        return str3;
    }

    /**
     * Finds the first line that is exactly "OK" and returns the line above it, or the line two
     * above when the line directly above is blank: lines {"+CSQ: 20", "", "OK"} give "+CSQ: 20".
     * It gives "" when no such line qualifies.
     */
    public static String rLeft2(String tempstr1, String tempstr2) {
        String temp1 = "";
        try {
            if (Tools.isEmpty(tempstr1)) {
                return temp1;
            }
            tempstr1 = tempstr1.replaceAll("\r", "");
            String s[] = tempstr1.split("\n");
            int i, len = s.length;
            for (i = 0; i < len; i++) {
                // An "OK" on the first line, or on the second line below a blank first line, has
                // no line to return, so the search moves on to a later "OK".
                if (!"".equals(s[i]) && "OK".equals(s[i])) {
                    if ((i - 1) >= 0) {
                        if (!"".equals(s[i - 1])) {
                            temp1 = s[i - 1];
                            break;
                        } else {
                            if ((i - 2) >= 0) {
                                temp1 = s[i - 2];
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp1;
    }

    /**
     * Always returns null.
     */
    public static String splitMatch(String tempstr1, String tempstr2) {
        return null;
    }

    /**
     * Removes carriage returns, cuts off the first origin.length() characters whatever they are,
     * then trims: "AT\r\n 12 " with "AT" gives "12". Empty input, or any exception such as origin
     * being longer than the text, gives null.
     */
    public static String splitStr(String result, String origin) {
        try {
            if (Tools.isEmpty(result)) {
                return null;
            }
            result = result.replaceAll("\r", "");
            result = result.substring(origin.length());
            result = result.trim();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Dedupes and sorts the given list in place, then splits it into runs whose last two
     * characters read as consecutive numbers. For example, codes ending 01, 02 and 05 form [..01,
     * ..02] and [..05]. Each element must be Comparable and have at least two trailing digits,
     * otherwise sorting or Integer.parseInt throws. A null or empty list gives null.
     */
    public static List grouping(List lst_msg) {

        List new_list = null;
        if (lst_msg != null && lst_msg.size() > 0) {
            // remove duplicates and sort
            Set set = new HashSet();
            set.addAll(lst_msg);
            lst_msg.clear();
            lst_msg.addAll(set);
            Collections.sort(lst_msg);
            // split into runs whose last two digits are consecutive
            String str_index = "";
            Object it = null;
            Object old_it = null;
            int flag = 0;
            HashSet has = new HashSet();
            HashSet has_s = new HashSet();
            has.add(has_s);
            for (int i = 0; i < lst_msg.size(); i++) {

                // flag, set on the previous step, means the run was broken there, so a fresh set
                // is started and registered.
                if (flag != 0) {
                    has_s = new HashSet();
                    has.add(has_s);
                    flag = 0;
                }

                has_s.add(lst_msg.get(i));
                if (i < lst_msg.size() - 1) {
                    String first = Tools.checkNull(lst_msg.get(i + 1));
                    String last = Tools.checkNull(lst_msg.get(i));
                    // Only the last two characters are compared, so ..09 followed by ..10
                    // continues a run but ..99 followed by ..100 does not.
                    int firsti = Integer.parseInt(first.substring(first.length() - 2));
                    int lasti = Integer.parseInt(last.substring(last.length() - 2));
                    if (firsti - lasti != 1) {
                        flag = 1;
                    }
                }

            }
            new TreeSet(has_s).comparator();
            // Runs are collected by iterating the outer HashSet, whose order is not defined, so
            // the group order in the result should not be relied on. Each group itself is sorted
            // through a TreeSet.
            Iterator iterator = has.iterator();
            List<List> container = new ArrayList<List>();
            while (iterator.hasNext()) {
                List a = new ArrayList();
                HashSet arrays = (HashSet) iterator.next();
                TreeSet treeSet = new TreeSet(arrays);
                treeSet.comparator();
                for (Object index : treeSet) {
                    a.add(Tools.checkNull(index));
                }
                container.add(a);
            }

            new_list = new ArrayList();
            if (container != null && container.size() > 0) {
                for (int y = 0; y < container.size(); y++) {
                    new_list.add(container.get(container.size() - y - 1));
                }
            }
        }

        return new_list;
    }

    /**
     * Returns the sorted positions of every element equal to o, and throws when o is absent. It
     * records the last index, shrinks the view to the part before it and repeats until last meets
     * first. For example, [x, y, x, x] gives 3, then 2, plus first 0, sorted to {0, 2, 3}.
     */
    public static int[] reduplicateIndex(List objList, Object o) throws Exception {
        List objArray = new ArrayList(objList);
        int[] indexs = new int[Collections.frequency(objList, o)];
        int first = objArray.indexOf(o);
        int last = objArray.lastIndexOf(o);
        int i = 0;

        if (first < 0) {
            throw new Exception("数组中不存在   " + o + "   元素！ ");
        } else {
            indexs[i] = first;
            while (first != last) {
                i++;
                indexs[i] = last;
                objArray = objArray.subList(0, last);
                last = objArray.lastIndexOf(o);
            }
            Arrays.sort(indexs);
            return indexs;
        }

    }

    /**
     * Wraps reduplicateIndex, logging each matching element and boxing the positions into a list.
     * A null list or an absent value gives an empty list, the latter after printing the exception.
     */
    public static List searchdupData(List dupList, String serchdup) {
        int index[] =(int[]) null;
        List<Integer> result = new ArrayList<Integer>();
        if (dupList != null) {
            try {
                index = reduplicateIndex(dupList, serchdup);
                for (int i : index) {
                    Tools.logToControl("err", dupList.get(i).toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (index != null && index.length > 0) {
            for (int j = 0; j < index.length; j++) {
                result.add(index[j]);
            }
        }

        return result;
    }

    /**
     * Keeps the first occurrence of each element in its original order, rewrites the given list in
     * place and returns that same list: [b, a, b, c] becomes [b, a, c].
     */
    public static List removeDuplicateWithOrder(ArrayList list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            Object element = iter.next();
            if (set.add(element)) {
                newList.add(element);
            }
        }
        list.clear();
        list.addAll(newList);
        return list;
    }

    /**
     * Dedupes in place, but the list then follows HashSet iteration order rather than its original
     * order.
     */
    public static void removeDuplicate(ArrayList list) {
        HashSet h = new HashSet(list);
        list.clear();
        list.addAll(h);
    }

    /**
     * Collects the index of every element that equals an earlier one, scanning each later range
     * from the end. Indices found more than once are deduped in first-seen order, so [x, x, x]
     * gives [2, 1], not ascending order.
     */
    public static List searchDuplicate(List dupList) {
        ArrayList returnlist = new ArrayList();

        try {
            for (int i = 0; i < dupList.size() - 1; i++) {
                for (int j = dupList.size() - 1; j > i; j--) {
                    if (dupList.get(j).equals(dupList.get(i))) {
                        returnlist.add(j);
                    }

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        Tools.logToControl("err", "returnlist=" + returnlist);
        return removeDuplicateWithOrder(returnlist);
    }

    /**
     * Demo run: the sample repeats positions 0/1 and 2/4, so searchDuplicate logs [1, 4].
     */
    public static void main(String args[]) {
        List strlist = new ArrayList();
        strlist.add("050003C90201");
        strlist.add("050003C90201");
        strlist.add("050003C90202");
        strlist.add("050003CA0201");
        strlist.add("050003C90202");
        Tools.logToControl("err", searchDuplicate(strlist));
    }
}
