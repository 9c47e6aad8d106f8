package app.function;

/**
 * 二元函数式接口
 * @param <P1> 第一个参数的类型
 * @param <P2> 第二个参数的类型
 * @param <R>  返回值的类型
 */
public interface Function2<P1, P2, R> {
    /**
     * 执行方法体
     * @param p1 第一个参数对象
     * @param p2  第二个参数对象
     * @return    返回值
     */
    R apply(P1 p1, P2 p2);
}
