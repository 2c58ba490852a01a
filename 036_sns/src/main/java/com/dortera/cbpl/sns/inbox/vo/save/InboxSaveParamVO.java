package com.dortera.cbpl.sns.inbox.vo.save;

import com.dortera.cbpl.sns.inbox.domain.InboxType;
import com.dortera.cbpl.tool.websocket.domain.NotifierPayload;

import java.io.Serializable;
import java.time.temporal.TemporalAccessor;

/**
 * 收件箱保存参数
 *
 */
public interface InboxSaveParamVO extends NotifierPayload, Serializable {

	/**
	 * 获得ID
	 *
	 * @return {@link String }
	 */
	String getId();

	/**
	 * 类型
	 *
	 * @return {@link InboxType }
	 */
	InboxType getType();

	/**
	 * 时间
	 *
	 * @return {@link TemporalAccessor }
	 */
	TemporalAccessor getTime();

	/**
	 * 获得扩展信息
	 *
	 * @return {@link Object }
	 */
	Object getExtInfo();

}
