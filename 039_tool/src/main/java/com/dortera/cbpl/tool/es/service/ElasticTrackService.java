/*
 * Deprecated contract for recording tracking entries per user and event name, in info, error and
 * request-log forms.
 */
package com.dortera.cbpl.tool.es.service;

import com.dortera.cbpl.tool.core.http.RequestWrapper;

/**
 * 埋点服务类
   */
  @Deprecated
  public interface ElasticTrackService {
  void info(String userId, String event, Object message);

  void error(String userId, String event, Object desc, Exception exception);

  /**
   * Same as the overload above, but the error arrives as text rather than an Exception.
   */
  void error(String userId, String event, Object desc, String message);

  void trackLog(RequestWrapper requestWrapper, String success, String apiResp, Object apiReq);
  }
