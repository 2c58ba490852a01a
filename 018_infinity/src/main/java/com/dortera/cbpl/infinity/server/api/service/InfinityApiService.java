/*
 * Service contract for api definitions: listing by query, loading detail by id or by code, saving
 * with the id returned, setting status, and deleting with a count returned.
 */
package com.dortera.cbpl.infinity.server.api.service;

import com.dortera.cbpl.infinity.server.api.vo.param.ApiQueryParamVO;
import com.dortera.cbpl.infinity.server.api.vo.param.ApiSaveParamVO;
import com.dortera.cbpl.infinity.server.api.vo.resp.InfinityApiDetailVO;
import com.dortera.cbpl.infinity.server.api.vo.resp.InfinityApiRespVO;

import java.util.List;

public interface InfinityApiService {

    List<InfinityApiRespVO> infinityApiByParam(ApiQueryParamVO query);

    InfinityApiDetailVO infinityApiById(Long id);

    InfinityApiDetailVO infinityApiByApiCode(String apiCode);

    Long save(ApiSaveParamVO param);


    void updateStatus(Long id, int status);

    long delete(List<Long> ids);
}
