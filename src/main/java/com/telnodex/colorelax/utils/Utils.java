/*
 * Static helpers for digit checks, hex-to-text decoding and reading channels from packed ARGB
 * colors.
 */
package com.telnodex.colorelax.utils;

public class Utils {

    /**
     * 判断字符串是否为数字
     * @param str
     * @return
     */
    public static boolean isNumeric(String str) {
        // Scans backward from the last character; once the index passes 0 it returns true, so ""
        // counts as numeric, while "12a" stops at 'a' and returns false.
        int i = str.length();

        do {
            --i;
            if (i < 0) {
                return true;
            }
        } while(Character.isDigit(str.charAt(i)));

        return false;
    }

    /**
     * 16进制转换字符串
     * @param hexString
     * @return
     */
    public static String hexStr2Str(String hexString){
        String str="0123456789ABCDEF";
        char[] hexs=hexString.toCharArray();
        byte[] bytes=new byte[hexString.length()/2];
        int n;

        for(int i=0;i<bytes.length;i++){
            // Each pair of uppercase hex digits becomes one byte; an odd last digit is dropped
            // because the byte count is length / 2.
            n=str.indexOf(hexs[2*i])*16;
            n+=str.indexOf(hexs[2*i+1]);
            bytes[i]=(byte)(n&0xff);
        }
        return  new String(bytes);

    }

    /**
     * 打印颜色值
     * @param color
     * @return
     */
    public static String printColor(int color) {
        // The unsigned shift keeps alpha in 0..255, so 0x80FF0000 prints "128, 255, 0, 0".
        return (color >>> 24) + ", " +
                ((color & 0xFF0000) >> 16) + ", " +
                ((color & 0xFF00) >> 8) + ", " +
                (color & 0xFF);
    }

    /**
     * 获取颜色的透明度
     * @return
     */
    public static int getAlpha(int color) {
        return color >>> 24;
    }
}
