package com.dortera.cbpl.infinity.server.account.service;

import com.dortera.cbpl.infinity.server.account.vo.param.InfinityAccountPagingParamVO;
import com.dortera.cbpl.infinity.server.account.vo.param.InfinityAccountQueryParamVO;
import com.dortera.cbpl.infinity.server.account.vo.param.InfinityAccountSaveParamVO;
import com.dortera.cbpl.infinity.server.account.vo.resp.InfinityAccountDetailVO;
import com.dortera.cbpl.infinity.server.account.vo.resp.InfinityAccountPagingVO;
import com.dortera.cbpl.infinity.server.account.vo.resp.InfinityAccountRespVO;
import com.dortera.cbpl.tool.db.PagingVO;

import java.util.List;

/**
 * 对外提供接口的认证账号(SysInfinityAccount)表服务接口
 */
public interface InfinityAccountService {
    /**
     * 分页查询
     * @param param InfinityAccountPagingParamVO
     * @return PagingVO
     */
    PagingVO<InfinityAccountPagingVO> infinityAccountPageBy(InfinityAccountPagingParamVO param);

    /**
     * 动态条件查询
     *
     * @param param InfinityAccountQueryParamVO
     * @return List
     */
    List<InfinityAccountRespVO> infinityAccountByParam(InfinityAccountQueryParamVO param);

    /**
     * 根据id查询
     * @param id Long
     * @return InfinityAccountDetailVO
     */
    InfinityAccountDetailVO infinityAccountById(Long id);

    /**
     * 保存
     * @param param InfinityAccountSaveParamVO
     * @return Long
     */
    Long create(InfinityAccountSaveParamVO param);


    /**
     * 更新
     * @param param InfinityAccountSaveParamVO
     * @return Long
     */
    Long update(InfinityAccountSaveParamVO param);

    /**
     * Takes the same InfinityAccountSaveParamVO as create and update and also returns a Long.
     * Which of those two paths it follows cannot be read from this signature.
     */
    Long save(InfinityAccountSaveParamVO param);

    /**
     * 更新状态
     */
    void updateStatus(Long id, String status);


   /**
    * 物理删除
    */
    long delete(List<Long> idArrays);

    /**
     * 逻辑删除
     */
    long updateDeleteFlag(List<Long> idArrays);

}
