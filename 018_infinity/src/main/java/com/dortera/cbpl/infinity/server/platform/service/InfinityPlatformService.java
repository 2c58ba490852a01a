package com.dortera.cbpl.infinity.server.platform.service;

import com.dortera.cbpl.infinity.server.platform.vo.param.PlatformPagingParamVO;
import com.dortera.cbpl.infinity.server.platform.vo.param.PlatformQueryParamVO;
import com.dortera.cbpl.infinity.server.platform.vo.param.PlatformSaveParamVO;
import com.dortera.cbpl.infinity.server.platform.vo.resp.InfinityPlatformRespVO;
import com.dortera.cbpl.infinity.server.platform.vo.resp.PlatformPagingVO;
import com.dortera.cbpl.infinity.server.platform.vo.resp.PlatformRespVO;
import com.dortera.cbpl.infinity.server.router.vo.param.InfinityRouterParamVO;
import com.dortera.cbpl.tool.db.PagingVO;

import java.util.List;

/**
* <p>
* infinity_platform 业务接口
* </p>
*/
public interface InfinityPlatformService {
    /**
    * 平台分页查询
    *
    * @param pagingParamDTO 查询条件
    * @return {@link PagingVO} 分页结果
    */
    PagingVO<PlatformPagingVO> platformPageBy(PlatformPagingParamVO pagingParamDTO);

    /**
    * 平台查询
    *
    * @param queryParamDTO 查询条件
    * @return {@link List} 查询结果
    */
    List<PlatformRespVO> platformByParam(PlatformQueryParamVO queryParamDTO);

    /**
    * 平台id查询
    *
    * @param id ID
    * @return {@link PlatformRespVO}
    */
    PlatformRespVO platformById(Long id);

    /**
    * 保存平台
    *
    * @param saveParamDTO 保存参数
    * @return {@link Long} 平台ID
    */
    Long save(PlatformSaveParamVO saveParamDTO);

    /**
    * 移除平台
    *
    * @param pks 主键
    * @return 影响行数
    */
    long delete(List<Long> pks);

    /**
    * 路由调用时的平台认证信息（按组织编码、平台编码）
    *
    * @param routerParam 路由入参
    * @return {@link InfinityPlatformRespVO}
    */
    InfinityPlatformRespVO queryOneAuth(InfinityRouterParamVO routerParam);
}
