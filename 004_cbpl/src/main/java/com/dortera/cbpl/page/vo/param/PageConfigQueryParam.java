/*
 * Paging and ordering parameters for page-configuration queries, with nothing beyond
 * AbstractOrderQueryParam.
 */
package com.dortera.cbpl.page.vo.param;

import com.dortera.yst.common.base.param.AbstractOrderQueryParam;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PageConfigQueryParam extends AbstractOrderQueryParam {
    private static final long serialVersionUID = 1L;
}
