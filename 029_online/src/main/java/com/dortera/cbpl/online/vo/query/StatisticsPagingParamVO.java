/*
 * Paging parameters for the online user query: it adds no filters of its own and only inherits
 * what PageQueryParam carries.
 */
package com.dortera.cbpl.online.vo.query;

import com.dortera.cbpl.tool.db.PageQueryParam;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 在线用户分页查询
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class StatisticsPagingParamVO extends PageQueryParam {

    private static final long serialVersionUID = 1L;
}
