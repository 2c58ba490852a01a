/*
 * Service contract for managing templates: paged search, lookup by id or code, save, status change
 * and deletion. It returns view objects and never entities.
 */
package com.dortera.cbpl.data.etl.transform.template.service;

import com.dortera.cbpl.data.etl.transform.template.vo.param.TemplatePagingParamVO;
import com.dortera.cbpl.data.etl.transform.template.vo.param.TemplateSaveParamVO;
import com.dortera.cbpl.data.etl.transform.template.vo.resp.TemplatePagingVO;
import com.dortera.cbpl.data.etl.transform.template.vo.resp.TransformTemplateVO;
import com.dortera.cbpl.tool.db.PagingVO;

import java.util.List;

/**
 * 模板数据 模板消息模板
 */
public interface TransformTemplateService {

    PagingVO<TemplatePagingVO> transformTemplatePageBy(TemplatePagingParamVO searchParam);

    TransformTemplateVO transformTemplateById(Long id);

    TransformTemplateVO transformTemplateByCode(String code);

    /**
     * Returns the id of the template that was saved.
     */
    Long save(TemplateSaveParamVO saveParam);

    void updateStatus(Long id, Integer status);

    /**
     * Returns a count, presumably of the templates deleted by this call.
     */
    long delete(List<Long> ids);
}
