package com.dortera.cbpl.mock.service;

import com.alibaba.fastjson.JSONObject;
import com.dortera.cbpl.mock.vo.param.MockConfigQueryParam;
import com.dortera.cbpl.mock.vo.resp.MockConfigView;
import com.dortera.cbpl.mock.vo.save.MockConfigSaveParam;
import com.dortera.yst.common.base.PagingVO;

import java.util.List;

/**
 * mock 配置
 */
public interface MockConfigService {

    /**
     * 新增或修改mock配置
     * @param saveParam
     * @return
     */
    Long mockSave(MockConfigSaveParam saveParam);

    /**
     * 查询mock配置列表
     * @param queryParam
     * @return
     */
    PagingVO<MockConfigView> mockSearch(MockConfigQueryParam queryParam);

    /**
     * 删除（隐式）
     * @param ids
     */
    void deleteFlagBatchs(List<Long> ids);

    /**
     * 根据id查询mock配置
     * @param id
     * @return
     */
    MockConfigView getById(Long id);

    /**
     * 根据mockId 获取mock数据
     * @param mockId
     * @return
     */
    JSONObject getByMockId(Long mockId);

}
