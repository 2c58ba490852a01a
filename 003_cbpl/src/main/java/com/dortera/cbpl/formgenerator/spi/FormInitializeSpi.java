package com.dortera.cbpl.formgenerator.spi;

/**
 * 表单自定义应用初始化
 */
public interface FormInitializeSpi {

    /**
     * 初始化是否完成
     *
     * @return boolean
     */
    boolean initializeCompleted();
}
