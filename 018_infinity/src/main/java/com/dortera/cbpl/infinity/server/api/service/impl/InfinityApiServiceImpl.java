/*
 * Serves interface definitions by reading through the repository and its query helper, then
 * converting with the shared InfinityApiConvert instance. Reads by id return stored values, reads
 * by code return values merged with inherited settings, and list queries return whatever the
 * helper builds. Writes run in transactions that roll back on any exception, and save checks the
 * code for duplicates before choosing between insert and update.
 */
package com.dortera.cbpl.infinity.server.api.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.dortera.cbpl.infinity.server.api.convert.InfinityApiConvert;
import com.dortera.cbpl.infinity.server.api.entity.InfinityApiDO;
import com.dortera.cbpl.infinity.server.api.repo.InfinityApiRepo;
import com.dortera.cbpl.infinity.server.api.repo.InfinityApiRepoProc;
import com.dortera.cbpl.infinity.server.api.service.InfinityApiService;
import com.dortera.cbpl.infinity.server.api.vo.param.ApiQueryParamVO;
import com.dortera.cbpl.infinity.server.api.vo.param.ApiSaveParamVO;
import com.dortera.cbpl.infinity.server.api.vo.resp.InfinityApiDetailVO;
import com.dortera.cbpl.infinity.server.api.vo.resp.InfinityApiRespVO;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 资产接口定义 服务实现
 */
@Service
public class InfinityApiServiceImpl implements InfinityApiService {

    private final InfinityApiRepo infinityApiRepo;

    private final InfinityApiRepoProc infinityApiRepoProc;

    @Override
    public List<InfinityApiRespVO> infinityApiByParam(ApiQueryParamVO query) {
        return infinityApiRepoProc.infinityApiByParam(query);
    }

    @Override
    public InfinityApiDetailVO infinityApiById(Long id) {
        // Returns null instead of throwing when no row has this id, and the view keeps the
        // interface's own server, auth method and account.
        return infinityApiRepo.findById(id).map(InfinityApiConvert.INSTANCE::doToVO).orElse(null);
    }

    /**
     * 服务地址、认证方式和账号按 接口 → 分组 → 平台 继承
     */
    @Override
    public InfinityApiDetailVO infinityApiByApiCode(String apiCode) {
        // If findByApiCode returns null, the result is null, because the converter maps a null row
        // to null.
        return InfinityApiConvert.INSTANCE.mergeToDetailVO(infinityApiRepoProc.findByApiCode(apiCode));
    }

    /**
     * 无id新增，有id更新；接口编码不能与其他接口重复
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long save(ApiSaveParamVO param) {
        // Runs before the branch, so both insert and update are checked. The current id goes along
        // with the code, and on insert that id is null. Nothing has been written yet when this
        // throws.
        if (infinityApiRepoProc.existsByCode(param.getId(), param.getApiCode())) {
            throw new RuntimeException("接口编码已存在：" + param.getApiCode());
        }
        // A null id means insert: the whole entity is built from the parameter, and the stored
        // entity's id is returned.
        if (ObjectUtil.isNull(param.getId())) {
            return infinityApiRepo.save(InfinityApiConvert.INSTANCE.saveParamToDO(param)).getId();
        }
        // For an update the row is loaded first, so fields the copy leaves alone, such as creator
        // and create time, keep their stored values. An unknown id throws and aborts the
        // transaction.
        InfinityApiDO api = infinityApiRepo.findById(param.getId())
                .orElseThrow(() -> new RuntimeException("未找到接口，id" + param.getId()));
        InfinityApiConvert.INSTANCE.saveParamMergeToDO(param, api);
        return infinityApiRepo.save(api).getId();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateStatus(Long id, int status) {
        // The status is a primitive int, so a caller cannot pass null for it.
        infinityApiRepoProc.updateStatus(id, status);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public long delete(List<Long> ids) {
        // Returns the helper's count as a long; the id list is passed through unchanged.
        return infinityApiRepoProc.delete(ids);
    }

    /**
     * Constructor injection sets both final dependencies, so the service cannot be built without
     * them.
     */
    public InfinityApiServiceImpl(final InfinityApiRepo infinityApiRepo, final InfinityApiRepoProc infinityApiRepoProc) {
        this.infinityApiRepo = infinityApiRepo;
        this.infinityApiRepoProc = infinityApiRepoProc;
    }
}
