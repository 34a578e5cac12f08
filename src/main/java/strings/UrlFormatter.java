/*
 * Joins two strings as they are; a null part becomes "null".
 */
package strings;

public final class UrlFormatter {

    public static String concat(String a, String b) {
        return a + b;
    }
}
