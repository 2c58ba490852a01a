package com.dortera.cbpl.formgenerator.spi;

/**
 * 表单发布
 */
public interface FormPublishSpi {

    /**
     * 表单发布后通知
     *
     * @param formId   表单ID
     * @param formCode 表单编码
     */
    void publish(Long formId, String formCode);
}
