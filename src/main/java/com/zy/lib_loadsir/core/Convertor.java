package com.zy.lib_loadsir.core;

import com.zy.lib_loadsir.callback.Callback;

/**
 * 类型转换接口
 *
 */
public interface Convertor<T> {

    /**
     * 转换
     *
     * @param t 任意类型(boolean、int、自定义...)
     * @return 映射对应的Callback.class
     */
    Class<? extends Callback> map(T t);

}
