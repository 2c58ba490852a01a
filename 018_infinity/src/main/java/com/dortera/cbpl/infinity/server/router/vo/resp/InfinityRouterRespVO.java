/*
 * The route definition that InfinityRouterServiceImpl.queryOneApi returns. It is filled by a
 * by-name property copy from the route entity, with request method, parse method, auth method and
 * response type held as enums.
 */
package com.dortera.cbpl.infinity.server.router.vo.resp;

import com.dortera.cbpl.infinity.server.router.enums.AuthMethod;
import com.dortera.cbpl.infinity.server.router.enums.ParseMethod;
import com.dortera.cbpl.infinity.server.router.enums.ResponseType;

import lombok.Data;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 接口定义（路由）
 */
@Data
public class InfinityRouterRespVO {
    private Long id;
    private Long authId;
    private Long groupId;
    private String routerCode;
    private String routerName;
    /**
     * Spring's RequestMethod enum, such as GET or POST.
     */
    private RequestMethod requestMethod;
    private String url;
    private String action;
    private ParseMethod parseMethod;
    private AuthMethod authMethod;
    private String bodyParam;
    private ResponseType responseType;
    /**
     * A string flag, not a boolean.
     */
    private String isAuth;
}
