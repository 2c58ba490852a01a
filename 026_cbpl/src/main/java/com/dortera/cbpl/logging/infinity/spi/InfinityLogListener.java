/*
 * Callback that receives one InfinityLogVO, returns a boolean result and may throw.
 */
package com.dortera.cbpl.logging.infinity.spi;

import com.dortera.cbpl.logging.infinity.domain.InfinityLogVO;

/**
 * 日志入库监听器接口
 *
 */
public interface InfinityLogListener {

    boolean createLog(InfinityLogVO logVO) throws Exception;

}
