package com.dortera.cbpl.sns.notifier.vo.payload;

/**
 * 消息通知载荷(同 {@link com.dortera.cbpl.sns.common.domain.SnsPayload})
 */
public interface SnsPayload extends com.dortera.cbpl.sns.common.domain.SnsPayload {

}
