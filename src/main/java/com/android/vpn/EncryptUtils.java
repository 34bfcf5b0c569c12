package com.android.vpn;

import android.util.Base64;

/**
 * Reversible text scrambling: Base64, then a fixed per-range character shift that reInvertString
 * undoes exactly.
 */
public class EncryptUtils {

    /**
     * end is exclusive; an out-of-range start or end, or start > end, throws
     * StringIndexOutOfBoundsException.
     */
    public static String subString(String pass, int start, int end) {
        return pass.substring(start, end);
    }

    public static String getCurrentTime() {
        // Integer division truncates to whole seconds, e.g. 12999 ms gives "12".
        long timestampSeconds = System.currentTimeMillis() / 1000;
        return String.valueOf(timestampSeconds);
    }

    private static String reverseString(String input) {
        return new StringBuilder(input).reverse().toString();
    }

    public static String base64Encode(String input) {
        // getBytes() and new String() use the platform default charset, so both ends must agree on
        // it for non-ASCII text.
        String base64String = new String(Base64.encode(input.getBytes(), Base64.NO_WRAP));
        return invertString(base64String);
    }

    public static String base64Decode(String input) {

        // Undo the shift before decoding; invalid Base64 makes Base64.decode throw
        // IllegalArgumentException.
        return new String(Base64.decode(reInvertString(input), Base64.NO_WRAP));
    }

    /**
     * Each range shifts and wraps within itself, so the mapping is one-to-one and output stays in
     * the input's range. Examples: 'Y' to 'D', 'x' to 'e', '9' to '<', '>' to '!'. Base64 digits,
     * '+', '/' and '=' fall in the '!'..'@' range and are shifted too.
     */
    public static String invertString(String input) {
        char[] charArray = new char[input.length()];

        for (int i = 0; i < input.length(); i++) {
            // Branches test the unshifted input char, so a shifted result never lands in another
            // branch.
            char currentChar = input.charAt(i);

            // Kiểm tra nếu ký tự là chữ hoa đầu tiên từ 'A' đến 'Z'
            if (currentChar >= 'A' && currentChar <= 'Z') {
                currentChar += 5;
                charArray[i] = currentChar;
                if (charArray[i] > 'Z') {
                    // Đảo pha bằng cách giảm đi số lượng chữ cái trong bảng chữ hoa (26)
                    charArray[i] -= 26;
                }
            }
            // Kiểm tra nếu ký tự là chữ thường từ 'a' đến 'z'
            else if (currentChar >= 'a' && currentChar <= 'z') {
                currentChar += 7;
                charArray[i] = currentChar;
                if (charArray[i] > 'z') {
                    // Đảo pha bằng cách giảm đi số lượng chữ cái trong bảng chữ thường (26)
                    charArray[i] -= 26;
                }
            }
            // Kiểm tra nếu ký tự là ký tự đặc biệt từ '!' đến '@'
            else if (currentChar >= '!' && currentChar <= '@') {
                currentChar += 3;
                charArray[i] = currentChar;
                // '!'..'@' spans 32 chars, so the largest result, '@'+3, wraps back to '#'.
                if (charArray[i] > '@') {
                    // Đảo pha bằng cách giảm đi số lượng ký tự trong bảng ký tự đặc biệt (32)
                    charArray[i] -= 32;
                }
            } else {
                charArray[i] = currentChar; // Giữ nguyên các ký tự khác
            }
        }

        return String.valueOf(charArray);
    }

    /**
     * Exact inverse of invertString: the same ranges and the same wrap sizes, with the shift
     * subtracted.
     */
    public static String reInvertString(String input) {
        // Tạo một mảng ký tự mới để lưu trữ chuỗi đảo pha
        char[] charArray = new char[input.length()];

        // Đảo pha các chữ cái
        for (int i = 0; i < input.length(); i++) {
            char currentChar = input.charAt(i);

            // Kiểm tra nếu ký tự là chữ hoa đầu tiên từ 'A' đến 'Z'
            if (currentChar >= 'A' && currentChar <= 'Z') {
                // Đảo pha bằng cách trừ đi 5 từ giá trị đầu vào
                charArray[i] = (char) (currentChar - 5);
                // 'D'-5 is '?', below 'A', so adding 26 restores 'Y'.
                if (charArray[i] < 'A') {
                    // Nếu đi qua 'A', quay lại 'Z'
                    charArray[i] += 26;
                }
            }
            // Kiểm tra nếu ký tự là chữ thường từ 'a' đến 'z'
            else if (currentChar >= 'a' && currentChar <= 'z') {
                // Đảo pha bằng cách trừ đi 7 từ giá trị đầu vào
                charArray[i] = (char) (currentChar - 7);
                if (charArray[i] < 'a') {
                    // Nếu đi qua 'a', quay lại 'z'
                    charArray[i] += 26;
                }
            }
            // Kiểm tra nếu ký tự là ký tự đặc biệt từ '!' đến '@'
            else if (currentChar >= '!' && currentChar <= '@') {
                // Đảo pha bằng cách trừ đi 3 từ giá trị đầu vào
                charArray[i] = (char) (currentChar - 3);
                // Wrap must be 32 here to mirror invertString, not 26.
                if (charArray[i] < '!') {
                    // Nếu đi qua '!', quay lại '@'
                    charArray[i] += 32;
                }
            } else {
                charArray[i] = currentChar; // Giữ nguyên các ký tự khác
            }
        }

        return String.valueOf(charArray);
    }

}
