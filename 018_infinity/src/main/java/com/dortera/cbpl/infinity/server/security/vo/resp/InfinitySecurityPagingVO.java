package com.dortera.cbpl.infinity.server.security.vo.resp;

import io.swagger.annotations.ApiModel;

/**
 * 接口认证方式扩展表(用于动态数据持久化) 分页VO类: the same fields as the detail.
 */
@ApiModel(value="接口认证方式扩展表(用于动态数据持久化)")
public class InfinitySecurityPagingVO extends InfinitySecurityDetailVO {
}
