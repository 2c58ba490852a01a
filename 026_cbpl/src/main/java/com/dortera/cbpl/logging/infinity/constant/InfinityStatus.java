package com.dortera.cbpl.logging.infinity.constant;

/**
 * @Description: 定义IFS状态码
 */
public interface InfinityStatus {
    /**
     * 请求成功,默认200
     */
    public int IFS_SUCCESS = 200;
}
