package com.dortera.cbpl.kumiho.handler;

import java.util.List;

/**
 * @Description 数据处理
 **/
public interface KumihoDataHandler<T> {

    /**
     * 根据业务逻辑做查询
     *
     * @param idx 首尾ID [123, 234]
     * @param obj 查询参数
     * @return java.util.List<T>
     */
    List<T> queryData(Object[] idx, Object obj);

    /**
     * kumiho反向推送（非覆盖场景）
     *
     * @param bizId 业务ID
     * @return T
     */
    T restoreDataEvent(String bizId);

    /**
     * kumiho反向推送（覆盖场景）
     *
     * @param bizId 业务ID
     * @return T
     */
    T restoreDataOverrideEvent(String bizId);

    /**
     * kumiho反向推送（非覆盖场景）
     *
     * @param fetchSql 约定sql（语法同queryData方法）
     * @return java.util.List<T>
     */
    List<T> restoreDataBatchEvent(String fetchSql);


    /**
     * kumiho反向推送（覆盖场景）
     *
     * @param fetchSql 约定sql（语法同queryData方法）
     * @return java.util.List<T>
     */
    List<T> restoreDataOverrideBatchEvent(String fetchSql);
}
