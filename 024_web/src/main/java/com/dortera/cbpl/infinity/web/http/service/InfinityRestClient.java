package com.dortera.cbpl.infinity.web.http.service;

import cn.hutool.core.util.ObjectUtil;

import com.dortera.cbpl.infinity.web.common.vo.InfinityResponseVO;
import com.dortera.cbpl.infinity.web.http.param.HttpParam;
import com.dortera.cbpl.tool.core.bean.BeanUtils;
import com.dortera.cbpl.tool.core.http.RestWrapper;

import org.springframework.http.MediaType;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 路由调用的 Http 客户端（经 {@link RestWrapper} 使用 RestTemplate），返回实体为 {@link InfinityResponseVO}
 */
@Component
public class InfinityRestClient {

    private final RestWrapper restWrapper;

    /**
     * GET 把请求体作为查询参数；POST 按媒体类型发送表单或 JSON（为空时 JSON）
     *
     * @return http 响应结果
     */
    public <T, K extends InfinityResponseVO> String exchange(HttpParam<T, K> param) {
        if (RequestMethod.GET.equals(param.getRequestMethod())) {
            return restWrapper.get(param.getUrl(), param.getBodyMap(), param.getHeaders());
        } else if (RequestMethod.POST.equals(param.getRequestMethod())) {
            if (MediaType.MULTIPART_FORM_DATA.equals(param.getMediaType())) {
                return restWrapper.postFormData(param.getUrl(), param.getBodyMap(), param.getHeaders());
            } else if (MediaType.APPLICATION_FORM_URLENCODED.equals(param.getMediaType())) {
                return restWrapper.postFormUrlencoded(param.getUrl(), param.getBodyMap(), param.getHeaders());
            }
            return restWrapper.postJsonData(param.getUrl(), param.getBody(), param.getHeaders());
        }
        throw new RuntimeException("[INFINITY] only support: GET and POST.");
    }

    /**
     * @return http 响应结果（K）
     */
    public <T, K extends InfinityResponseVO> K exchangeToBean(HttpParam<T, K> param) {
        if (ObjectUtil.isNull(param.getResponseType())) {
            throw new RuntimeException("[INFINITY] NULL OF RESPONSE_TYPE.");
        }
        return BeanUtils.toBean(exchange(param), param.getResponseType());
    }

    public InfinityRestClient(final RestWrapper restWrapper) {
        this.restWrapper = restWrapper;
    }
}
