package com.dortera.cbpl.dynamictp.domain;

import com.dortera.cbpl.dynamictp.util.DtpVm;
import lombok.Data;

/**
 * TP 属性<br/>
 *     threadPoolName：线程池唯一名称<br/>
 *     threadPrefix：线程名前缀<br/>
 *     corePoolSize：核心线程数<br/>
 *     maximumPoolSize：最大线程数，线程池允许创建的最大线程数<br/>
 *     queueCapacity：阻塞队列的大小<br/>
 *     rejectPolicy：拒绝策略<br/>
 */
@Data
public class TpProperty {

    /**
     * 线程池唯一名称
     */
    private String threadPoolName;

    /**
     * 线程名前缀
     */
    private String threadPrefix;

    /**
     * 核心线程数
     */
    private int corePoolSize = 2;

    /**
     * 线程池允许创建的最大线程数
     */
    private int maximumPoolSize = DtpVm.processors();

    /**
     * 阻塞队列的大小
     */
    private int queueCapacity = 1024;

    /**
     * 拒绝策略
     */
    private String rejectPolicy = DtpVm.rejectPolicy();

}
