/*
 * Stores, lists, logically deletes and reads mock configurations through two collaborators:
 * `mockConfigRepo` handles per-id load and save, and `mockConfigRepoProc` supplies the search
 * count and rows. Saving copies the request's matching properties onto a fresh entity and returns
 * the id held by the instance that `save` gives back. Deleting sets `deleteFlag` to 1 instead of
 * removing rows. Both readers treat a row flagged 1 as missing and throw `BusinessException`.
 * `getByMockId` returns the stored `mockData` text parsed as a fastjson `JSONObject`.
 */
package com.dortera.cbpl.mock.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.dortera.cbpl.mock.entity.MockConfigDO;
import com.dortera.cbpl.mock.repo.MockConfigRepo;
import com.dortera.cbpl.mock.repo.MockConfigRepoProc;
import com.dortera.cbpl.mock.service.MockConfigService;
import com.dortera.cbpl.mock.vo.param.MockConfigQueryParam;
import com.dortera.cbpl.mock.vo.resp.MockConfigView;
import com.dortera.cbpl.mock.vo.save.MockConfigSaveParam;
import com.dortera.yst.common.base.PagingVO;
import com.dortera.yst.common.exception.BusinessException;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Slf4j
public class MockConfigServiceImpl implements MockConfigService {

    private MockConfigRepo mockConfigRepo;
    private MockConfigRepoProc mockConfigRepoProc;

    /**
     * Both repositories come in through the constructor, and the class keeps no other state
     * between calls.
     */
    public MockConfigServiceImpl(final MockConfigRepo mockConfigRepo,
                                 final MockConfigRepoProc mockConfigRepoProc) {
        this.mockConfigRepo = mockConfigRepo;
        this.mockConfigRepoProc = mockConfigRepoProc;
    }

    /**
     * 保存mock
     * @param saveParam
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long mockSave(MockConfigSaveParam saveParam){
        log.info("[CBPL-MOCK] mock save execute");
        MockConfigDO mockConfigDO = new MockConfigDO();
        // `copyProperties` copies every matching readable property, nulls included. An id present
        // in `saveParam` therefore reaches the entity, so the same call can update an existing row
        // as well as insert.
        BeanUtils.copyProperties(saveParam, mockConfigDO);

        // The reference is replaced with what `save` returns, because the id is read from that
        // instance.
        mockConfigDO = mockConfigRepo.save(mockConfigDO);

        return mockConfigDO.getId();
    }

    /**
     * 查询mock列表
     * @param queryParam
     * @return
     */
    @Override
    public PagingVO<MockConfigView> mockSearch(MockConfigQueryParam queryParam){
        log.info("[CBPL-MOCK] mock search execute");
        // The count and the rows come from two separate queries, and only the count decides
        // whether the rows are used.
        Long total = mockConfigRepoProc.countContractTmpl(queryParam);
        List<MockConfigView> search = mockConfigRepoProc.search(queryParam);
        // With `total` 0 the result is an empty `PagingVO` whatever `search` held. With `total` 5
        // and 3 rows, `total` is 5 and `records` holds the 3 rows.
        return total > 0 ? PagingVO.builder().total(total).records(search).build() : new PagingVO<>();
    }


    /**
     * 删除(逻辑删除)
     * @param ids
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteFlagBatchs(List<Long> ids){
        log.info("[CBPL-MOCK] mock delete by ids execute");
        // Unknown ids yield empty Optionals that the filter drops silently. A duplicate id loads
        // and saves the same row twice.
        List<Optional<MockConfigDO>> mockConfigs = ids.stream().map(mockConfigRepo::findById).toList();
        // Every save runs in one transaction with `rollbackFor` `Exception`, so a failure rolls
        // back the flags already set in this batch.
        mockConfigs.stream().filter(Optional::isPresent).forEach(pageConfig -> {
            pageConfig.get().setDeleteFlag(1);
            mockConfigRepo.save(pageConfig.get());
        });
    }

    /**
     * 根据id获取mock配置信息
     * @param id
     * @return
     */
    @Override
    public MockConfigView getById(Long id){
        log.info("[CBPL-MOCK] mock get by id execute");
        // Only `deleteFlag` equal to 1 is excluded, so a null or 0 flag counts as live.
        Optional<MockConfigDO> mockConfig = mockConfigRepo.findById(id)
                .filter(c -> !Objects.equals(c.getDeleteFlag(), 1));
        // An unknown or logically deleted id throws BusinessException instead of returning null.
        if (mockConfig.isEmpty()) {
            throw new BusinessException("未找到该mock配置信息，id" + id);
        }
        MockConfigView result = new MockConfigView();
        // Entity properties reach the view by matching name and type.
        BeanUtils.copyProperties(mockConfig.get(), result);
        return result;
    }

    /**
     * 根据mock_id 获取jsonobject
     * @param id
     * @return
     */
    @Override
    public JSONObject getByMockId(Long id) {
        log.info("[CBPL-MOCK] mock get by mockId execute");
        // The lookup is by primary id with the same deleted-row rule as `getById`.
        Optional<MockConfigDO> mockConfig = mockConfigRepo.findById(id)
                .filter(c -> !Objects.equals(c.getDeleteFlag(), 1));
        if (mockConfig.isEmpty()) {
            throw new BusinessException("未找到该mock配置信息，id" + id);
        }
        String mockData = mockConfig.get().getMockData();
        // The string is parsed on every call, so a change to `mockData` shows up on the next read.
        return JSONObject.parseObject(mockData);
    }

}
