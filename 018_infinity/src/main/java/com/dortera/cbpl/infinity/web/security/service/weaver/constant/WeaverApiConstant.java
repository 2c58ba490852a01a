package com.dortera.cbpl.infinity.web.security.service.weaver.constant;

/**
 * @description: 泛微API常量
 */
public abstract class WeaverApiConstant {

    /**
     * E9 凭证缓存Key
     */
    public static final String WEAVER_E9_CACHE_TOKEN_KEY = "WEAVER_E9";

    /**
     * E9 注册接口
     */
    public static final String WEAVER_E9_AUTH_REGISTER = "/api/ec/dev/auth/regist";

    /**
     * E9 获取token功能号
     */
    public static final String WEAVER_E9_AUTH_GET_TOKEN = "/api/ec/dev/auth/applytoken";

    /**
     * E9 测试获取
     */
    public static final String WEAVER_E9_TEST_01 = "/api/system/appmanage/route";
}
