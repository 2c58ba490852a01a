/*
 * Contract for turning a template code, a template type and any context object into an SnsPayload.
 */
package com.dortera.cbpl.sns.template.service;

import com.dortera.cbpl.sns.notifier.vo.payload.SnsPayload;

public interface MsgTemplateService {

  SnsPayload msgOf(String tmplCode, String tmplType, Object context);

}
