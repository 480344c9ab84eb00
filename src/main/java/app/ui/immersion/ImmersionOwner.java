package app.ui.immersion;

/**
 * 懒加载回调接口
 */
@Deprecated
public interface ImmersionOwner {

    /**
     * 懒加载初始化数据方法
     */
    void lazyLoad();

    /**
     * 懒加载开关
     * @return true时在Fragment可见后回调lazyLoad，否则不回调
     */
    boolean isImmersionEnabled();
}
