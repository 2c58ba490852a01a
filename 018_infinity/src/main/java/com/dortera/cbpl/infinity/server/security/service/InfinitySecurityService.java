/*
 * Declares the service contract for security records. Reads return a detail, paged or list view.
 * Writes take one save parameter object and return the record's Long id. Status updates take an id
 * and a status string. The two bulk removals both take an id list and return a count: per their
 * comments, one physically deletes rows and the other only sets a delete flag.
 */
package com.dortera.cbpl.infinity.server.security.service;

import com.dortera.cbpl.infinity.server.security.vo.param.InfinitySecurityPagingParamVO;
import com.dortera.cbpl.infinity.server.security.vo.param.InfinitySecurityQueryParamVO;
import com.dortera.cbpl.infinity.server.security.vo.param.InfinitySecuritySaveParamVO;
import com.dortera.cbpl.infinity.server.security.vo.resp.InfinitySecurityDetailVO;
import com.dortera.cbpl.infinity.server.security.vo.resp.InfinitySecurityPagingVO;
import com.dortera.cbpl.infinity.server.security.vo.resp.InfinitySecurityRespVO;
import com.dortera.cbpl.tool.db.PagingVO;

import java.util.List;

public interface InfinitySecurityService {
    /**
     * Looks up a single detail record using the same parameter type that save, create and update
     * accept, rather than an id or a query object.
     */
    public InfinitySecurityDetailVO securityQueryOne(InfinitySecuritySaveParamVO param);

    /**
     * Takes the same parameter as create and update and returns a Long id; the contract alone does
     * not fix whether it inserts or updates.
     */
    public Long save(InfinitySecuritySaveParamVO param);

    /**
     * 分页查询
     */
    PagingVO<InfinitySecurityPagingVO> infinitySecurityPageBy(InfinitySecurityPagingParamVO param);

    /**
     * 动态条件查询
     */
    List<InfinitySecurityRespVO> infinitySecurityByParam(InfinitySecurityQueryParamVO param);

    /**
     * 根据id查询
     */
    InfinitySecurityDetailVO infinitySecurityById(Long id);

    /**
     * 新增
     */
    Long create(InfinitySecuritySaveParamVO param);

    /**
     * 更新
     */
    Long update(InfinitySecuritySaveParamVO param);

    /**
     * 更新状态
     */
    void updateStatus(Long id, String status);

    /**
     * 物理删除
     */
    long delete(List<Long> ids);

    /**
     * 逻辑删除
     */
    long updateDeleteFlag(List<Long> ids);
}
