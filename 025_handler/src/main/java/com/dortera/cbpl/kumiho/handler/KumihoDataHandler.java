package com.dortera.cbpl.kumiho.handler;

import com.dortera.cbpl.kumiho.domain.KumihoBean;

import java.util.List;

/**
 * <p>
 *      数据处理类，用于将从mq中取到的数据回写到产品数据块
 * <p>
 *      该类{@code Bean}名称必须按照spring模式为 【className】KumihoDataHandler<br/>
 *          如：ProductKumihoDataHandler
 *
 * @see KumihoBean
 */
public interface KumihoDataHandler<T extends KumihoBean> {

    /**
     * 根据updateAt时间查询数据
     * @param args 查询参数
     * @param principal 操作人
     * @return List<T>
     */
    List<T> queryData(Object[] args, Object principal);

    /**
     * 拆分MQ返回的JSON字符串为实体类T，然后对数据进再次封装处理（有self实体类内容替换为self,没有则insert self)
     *
     * @param dataJson {@code Message}.payload
     * @return T
     */
    T restoreDataEvent(String dataJson);

    /**
     * 拆分MQ返回的JSON字符串为实体类T，然后对数据进再次封装处理 【强制覆盖self数据】
     *
     * @param dataJson {@code Message}.payload
     * @return T
     */
    T restoreDataOverrideEvent(String dataJson);

    /**
     * 拆分MQ返回的JSON字符串为实体类集合List&lt;T&gt;，然后对数据进再次封装处理（有self实体类内容替换为self,没有则insert self)
     *
     * @param dataJson {@code Message}.payload
     * @return List&lt;T&gt;
     */
    List<T> restoreDataBatchEvent(String dataJson);

    /**
     * 拆分MQ返回的JSON字符串为实体类集合List&lt;T&gt;，然后对数据进再次封装处理【强制覆盖self数据】
     *
     * @param dataJson {@code Message}.payload
     * @return List&lt;T&gt;
     */
    List<T> restoreDataOverrideBatchEvent(String dataJson);
}
