/*
 * Serializable carrier for a caller-built interface log; it declares no fields of its own.
 */
package com.dortera.cbpl.logging.infinity.domain;

import java.io.Serializable;

/**
 * 接口日志：由调用方组装后交给 InfinityTrackService 记录
 */
public class InfinityLogVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
