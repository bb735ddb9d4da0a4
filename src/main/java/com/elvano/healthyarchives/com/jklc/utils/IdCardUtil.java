/*
 * Checks an 18-character ID number in three steps and stops at the first failure. First the
 * pattern, then a real birth date that is not in the future, then the check character computed
 * from the first 17 digits.
 */
package com.elvano.healthyarchives.com.jklc.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 身份证号校验
 */
public class IdCardUtil {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 18 位身份证号:格式、出生日期和校验码都正确时返回 true
     */
    public static boolean IDCardValidate(String idCard) {
        if (idCard == null || !idCard.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        String birthday = idCard.substring(6, 14);
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            format.setLenient(false);
            Date date = format.parse(birthday);
            // Parsing is strict, and the date is formatted back and compared. A value such as
            // 20230230 is therefore rejected instead of rolling over into March.
            if (date.after(new Date()) || !format.format(date).equals(birthday)) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum of the 17 digits modulo 11 indexes the expected check character. A
        // lowercase x passes because it is upper-cased first.
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES[sum % 11];
    }
}
