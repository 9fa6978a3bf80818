/*
 * Static helpers that format a stack trace as indented "at" lines, test a character sequence for
 * null or empty, and parse a URI's encoded query into an ordered, read-only map of names to
 * values.
 */
package util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class GeneralUtil {

  public static String stackTraceToString(StackTraceElement[] stackTrace) {
    StringBuilder result = new StringBuilder();
    // Each frame becomes one newline-terminated line, and an empty array yields an empty string.
    for (StackTraceElement element : stackTrace) {
      result.append("    at ").append(element.toString());
      result.append("\n");
    }
    return result.toString();
  }

  public static boolean isEmpty(CharSequence string) {
    return string == null || string.length() == 0;
  }

  public static Map<String, String> parseQuery(Uri uri) {
    String queryString = uri.getEncodedQuery();
    if (queryString == null) {
      return Collections.emptyMap();
    }

    Map<String, String> queryMap = new LinkedHashMap<>();
    int current = 0;

    do {
      int nextAmpersand = queryString.indexOf('&', current);
      if (nextAmpersand == -1) {
        nextAmpersand = queryString.length();
      }

      int nextEquals = queryString.indexOf('=', current);
      // An '=' beyond the next '&' belongs to a later pair, so "a&b=1" first yields name "a" with
      // value "".
      if (nextEquals > nextAmpersand || nextEquals == -1) {
        nextEquals = nextAmpersand;
      }

      String name = queryString.substring(current, nextEquals);
      // Empty names, as from "&&" or "=x", are skipped.
      if (!TextUtils.isEmpty(name)) {
        String value;
        if (nextEquals == nextAmpersand) {
          value = "";
        } else {
          value = queryString.substring(nextEquals + 1, nextAmpersand);
        }

        // Decoding happens after splitting, so encoded '&' and '=' stay inside names and values. A
        // repeated name keeps its last value.
        queryMap.put(Uri.decode(name), Uri.decode(value));
      }

      current = nextAmpersand + 1;
    } while (current < queryString.length());

    return Collections.unmodifiableMap(queryMap);
  }
}
