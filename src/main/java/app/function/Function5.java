package app.function;

/**
 * 五元函数式接口
 * @param <P1> 第一个参数的类型
 * @param <P2> 第二个参数的类型
 * @param <P3> 第三个参数的类型
 * @param <P4> 第四个参数的类型
 * @param <P5> 第五个参数的类型
 * @param <R>  返回值的类型
 */
public interface Function5<P1, P2, P3, P4, P5, R> {
}
