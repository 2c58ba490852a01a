package com.dortera.cbpl.infinity.web.security.service;

import com.dortera.cbpl.infinity.web.http.param.HttpParam;
import com.dortera.cbpl.unicom.adapter.SpecifyAdapter;
import com.dortera.cbpl.unicom.annotation.Unicom;

import org.springframework.web.reactive.function.client.WebClient;

/**
 * 认证接口
 */
@Unicom(adapter = SpecifyAdapter.class)
public interface SecurityAuthService {

    /**
     * 请求前根据安全凭据对请求进行签名
     *
     * @param requestUri  请求url参数
     * @param httpParam   请求参数，可直接修改
     * @return true 处理成功
     */
    boolean authentication(WebClient.RequestBodySpec requestUri, HttpParam httpParam);

}
