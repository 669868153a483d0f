/*
 * Exact decimal arithmetic and count formatting helpers. Each operation turns its inputs into
 * BigDecimal, either from the string as given or from Double.toString for doubles, computes there,
 * and returns a BigDecimal, a plain string or a double. The scaled variants reject a negative
 * scale with IllegalArgumentException and round with HALF_UP. A string that is not a number throws
 * NumberFormatException, and a zero divisor in the divide and remainder methods throws
 * ArithmeticException. The format methods shorten large counts with the units 千, 万 and 亿, and all
 * share trimTrailingZeros to drop a zero fraction.
 */
package com.seldaren.kratos.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalUtils {

    /**
     * Decimal places used by divideDecimal and divide; for example, divideDecimal("1", "3") gives
     * 0.3333333333.
     */
    private static final int defaultScale = 10;

    /**
     * 加法操作
     *
     * @param v1
     * @param v2
     * @return double类型
     */
    public static double add(double v1, double v2) {
        // Double.toString gives the shortest decimal form, so 0.1 enters as exactly 0.1. As a
        // result add(0.1, 0.2) returns 0.3, whereas 0.1 + 0.2 gives 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        BigDecimal rst = b1.add(b2);
        return rst.doubleValue();
    }

    /**
     * 加法操作
     *
     * @param d1
     * @param d2
     * @return BigDecimal类型
     */
    public static BigDecimal addDecimal(String d1, String d2) {
        // No rounding happens here, and the sum keeps the larger input scale, so
        // addDecimal("1.50", "2") returns 3.50.
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        BigDecimal rst = b1.add(b2);
        return rst;
    }

    /**
     * 加法操作(强制指定保留个数)
     *
     * @param b1
     * @param b2
     * @param scale 指定的小数位个数
     * @return 返回string类型，结果四舍五入，保留scale位
     */
    public static String addToScaledString(String b1, String b2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal v1 = new BigDecimal(b1);
        BigDecimal v2 = new BigDecimal(b2);
        // setScale with HALF_UP rounds the exact sum, so "0.125" plus "0.1" at scale 2 is 0.225,
        // returned as "0.23". A larger scale pads with zeros, so "1" plus "2" at scale 2 gives
        // "3.00".
        return v1.add(v2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 减法操作
     *
     * @param v1
     * @param v2
     * @return double类型
     */
    public static double subtract(double v1, double v2) {
        // This uses the same Double.toString conversion as add, so subtract(0.3, 0.1) yields 0.2
        // rather than 0.19999999999999998. A NaN or infinite argument makes Double.toString
        // produce text that BigDecimal rejects with NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 减法操作
     *
     * @param v1
     * @param v2
     * @return BigDecimal类型
     */
    public static BigDecimal subtractDecimal(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2);
    }

    /**
     * 抹零操作(保留scale位)
     *
     * @param value
     * @param scale
     * @return BigDecimal类型，结果四舍五入，保留scale位
     */
    public static BigDecimal scaleDecimal(String value, int scale) {
        if (scale < 0)
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");

        // Dividing by one with a scale rounds to that many places, so "2.345" at scale 2 gives
        // 2.35 and "7" at scale 1 gives 7.0.
        return new BigDecimal(value).divide(new BigDecimal("1"), scale,
                BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 减法操作(强制指定保留个数)
     *
     * @param d1
     * @param d2
     * @param scale 指定的小数位个数
     * @return string类型，结果四舍五入，保留scale位
     */
    public static String subtractToScaledString(String d1, String d2, int scale) {
        if (scale < 0)
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        // Negative differences round away from zero at the half, so "0" minus "0.125" at scale 2
        // gives "-0.13".
        return b1.subtract(b2).setScale(scale, BigDecimal.ROUND_HALF_UP)
                .toString();
    }

    /**
     * 乘法操作
     *
     * @param v1
     * @param v2
     * @return double类型
     */
    public static double multiply(double v1, double v2) {
        // This uses the same Double.toString conversion as add; the exact product is only rounded
        // when doubleValue converts it back.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 乘法操作
     *
     * @param d1
     * @param d2
     * @return BigDecimal类型
     */
    public static BigDecimal multiplyDecimal(String d1, String d2) {
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        // The product's scale is the sum of both input scales, so "1.5" times "2.25" is 3.375 with
        // scale 3.
        return b1.multiply(b2);
    }

    /**
     * 乘法操作(强制指定保留个数)
     *
     * @param v1
     * @param v2
     * @param scale 指定的小数位个数
     * @return double类型，结果四舍五入，保留scale位
     */
    public static double multiplyRounded(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // The product is first rounded to a double and then handed to scaleDouble, which converts
        // it back through Double.toString and performs the scale check, so a negative scale is
        // rejected only there.
        return scaleDouble(b1.multiply(b2).doubleValue(), scale);
    }

    /**
     * 乘法操作(强制指定保留个数)
     *
     * @param d1
     * @param d2
     * @param scale 指定的小数位个数
     * @return string类型，结果四舍五入，保留scale位
     */
    public static String multiplyToScaledString(String d1, String d2, int scale) {
        if (scale < 0)
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        // For example, "1.25" times "3" at scale 1 gives 3.75, which rounds to "3.8".
        return b1.multiply(b2).setScale(scale, BigDecimal.ROUND_HALF_UP)
                .toString();
    }

    /**
     * 除法操作(默认保留10位)
     *
     * @param d1
     * @param d2
     * @return BigDecimal类型，结果四舍五入，保留10位
     */
    public static BigDecimal divideDecimal(String d1, String d2) {
        // This delegates with defaultScale, so the quotient always has ten decimal places; for
        // example, "1" divided by "4" gives 0.2500000000.
        return divideScaledDecimal(d1, d2, defaultScale);
    }

    /**
     * 除法操作(默认保留10位)
     *
     * @param v1
     * @param v2
     * @return double类型，结果四舍五入
     */
    public static double divide(double v1, double v2) {
        // The quotient is rounded at ten places through divideRounded before the double
        // conversion, so divide(10, 3) returns the double nearest 3.3333333333.
        return divideRounded(v1, v2, defaultScale);
    }

    /**
     * 除法操作(强制指定保留个数)
     *
     * @param v1
     * @param v2
     * @param scale 指定的小数位个数
     * @return double类型，结果四舍五入，保留scale位
     */
    public static double divideRounded(double v1, double v2, int scale) {
        if (scale < 0)
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Passing a scale lets a non-terminating quotient finish instead of throwing;
        // divideRounded(10, 3, 2) returns 3.33.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 除法操作(强制指定保留个数)
     *
     * @param d1
     * @param d2
     * @param scale 指定的小数位个数
     * @return BigDecimal类型，结果四舍五入，保留scale位
     */
    public static BigDecimal divideScaledDecimal(String d1, String d2, int scale) {
        if (scale < 0)
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        // For example, "2" divided by "3" at scale 4 gives 0.6667, with the last place rounded up
        // by HALF_UP.
        return new BigDecimal(d1).divide(new BigDecimal(d2), scale,
                BigDecimal.ROUND_HALF_UP);

    }

    /**
     * 除法操作(强制指定保留个数)
     *
     * @param d1
     * @param d2
     * @param scale 指定的小数位个数
     * @return string类型，结果四舍五入，保留scale位
     */
    public static String divideToScaledString(String d1, String d2, int scale) {
        if (scale < 0)
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        // BigDecimal.toString is used, so a tiny quotient such as "1" divided by "10000000" at
        // scale 7 comes back as "1E-7" rather than in plain form.
        return new BigDecimal(d1).divide(new BigDecimal(d2), scale,
                BigDecimal.ROUND_HALF_UP).toString();
    }

    public static BigDecimal divideDecimalWithScale(String d1, String d2,
                                                    int scale) {
        if (scale < 0)
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        // This gives the same result as divideScaledDecimal for the same arguments.
        return new BigDecimal(d1).divide(new BigDecimal(d2), scale,
                BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 求余数除法操作(强制指定保留个数)
     *
     * @param d1
     * @param d2
     * @param scale 指定的小数位个数
     * @return BigDecimal类型，结果四舍五入，保留scale位
     */
    public static BigDecimal remainderDecimal(String d1, String d2, int scale) {
        if (scale < 0)
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        // The remainder takes the sign of d1 before rounding, so "-7" and "3" give -1, while "7.5"
        // and "2" at scale 1 give 1.5.
        return new BigDecimal(d1).remainder(new BigDecimal(d2)).setScale(scale,
                BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 求余数除法操作(强制指定保留个数)
     *
     * @param d1
     * @param d2
     * @param scale 指定的小数位个数
     * @return string类型，结果四舍五入，保留scale位
     */
    public static String remainderToScaledString(String d1, String d2, int scale) {
        if (scale < 0)
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        return new BigDecimal(d1).remainder(new BigDecimal(d2)).setScale(scale,
                BigDecimal.ROUND_HALF_UP).toString();
    }

    public static boolean isGreaterThan(String src, String desc) {
        BigDecimal src_Decimal = new BigDecimal(src);
        BigDecimal desc_Decimal = new BigDecimal(desc);
        // compareTo ignores scale, so "2.0" is not greater than "2.00".
        int nCompare = src_Decimal.compareTo(desc_Decimal);
        if (nCompare > 0)
            return true;
        else
            return false;
    }

    public static boolean isGreaterOrEqual(String src, String desc) {
        BigDecimal src_Decimal = new BigDecimal(src);
        BigDecimal desc_Decimal = new BigDecimal(desc);
        int nCompare = src_Decimal.compareTo(desc_Decimal);
        if (nCompare >= 0)
            return true;
        else
            return false;
    }

    public static boolean isNumericEqual(String src, String dest) {
        BigDecimal src_Decimal = new BigDecimal(src);
        BigDecimal desc_Decimal = new BigDecimal(dest);
        // compareTo is used rather than equals, so "2.0" and "2.00" count as equal, whereas
        // BigDecimal.equals would treat them as different.
        int nCompare = src_Decimal.compareTo(desc_Decimal);
        return nCompare == 0;
    }

    public static BigDecimal remainderScaled(BigDecimal bdSrc,
                                             BigDecimal bdDest, int scale) {
        if (scale < 0)
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        // This is the BigDecimal overload of remainderDecimal, for callers that already hold
        // parsed values.
        return bdSrc.remainder(bdDest).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    public static double scaleDouble(double value, int scale) {
        if (scale < 0)
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        // Going through Double.toString rounds the shortest decimal form, so scaleDouble(2.675, 2)
        // returns 2.68 even though the double 2.675 lies slightly below 2.675.
        BigDecimal b = new BigDecimal(Double.toString(value));
        return b.divide(new BigDecimal("1"), scale, BigDecimal.ROUND_HALF_UP)
                .doubleValue();

    }

    public static String setScaleToString(String value, int scale) {
        if (scale < 0)
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        BigDecimal b1 = new BigDecimal(value);
        // For example, "1.005" at scale 2 gives "1.01", because the string is read exactly as
        // written rather than through a double.
        return b1.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Counts below 1000, negatives included, are printed as they are. Thousands become 千, values
     * up to 10^8 become 万, and larger ones become 亿, each with one decimal. Float division and
     * DecimalFormat's default half-even rounding apply, so 1500 gives "1.5千", 12345 gives "1.2万",
     * and 2000 gives "2千" after trimTrailingZeros.
     */
    public static String formatCount(long count) {
        String str = "";
        if (count < 1000) {
            str = String.valueOf(count);
        } else if (count < 100000000) {
            DecimalFormat format = new DecimalFormat("#####0.0");
            if (count >= 1000 && count < 10000) {
                str = trimTrailingZeros(format.format(count / 1000f)) + "千";
            } else if (count >= 10000 && count < 100000000) {
                str = trimTrailingZeros(format.format(count / 10000f)) + "万";
            } else if (count >= 100000000) {
                str = trimTrailingZeros(format.format(count / 100000000f))
                        + "亿";
            }
        } else if (count >= 100000000) {
            // From 10^8 upward the count is divided by 10^8, so 150000000 gives "1.5亿".
            DecimalFormat format = new DecimalFormat("#####0.0");
            str = trimTrailingZeros(format.format(count / 100000000f)) + "亿";
        }
        return str;
    }

    /**
     * This works like formatWan but also handles negatives: magnitudes under 10000 are printed as
     * they are, larger ones become 万 up to 10^8, and 亿 beyond that. BigDecimal.valueOf(count, 4)
     * shifts the decimal point exactly, and RoundingMode.DOWN truncates toward zero, so 19999
     * gives "1.99万" and -19999 gives "-1.99万".
     */
    public static String formatCountDown(long count) {
        String str = "";
        if (count >= 0) {
            if (count < 10000) {
                str = String.valueOf(count);
            } else if (count < 100000000) {
                DecimalFormat format = new DecimalFormat("#####0.00");
                format.setRoundingMode(RoundingMode.DOWN);
                if (count >= 10000 && count < 100000000) {
                    str = trimTrailingZeros(format.format(BigDecimal.valueOf(count, 4)))
                            + "万";
                } else if (count >= 100000000) {
                    str = trimTrailingZeros(format.format(BigDecimal.valueOf(count, 8)))
                            + "亿";
                }
            } else if (count >= 100000000) {
                DecimalFormat format = new DecimalFormat("#####0.00");
                format.setRoundingMode(RoundingMode.DOWN);
                str = trimTrailingZeros(format.format(BigDecimal.valueOf(count, 8)))
                        + "亿";
            }
        } else {
            if (count > -10000) {
                str = String.valueOf(count);
            } else if (count > -100000000) {
                DecimalFormat format = new DecimalFormat("#####0.00");
                format.setRoundingMode(RoundingMode.DOWN);
                if (count <= -10000 && count > -100000000) {
                    str = trimTrailingZeros(format.format(BigDecimal.valueOf(count, 4)))
                            + "万";
                } else if (count >= -100000000) {
                    str = trimTrailingZeros(format.format(BigDecimal.valueOf(count, 8)))
                            + "亿";
                }
            } else if (count <= -100000000) {
                DecimalFormat format = new DecimalFormat("#####0.00");
                format.setRoundingMode(RoundingMode.DOWN);
                str = trimTrailingZeros(format.format(BigDecimal.valueOf(count, 8)))
                        + "亿";
            }
        }
        return str;
    }

    /**
     * Counts below 10000, negatives included, are printed as they are. Larger ones are truncated
     * to two places, so 123456 gives "12.34万" and 100000000 gives "1亿" once the zeros are trimmed.
     */
    public static String formatWan(long count) {
        String str = "";
        if (count < 10000) {
            str = String.valueOf(count);
        } else if (count < 100000000) {
            DecimalFormat format = new DecimalFormat("#####0.00");
            format.setRoundingMode(RoundingMode.DOWN);
            if (count >= 10000 && count < 100000000) {
                str = trimTrailingZeros(format.format(BigDecimal.valueOf(count, 4))) + "万";
            } else if (count >= 100000000) {
                str = trimTrailingZeros(format.format(BigDecimal.valueOf(count, 8)))
                        + "亿";
            }
        } else if (count >= 100000000) {
            DecimalFormat format = new DecimalFormat("#####0.00");
            format.setRoundingMode(RoundingMode.DOWN);
            str = trimTrailingZeros(format.format(BigDecimal.valueOf(count, 8))) + "亿";
        }
        return str;
    }

    /**
     * This uses the same truncating 万 form up to and including 1000000, which prints as "100万";
     * anything larger becomes the fixed text "100万+".
     */
    public static String formatWanCapped(long count) {
        String str = "";
        if (count < 10000) {
            str = String.valueOf(count);
        } else {
            DecimalFormat format = new DecimalFormat("#####0.00");
            format.setRoundingMode(RoundingMode.DOWN);
            if ((count >= 10000 && count <= 1000000)) {
                str = trimTrailingZeros(format.format(BigDecimal.valueOf(count, 4))) + "万";
            } else if (count > 1000000) {
                str = "100万+";
            }
        }
        return str;
    }

    /**
     * This works like formatWan but uses float division and DecimalFormat's default half-even
     * rounding instead of truncation, so 123456 gives "12.35万" where formatWan gives "12.34万".
     */
    public static String formatWanYi(long count) {
        String str = "";
        if (count < 10000) {
            str = String.valueOf(count);
        } else if (count < 100000000) {
            DecimalFormat format = new DecimalFormat("#####0.00");
            if ((count >= 10000 && count < 100000000)) {
                str = trimTrailingZeros(format.format(count / 10000f)) + "万";
            } else if (count >= 100000000) {
                str = trimTrailingZeros(format.format(count / 100000000f))
                        + "亿";
            }
        } else if (count >= 100000000) {
            DecimalFormat format = new DecimalFormat("#####0.00");
            str = trimTrailingZeros(format.format(count / 100000000f)) + "亿";
        }
        return str;
    }

    /**
     * Only strings with a dot after the first character are changed. Trailing zeros are removed
     * first, then a dangling dot, so "12.50" becomes "12.5", "2.00" becomes "2", and "100" stays
     * the same.
     */
    public static String trimTrailingZeros(String number) {
        String str = number;
        if (number.indexOf(".") > 0) {
            str = number.replaceAll("0+?$", "");
            str = str.replaceAll("[.]$", "");
        }
        return str;
    }
}
