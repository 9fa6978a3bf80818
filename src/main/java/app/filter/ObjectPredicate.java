package app.filter;

/**
 * Single-method test over any object; each implementation decides what counts as a match.
 */
public interface ObjectPredicate {
    /**
     * 判断
     * @param o 对象
     * @return 判断结果
     */
    boolean test(Object o);
}
