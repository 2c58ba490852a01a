/*
 * Page row for templates with exactly the detail view's fields; equals, hashCode and toString
 * cover them through callSuper.
 */
package com.dortera.cbpl.data.etl.transform.template.vo.resp;

import io.swagger.annotations.ApiModel;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 数据转换模板 - 分页
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@ApiModel("数据转换模板 - 分页")
public class TemplatePagingVO extends TransformTemplateVO {

    private static final long serialVersionUID = 1L;
}
