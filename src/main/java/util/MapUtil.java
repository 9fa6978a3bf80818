/*
 * Emptiness checks for maps that treat null as empty.
 */
package util;

import java.util.Map;

public abstract class MapUtil {

  public static boolean isNullOrEmpty(Map<?, ?> map) {
    return map == null || map.isEmpty();
  }

  public static boolean isNotEmpty(Map<?, ?> map) {
    return ! isNullOrEmpty(map);
  }
}
